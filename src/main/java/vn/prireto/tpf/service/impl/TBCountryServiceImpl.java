/*
 * Persists TBCountry rows and keeps an Elasticsearch copy of each, translating to and from
 * TBCountryDTO at the boundary. Every write goes to the table first, then to the index under the
 * id the table assigned. Reads by id or by page use the table, and free-text search uses the index
 * alone. Methods share the class-level transaction, and the three read methods run read-only.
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

import vn.prireto.tpf.domain.TBCountry;
import vn.prireto.tpf.repository.TBCountryRepository;
import vn.prireto.tpf.repository.search.TBCountrySearchRepository;
import vn.prireto.tpf.service.TBCountryService;
import vn.prireto.tpf.service.dto.TBCountryDTO;
import vn.prireto.tpf.service.mapper.TBCountryMapper;

/**
 * Service Implementation for managing {@link TBCountry}.
 */
@Service
@Transactional
public class TBCountryServiceImpl implements TBCountryService {

    private final Logger log = LoggerFactory.getLogger(TBCountryServiceImpl.class);

    private final TBCountryRepository tBCountryRepository;

    private final TBCountryMapper tBCountryMapper;

    private final TBCountrySearchRepository tBCountrySearchRepository;

    public TBCountryServiceImpl(TBCountryRepository tBCountryRepository, TBCountryMapper tBCountryMapper, TBCountrySearchRepository tBCountrySearchRepository) {
        this.tBCountryRepository = tBCountryRepository;
        this.tBCountryMapper = tBCountryMapper;
        this.tBCountrySearchRepository = tBCountrySearchRepository;
    }

    @Override
    public TBCountryDTO save(TBCountryDTO tBCountryDTO) {
        log.debug("Request to save TBCountry : {}", tBCountryDTO);
        TBCountry tBCountry = tBCountryMapper.toEntity(tBCountryDTO);
        // The saved instance replaces the mapped one because only it carries the generated id. A
        // DTO with an id updates the existing row instead of inserting.
        tBCountry = tBCountryRepository.save(tBCountry);
        TBCountryDTO result = tBCountryMapper.toDto(tBCountry);
        // Indexing follows the save so the search document mirrors the stored row under the same
        // id.
        tBCountrySearchRepository.save(tBCountry);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCountryDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBCountries");
        return tBCountryRepository.findAll(pageable)
            .map(tBCountryMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBCountryDTO> findOne(Long id) {
        log.debug("Request to get TBCountry : {}", id);
        // Empty when the id matches no row. Only a found entity is mapped.
        return tBCountryRepository.findById(id)
            .map(tBCountryMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBCountry : {}", id);
        tBCountryRepository.deleteById(id);
        // Repeats the delete on the index so searches stop returning the removed country.
        tBCountrySearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBCountryDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBCountries for query {}", query);
        // The query is interpreted with query-string syntax, so operators and field:value terms
        // apply. Anything never indexed stays invisible here.
        return tBCountrySearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBCountryMapper::toDto);
    }
}
