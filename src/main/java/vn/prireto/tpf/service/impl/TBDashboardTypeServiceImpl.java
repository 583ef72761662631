package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBDashboardType;
import vn.prireto.tpf.repository.TBDashboardTypeRepository;
import vn.prireto.tpf.repository.search.TBDashboardTypeSearchRepository;
import vn.prireto.tpf.service.TBDashboardTypeService;
import vn.prireto.tpf.service.dto.TBDashboardTypeDTO;
import vn.prireto.tpf.service.mapper.TBDashboardTypeMapper;

/**
 * Service Implementation for managing TBDashboardType.
 */
@Service
@Transactional
public class TBDashboardTypeServiceImpl implements TBDashboardTypeService {

    private final Logger log = LoggerFactory.getLogger(TBDashboardTypeServiceImpl.class);

    private final TBDashboardTypeRepository tBDashboardTypeRepository;

    private final TBDashboardTypeMapper tBDashboardTypeMapper;

    private final TBDashboardTypeSearchRepository tBDashboardTypeSearchRepository;

    public TBDashboardTypeServiceImpl(TBDashboardTypeRepository tBDashboardTypeRepository, TBDashboardTypeMapper tBDashboardTypeMapper, TBDashboardTypeSearchRepository tBDashboardTypeSearchRepository) {
        this.tBDashboardTypeRepository = tBDashboardTypeRepository;
        this.tBDashboardTypeMapper = tBDashboardTypeMapper;
        this.tBDashboardTypeSearchRepository = tBDashboardTypeSearchRepository;
    }

    /**
     * Save a tBDashboardType.
     *
     * @param tBDashboardTypeDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBDashboardTypeDTO save(TBDashboardTypeDTO tBDashboardTypeDTO) {
        log.debug("Request to save TBDashboardType : {}", tBDashboardTypeDTO);
        TBDashboardType tBDashboardType = tBDashboardTypeMapper.toEntity(tBDashboardTypeDTO);
        // Reassignment matters: the saved instance holds the id and any values set by the database
        // write.
        tBDashboardType = tBDashboardTypeRepository.save(tBDashboardType);
        TBDashboardTypeDTO result = tBDashboardTypeMapper.toDto(tBDashboardType);
        // Indexing uses the saved instance, so the search document and the returned DTO describe
        // the same state.
        tBDashboardTypeSearchRepository.save(tBDashboardType);
        return result;
    }

    /**
     * Get all the tBDashboardTypes.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBDashboardTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBDashboardTypes");
        // readOnly marks the transaction for reads only. The mapped page keeps its total count, so
        // 45 rows at size 20 still report 3 pages.
        return tBDashboardTypeRepository.findAll(pageable)
            .map(tBDashboardTypeMapper::toDto);
    }

    /**
     * Get one tBDashboardType by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBDashboardTypeDTO> findOne(Long id) {
        log.debug("Request to get TBDashboardType : {}", id);
        // map runs toDto only when a row exists, so an unknown id returns empty.
        return tBDashboardTypeRepository.findById(id)
            .map(tBDashboardTypeMapper::toDto);
    }

    /**
     * Delete the tBDashboardType by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBDashboardType : {}", id);
        tBDashboardTypeRepository.deleteById(id);
        // The database row is removed first, then the search document with the same id.
        tBDashboardTypeSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBDashboardType corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBDashboardTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBDashboardTypes for query {}", query);
        // queryStringQuery accepts field names and boolean operators, so the raw query text is
        // handed to Elasticsearch as given.
        return tBDashboardTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBDashboardTypeMapper::toDto);
    }
}
