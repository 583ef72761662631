package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBVendor;
import vn.prireto.tpf.repository.TBVendorRepository;
import vn.prireto.tpf.repository.search.TBVendorSearchRepository;
import vn.prireto.tpf.service.TBVendorService;
import vn.prireto.tpf.service.dto.TBVendorDTO;
import vn.prireto.tpf.service.mapper.TBVendorMapper;

/**
 * Every public method runs in a transaction. Methods marked readOnly = true override it for reads.
 */
@Service
@Transactional
public class TBVendorServiceImpl implements TBVendorService {

    private final Logger log = LoggerFactory.getLogger(TBVendorServiceImpl.class);

    private final TBVendorRepository tBVendorRepository;

    private final TBVendorMapper tBVendorMapper;

    private final TBVendorSearchRepository tBVendorSearchRepository;

    public TBVendorServiceImpl(
            TBVendorRepository tBVendorRepository,
            TBVendorMapper tBVendorMapper,
            TBVendorSearchRepository tBVendorSearchRepository) {
        this.tBVendorRepository = tBVendorRepository;
        this.tBVendorMapper = tBVendorMapper;
        this.tBVendorSearchRepository = tBVendorSearchRepository;
    }

    /**
     * Save a tBVendor.
     *
     * @param tBVendorDTO the entity to save
     * @return the persisted entity
     */
    @Override
    public TBVendorDTO save(TBVendorDTO tBVendorDTO) {
        log.debug("Request to save TBVendor : {}", tBVendorDTO);
        TBVendor tBVendor = tBVendorMapper.toEntity(tBVendorDTO);
        // Keep the instance returned by save. It is the persisted entity carrying the id that the
        // DTO and index need.
        tBVendor = tBVendorRepository.save(tBVendor);
        TBVendorDTO result = tBVendorMapper.toDto(tBVendor);
        // Indexing follows the database save, so the document uses the row's id.
        tBVendorSearchRepository.save(tBVendor);
        return result;
    }

    /**
     * Get all the tBVendors.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBVendorDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBVendors");
        // Page.map converts only the content and keeps the total count and page settings.
        return tBVendorRepository.findAll(pageable)
            .map(tBVendorMapper::toDto);
    }

    /**
     * Get one tBVendor by id.
     *
     * @param id the id of the entity
     * @return the entity
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBVendorDTO> findOne(Long id) {
        log.debug("Request to get TBVendor : {}", id);
        // An unknown id gives an empty Optional.
        return tBVendorRepository.findById(id)
            .map(tBVendorMapper::toDto);
    }

    /**
     * Delete the tBVendor by id.
     *
     * @param id the id of the entity
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBVendor : {}", id);
        // Removes the row, then the index document with the same id.
        tBVendorRepository.deleteById(id);
        tBVendorSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBVendor corresponding to the query.
     *
     * @param query the query of the search
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBVendorDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBVendors for query {}", query);
        // Reads from the search index, not the database. The text is parsed with query-string
        // syntax, so operators in it take effect.
        return tBVendorSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBVendorMapper::toDto);
    }
}
