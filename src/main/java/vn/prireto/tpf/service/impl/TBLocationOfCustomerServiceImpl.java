/*
 * Manages TBLocationOfCustomer records through save, paged listing, lookup by id, deletion and
 * full-text search, with the mapper translating between DTOs and entities. Each write goes to the
 * relational repository and is then repeated in the search repository, so both stores hold the
 * same ids. Listing and lookup read the database, and search reads the index. Every method runs in
 * the class-level transaction, which the read methods make read-only.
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

import vn.prireto.tpf.domain.TBLocationOfCustomer;
import vn.prireto.tpf.repository.TBLocationOfCustomerRepository;
import vn.prireto.tpf.repository.search.TBLocationOfCustomerSearchRepository;
import vn.prireto.tpf.service.TBLocationOfCustomerService;
import vn.prireto.tpf.service.dto.TBLocationOfCustomerDTO;
import vn.prireto.tpf.service.mapper.TBLocationOfCustomerMapper;

/**
 * Service Implementation for managing {@link TBLocationOfCustomer}.
 */
@Service
@Transactional
public class TBLocationOfCustomerServiceImpl implements TBLocationOfCustomerService {

    private final Logger log = LoggerFactory.getLogger(TBLocationOfCustomerServiceImpl.class);

    private final TBLocationOfCustomerRepository tBLocationOfCustomerRepository;

    private final TBLocationOfCustomerMapper tBLocationOfCustomerMapper;

    private final TBLocationOfCustomerSearchRepository tBLocationOfCustomerSearchRepository;

    /**
     * Spring passes in all three collaborators. The fields are final and are set only here.
     */
    public TBLocationOfCustomerServiceImpl(TBLocationOfCustomerRepository tBLocationOfCustomerRepository, TBLocationOfCustomerMapper tBLocationOfCustomerMapper, TBLocationOfCustomerSearchRepository tBLocationOfCustomerSearchRepository) {
        this.tBLocationOfCustomerRepository = tBLocationOfCustomerRepository;
        this.tBLocationOfCustomerMapper = tBLocationOfCustomerMapper;
        this.tBLocationOfCustomerSearchRepository = tBLocationOfCustomerSearchRepository;
    }

    @Override
    public TBLocationOfCustomerDTO save(TBLocationOfCustomerDTO tBLocationOfCustomerDTO) {
        log.debug("Request to save TBLocationOfCustomer : {}", tBLocationOfCustomerDTO);
        TBLocationOfCustomer tBLocationOfCustomer = tBLocationOfCustomerMapper.toEntity(tBLocationOfCustomerDTO);
        // The returned entity is used from here on, because it reflects the persisted state,
        // including any id assigned on insert.
        tBLocationOfCustomer = tBLocationOfCustomerRepository.save(tBLocationOfCustomer);
        TBLocationOfCustomerDTO result = tBLocationOfCustomerMapper.toDto(tBLocationOfCustomer);
        // The entity is indexed only after the database save. If indexing throws an unchecked
        // exception, the save is rolled back and the exception propagates.
        tBLocationOfCustomerSearchRepository.save(tBLocationOfCustomer);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBLocationOfCustomerDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBLocationOfCustomers");
        // Mapping each element with Page.map keeps the original paging metadata.
        return tBLocationOfCustomerRepository.findAll(pageable)
            .map(tBLocationOfCustomerMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBLocationOfCustomerDTO> findOne(Long id) {
        log.debug("Request to get TBLocationOfCustomer : {}", id);
        // An unknown id maps to an empty Optional.
        return tBLocationOfCustomerRepository.findById(id)
            .map(tBLocationOfCustomerMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBLocationOfCustomer : {}", id);
        // The database delete comes first. If the index delete then fails with an unchecked
        // exception, the transaction restores the row.
        tBLocationOfCustomerRepository.deleteById(id);
        tBLocationOfCustomerSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBLocationOfCustomerDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBLocationOfCustomers for query {}", query);
        // The text is interpreted as an Elasticsearch query string. Only indexed copies are
        // searched, so the results show the state as of the last save or delete.
        return tBLocationOfCustomerSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBLocationOfCustomerMapper::toDto);
    }
}
