/*
 * Offers save, paged listing, lookup by id, delete and full-text search for TBNurseryDetails
 * records, converting between DTOs and entities with the mapper. The database repository is
 * written first on every save and delete, and the Elasticsearch repository is updated afterwards
 * with the same id. Reads by page or id use the database, and search uses only the index. Write
 * methods use the class-level transaction; read methods are read-only.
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

import vn.prireto.tpf.domain.TBNurseryDetails;
import vn.prireto.tpf.repository.TBNurseryDetailsRepository;
import vn.prireto.tpf.repository.search.TBNurseryDetailsSearchRepository;
import vn.prireto.tpf.service.TBNurseryDetailsService;
import vn.prireto.tpf.service.dto.TBNurseryDetailsDTO;
import vn.prireto.tpf.service.mapper.TBNurseryDetailsMapper;

/**
 * Service Implementation for managing {@link TBNurseryDetails}.
 */
@Service
@Transactional
public class TBNurseryDetailsServiceImpl implements TBNurseryDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBNurseryDetailsServiceImpl.class);

    /**
     * Database store backing findAll, findOne, save and delete.
     */
    private final TBNurseryDetailsRepository tBNurseryDetailsRepository;

    private final TBNurseryDetailsMapper tBNurseryDetailsMapper;

    /**
     * Index copy read by search and written after each database save or delete.
     */
    private final TBNurseryDetailsSearchRepository tBNurseryDetailsSearchRepository;

    public TBNurseryDetailsServiceImpl(TBNurseryDetailsRepository tBNurseryDetailsRepository, TBNurseryDetailsMapper tBNurseryDetailsMapper, TBNurseryDetailsSearchRepository tBNurseryDetailsSearchRepository) {
        this.tBNurseryDetailsRepository = tBNurseryDetailsRepository;
        this.tBNurseryDetailsMapper = tBNurseryDetailsMapper;
        this.tBNurseryDetailsSearchRepository = tBNurseryDetailsSearchRepository;
    }

    @Override
    public TBNurseryDetailsDTO save(TBNurseryDetailsDTO tBNurseryDetailsDTO) {
        log.debug("Request to save TBNurseryDetails : {}", tBNurseryDetailsDTO);
        TBNurseryDetails tBNurseryDetails = tBNurseryDetailsMapper.toEntity(tBNurseryDetailsDTO);
        // The returned entity replaces the input because it carries the id set on save, which the
        // DTO and index need.
        tBNurseryDetails = tBNurseryDetailsRepository.save(tBNurseryDetails);
        TBNurseryDetailsDTO result = tBNurseryDetailsMapper.toDto(tBNurseryDetails);
        // Indexing the saved entity after the database write gives the index document the same id
        // as the row.
        tBNurseryDetailsSearchRepository.save(tBNurseryDetails);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBNurseryDetailsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBNurseryDetails");
        // The database does the paging and sorting; the mapper converts each entry on the page.
        return tBNurseryDetailsRepository.findAll(pageable)
            .map(tBNurseryDetailsMapper::toDto);
    }

    @Override
    @Transactional(readOnly = true)
    public Optional<TBNurseryDetailsDTO> findOne(Long id) {
        log.debug("Request to get TBNurseryDetails : {}", id);
        // An id with no row gives an empty Optional.
        return tBNurseryDetailsRepository.findById(id)
            .map(tBNurseryDetailsMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBNurseryDetails : {}", id);
        // The row goes first, then the matching index document, so search no longer returns the
        // record after this call.
        tBNurseryDetailsRepository.deleteById(id);
        tBNurseryDetailsSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBNurseryDetailsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBNurseryDetails for query {}", query);
        // Query text follows Elasticsearch query_string syntax; the index returns the requested
        // page of hits, which are mapped to DTOs.
        return tBNurseryDetailsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBNurseryDetailsMapper::toDto);
    }
}
