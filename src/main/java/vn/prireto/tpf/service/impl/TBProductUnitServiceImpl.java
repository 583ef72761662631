package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBProductUnit;
import vn.prireto.tpf.repository.TBProductUnitRepository;
import vn.prireto.tpf.repository.search.TBProductUnitSearchRepository;
import vn.prireto.tpf.service.TBProductUnitService;
import vn.prireto.tpf.service.dto.TBProductUnitDTO;
import vn.prireto.tpf.service.mapper.TBProductUnitMapper;

/**
 * Service Implementation for managing {@link TBProductUnit}.
 */
@Service
@Transactional
public class TBProductUnitServiceImpl implements TBProductUnitService {

    private final Logger log = LoggerFactory.getLogger(TBProductUnitServiceImpl.class);

    private final TBProductUnitRepository tBProductUnitRepository;

    private final TBProductUnitMapper tBProductUnitMapper;

    private final TBProductUnitSearchRepository tBProductUnitSearchRepository;

    public TBProductUnitServiceImpl(TBProductUnitRepository tBProductUnitRepository, TBProductUnitMapper tBProductUnitMapper, TBProductUnitSearchRepository tBProductUnitSearchRepository) {
        this.tBProductUnitRepository = tBProductUnitRepository;
        this.tBProductUnitMapper = tBProductUnitMapper;
        this.tBProductUnitSearchRepository = tBProductUnitSearchRepository;
    }

    /**
     * Save a tBProductUnit.
     *
     * @param tBProductUnitDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBProductUnitDTO save(TBProductUnitDTO tBProductUnitDTO) {
        // The row is written first so the indexed entity carries its generated id. The index write
        // is not undone if the database transaction later rolls back.
        log.debug("Request to save TBProductUnit : {}", tBProductUnitDTO);
        TBProductUnit tBProductUnit = tBProductUnitMapper.toEntity(tBProductUnitDTO);
        tBProductUnit = tBProductUnitRepository.save(tBProductUnit);
        TBProductUnitDTO result = tBProductUnitMapper.toDto(tBProductUnit);
        tBProductUnitSearchRepository.save(tBProductUnit);
        return result;
    }

    /**
     * Get all the tBProductUnits.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBProductUnitDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBProductUnits");
        // Reads the database, while search reads the index; the two can differ if an index write
        // failed.
        return tBProductUnitRepository.findAll(pageable)
            .map(tBProductUnitMapper::toDto);
    }


    /**
     * Get one tBProductUnit by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBProductUnitDTO> findOne(Long id) {
        log.debug("Request to get TBProductUnit : {}", id);
        return tBProductUnitRepository.findById(id)
            .map(tBProductUnitMapper::toDto);
    }

    /**
     * Delete the tBProductUnit by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBProductUnit : {}", id);
        // The database row goes first; if that delete throws, the index entry is left in place.
        tBProductUnitRepository.deleteById(id);
        tBProductUnitSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBProductUnit corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBProductUnitDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBProductUnits for query {}", query);
        // The query uses Elasticsearch query string syntax and returns what was last indexed, not
        // what the database holds.
        return tBProductUnitSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBProductUnitMapper::toDto);
    }
}
