/*
 * Handles TBSuppliesPriceHistory records at the service layer, accepting and returning
 * TBSuppliesPriceHistoryDTO values and converting them with TBSuppliesPriceHistoryMapper. Two
 * stores hold the entity: a database repository used by save, delete, findAll and findOne, and an
 * Elasticsearch repository used by save, delete and search. Each write updates the database before
 * the index, so a failure in the database step stops the index step. Class-level transactions wrap
 * every method, and the readers run read-only.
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

import vn.prireto.tpf.domain.TBSuppliesPriceHistory;
import vn.prireto.tpf.repository.TBSuppliesPriceHistoryRepository;
import vn.prireto.tpf.repository.search.TBSuppliesPriceHistorySearchRepository;
import vn.prireto.tpf.service.TBSuppliesPriceHistoryService;
import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesPriceHistoryMapper;

/**
 * Service Implementation for managing {@link TBSuppliesPriceHistory}.
 */
@Service
@Transactional
public class TBSuppliesPriceHistoryServiceImpl implements TBSuppliesPriceHistoryService {

    /**
     * Logs only at debug level, so request details appear only when this class's logger is set to
     * debug.
     */
    private final Logger log = LoggerFactory.getLogger(TBSuppliesPriceHistoryServiceImpl.class);

    private final TBSuppliesPriceHistoryRepository tBSuppliesPriceHistoryRepository;

    private final TBSuppliesPriceHistoryMapper tBSuppliesPriceHistoryMapper;

    /**
     * This index store is written by save and delete and read by search, while the database
     * repository remains the source for findAll and findOne.
     */
    private final TBSuppliesPriceHistorySearchRepository tBSuppliesPriceHistorySearchRepository;

    public TBSuppliesPriceHistoryServiceImpl(TBSuppliesPriceHistoryRepository tBSuppliesPriceHistoryRepository, TBSuppliesPriceHistoryMapper tBSuppliesPriceHistoryMapper, TBSuppliesPriceHistorySearchRepository tBSuppliesPriceHistorySearchRepository) {
        this.tBSuppliesPriceHistoryRepository = tBSuppliesPriceHistoryRepository;
        this.tBSuppliesPriceHistoryMapper = tBSuppliesPriceHistoryMapper;
        this.tBSuppliesPriceHistorySearchRepository = tBSuppliesPriceHistorySearchRepository;
    }

    @Override
    public TBSuppliesPriceHistoryDTO save(TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO) {
        log.debug("Request to save TBSuppliesPriceHistory : {}", tBSuppliesPriceHistoryDTO);
        TBSuppliesPriceHistory tBSuppliesPriceHistory = tBSuppliesPriceHistoryMapper.toEntity(tBSuppliesPriceHistoryDTO);
        tBSuppliesPriceHistory = tBSuppliesPriceHistoryRepository.save(tBSuppliesPriceHistory);
        // The reply DTO is mapped from the saved entity, so the caller sees the id and values as
        // stored rather than as sent.
        TBSuppliesPriceHistoryDTO result = tBSuppliesPriceHistoryMapper.toDto(tBSuppliesPriceHistory);
        tBSuppliesPriceHistorySearchRepository.save(tBSuppliesPriceHistory);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesPriceHistoryDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBSuppliesPriceHistories");
        // Each entity on the requested page is converted to a DTO, and the page size and total
        // count from the repository pass through unchanged.
        return tBSuppliesPriceHistoryRepository.findAll(pageable)
            .map(tBSuppliesPriceHistoryMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesPriceHistoryDTO> findOne(Long id) {
        log.debug("Request to get TBSuppliesPriceHistory : {}", id);
        return tBSuppliesPriceHistoryRepository.findById(id)
            .map(tBSuppliesPriceHistoryMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBSuppliesPriceHistory : {}", id);
        // The database delete precedes the index delete, so if it throws, the index entry remains
        // and the transaction rolls back.
        tBSuppliesPriceHistoryRepository.deleteById(id);
        tBSuppliesPriceHistorySearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesPriceHistoryDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBSuppliesPriceHistories for query {}", query);
        // The raw query text is passed to queryStringQuery, so a query such as field:value AND
        // other is parsed with Lucene syntax. The read-only flag matters only for database access,
        // not for this index call.
        return tBSuppliesPriceHistorySearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBSuppliesPriceHistoryMapper::toDto);
    }
}
