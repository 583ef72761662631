package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.repository.TBCustomerRepository;
import vn.prireto.tpf.repository.search.TBCustomerSearchRepository;
import vn.prireto.tpf.service.TBCustomerService;
import vn.prireto.tpf.service.dto.TBCustomerDTO;
import vn.prireto.tpf.service.mapper.TBCustomerMapper;

/**
 * Service Implementation for managing TBCustomer.
 */
@Service
@Transactional
public class TBCustomerServiceImpl implements TBCustomerService {

    private final Logger log = LoggerFactory.getLogger(TBCustomerServiceImpl.class);

    private final TBCustomerRepository tBCustomerRepository;

    private final TBCustomerMapper tBCustomerMapper;

    private final TBCustomerSearchRepository tBCustomerSearchRepository;

    /**
     * Constructor injection keeps the repository, mapper and search repository final and required.
     */
    public TBCustomerServiceImpl(TBCustomerRepository tBCustomerRepository, TBCustomerMapper tBCustomerMapper, TBCustomerSearchRepository tBCustomerSearchRepository) {
        this.tBCustomerRepository = tBCustomerRepository;
        this.tBCustomerMapper = tBCustomerMapper;
        this.tBCustomerSearchRepository = tBCustomerSearchRepository;
    }

    /**
     * Save a tBCustomer.
     *
     * @param tBCustomerDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBCustomerDTO save(TBCustomerDTO tBCustomerDTO) {
        log.debug("Request to save TBCustomer : {}", tBCustomerDTO);
        TBCustomer tBCustomer = tBCustomerMapper.toEntity(tBCustomerDTO);
        // Only the entity returned by save is guaranteed to hold the generated id, so it replaces
        // the mapped one before anything else uses it.
        tBCustomer = tBCustomerRepository.save(tBCustomer);
        TBCustomerDTO result = tBCustomerMapper.toDto(tBCustomer);
        // The index is written after the database, keyed by the id assigned there, which delete()
        // later relies on.
        tBCustomerSearchRepository.save(tBCustomer);
        return result;
    }

    /**
     * Get all the tBCustomers.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBCustomerDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBCustomers");
        // The page number, size and sort from the request pass through unchanged. Only the
        // elements are mapped.
        return tBCustomerRepository.findAll(pageable)
            .map(tBCustomerMapper::toDto);
    }

    /**
     * Get one tBCustomer by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBCustomerDTO> findOne(Long id) {
        log.debug("Request to get TBCustomer : {}", id);
        // A missing id yields Optional.empty() rather than null.
        return tBCustomerRepository.findById(id)
            .map(tBCustomerMapper::toDto);
    }

    /**
     * Delete the tBCustomer by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBCustomer : {}", id);
        tBCustomerRepository.deleteById(id);
        // The index document shares the entity id, so the same value removes it from search
        // results.
        tBCustomerSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBCustomer corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBCustomerDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBCustomers for query {}", query);
        // Results reflect what was last indexed by save() and delete(), not a fresh database read.
        return tBCustomerSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBCustomerMapper::toDto);
    }
}
