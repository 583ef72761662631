/*
 * Provides create/update, paged listing, lookup by id, deletion and full-text search for
 * TBGuidelineDetails, with the mapper converting between DTOs and entities at each boundary. Every
 * write touches the database and then the search index in that order, keeping the index in step
 * with stored rows. Search results come only from the index.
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

import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.repository.TBGuidelineDetailsRepository;
import vn.prireto.tpf.repository.search.TBGuidelineDetailsSearchRepository;
import vn.prireto.tpf.service.TBGuidelineDetailsService;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineDetailsMapper;

/**
 * Service Implementation for managing {@link TBGuidelineDetails}.
 */
@Service
@Transactional
public class TBGuidelineDetailsServiceImpl implements TBGuidelineDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineDetailsServiceImpl.class);

    private final TBGuidelineDetailsRepository tBGuidelineDetailsRepository;

    private final TBGuidelineDetailsMapper tBGuidelineDetailsMapper;

    private final TBGuidelineDetailsSearchRepository tBGuidelineDetailsSearchRepository;

    public TBGuidelineDetailsServiceImpl(TBGuidelineDetailsRepository tBGuidelineDetailsRepository, TBGuidelineDetailsMapper tBGuidelineDetailsMapper, TBGuidelineDetailsSearchRepository tBGuidelineDetailsSearchRepository) {
        this.tBGuidelineDetailsRepository = tBGuidelineDetailsRepository;
        this.tBGuidelineDetailsMapper = tBGuidelineDetailsMapper;
        this.tBGuidelineDetailsSearchRepository = tBGuidelineDetailsSearchRepository;
    }

    @Override
    public TBGuidelineDetailsDTO save(TBGuidelineDetailsDTO tBGuidelineDetailsDTO) {
        log.debug("Request to save TBGuidelineDetails : {}", tBGuidelineDetailsDTO);
        TBGuidelineDetails tBGuidelineDetails = tBGuidelineDetailsMapper.toEntity(tBGuidelineDetailsDTO);
        // Reassigning to the returned entity matters because the repository may hand back a
        // different, managed instance carrying generated values. The DTO and the index are built
        // from that instance.
        tBGuidelineDetails = tBGuidelineDetailsRepository.save(tBGuidelineDetails);
        TBGuidelineDetailsDTO result = tBGuidelineDetailsMapper.toDto(tBGuidelineDetails);
        // The indexed document is the saved entity, so its id matches the database row that delete
        // later removes by the same id.
        tBGuidelineDetailsSearchRepository.save(tBGuidelineDetails);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineDetailsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBGuidelineDetails");
        // Each entity in the page becomes a DTO; paging metadata carries over unchanged.
        return tBGuidelineDetailsRepository.findAll(pageable)
            .map(tBGuidelineDetailsMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBGuidelineDetailsDTO> findOne(Long id) {
        log.debug("Request to get TBGuidelineDetails : {}", id);
        // A missing id gives an empty Optional.
        return tBGuidelineDetailsRepository.findById(id)
            .map(tBGuidelineDetailsMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBGuidelineDetails : {}", id);
        // Both stores are cleared by the same id. If the index delete throws an unchecked
        // exception, the transaction undoes the database delete.
        tBGuidelineDetailsRepository.deleteById(id);
        tBGuidelineDetailsSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBGuidelineDetailsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBGuidelineDetails for query {}", query);
        // The query string is handed to Elasticsearch's query-string parser. Matching documents
        // are mapped to DTOs page by page.
        return tBGuidelineDetailsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBGuidelineDetailsMapper::toDto);
    }
}
