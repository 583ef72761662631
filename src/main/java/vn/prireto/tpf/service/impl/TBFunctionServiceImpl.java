package vn.prireto.tpf.service.impl;

import java.util.List;
import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.repository.TBFunctionRepository;
import vn.prireto.tpf.repository.search.TBFunctionSearchRepository;
import vn.prireto.tpf.service.TBFunctionService;
import vn.prireto.tpf.service.dto.TBFunctionDTO;
import vn.prireto.tpf.service.mapper.TBFunctionMapper;

/**
 * Service Implementation for managing {@link TBFunction}.
 */
@Service
@Transactional
public class TBFunctionServiceImpl implements TBFunctionService {

    /**
     * All public methods run in the class-level transaction; the finder methods override it as
     * read-only.
     */
    private final Logger log = LoggerFactory.getLogger(TBFunctionServiceImpl.class);

    private final TBFunctionRepository tBFunctionRepository;

    private final TBFunctionMapper tBFunctionMapper;

    private final TBFunctionSearchRepository tBFunctionSearchRepository;

    /**
     * Constructor injection; each of the three dependencies is required.
     */
    public TBFunctionServiceImpl(TBFunctionRepository tBFunctionRepository, TBFunctionMapper tBFunctionMapper, TBFunctionSearchRepository tBFunctionSearchRepository) {
        this.tBFunctionRepository = tBFunctionRepository;
        this.tBFunctionMapper = tBFunctionMapper;
        this.tBFunctionSearchRepository = tBFunctionSearchRepository;
    }

    /**
     * Save a tBFunction.
     *
     * @param tBFunctionDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBFunctionDTO save(TBFunctionDTO tBFunctionDTO) {
        log.debug("Request to save TBFunction : {}", tBFunctionDTO);
        TBFunction tBFunction = tBFunctionMapper.toEntity(tBFunctionDTO);
        // The saved instance carries the generated id, so it replaces the unsaved entity before
        // mapping and indexing.
        tBFunction = tBFunctionRepository.save(tBFunction);
        TBFunctionDTO result = tBFunctionMapper.toDto(tBFunction);
        // Indexed after persisting so the id is present; a runtime exception here rolls back the
        // row.
        tBFunctionSearchRepository.save(tBFunction);
        return result;
    }

    /**
     * Get all the tBFunctions.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBFunctionDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBFunctions");
        // The page keeps its number, size and total; each element is mapped to a DTO.
        return tBFunctionRepository.findAll(pageable)
            .map(tBFunctionMapper::toDto);
    }


    /**
     * Get one tBFunction by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBFunctionDTO> findOne(Long id) {
        log.debug("Request to get TBFunction : {}", id);
        // An absent id results in an empty Optional with no mapping.
        return tBFunctionRepository.findById(id)
            .map(tBFunctionMapper::toDto);
    }

    /**
     * Delete the tBFunction by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBFunction : {}", id);
        // Database row first, then the index entry under the same id; if the row delete throws,
        // the index entry stays.
        tBFunctionRepository.deleteById(id);
        tBFunctionSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBFunction corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBFunctionDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBFunctions for query {}", query);
        // Query-string syntax is interpreted, so wildcards, boolean operators and field prefixes
        // apply, and malformed syntax fails in Elasticsearch. Hits come from the index.
        return tBFunctionSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBFunctionMapper::toDto);
    }

    /**
     * Get the tBFunctions belonging to a function group.
     *
     * @param functionGroupId the id of the function group.
     * @return the list of functions
     */
    @Override
	@Transactional(readOnly = true)
	public List<TBFunction> findByFunctionGroupId(Long functionGroupId) {
	    // Unlike the other reads, this returns entities rather than DTOs, and the whole list
	    // without paging.
	    log.debug("Request to search for a page of Functions for query {}", functionGroupId);
	    // Reads the database, not the search index, so it sees rows that are not yet indexed.
	    return tBFunctionRepository.findTBFunctionsByTbFunctionGroupId(functionGroupId);
	}
}
