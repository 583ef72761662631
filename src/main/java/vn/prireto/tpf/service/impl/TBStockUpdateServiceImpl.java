/*
 * Implements TBStockUpdateService as a thin layer over a database repository, an Elasticsearch
 * search repository and a mapper between TBStockUpdate entities and TBStockUpdateDTO values. save
 * and delete touch both stores, with the database first. findAll and findOne read the database,
 * while search reads only the index, so search results reflect the index as last written rather
 * than the database directly. The class-level transaction covers the writes, and the readers
 * switch to read-only mode.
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

import vn.prireto.tpf.domain.TBStockUpdate;
import vn.prireto.tpf.repository.TBStockUpdateRepository;
import vn.prireto.tpf.repository.search.TBStockUpdateSearchRepository;
import vn.prireto.tpf.service.TBStockUpdateService;
import vn.prireto.tpf.service.dto.TBStockUpdateDTO;
import vn.prireto.tpf.service.mapper.TBStockUpdateMapper;

/**
 * Service Implementation for managing {@link TBStockUpdate}.
 */
@Service
@Transactional
public class TBStockUpdateServiceImpl implements TBStockUpdateService {

    private final Logger log = LoggerFactory.getLogger(TBStockUpdateServiceImpl.class);

    private final TBStockUpdateRepository tBStockUpdateRepository;

    private final TBStockUpdateMapper tBStockUpdateMapper;

    private final TBStockUpdateSearchRepository tBStockUpdateSearchRepository;

    public TBStockUpdateServiceImpl(TBStockUpdateRepository tBStockUpdateRepository, TBStockUpdateMapper tBStockUpdateMapper, TBStockUpdateSearchRepository tBStockUpdateSearchRepository) {
        this.tBStockUpdateRepository = tBStockUpdateRepository;
        this.tBStockUpdateMapper = tBStockUpdateMapper;
        this.tBStockUpdateSearchRepository = tBStockUpdateSearchRepository;
    }

    @Override
    public TBStockUpdateDTO save(TBStockUpdateDTO tBStockUpdateDTO) {
        log.debug("Request to save TBStockUpdate : {}", tBStockUpdateDTO);
        TBStockUpdate tBStockUpdate = tBStockUpdateMapper.toEntity(tBStockUpdateDTO);
        // The repository's return value is kept instead of the mapped input, so a newly created
        // row's assigned id flows into the DTO and into the index.
        tBStockUpdate = tBStockUpdateRepository.save(tBStockUpdate);
        TBStockUpdateDTO result = tBStockUpdateMapper.toDto(tBStockUpdate);
        // Indexing happens after the reply DTO is built, and the index stores the entity rather
        // than the DTO as its search document.
        tBStockUpdateSearchRepository.save(tBStockUpdate);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBStockUpdateDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBStockUpdates");
        // Page.map keeps the page number, size and total count. For example, page 0 of size 20
        // over 45 rows holds 20 DTOs and reports 45 in total.
        return tBStockUpdateRepository.findAll(pageable)
            .map(tBStockUpdateMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBStockUpdateDTO> findOne(Long id) {
        log.debug("Request to get TBStockUpdate : {}", id);
        return tBStockUpdateRepository.findById(id)
            .map(tBStockUpdateMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBStockUpdate : {}", id);
        tBStockUpdateRepository.deleteById(id);
        tBStockUpdateSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBStockUpdateDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBStockUpdates for query {}", query);
        // queryStringQuery parses the text with Lucene query-string syntax, so terms, field:value
        // pairs and AND/OR operators are interpreted rather than matched literally.
        return tBStockUpdateSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBStockUpdateMapper::toDto);
    }
}
