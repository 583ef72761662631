/*
 * Saves, lists, looks up by id, deletes and searches TBGuidelineDetailsObjectUpdate records,
 * converting between DTOs and entities through the mapper. Writes go to the relational repository
 * first and are then copied into the search repository, so the index holds a copy of each saved
 * entity and loses it on delete. Paged listing and lookup by id read the database, while search
 * reads only the index. The class-level transaction wraps every method, and the read methods
 * narrow it to read-only.
 */
package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate;
import vn.prireto.tpf.repository.TBGuidelineDetailsObjectUpdateRepository;
import vn.prireto.tpf.repository.search.TBGuidelineDetailsObjectUpdateSearchRepository;
import vn.prireto.tpf.service.TBGuidelineDetailsObjectUpdateService;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineDetailsObjectUpdateMapper;

/**
 * Service Implementation for managing {@link TBGuidelineDetailsObjectUpdate}.
 */
@Service
@Transactional
public class TBGuidelineDetailsObjectUpdateServiceImpl implements TBGuidelineDetailsObjectUpdateService {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineDetailsObjectUpdateServiceImpl.class);

    private final TBGuidelineDetailsObjectUpdateRepository tBGuidelineDetailsObjectUpdateRepository;

    private final TBGuidelineDetailsObjectUpdateMapper tBGuidelineDetailsObjectUpdateMapper;

    private final TBGuidelineDetailsObjectUpdateSearchRepository tBGuidelineDetailsObjectUpdateSearchRepository;

    public TBGuidelineDetailsObjectUpdateServiceImpl(TBGuidelineDetailsObjectUpdateRepository tBGuidelineDetailsObjectUpdateRepository, TBGuidelineDetailsObjectUpdateMapper tBGuidelineDetailsObjectUpdateMapper, TBGuidelineDetailsObjectUpdateSearchRepository tBGuidelineDetailsObjectUpdateSearchRepository) {
        this.tBGuidelineDetailsObjectUpdateRepository = tBGuidelineDetailsObjectUpdateRepository;
        this.tBGuidelineDetailsObjectUpdateMapper = tBGuidelineDetailsObjectUpdateMapper;
        this.tBGuidelineDetailsObjectUpdateSearchRepository = tBGuidelineDetailsObjectUpdateSearchRepository;
    }

    @Override
    public TBGuidelineDetailsObjectUpdateDTO save(TBGuidelineDetailsObjectUpdateDTO tBGuidelineDetailsObjectUpdateDTO) {
        log.debug("Request to save TBGuidelineDetailsObjectUpdate : {}", tBGuidelineDetailsObjectUpdateDTO);
        TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate = tBGuidelineDetailsObjectUpdateMapper.toEntity(tBGuidelineDetailsObjectUpdateDTO);
        // The instance returned by save is kept instead of the argument, so the DTO and the
        // indexed copy reflect what was persisted, such as an id assigned on insert.
        tBGuidelineDetailsObjectUpdate = tBGuidelineDetailsObjectUpdateRepository.save(tBGuidelineDetailsObjectUpdate);
        TBGuidelineDetailsObjectUpdateDTO result = tBGuidelineDetailsObjectUpdateMapper.toDto(tBGuidelineDetailsObjectUpdate);
        // Indexing runs only after the database write succeeds; an unchecked exception here rolls
        // the database save back through the class transaction and reaches the caller.
        tBGuidelineDetailsObjectUpdateSearchRepository.save(tBGuidelineDetailsObjectUpdate);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineDetailsObjectUpdateDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBGuidelineDetailsObjectUpdates");
        // Page.map converts each entity to a DTO and keeps the page number, size and total count.
        return tBGuidelineDetailsObjectUpdateRepository.findAll(pageable)
            .map(tBGuidelineDetailsObjectUpdateMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBGuidelineDetailsObjectUpdateDTO> findOne(Long id) {
        log.debug("Request to get TBGuidelineDetailsObjectUpdate : {}", id);
        return tBGuidelineDetailsObjectUpdateRepository.findById(id)
            .map(tBGuidelineDetailsObjectUpdateMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBGuidelineDetailsObjectUpdate : {}", id);
        // The row is removed before the index entry, so if this call throws, the index delete
        // below never runs.
        tBGuidelineDetailsObjectUpdateRepository.deleteById(id);
        tBGuidelineDetailsObjectUpdateSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineDetailsObjectUpdateDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBGuidelineDetailsObjectUpdates for query {}", query);
        // The text is parsed as an Elasticsearch query string, so field names, AND/OR and
        // wildcards apply. Hits come from the index, not the database, so they show what save last
        // indexed.
        return tBGuidelineDetailsObjectUpdateSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBGuidelineDetailsObjectUpdateMapper::toDto);
    }
}
