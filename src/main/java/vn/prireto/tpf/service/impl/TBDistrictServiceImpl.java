package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBDistrict;
import vn.prireto.tpf.repository.TBDistrictRepository;
import vn.prireto.tpf.repository.search.TBDistrictSearchRepository;
import vn.prireto.tpf.service.TBDistrictService;
import vn.prireto.tpf.service.dto.TBDistrictDTO;
import vn.prireto.tpf.service.mapper.TBDistrictMapper;

/**
 * Service Implementation for managing TBDistrict.
 */
@Service
@Transactional
public class TBDistrictServiceImpl implements TBDistrictService {

    private final Logger log = LoggerFactory.getLogger(TBDistrictServiceImpl.class);

    private final TBDistrictRepository tBDistrictRepository;

    private final TBDistrictMapper tBDistrictMapper;

    private final TBDistrictSearchRepository tBDistrictSearchRepository;

    /**
     * All collaborators arrive through this constructor and stay fixed for the life of the bean.
     */
    public TBDistrictServiceImpl(TBDistrictRepository tBDistrictRepository, TBDistrictMapper tBDistrictMapper, TBDistrictSearchRepository tBDistrictSearchRepository) {
        this.tBDistrictRepository = tBDistrictRepository;
        this.tBDistrictMapper = tBDistrictMapper;
        this.tBDistrictSearchRepository = tBDistrictSearchRepository;
    }

    /**
     * Save a tBDistrict.
     *
     * @param tBDistrictDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBDistrictDTO save(TBDistrictDTO tBDistrictDTO) {
        log.debug("Request to save TBDistrict : {}", tBDistrictDTO);
        TBDistrict tBDistrict = tBDistrictMapper.toEntity(tBDistrictDTO);
        // Saving first gives the entity its id, which both the returned DTO and the search index
        // then use.
        tBDistrict = tBDistrictRepository.save(tBDistrict);
        TBDistrictDTO result = tBDistrictMapper.toDto(tBDistrict);
        // The index receives the saved entity, so its document id matches the database id used by
        // delete().
        tBDistrictSearchRepository.save(tBDistrict);
        return result;
    }

    /**
     * Get all the tBDistricts.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBDistrictDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBDistricts");
        // Only the content is converted; page metadata such as total elements carries over
        // unchanged.
        return tBDistrictRepository.findAll(pageable)
            .map(tBDistrictMapper::toDto);
    }

    /**
     * Get one tBDistrict by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBDistrictDTO> findOne(Long id) {
        log.debug("Request to get TBDistrict : {}", id);
        // An unknown id produces an empty Optional, and toDto is not called.
        return tBDistrictRepository.findById(id)
            .map(tBDistrictMapper::toDto);
    }

    /**
     * Delete the tBDistrict by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBDistrict : {}", id);
        tBDistrictRepository.deleteById(id);
        // The search document is removed by the same id as the database row.
        tBDistrictSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBDistrict corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBDistrictDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBDistricts for query {}", query);
        // Lucene query string syntax applies, and hits come from the index rather than the
        // database.
        return tBDistrictSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBDistrictMapper::toDto);
    }
}
