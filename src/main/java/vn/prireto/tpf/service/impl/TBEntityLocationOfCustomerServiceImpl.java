/*
 * Stores TBEntityLocationOfCustomer records in a relational repository and mirrors each one into
 * an Elasticsearch search repository, exchanging DTOs with callers through a mapper. Save and
 * delete write to the main repository first and then to the search index. Reads by id or by page
 * come from the main repository, while free-text queries go only to the search index. The
 * class-level @Transactional wraps each call in a transaction, and the three read methods narrow
 * it to read-only.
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

import vn.prireto.tpf.domain.TBEntityLocationOfCustomer;
import vn.prireto.tpf.repository.TBEntityLocationOfCustomerRepository;
import vn.prireto.tpf.repository.search.TBEntityLocationOfCustomerSearchRepository;
import vn.prireto.tpf.service.TBEntityLocationOfCustomerService;
import vn.prireto.tpf.service.dto.TBEntityLocationOfCustomerDTO;
import vn.prireto.tpf.service.mapper.TBEntityLocationOfCustomerMapper;

/**
 * Service Implementation for managing TBEntityLocationOfCustomer.
 */
@Service
@Transactional
public class TBEntityLocationOfCustomerServiceImpl implements TBEntityLocationOfCustomerService {

    private final Logger log = LoggerFactory.getLogger(TBEntityLocationOfCustomerServiceImpl.class);

    /**
     * Serves findAll and findOne, and is written before the search index on save and delete.
     */
    private final TBEntityLocationOfCustomerRepository tBEntityLocationOfCustomerRepository;

    private final TBEntityLocationOfCustomerMapper tBEntityLocationOfCustomerMapper;

    /**
     * Elasticsearch copy of the entities; only search reads from it, while save and delete keep it
     * in step with the main repository.
     */
    private final TBEntityLocationOfCustomerSearchRepository tBEntityLocationOfCustomerSearchRepository;

    public TBEntityLocationOfCustomerServiceImpl(TBEntityLocationOfCustomerRepository tBEntityLocationOfCustomerRepository, TBEntityLocationOfCustomerMapper tBEntityLocationOfCustomerMapper, TBEntityLocationOfCustomerSearchRepository tBEntityLocationOfCustomerSearchRepository) {
        this.tBEntityLocationOfCustomerRepository = tBEntityLocationOfCustomerRepository;
        this.tBEntityLocationOfCustomerMapper = tBEntityLocationOfCustomerMapper;
        this.tBEntityLocationOfCustomerSearchRepository = tBEntityLocationOfCustomerSearchRepository;
    }

    /**
     * Save a tBEntityLocationOfCustomer.
     *
     * @param tBEntityLocationOfCustomerDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBEntityLocationOfCustomerDTO save(TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO) {
        log.debug("Request to save TBEntityLocationOfCustomer : {}", tBEntityLocationOfCustomerDTO);
        TBEntityLocationOfCustomer tBEntityLocationOfCustomer = tBEntityLocationOfCustomerMapper.toEntity(tBEntityLocationOfCustomerDTO);
        // Reassigned because the repository's save returns the stored instance, which carries the
        // generated id; mapping the original argument could give a DTO without that id.
        tBEntityLocationOfCustomer = tBEntityLocationOfCustomerRepository.save(tBEntityLocationOfCustomer);
        TBEntityLocationOfCustomerDTO result = tBEntityLocationOfCustomerMapper.toDto(tBEntityLocationOfCustomer);
        // Indexes the entity returned by the database save, so the search document uses the same
        // id; the DTO is already built, so the returned result does not depend on this call.
        tBEntityLocationOfCustomerSearchRepository.save(tBEntityLocationOfCustomer);
        return result;
    }

    /**
     * Get all the tBEntityLocationOfCustomers.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBEntityLocationOfCustomerDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBEntityLocationOfCustomers");
        // The pageable supplies the page number, page size and sort order; map converts each
        // entity while keeping the page totals.
        return tBEntityLocationOfCustomerRepository.findAll(pageable)
            .map(tBEntityLocationOfCustomerMapper::toDto);
    }

    /**
     * Get one tBEntityLocationOfCustomer by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBEntityLocationOfCustomerDTO> findOne(Long id) {
        log.debug("Request to get TBEntityLocationOfCustomer : {}", id);
        // An unknown id yields an empty Optional rather than an exception.
        return tBEntityLocationOfCustomerRepository.findById(id)
            .map(tBEntityLocationOfCustomerMapper::toDto);
    }

    /**
     * Delete the tBEntityLocationOfCustomer by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBEntityLocationOfCustomer : {}", id);
        tBEntityLocationOfCustomerRepository.deleteById(id);
        // Removes the indexed copy under the same id, so search stops returning a record that was
        // deleted from the database.
        tBEntityLocationOfCustomerSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBEntityLocationOfCustomer corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBEntityLocationOfCustomerDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBEntityLocationOfCustomers for query {}", query);
        // queryStringQuery reads the text as Lucene query-string syntax, so operators such as AND,
        // field:value and wildcards apply; the matching entities come from the index and are not
        // reloaded from the database.
        return tBEntityLocationOfCustomerSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBEntityLocationOfCustomerMapper::toDto);
    }
}
