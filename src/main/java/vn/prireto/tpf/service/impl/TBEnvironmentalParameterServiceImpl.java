/*
 * Exposes create, read, list, delete and full-text search for TBEnvironmentalParameter records,
 * with DTOs at the boundary and entities inside. The relational repository is where records are
 * stored and read back. The search repository receives a copy of each saved entity and serves the
 * query-string search. Both stores are kept in step by writing and deleting in a fixed order:
 * database first, index second. Transactions come from the class-level @Transactional, and
 * findAll, findOne and search override it as read-only.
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

import vn.prireto.tpf.domain.TBEnvironmentalParameter;
import vn.prireto.tpf.repository.TBEnvironmentalParameterRepository;
import vn.prireto.tpf.repository.search.TBEnvironmentalParameterSearchRepository;
import vn.prireto.tpf.service.TBEnvironmentalParameterService;
import vn.prireto.tpf.service.dto.TBEnvironmentalParameterDTO;
import vn.prireto.tpf.service.mapper.TBEnvironmentalParameterMapper;

/**
 * Service Implementation for managing {@link TBEnvironmentalParameter}.
 */
@Service
@Transactional
public class TBEnvironmentalParameterServiceImpl implements TBEnvironmentalParameterService {

    private final Logger log = LoggerFactory.getLogger(TBEnvironmentalParameterServiceImpl.class);

    private final TBEnvironmentalParameterRepository tBEnvironmentalParameterRepository;

    private final TBEnvironmentalParameterMapper tBEnvironmentalParameterMapper;

    private final TBEnvironmentalParameterSearchRepository tBEnvironmentalParameterSearchRepository;

    /**
     * Constructor injection fills the three collaborators. Each is final, so no method can swap
     * them after the service is built.
     */
    public TBEnvironmentalParameterServiceImpl(TBEnvironmentalParameterRepository tBEnvironmentalParameterRepository, TBEnvironmentalParameterMapper tBEnvironmentalParameterMapper, TBEnvironmentalParameterSearchRepository tBEnvironmentalParameterSearchRepository) {
        this.tBEnvironmentalParameterRepository = tBEnvironmentalParameterRepository;
        this.tBEnvironmentalParameterMapper = tBEnvironmentalParameterMapper;
        this.tBEnvironmentalParameterSearchRepository = tBEnvironmentalParameterSearchRepository;
    }

    @Override
    public TBEnvironmentalParameterDTO save(TBEnvironmentalParameterDTO tBEnvironmentalParameterDTO) {
        log.debug("Request to save TBEnvironmentalParameter : {}", tBEnvironmentalParameterDTO);
        // The mapper turns the incoming DTO into an entity. A DTO without an id becomes a new row,
        // and one with an id targets the existing row.
        TBEnvironmentalParameter tBEnvironmentalParameter = tBEnvironmentalParameterMapper.toEntity(tBEnvironmentalParameterDTO);
        // save hands back the instance that was actually stored, so the local variable is
        // reassigned before it is converted or indexed.
        tBEnvironmentalParameter = tBEnvironmentalParameterRepository.save(tBEnvironmentalParameter);
        TBEnvironmentalParameterDTO result = tBEnvironmentalParameterMapper.toDto(tBEnvironmentalParameter);
        // The entity placed in the index is the one returned by the database save, so the indexed
        // document carries the same id as the row.
        tBEnvironmentalParameterSearchRepository.save(tBEnvironmentalParameter);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEnvironmentalParameterDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEnvironmentalParameters");
        // Only the database is read here. Sorting and paging follow the Pageable, and the mapper
        // converts each element of the page.
        return tBEnvironmentalParameterRepository.findAll(pageable)
            .map(tBEnvironmentalParameterMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBEnvironmentalParameterDTO> findOne(Long id) {
        log.debug("Request to get TBEnvironmentalParameter : {}", id);
        // findById returns an Optional, and map converts the entity only when one is present,
        // leaving an empty result empty.
        return tBEnvironmentalParameterRepository.findById(id)
            .map(tBEnvironmentalParameterMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEnvironmentalParameter : {}", id);
        tBEnvironmentalParameterRepository.deleteById(id);
        // This runs after the relational delete, so the index entry disappears only once the row
        // removal has returned without error.
        tBEnvironmentalParameterSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBEnvironmentalParameterDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEnvironmentalParameters for query {}", query);
        // Query text such as name:abc OR code:12 is parsed by queryStringQuery and run against the
        // index. Paging metadata survives the conversion to DTOs.
        return tBEnvironmentalParameterSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEnvironmentalParameterMapper::toDto);
    }
}
