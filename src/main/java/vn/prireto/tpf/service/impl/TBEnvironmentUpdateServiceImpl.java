/*
 * Handles TBEnvironmentUpdate records for the service interface, backed by a relational repository
 * for storage and a search repository for full-text queries. Every write follows one path: DTO to
 * entity through the mapper, relational save, conversion back to a DTO, then indexing of the saved
 * entity. Deletes clear the same id from the database and then from the index. Reads by id or by
 * page use the database, and query text goes to the index. The class-level @Transactional gives
 * each public method a transaction, read-only for the three readers.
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

import vn.prireto.tpf.domain.TBEnvironmentUpdate;
import vn.prireto.tpf.repository.TBEnvironmentUpdateRepository;
import vn.prireto.tpf.repository.search.TBEnvironmentUpdateSearchRepository;
import vn.prireto.tpf.service.TBEnvironmentUpdateService;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateDTO;
import vn.prireto.tpf.service.mapper.TBEnvironmentUpdateMapper;

/**
 * Service Implementation for managing {@link TBEnvironmentUpdate}.
 */
@Service
@Transactional
public class TBEnvironmentUpdateServiceImpl implements TBEnvironmentUpdateService {

    private final Logger log = LoggerFactory.getLogger(TBEnvironmentUpdateServiceImpl.class);

    private final TBEnvironmentUpdateRepository tBEnvironmentUpdateRepository;

    private final TBEnvironmentUpdateMapper tBEnvironmentUpdateMapper;

    private final TBEnvironmentUpdateSearchRepository tBEnvironmentUpdateSearchRepository;

    /**
     * Spring supplies the repositories and mapper through this constructor. Because the fields are
     * final, they are set once and shared by every call on this singleton service.
     */
    public TBEnvironmentUpdateServiceImpl(TBEnvironmentUpdateRepository tBEnvironmentUpdateRepository, TBEnvironmentUpdateMapper tBEnvironmentUpdateMapper, TBEnvironmentUpdateSearchRepository tBEnvironmentUpdateSearchRepository) {
        this.tBEnvironmentUpdateRepository = tBEnvironmentUpdateRepository;
        this.tBEnvironmentUpdateMapper = tBEnvironmentUpdateMapper;
        this.tBEnvironmentUpdateSearchRepository = tBEnvironmentUpdateSearchRepository;
    }

    @Override
    public TBEnvironmentUpdateDTO save(TBEnvironmentUpdateDTO tBEnvironmentUpdateDTO) {
        log.debug("Request to save TBEnvironmentUpdate : {}", tBEnvironmentUpdateDTO);
        TBEnvironmentUpdate tBEnvironmentUpdate = tBEnvironmentUpdateMapper.toEntity(tBEnvironmentUpdateDTO);
        // The returned instance replaces the local one because it reflects the stored row,
        // including an id assigned on insert, and both later steps depend on it.
        tBEnvironmentUpdate = tBEnvironmentUpdateRepository.save(tBEnvironmentUpdate);
        TBEnvironmentUpdateDTO result = tBEnvironmentUpdateMapper.toDto(tBEnvironmentUpdate);
        // Indexing follows the relational save and the DTO conversion, so an exception from either
        // of those skips it.
        tBEnvironmentUpdateSearchRepository.save(tBEnvironmentUpdate);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEnvironmentUpdateDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEnvironmentUpdates");
        // Page.map keeps the paging metadata of the repository result while each element becomes a
        // DTO; an empty page maps to an empty page.
        return tBEnvironmentUpdateRepository.findAll(pageable)
            .map(tBEnvironmentUpdateMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBEnvironmentUpdateDTO> findOne(Long id) {
        log.debug("Request to get TBEnvironmentUpdate : {}", id);
        // A missing id produces Optional.empty() without calling the mapper.
        return tBEnvironmentUpdateRepository.findById(id)
            .map(tBEnvironmentUpdateMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEnvironmentUpdate : {}", id);
        // The relational row goes first, and the index entry is removed only if this call returns
        // normally.
        tBEnvironmentUpdateRepository.deleteById(id);
        tBEnvironmentUpdateSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEnvironmentUpdateDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEnvironmentUpdates for query {}", query);
        // The query string uses Elasticsearch syntax, such as field:value terms joined by AND or
        // OR, and it is matched against the indexed copies rather than the database.
        return tBEnvironmentUpdateSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEnvironmentUpdateMapper::toDto);
    }
}
