package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBWaterType;
import vn.prireto.tpf.repository.TBWaterTypeRepository;
import vn.prireto.tpf.repository.search.TBWaterTypeSearchRepository;
import vn.prireto.tpf.service.TBWaterTypeService;
import vn.prireto.tpf.service.dto.TBWaterTypeDTO;
import vn.prireto.tpf.service.mapper.TBWaterTypeMapper;

/**
 * Every public method runs in a transaction. Methods marked readOnly = true override it for reads.
 */
@Service
@Transactional
public class TBWaterTypeServiceImpl implements TBWaterTypeService {

    private final Logger log = LoggerFactory.getLogger(TBWaterTypeServiceImpl.class);

    private final TBWaterTypeRepository tBWaterTypeRepository;

    private final TBWaterTypeMapper tBWaterTypeMapper;

    private final TBWaterTypeSearchRepository tBWaterTypeSearchRepository;

    public TBWaterTypeServiceImpl(
            TBWaterTypeRepository tBWaterTypeRepository,
            TBWaterTypeMapper tBWaterTypeMapper,
            TBWaterTypeSearchRepository tBWaterTypeSearchRepository) {
        this.tBWaterTypeRepository = tBWaterTypeRepository;
        this.tBWaterTypeMapper = tBWaterTypeMapper;
        this.tBWaterTypeSearchRepository = tBWaterTypeSearchRepository;
    }

    /**
     * Save a tBWaterType.
     *
     * @param tBWaterTypeDTO the entity to save
     * @return the persisted entity
     */
    @Override
    public TBWaterTypeDTO save(TBWaterTypeDTO tBWaterTypeDTO) {
        log.debug("Request to save TBWaterType : {}", tBWaterTypeDTO);
        TBWaterType tBWaterType = tBWaterTypeMapper.toEntity(tBWaterTypeDTO);
        // Keep the instance returned by save. It is the persisted entity and carries the database
        // id that the DTO and index entry need.
        tBWaterType = tBWaterTypeRepository.save(tBWaterType);
        TBWaterTypeDTO result = tBWaterTypeMapper.toDto(tBWaterType);
        // Indexing follows the database save, so the document is stored under the row's id.
        tBWaterTypeSearchRepository.save(tBWaterType);
        return result;
    }

    /**
     * Get all the tBWaterTypes.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBWaterTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBWaterTypes");
        // Page.map converts only the content and keeps the total count and page settings.
        return tBWaterTypeRepository.findAll(pageable)
            .map(tBWaterTypeMapper::toDto);
    }

    /**
     * Get one tBWaterType by id.
     *
     * @param id the id of the entity
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBWaterTypeDTO> findOne(Long id) {
        log.debug("Request to get TBWaterType : {}", id);
        // An id with no row gives an empty Optional rather than null.
        return tBWaterTypeRepository.findById(id)
            .map(tBWaterTypeMapper::toDto);
    }

    /**
     * Delete the tBWaterType by id.
     *
     * @param id the id of the entity
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBWaterType : {}", id);
        // Removes the row first, then the index document with the same id, so search stops
        // returning it.
        tBWaterTypeRepository.deleteById(id);
        tBWaterTypeSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBWaterType corresponding to the query.
     *
     * @param query the query of the search
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBWaterTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBWaterTypes for query {}", query);
        // Reads from the search index, not the database, so results show what was last indexed.
        // The text is parsed with query-string syntax.
        return tBWaterTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBWaterTypeMapper::toDto);
    }
}
