/*
 * Provides persistence and lookup for TBEquipmentHistory records behind the service interface,
 * translating DTOs to entities and back through the mapper. Saved entities go to the relational
 * repository and are then copied into a search index, so full-text search can find them. Deletes
 * remove the id from both stores, in the same order. Reading by id and listing by page use the
 * database, and query text uses the index. Class-level @Transactional wraps each public method,
 * and read-only transactions cover the read methods.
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

import vn.prireto.tpf.domain.TBEquipmentHistory;
import vn.prireto.tpf.repository.TBEquipmentHistoryRepository;
import vn.prireto.tpf.repository.search.TBEquipmentHistorySearchRepository;
import vn.prireto.tpf.service.TBEquipmentHistoryService;
import vn.prireto.tpf.service.dto.TBEquipmentHistoryDTO;
import vn.prireto.tpf.service.mapper.TBEquipmentHistoryMapper;

/**
 * Service Implementation for managing {@link TBEquipmentHistory}.
 */
@Service
@Transactional
public class TBEquipmentHistoryServiceImpl implements TBEquipmentHistoryService {

    private final Logger log = LoggerFactory.getLogger(TBEquipmentHistoryServiceImpl.class);

    private final TBEquipmentHistoryRepository tBEquipmentHistoryRepository;

    private final TBEquipmentHistoryMapper tBEquipmentHistoryMapper;

    private final TBEquipmentHistorySearchRepository tBEquipmentHistorySearchRepository;

    public TBEquipmentHistoryServiceImpl(TBEquipmentHistoryRepository tBEquipmentHistoryRepository, TBEquipmentHistoryMapper tBEquipmentHistoryMapper, TBEquipmentHistorySearchRepository tBEquipmentHistorySearchRepository) {
        this.tBEquipmentHistoryRepository = tBEquipmentHistoryRepository;
        this.tBEquipmentHistoryMapper = tBEquipmentHistoryMapper;
        this.tBEquipmentHistorySearchRepository = tBEquipmentHistorySearchRepository;
    }

    @Override
    public TBEquipmentHistoryDTO save(TBEquipmentHistoryDTO tBEquipmentHistoryDTO) {
        log.debug("Request to save TBEquipmentHistory : {}", tBEquipmentHistoryDTO);
        TBEquipmentHistory tBEquipmentHistory = tBEquipmentHistoryMapper.toEntity(tBEquipmentHistoryDTO);
        // The instance returned by save is kept because it reflects what was stored, for example
        // an id assigned on insert.
        tBEquipmentHistory = tBEquipmentHistoryRepository.save(tBEquipmentHistory);
        // The DTO is built before indexing, so the caller's result does not depend on the index
        // write, though an exception from that write still propagates.
        TBEquipmentHistoryDTO result = tBEquipmentHistoryMapper.toDto(tBEquipmentHistory);
        // The saved entity, not the raw input, is indexed so the search copy and the row share an
        // id.
        tBEquipmentHistorySearchRepository.save(tBEquipmentHistory);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentHistoryDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEquipmentHistories");
        // The requested page comes from the database. For example, page 1 with size 10 covers rows
        // 11 to 20 in the chosen sort order, each converted to a DTO.
        return tBEquipmentHistoryRepository.findAll(pageable)
            .map(tBEquipmentHistoryMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBEquipmentHistoryDTO> findOne(Long id) {
        log.debug("Request to get TBEquipmentHistory : {}", id);
        // An absent row gives an empty Optional; the mapper runs only for a found entity.
        return tBEquipmentHistoryRepository.findById(id)
            .map(tBEquipmentHistoryMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEquipmentHistory : {}", id);
        // The row is deleted before the index entry, so a failure here leaves the index copy in
        // place.
        tBEquipmentHistoryRepository.deleteById(id);
        tBEquipmentHistorySearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentHistoryDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEquipmentHistories for query {}", query);
        // Search reads only the index, parsing the query with Elasticsearch query-string rules,
        // and returns DTOs in a page that keeps the index's paging data.
        return tBEquipmentHistorySearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEquipmentHistoryMapper::toDto);
    }
}
