package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBEquipmentType;
import vn.prireto.tpf.repository.TBEquipmentTypeRepository;
import vn.prireto.tpf.repository.search.TBEquipmentTypeSearchRepository;
import vn.prireto.tpf.service.TBEquipmentTypeService;
import vn.prireto.tpf.service.dto.TBEquipmentTypeDTO;
import vn.prireto.tpf.service.mapper.TBEquipmentTypeMapper;

/**
 * Service Implementation for managing {@link TBEquipmentType}.
 */
@Service
@Transactional
public class TBEquipmentTypeServiceImpl implements TBEquipmentTypeService {

    /**
     * All public methods share the class-level transaction; reads override it with readOnly.
     */
    private final Logger log = LoggerFactory.getLogger(TBEquipmentTypeServiceImpl.class);

    private final TBEquipmentTypeRepository tBEquipmentTypeRepository;

    private final TBEquipmentTypeMapper tBEquipmentTypeMapper;

    private final TBEquipmentTypeSearchRepository tBEquipmentTypeSearchRepository;

    /**
     * Constructor injection; the three collaborators are fixed for the life of the bean.
     */
    public TBEquipmentTypeServiceImpl(TBEquipmentTypeRepository tBEquipmentTypeRepository, TBEquipmentTypeMapper tBEquipmentTypeMapper, TBEquipmentTypeSearchRepository tBEquipmentTypeSearchRepository) {
        this.tBEquipmentTypeRepository = tBEquipmentTypeRepository;
        this.tBEquipmentTypeMapper = tBEquipmentTypeMapper;
        this.tBEquipmentTypeSearchRepository = tBEquipmentTypeSearchRepository;
    }

    /**
     * Save a tBEquipmentType.
     *
     * @param tBEquipmentTypeDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBEquipmentTypeDTO save(TBEquipmentTypeDTO tBEquipmentTypeDTO) {
        log.debug("Request to save TBEquipmentType : {}", tBEquipmentTypeDTO);
        TBEquipmentType tBEquipmentType = tBEquipmentTypeMapper.toEntity(tBEquipmentTypeDTO);
        // Reassign to the saved instance, because the generated id on it is needed by the DTO and
        // the index.
        tBEquipmentType = tBEquipmentTypeRepository.save(tBEquipmentType);
        TBEquipmentTypeDTO result = tBEquipmentTypeMapper.toDto(tBEquipmentType);
        // Runs after the database write so the indexed copy holds the id; a runtime exception here
        // rolls back the whole save.
        tBEquipmentTypeSearchRepository.save(tBEquipmentType);
        return result;
    }

    /**
     * Get all the tBEquipmentTypes.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEquipmentTypes");
        // Only the content is mapped; paging metadata such as the total count carries over
        // unchanged.
        return tBEquipmentTypeRepository.findAll(pageable)
            .map(tBEquipmentTypeMapper::toDto);
    }


    /**
     * Get one tBEquipmentType by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBEquipmentTypeDTO> findOne(Long id) {
        log.debug("Request to get TBEquipmentType : {}", id);
        // A missing row yields an empty Optional without invoking the mapper.
        return tBEquipmentTypeRepository.findById(id)
            .map(tBEquipmentTypeMapper::toDto);
    }

    /**
     * Delete the tBEquipmentType by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEquipmentType : {}", id);
        // Database first, then the index with the same id; a failure on the row skips the index
        // delete.
        tBEquipmentTypeRepository.deleteById(id);
        tBEquipmentTypeSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBEquipmentType corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBEquipmentTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEquipmentTypes for query {}", query);
        // The text is parsed as a query string, so operators, wildcards and field prefixes are
        // honoured and bad syntax errors out. Hits reflect the index, not live rows.
        return tBEquipmentTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEquipmentTypeMapper::toDto);
    }
}
