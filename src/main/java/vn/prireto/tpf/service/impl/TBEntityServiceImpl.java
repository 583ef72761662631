/*
 * Manages TBEntity records held in two places: the relational repository answers lookups by id and
 * paged listings, and the search repository holds an indexed copy used here only for full-text
 * search. A save writes to the relational repository first, then indexes the stored entity. A
 * delete removes the id from both, in the same order. The mapper converts between DTO and entity
 * in both directions, so callers only ever see DTOs.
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

import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.repository.TBEntityRepository;
import vn.prireto.tpf.repository.search.TBEntitySearchRepository;
import vn.prireto.tpf.service.TBEntityService;
import vn.prireto.tpf.service.dto.TBEntityDTO;
import vn.prireto.tpf.service.mapper.TBEntityMapper;

/**
 * Service Implementation for managing {@link TBEntity}.
 */
@Service
@Transactional
public class TBEntityServiceImpl implements TBEntityService {

    private final Logger log = LoggerFactory.getLogger(TBEntityServiceImpl.class);

    private final TBEntityRepository tBEntityRepository;

    private final TBEntityMapper tBEntityMapper;

    private final TBEntitySearchRepository tBEntitySearchRepository;

    public TBEntityServiceImpl(TBEntityRepository tBEntityRepository, TBEntityMapper tBEntityMapper, TBEntitySearchRepository tBEntitySearchRepository) {
        this.tBEntityRepository = tBEntityRepository;
        this.tBEntityMapper = tBEntityMapper;
        this.tBEntitySearchRepository = tBEntitySearchRepository;
    }

    @Override
    public TBEntityDTO save(TBEntityDTO tBEntityDTO) {
        log.debug("Request to save TBEntity : {}", tBEntityDTO);
        TBEntity tBEntity = tBEntityMapper.toEntity(tBEntityDTO);
        // The variable is reassigned to the instance that save returns, because that instance
        // carries the stored state, such as an assigned id. Both the returned DTO and the index
        // copy are built from it.
        tBEntity = tBEntityRepository.save(tBEntity);
        TBEntityDTO result = tBEntityMapper.toDto(tBEntity);
        // Indexing runs only after the relational save has returned, so a save that throws leaves
        // the index unchanged.
        tBEntitySearchRepository.save(tBEntity);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEntityDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEntities");
        return tBEntityRepository.findAll(pageable)
            .map(tBEntityMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBEntityDTO> findOne(Long id) {
        log.debug("Request to get TBEntity : {}", id);
        // An unknown id yields an empty Optional, because map skips the conversion when nothing
        // was found.
        return tBEntityRepository.findById(id)
            .map(tBEntityMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEntity : {}", id);
        tBEntityRepository.deleteById(id);
        tBEntitySearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEntityDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEntities for query {}", query);
        // queryStringQuery reads the text as Elasticsearch query-string syntax, for example
        // name:abc AND def. Page.map converts the content and keeps the page number, size and
        // total count.
        return tBEntitySearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEntityMapper::toDto);
    }
}
