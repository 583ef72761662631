/*
 * Keeps TBSuppliesUsingDetails records in a relational repository and a search index, and exposes
 * them to callers as DTOs through a mapper. Writes go to the database first and are then mirrored
 * to the index under the same id. Lookups by id and paged listing read the database, while
 * free-text search reads only the index.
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

import vn.prireto.tpf.domain.TBSuppliesUsingDetails;
import vn.prireto.tpf.repository.TBSuppliesUsingDetailsRepository;
import vn.prireto.tpf.repository.search.TBSuppliesUsingDetailsSearchRepository;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsService;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesUsingDetailsMapper;

/**
 * The class-level transaction covers save and delete, and the query methods override it with
 * readOnly = true.
 */
@Service
@Transactional
public class TBSuppliesUsingDetailsServiceImpl implements TBSuppliesUsingDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesUsingDetailsServiceImpl.class);

    /**
     * This is the source that findAll and findOne read from.
     */
    private final TBSuppliesUsingDetailsRepository tBSuppliesUsingDetailsRepository;

    private final TBSuppliesUsingDetailsMapper tBSuppliesUsingDetailsMapper;

    /**
     * save and delete keep this index in step with the database, and search queries it.
     */
    private final TBSuppliesUsingDetailsSearchRepository tBSuppliesUsingDetailsSearchRepository;

    public TBSuppliesUsingDetailsServiceImpl(
            TBSuppliesUsingDetailsRepository tBSuppliesUsingDetailsRepository,
            TBSuppliesUsingDetailsMapper tBSuppliesUsingDetailsMapper,
            TBSuppliesUsingDetailsSearchRepository tBSuppliesUsingDetailsSearchRepository) {
        this.tBSuppliesUsingDetailsRepository = tBSuppliesUsingDetailsRepository;
        this.tBSuppliesUsingDetailsMapper = tBSuppliesUsingDetailsMapper;
        this.tBSuppliesUsingDetailsSearchRepository = tBSuppliesUsingDetailsSearchRepository;
    }

    /**
     * Save a tBSuppliesUsingDetails.
     *
     * @param tBSuppliesUsingDetailsDTO the entity to save
     * @return the persisted entity
     */
    @Override
    public TBSuppliesUsingDetailsDTO save(TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO) {
        log.debug("Request to save TBSuppliesUsingDetails : {}", tBSuppliesUsingDetailsDTO);
        TBSuppliesUsingDetails tBSuppliesUsingDetails = tBSuppliesUsingDetailsMapper.toEntity(tBSuppliesUsingDetailsDTO);
        // The result of save is reassigned because Spring Data returns the instance to use
        // afterwards, which carries any generated id.
        tBSuppliesUsingDetails = tBSuppliesUsingDetailsRepository.save(tBSuppliesUsingDetails);
        // The DTO is built from the saved entity, so callers see the stored state, including a
        // newly assigned id.
        TBSuppliesUsingDetailsDTO result = tBSuppliesUsingDetailsMapper.toDto(tBSuppliesUsingDetails);
        // The saved entity is indexed after the database write, so the index document gets the
        // same id the database assigned.
        tBSuppliesUsingDetailsSearchRepository.save(tBSuppliesUsingDetails);
        return result;
    }

    /**
     * Get all the tBSuppliesUsingDetails.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesUsingDetailsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBSuppliesUsingDetails");
        // Page.map converts each element and keeps the page number, size and total count.
        return tBSuppliesUsingDetailsRepository.findAll(pageable)
            .map(tBSuppliesUsingDetailsMapper::toDto);
    }

    /**
     * Get one tBSuppliesUsingDetails by id.
     *
     * @param id the id of the entity
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesUsingDetailsDTO> findOne(Long id) {
        log.debug("Request to get TBSuppliesUsingDetails : {}", id);
        // An empty Optional is returned when no row has this id.
        return tBSuppliesUsingDetailsRepository.findById(id)
            .map(tBSuppliesUsingDetailsMapper::toDto);
    }

    /**
     * Delete the tBSuppliesUsingDetails by id.
     *
     * @param id the id of the entity
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBSuppliesUsingDetails : {}", id);
        // The row and the index entry share one id, so one value removes both, database first.
        tBSuppliesUsingDetailsRepository.deleteById(id);
        tBSuppliesUsingDetailsSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBSuppliesUsingDetails corresponding to the query.
     *
     * @param query the query of the search
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesUsingDetailsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBSuppliesUsingDetails for query {}", query);
        // queryStringQuery parses the text with the engine's query-string syntax, and the hits
        // come from the index, so they match what save last indexed.
        return tBSuppliesUsingDetailsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBSuppliesUsingDetailsMapper::toDto);
    }
}
