/*
 * Gives callers save, paged listing, single lookup, delete and search for TBMaintenanceSchedule
 * records as DTOs, while storing entities in two places. The relational repository holds the
 * authoritative rows, and the Elasticsearch repository holds a copy used only by search. Save and
 * delete touch the database first and then the index, so both stores stay keyed by the same id.
 * Every conversion between entity and DTO passes through the mapper, and reads run in read-only
 * transactions.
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

import vn.prireto.tpf.domain.TBMaintenanceSchedule;
import vn.prireto.tpf.repository.TBMaintenanceScheduleRepository;
import vn.prireto.tpf.repository.search.TBMaintenanceScheduleSearchRepository;
import vn.prireto.tpf.service.TBMaintenanceScheduleService;
import vn.prireto.tpf.service.dto.TBMaintenanceScheduleDTO;
import vn.prireto.tpf.service.mapper.TBMaintenanceScheduleMapper;

/**
 * Service Implementation for managing {@link TBMaintenanceSchedule}.
 */
@Service
@Transactional
public class TBMaintenanceScheduleServiceImpl implements TBMaintenanceScheduleService {

    private final Logger log = LoggerFactory.getLogger(TBMaintenanceScheduleServiceImpl.class);

    /**
     * Authoritative store; all reads except search go here.
     */
    private final TBMaintenanceScheduleRepository tBMaintenanceScheduleRepository;

    private final TBMaintenanceScheduleMapper tBMaintenanceScheduleMapper;

    /**
     * Index copy; only search reads it, and only save and delete write to it.
     */
    private final TBMaintenanceScheduleSearchRepository tBMaintenanceScheduleSearchRepository;

    public TBMaintenanceScheduleServiceImpl(TBMaintenanceScheduleRepository tBMaintenanceScheduleRepository, TBMaintenanceScheduleMapper tBMaintenanceScheduleMapper, TBMaintenanceScheduleSearchRepository tBMaintenanceScheduleSearchRepository) {
        this.tBMaintenanceScheduleRepository = tBMaintenanceScheduleRepository;
        this.tBMaintenanceScheduleMapper = tBMaintenanceScheduleMapper;
        this.tBMaintenanceScheduleSearchRepository = tBMaintenanceScheduleSearchRepository;
    }

    @Override
    public TBMaintenanceScheduleDTO save(TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO) {
        log.debug("Request to save TBMaintenanceSchedule : {}", tBMaintenanceScheduleDTO);
        TBMaintenanceSchedule tBMaintenanceSchedule = tBMaintenanceScheduleMapper.toEntity(tBMaintenanceScheduleDTO);
        // Keep the returned instance: it holds the id set by the database, needed both for the DTO
        // handed back and for the index document.
        tBMaintenanceSchedule = tBMaintenanceScheduleRepository.save(tBMaintenanceSchedule);
        TBMaintenanceScheduleDTO result = tBMaintenanceScheduleMapper.toDto(tBMaintenanceSchedule);
        // Indexing after the database save means a new record enters the index with its id already
        // assigned.
        tBMaintenanceScheduleSearchRepository.save(tBMaintenanceSchedule);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBMaintenanceScheduleDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBMaintenanceSchedules");
        // Page boundaries and sort order come from the database query; mapping converts the
        // content and keeps page metadata.
        return tBMaintenanceScheduleRepository.findAll(pageable)
            .map(tBMaintenanceScheduleMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<TBMaintenanceScheduleDTO> findOne(Long id) {
        log.debug("Request to get TBMaintenanceSchedule : {}", id);
        // Empty when the id matches no row; the index is never checked here.
        return tBMaintenanceScheduleRepository.findById(id)
            .map(tBMaintenanceScheduleMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBMaintenanceSchedule : {}", id);
        // Order matters: removing the row and then the index document under the same id keeps
        // search from returning a record the database no longer has.
        tBMaintenanceScheduleRepository.deleteById(id);
        tBMaintenanceScheduleSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBMaintenanceScheduleDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBMaintenanceSchedules for query {}", query);
        // The query text uses Elasticsearch query_string syntax, so boolean operators and field
        // prefixes are interpreted rather than matched literally; results are paged by the index.
        return tBMaintenanceScheduleSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBMaintenanceScheduleMapper::toDto);
    }
}
