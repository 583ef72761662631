package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCustomerHasCropType;
import vn.prireto.tpf.repository.TBCustomerHasCropTypeRepository;
import vn.prireto.tpf.repository.search.TBCustomerHasCropTypeSearchRepository;
import vn.prireto.tpf.service.TBCustomerHasCropTypeService;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeDTO;
import vn.prireto.tpf.service.mapper.TBCustomerHasCropTypeMapper;

/**
 * Service Implementation for managing TBCustomerHasCropType.
 */
@Service
@Transactional
public class TBCustomerHasCropTypeServiceImpl implements TBCustomerHasCropTypeService {

    private final Logger log = LoggerFactory.getLogger(TBCustomerHasCropTypeServiceImpl.class);

    private final TBCustomerHasCropTypeRepository tBCustomerHasCropTypeRepository;

    private final TBCustomerHasCropTypeMapper tBCustomerHasCropTypeMapper;

    private final TBCustomerHasCropTypeSearchRepository tBCustomerHasCropTypeSearchRepository;

    /**
     * Spring supplies all three collaborators through this single constructor. The fields are
     * final, so they are set only here.
     */
    public TBCustomerHasCropTypeServiceImpl(TBCustomerHasCropTypeRepository tBCustomerHasCropTypeRepository, TBCustomerHasCropTypeMapper tBCustomerHasCropTypeMapper, TBCustomerHasCropTypeSearchRepository tBCustomerHasCropTypeSearchRepository) {
        this.tBCustomerHasCropTypeRepository = tBCustomerHasCropTypeRepository;
        this.tBCustomerHasCropTypeMapper = tBCustomerHasCropTypeMapper;
        this.tBCustomerHasCropTypeSearchRepository = tBCustomerHasCropTypeSearchRepository;
    }

    /**
     * Save a tBCustomerHasCropType.
     *
     * @param tBCustomerHasCropTypeDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBCustomerHasCropTypeDTO save(TBCustomerHasCropTypeDTO tBCustomerHasCropTypeDTO) {
        log.debug("Request to save TBCustomerHasCropType : {}", tBCustomerHasCropTypeDTO);
        TBCustomerHasCropType tBCustomerHasCropType = tBCustomerHasCropTypeMapper.toEntity(tBCustomerHasCropTypeDTO);
        // The database write runs first so that the returned entity carries its assigned id. The
        // index document is then stored under that same id.
        tBCustomerHasCropType = tBCustomerHasCropTypeRepository.save(tBCustomerHasCropType);
        TBCustomerHasCropTypeDTO result = tBCustomerHasCropTypeMapper.toDto(tBCustomerHasCropType);
        // This indexes the persisted entity rather than the DTO, so search() maps index hits back
        // through the same toDto used here.
        tBCustomerHasCropTypeSearchRepository.save(tBCustomerHasCropType);
        return result;
    }

    /**
     * Get all the tBCustomerHasCropTypes.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBCustomerHasCropTypeDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBCustomerHasCropTypes");
        // Page.map converts only the content and keeps the paging totals. For example, page 2 of
        // size 20 over 45 rows gives five DTOs and a total of 45.
        return tBCustomerHasCropTypeRepository.findAll(pageable)
            .map(tBCustomerHasCropTypeMapper::toDto);
    }

    /**
     * Get one tBCustomerHasCropType by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBCustomerHasCropTypeDTO> findOne(Long id) {
        log.debug("Request to get TBCustomerHasCropType : {}", id);
        // An id with no matching row gives an empty Optional, and map leaves it empty.
        return tBCustomerHasCropTypeRepository.findById(id)
            .map(tBCustomerHasCropTypeMapper::toDto);
    }

    /**
     * Delete the tBCustomerHasCropType by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBCustomerHasCropType : {}", id);
        tBCustomerHasCropTypeRepository.deleteById(id);
        // This drops the index document with the same id, so search no longer returns the deleted
        // row.
        tBCustomerHasCropTypeSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBCustomerHasCropType corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBCustomerHasCropTypeDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBCustomerHasCropTypes for query {}", query);
        // The query is parsed with Lucene query string syntax, such as field:value with AND or OR.
        // Hits come from the index, not the database.
        return tBCustomerHasCropTypeSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBCustomerHasCropTypeMapper::toDto);
    }
}
