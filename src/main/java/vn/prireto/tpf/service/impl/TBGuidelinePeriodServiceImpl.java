/*
 * Handles TBGuidelinePeriod records: saving, paged listing, lookup by id, deletion and full-text
 * search. DTOs are converted to entities for storage and back for return. Each save or delete
 * changes the relational repository and then mirrors the change in the search repository. Reads by
 * id or page use the database, and search uses the index.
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

import vn.prireto.tpf.domain.TBGuidelinePeriod;
import vn.prireto.tpf.repository.TBGuidelinePeriodRepository;
import vn.prireto.tpf.repository.search.TBGuidelinePeriodSearchRepository;
import vn.prireto.tpf.service.TBGuidelinePeriodService;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.mapper.TBGuidelinePeriodMapper;

/**
 * Service Implementation for managing {@link TBGuidelinePeriod}.
 */
@Service
@Transactional
public class TBGuidelinePeriodServiceImpl implements TBGuidelinePeriodService {

    private final Logger log = LoggerFactory.getLogger(TBGuidelinePeriodServiceImpl.class);

    private final TBGuidelinePeriodRepository tBGuidelinePeriodRepository;

    private final TBGuidelinePeriodMapper tBGuidelinePeriodMapper;

    private final TBGuidelinePeriodSearchRepository tBGuidelinePeriodSearchRepository;

    /**
     * Spring injects the repository, mapper and search repository here. The final fields stay
     * fixed for the bean's lifetime.
     */
    public TBGuidelinePeriodServiceImpl(TBGuidelinePeriodRepository tBGuidelinePeriodRepository, TBGuidelinePeriodMapper tBGuidelinePeriodMapper, TBGuidelinePeriodSearchRepository tBGuidelinePeriodSearchRepository) {
        this.tBGuidelinePeriodRepository = tBGuidelinePeriodRepository;
        this.tBGuidelinePeriodMapper = tBGuidelinePeriodMapper;
        this.tBGuidelinePeriodSearchRepository = tBGuidelinePeriodSearchRepository;
    }

    @Override
    public TBGuidelinePeriodDTO save(TBGuidelinePeriodDTO tBGuidelinePeriodDTO) {
        log.debug("Request to save TBGuidelinePeriod : {}", tBGuidelinePeriodDTO);
        TBGuidelinePeriod tBGuidelinePeriod = tBGuidelinePeriodMapper.toEntity(tBGuidelinePeriodDTO);
        // Later steps use the returned entity, which holds any id assigned on insert, rather than
        // the passed-in one.
        tBGuidelinePeriod = tBGuidelinePeriodRepository.save(tBGuidelinePeriod);
        TBGuidelinePeriodDTO result = tBGuidelinePeriodMapper.toDto(tBGuidelinePeriod);
        // The copy is indexed after the database write. If indexing fails with an unchecked
        // exception, the database write is rolled back.
        tBGuidelinePeriodSearchRepository.save(tBGuidelinePeriod);
        return result;
    }

    /**
     * Read methods override the class-level transaction with a read-only one.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelinePeriodDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBGuidelinePeriods");
        return tBGuidelinePeriodRepository.findAll(pageable)
            .map(tBGuidelinePeriodMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBGuidelinePeriodDTO> findOne(Long id) {
        log.debug("Request to get TBGuidelinePeriod : {}", id);
        return tBGuidelinePeriodRepository.findById(id)
            .map(tBGuidelinePeriodMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBGuidelinePeriod : {}", id);
        // This runs before the index removal, so a failure here leaves the index entry in place.
        tBGuidelinePeriodRepository.deleteById(id);
        tBGuidelinePeriodSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelinePeriodDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBGuidelinePeriods for query {}", query);
        // Query-string syntax applies to the text, and results reflect the index contents rather
        // than the current database rows.
        return tBGuidelinePeriodSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBGuidelinePeriodMapper::toDto);
    }
}
