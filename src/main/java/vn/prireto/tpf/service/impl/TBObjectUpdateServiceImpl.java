/*
 * Manages TBObjectUpdate records kept in two stores: the main repository and an Elasticsearch
 * index behind the search repository, with the mapper converting between entity and DTO at each
 * boundary. Writes touch both stores in a fixed order, database first and index second, so the
 * index follows the stored state. Reads by id or page come from the database, while free-text
 * search reads only the index. The two activity-id lookups share one helper that loads every
 * sorted row, maps and filters it in memory, and only then applies the page window. The
 * class-level @Transactional wraps each public method, and the plain reads run read-only.
 */
package vn.prireto.tpf.service.impl;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBObjectUpdate;
import vn.prireto.tpf.repository.TBObjectUpdateRepository;
import vn.prireto.tpf.repository.search.TBObjectUpdateSearchRepository;
import vn.prireto.tpf.service.TBObjectUpdateService;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.mapper.TBObjectUpdateMapper;

/**
 * Service Implementation for managing {@link TBObjectUpdate}.
 */
@Service
@Transactional
public class TBObjectUpdateServiceImpl implements TBObjectUpdateService {

    private final Logger log = LoggerFactory.getLogger(TBObjectUpdateServiceImpl.class);

    private final TBObjectUpdateRepository tBObjectUpdateRepository;

    private final TBObjectUpdateMapper tBObjectUpdateMapper;

    private final TBObjectUpdateSearchRepository tBObjectUpdateSearchRepository;

    public TBObjectUpdateServiceImpl(TBObjectUpdateRepository tBObjectUpdateRepository, TBObjectUpdateMapper tBObjectUpdateMapper, TBObjectUpdateSearchRepository tBObjectUpdateSearchRepository) {
        this.tBObjectUpdateRepository = tBObjectUpdateRepository;
        this.tBObjectUpdateMapper = tBObjectUpdateMapper;
        this.tBObjectUpdateSearchRepository = tBObjectUpdateSearchRepository;
    }

    /**
     * Save a tBObjectUpdate.
     *
     * @param tBObjectUpdateDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBObjectUpdateDTO save(TBObjectUpdateDTO tBObjectUpdateDTO) {
        log.debug("Request to save TBObjectUpdate : {}", tBObjectUpdateDTO);
        TBObjectUpdate tBObjectUpdate = tBObjectUpdateMapper.toEntity(tBObjectUpdateDTO);
        // Reassigns to the instance the repository returns, so both the returned DTO and the
        // indexed document carry any id the save generated.
        tBObjectUpdate = tBObjectUpdateRepository.save(tBObjectUpdate);
        TBObjectUpdateDTO result = tBObjectUpdateMapper.toDto(tBObjectUpdate);
        // Indexing runs after the database save so the document has the stored id; an unchecked
        // exception here rolls back the database write under the class-wide transaction.
        tBObjectUpdateSearchRepository.save(tBObjectUpdate);
        return result;
    }

    /**
     * Get all the tBObjectUpdates.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBObjectUpdateDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBObjectUpdates");
        return tBObjectUpdateRepository.findAll(pageable)
            .map(tBObjectUpdateMapper::toDto);
    }


    /**
     * Get one tBObjectUpdate by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBObjectUpdateDTO> findOne(Long id) {
        log.debug("Request to get TBObjectUpdate : {}", id);
        return tBObjectUpdateRepository.findById(id)
            .map(tBObjectUpdateMapper::toDto);
    }

    /**
     * Delete the tBObjectUpdate by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBObjectUpdate : {}", id);
        // Deletes by the same id from both stores, database first, so neither keeps a record the
        // other has dropped.
        tBObjectUpdateRepository.deleteById(id);
        tBObjectUpdateSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBObjectUpdate corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBObjectUpdateDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBObjectUpdates for query {}", query);
        // The query uses Elasticsearch query-string syntax and runs against the index, so results
        // reflect what save last indexed rather than the database.
        return tBObjectUpdateSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBObjectUpdateMapper::toDto);
    }

    @Override
    public List<TBObjectUpdateDTO> findByTBActivityId(Long tbActivityId, Pageable pageable) {
        log.debug("Request get list TBObjectUpdates by tbActivityId: {}", tbActivityId);
        // The null check keeps rows without an activity id out of the result; equals compares Long
        // values, and a null argument matches nothing.
        return findFiltered(item -> item.getTbActivityId() != null && item.getTbActivityId().equals(tbActivityId), pageable);
    }

    @Override
    public List<TBObjectUpdateDTO> findByInListTBActivityId(List<Long> tbActivityIds, Pageable pageable) {
        // Membership uses equals on each element; an empty id list yields an empty result.
        return findFiltered(item -> item.getTbActivityId() != null && tbActivityIds.contains(item.getTbActivityId()), pageable);
    }

    /**
     * Pages the filtered matches, not the raw rows: with page 2 of size 10 (offset 20) and 35
     * matching rows, it skips the first 20 matches and returns matches 21 to 30.
     */
    private List<TBObjectUpdateDTO> findFiltered(Predicate<TBObjectUpdateDTO> filter, Pageable pageable) {
        // Only the sort is taken from pageable, so every row is loaded and mapped on each call
        // before filtering.
        Stream<TBObjectUpdateDTO> matches = StreamSupport.stream(tBObjectUpdateRepository.findAll(pageable.getSort()).spliterator(), false)
            .map(tBObjectUpdateMapper::toDto).filter(filter);
        // An unpaged Pageable has no offset or size to read, so the full filtered list is returned
        // instead.
        if (pageable.isPaged()) {
            matches = matches.skip(pageable.getOffset()).limit(pageable.getPageSize());
        }
        // Returns a plain list with no total count, unlike the Page results above.
        return matches.collect(Collectors.toList());
    }
}
