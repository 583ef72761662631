package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCity;
import vn.prireto.tpf.repository.TBCityRepository;
import vn.prireto.tpf.repository.search.TBCitySearchRepository;
import vn.prireto.tpf.service.TBCityService;
import vn.prireto.tpf.service.dto.TBCityDTO;
import vn.prireto.tpf.service.mapper.TBCityMapper;

/**
 * Service Implementation for managing {@link TBCity}.
 */
@Service
@Transactional
public class TBCityServiceImpl implements TBCityService {

    private final Logger log = LoggerFactory.getLogger(TBCityServiceImpl.class);

    private final TBCityRepository tBCityRepository;

    private final TBCityMapper tBCityMapper;

    private final TBCitySearchRepository tBCitySearchRepository;

    public TBCityServiceImpl(TBCityRepository tBCityRepository, TBCityMapper tBCityMapper, TBCitySearchRepository tBCitySearchRepository) {
        this.tBCityRepository = tBCityRepository;
        this.tBCityMapper = tBCityMapper;
        this.tBCitySearchRepository = tBCitySearchRepository;
    }

    /**
     * Save a tBCity.
     *
     * @param tBCityDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBCityDTO save(TBCityDTO tBCityDTO) {
        log.debug("Request to save TBCity : {}", tBCityDTO);

        TBCity tBCity = tBCityMapper.toEntity(tBCityDTO);
        // Without an id the city is inserted; with an id the stored city is updated.
        tBCity = tBCityRepository.save(tBCity);
        TBCityDTO result = tBCityMapper.toDto(tBCity);
        // The index gets the saved entity, so its document id equals the row id assigned by the
        // database.
        tBCitySearchRepository.save(tBCity);
        return result;
    }

    /**
     * Get all the tBCities.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBCityDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBCities");
        // Paging and sorting are done by the database; all cities are included.
        return tBCityRepository.findAll(pageable)
            .map(tBCityMapper::toDto);
    }


    /**
     * Get one tBCity by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBCityDTO> findOne(Long id) {
        log.debug("Request to get TBCity : {}", id);
        return tBCityRepository.findById(id)
            .map(tBCityMapper::toDto);
    }

    /**
     * Delete the tBCity by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBCity : {}", id);

        // Hard delete: the database row first, then the index document with the same id.
        tBCityRepository.deleteById(id);
        tBCitySearchRepository.deleteById(id);
    }

    /**
     * Search for the tBCity corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBCityDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBCities for query {}", query);
        // The query is parsed with the search engine's query string syntax. Results come from the
        // index, not the database.
        return tBCitySearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBCityMapper::toDto);
    }
}
