package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBSuppliesType;
import vn.prireto.tpf.repository.TBSuppliesTypeRepository;
import vn.prireto.tpf.repository.search.TBSuppliesTypeSearchRepository;
import vn.prireto.tpf.service.TBSuppliesTypeService;
import vn.prireto.tpf.service.dto.TBSuppliesTypeDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesTypeMapper;

/**
 * Every public method runs in a transaction. Methods marked readOnly = true override it for reads.
 */
@Service
@Transactional
public class TBSuppliesTypeServiceImpl implements TBSuppliesTypeService {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesTypeServiceImpl.class);

    private final TBSuppliesTypeRepository tBSuppliesTypeRepository;

    private final TBSuppliesTypeMapper tBSuppliesTypeMapper;

    private final TBSuppliesTypeSearchRepository tBSuppliesTypeSearchRepository;

    public TBSuppliesTypeServiceImpl(
            TBSuppliesTypeRepository tBSuppliesTypeRepository,
            TBSuppliesTypeMapper tBSuppliesTypeMapper,
            TBSuppliesTypeSearchRepository tBSuppliesTypeSearchRepository) {
        this.tBSuppliesTypeRepository = tBSuppliesTypeRepository;
        this.tBSuppliesTypeMapper = tBSuppliesTypeMapper;
        this.tBSuppliesTypeSearchRepository = tBSuppliesTypeSearchRepository;
    }

    /**
     * Save a tBSuppliesType.
     *
     * @param tBSuppliesTypeDTO the entity to save
     * @return the persisted entity
     */
    @Override
    public TBSuppliesTypeDTO save(TBSuppliesTypeDTO tBSuppliesTypeDTO) {
        log.debug("Request to save TBSuppliesType : {}", tBSuppliesTypeDTO);
        TBSuppliesType tBSuppliesType = tBSuppliesTypeMapper.toEntity(tBSuppliesTypeDTO);
        // Keep the instance returned by save. It is the persisted entity and carries the id that
        // the DTO and the index entry need.
        tBSuppliesType = tBSuppliesTypeRepository.save(tBSuppliesType);
        TBSuppliesTypeDTO result = tBSuppliesTypeMapper.toDto(tBSuppliesType);
        // Indexing happens after the database save, so the document is stored under the row's id.
        tBSuppliesTypeSearchRepository.save(tBSuppliesType);
        return result;
    }

    /**
     * Get all the tBSuppliesTypes.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBSuppliesTypes");
        // Page.map converts only the content. The total count and page settings are kept.
        return tBSuppliesTypeRepository.findAll(pageable)
            .map(tBSuppliesTypeMapper::toDto);
    }

    /**
     * Get one tBSuppliesType by id.
     *
     * @param id the id of the entity
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesTypeDTO> findOne(Long id) {
        log.debug("Request to get TBSuppliesType : {}", id);
        // An id with no row gives an empty Optional rather than null.
        return tBSuppliesTypeRepository.findById(id)
            .map(tBSuppliesTypeMapper::toDto);
    }

    /**
     * Get one by exact name
     *
     * @param name the name of the supplies type
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesTypeDTO> findFirstByName(String name) {
        log.debug("Request to get TBSuppliesType : {}", name);
        // Name is matched exactly. If several types share it, only the first is returned, and none
        // gives an empty Optional.
        return tBSuppliesTypeRepository.findFirstByName(name).map(tBSuppliesTypeMapper::toDto);
    }

    /**
     * Delete the tBSuppliesType by id.
     *
     * @param id the id of the entity
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBSuppliesType : {}", id);
        // Removes the row, then the index document with the same id, keeping search in step with
        // the database.
        tBSuppliesTypeRepository.deleteById(id);
        tBSuppliesTypeSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBSuppliesType corresponding to the query.
     *
     * @param query the query of the search
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBSuppliesTypes for query {}", query);
        // Reads from the search index, not the database. The text is parsed with query-string
        // syntax, so operators and field names in it take effect.
        return tBSuppliesTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBSuppliesTypeMapper::toDto);
    }
}
