/*
 * Handles create or update, paged listing, lookup by id, deletion and full-text search for
 * TBMaintenanceDetails records, exchanging DTOs with callers and persisting entities. Each write
 * goes to the relational repository first and is then mirrored into the Elasticsearch search
 * repository under the same id. Listing and lookup read from the database, while search reads only
 * the index. The mapper converts at both ends of every call, and read methods run in read-only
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

import vn.prireto.tpf.domain.TBMaintenanceDetails;
import vn.prireto.tpf.repository.TBMaintenanceDetailsRepository;
import vn.prireto.tpf.repository.search.TBMaintenanceDetailsSearchRepository;
import vn.prireto.tpf.service.TBMaintenanceDetailsService;
import vn.prireto.tpf.service.dto.TBMaintenanceDetailsDTO;
import vn.prireto.tpf.service.mapper.TBMaintenanceDetailsMapper;

/**
 * Service Implementation for managing {@link TBMaintenanceDetails}.
 */
@Service
@Transactional
public class TBMaintenanceDetailsServiceImpl implements TBMaintenanceDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBMaintenanceDetailsServiceImpl.class);

    /**
     * Primary store; findAll and findOne read only from here, and every save or delete reaches it
     * before the index.
     */
    private final TBMaintenanceDetailsRepository tBMaintenanceDetailsRepository;

    private final TBMaintenanceDetailsMapper tBMaintenanceDetailsMapper;

    /**
     * Search mirror, written after each database save and cleared after each database delete, so
     * it follows the database within the same call.
     */
    private final TBMaintenanceDetailsSearchRepository tBMaintenanceDetailsSearchRepository;

    public TBMaintenanceDetailsServiceImpl(TBMaintenanceDetailsRepository tBMaintenanceDetailsRepository, TBMaintenanceDetailsMapper tBMaintenanceDetailsMapper, TBMaintenanceDetailsSearchRepository tBMaintenanceDetailsSearchRepository) {
        this.tBMaintenanceDetailsRepository = tBMaintenanceDetailsRepository;
        this.tBMaintenanceDetailsMapper = tBMaintenanceDetailsMapper;
        this.tBMaintenanceDetailsSearchRepository = tBMaintenanceDetailsSearchRepository;
    }

    @Override
    public TBMaintenanceDetailsDTO save(TBMaintenanceDetailsDTO tBMaintenanceDetailsDTO) {
        log.debug("Request to save TBMaintenanceDetails : {}", tBMaintenanceDetailsDTO);
        TBMaintenanceDetails tBMaintenanceDetails = tBMaintenanceDetailsMapper.toEntity(tBMaintenanceDetailsDTO);
        // The result is reassigned because the saved instance carries the id set by the database,
        // which the returned DTO and the indexed document both need.
        tBMaintenanceDetails = tBMaintenanceDetailsRepository.save(tBMaintenanceDetails);
        TBMaintenanceDetailsDTO result = tBMaintenanceDetailsMapper.toDto(tBMaintenanceDetails);
        // The saved entity is indexed, not the mapped input, so the search document shares the
        // database id.
        tBMaintenanceDetailsSearchRepository.save(tBMaintenanceDetails);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBMaintenanceDetailsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBMaintenanceDetails");
        // Paging and sorting are done by the database, and the page is mapped entry by entry,
        // keeping its number and totals.
        return tBMaintenanceDetailsRepository.findAll(pageable)
            .map(tBMaintenanceDetailsMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<TBMaintenanceDetailsDTO> findOne(Long id) {
        log.debug("Request to get TBMaintenanceDetails : {}", id);
        // Yields an empty Optional when no row has this id; the search index is not consulted.
        return tBMaintenanceDetailsRepository.findById(id)
            .map(tBMaintenanceDetailsMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBMaintenanceDetails : {}", id);
        // The row is deleted first, then the index document with the same id, so search stops
        // returning the record once this call finishes.
        tBMaintenanceDetailsRepository.deleteById(id);
        tBMaintenanceDetailsSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBMaintenanceDetailsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBMaintenanceDetails for query {}", query);
        // The raw text is parsed as an Elasticsearch query_string query, so operators, field
        // prefixes and wildcards in it take effect; hits come only from the index and are mapped
        // to DTOs.
        return tBMaintenanceDetailsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBMaintenanceDetailsMapper::toDto);
    }
}
