package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.repository.TBSuppliesRepository;
import vn.prireto.tpf.repository.search.TBSuppliesSearchRepository;
import vn.prireto.tpf.service.TBSuppliesService;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesMapper;

/**
 * Every public method runs in a transaction. Methods marked readOnly = true override it for reads.
 */
@Service
@Transactional
public class TBSuppliesServiceImpl implements TBSuppliesService {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesServiceImpl.class);

    private final TBSuppliesRepository tBSuppliesRepository;

    private final TBSuppliesMapper tBSuppliesMapper;

    private final TBSuppliesSearchRepository tBSuppliesSearchRepository;

    public TBSuppliesServiceImpl(
            TBSuppliesRepository tBSuppliesRepository,
            TBSuppliesMapper tBSuppliesMapper,
            TBSuppliesSearchRepository tBSuppliesSearchRepository) {
        this.tBSuppliesRepository = tBSuppliesRepository;
        this.tBSuppliesMapper = tBSuppliesMapper;
        this.tBSuppliesSearchRepository = tBSuppliesSearchRepository;
    }

    /**
     * Save a tBSupplies.
     *
     * @param tBSuppliesDTO the entity to save
     * @return the persisted entity
     */
    @Override
    public TBSuppliesDTO save(TBSuppliesDTO tBSuppliesDTO) {
        log.debug("Request to save TBSupplies : {}", tBSuppliesDTO);
        TBSupplies tBSupplies = tBSuppliesMapper.toEntity(tBSuppliesDTO);
        // Keep the instance returned by save, not the mapped one. It is the persisted entity and
        // carries the database id used by the DTO and the index entry below.
        tBSupplies = tBSuppliesRepository.save(tBSupplies);
        TBSuppliesDTO result = tBSuppliesMapper.toDto(tBSupplies);
        // The index is written only after the database save, so the indexed document has the same
        // id as the row.
        tBSuppliesSearchRepository.save(tBSupplies);
        return result;
    }

    /**
     * Get all the tBSupplies.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBSupplies");
        // Page.map converts only the content. The total count and page settings stay as the
        // repository returned them.
        return tBSuppliesRepository.findAll(pageable)
            .map(tBSuppliesMapper::toDto);
    }

    /**
     * Get all the tBSupplies with eager load of many-to-many relationships.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    public Page<TBSuppliesDTO> findAllWithEagerRelationships(Pageable pageable) {
        // Loads the many-to-many relations together with the page, so the mapper finds them
        // already fetched.
        return tBSuppliesRepository.findAllWithEagerRelationships(pageable)
            .map(tBSuppliesMapper::toDto);
    }

    /**
     * Get one tBSupplies by id.
     *
     * @param id the id of the entity
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesDTO> findOne(Long id) {
        log.debug("Request to get TBSupplies : {}", id);
        // Uses the eager-loading query so relations are present when mapped. An unknown id gives
        // an empty Optional.
        return tBSuppliesRepository.findOneWithEagerRelationships(id)
            .map(tBSuppliesMapper::toDto);
    }

    /**
     * Get one tBSupplies by first sku or name
     *
     * @param sku: sku of Supplies
     * @param name: SupplyName
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesDTO> findFirstBySkuOrName(String sku, String name){
        log.debug("Request to get TBSupplies : {}", sku, name);
        // Matches a row whose sku equals sku or whose name equals name. Only the first match is
        // returned, and none gives an empty Optional.
        return tBSuppliesRepository.findFirstBySkuOrName(sku,name).map(tBSuppliesMapper::toDto);
    }

    /**
     * Delete the tBSupplies by id.
     *
     * @param id the id of the entity
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBSupplies : {}", id);
        // Removes the row first, then the index document with the same id, so search stops
        // returning it.
        tBSuppliesRepository.deleteById(id);
        tBSuppliesSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBSupplies corresponding to the query.
     *
     * @param query the query of the search
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBSupplies for query {}", query);
        // Results come from the search index, not the database. The text is parsed with
        // query-string syntax, so operators and field names in it take effect.
        return tBSuppliesSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBSuppliesMapper::toDto);
    }
}
