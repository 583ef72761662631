/*
 * Manages TBSuppliesOrderDetails records for the service layer, taking and returning
 * TBSuppliesOrderDetailsDTO objects and converting them with TBSuppliesOrderDetailsMapper around
 * calls to a database repository and an Elasticsearch search repository. A save maps the DTO to an
 * entity, stores it, builds the reply DTO and then indexes the stored entity. A delete removes the
 * record by id from the database and then from the index. Listing and lookup read the database,
 * search reads the index, and all methods share the class-level transaction setting, tightened to
 * read-only for the three readers.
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

import vn.prireto.tpf.domain.TBSuppliesOrderDetails;
import vn.prireto.tpf.repository.TBSuppliesOrderDetailsRepository;
import vn.prireto.tpf.repository.search.TBSuppliesOrderDetailsSearchRepository;
import vn.prireto.tpf.service.TBSuppliesOrderDetailsService;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesOrderDetailsMapper;

/**
 * Service Implementation for managing {@link TBSuppliesOrderDetails}.
 */
@Service
@Transactional
public class TBSuppliesOrderDetailsServiceImpl implements TBSuppliesOrderDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesOrderDetailsServiceImpl.class);

    private final TBSuppliesOrderDetailsRepository tBSuppliesOrderDetailsRepository;

    private final TBSuppliesOrderDetailsMapper tBSuppliesOrderDetailsMapper;

    private final TBSuppliesOrderDetailsSearchRepository tBSuppliesOrderDetailsSearchRepository;

    /**
     * Constructor injection keeps the three collaborators final, so every method sees the same
     * repository, mapper and index for the bean's lifetime.
     */
    public TBSuppliesOrderDetailsServiceImpl(TBSuppliesOrderDetailsRepository tBSuppliesOrderDetailsRepository, TBSuppliesOrderDetailsMapper tBSuppliesOrderDetailsMapper, TBSuppliesOrderDetailsSearchRepository tBSuppliesOrderDetailsSearchRepository) {
        this.tBSuppliesOrderDetailsRepository = tBSuppliesOrderDetailsRepository;
        this.tBSuppliesOrderDetailsMapper = tBSuppliesOrderDetailsMapper;
        this.tBSuppliesOrderDetailsSearchRepository = tBSuppliesOrderDetailsSearchRepository;
    }

    @Override
    public TBSuppliesOrderDetailsDTO save(TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO) {
        log.debug("Request to save TBSuppliesOrderDetails : {}", tBSuppliesOrderDetailsDTO);
        TBSuppliesOrderDetails tBSuppliesOrderDetails = tBSuppliesOrderDetailsMapper.toEntity(tBSuppliesOrderDetailsDTO);
        // If this call throws, nothing has been indexed yet, so the index is never left ahead of
        // the database.
        tBSuppliesOrderDetails = tBSuppliesOrderDetailsRepository.save(tBSuppliesOrderDetails);
        TBSuppliesOrderDetailsDTO result = tBSuppliesOrderDetailsMapper.toDto(tBSuppliesOrderDetails);
        // An unchecked exception here rolls back the class-level transaction, undoing the database
        // save, although the index write itself is not part of that transaction.
        tBSuppliesOrderDetailsSearchRepository.save(tBSuppliesOrderDetails);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesOrderDetailsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBSuppliesOrderDetails");
        return tBSuppliesOrderDetailsRepository.findAll(pageable)
            .map(tBSuppliesOrderDetailsMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesOrderDetailsDTO> findOne(Long id) {
        log.debug("Request to get TBSuppliesOrderDetails : {}", id);
        // findById yields an empty Optional for an unknown id, and map leaves it empty, so callers
        // must handle absence themselves.
        return tBSuppliesOrderDetailsRepository.findById(id)
            .map(tBSuppliesOrderDetailsMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBSuppliesOrderDetails : {}", id);
        tBSuppliesOrderDetailsRepository.deleteById(id);
        tBSuppliesOrderDetailsSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesOrderDetailsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBSuppliesOrderDetails for query {}", query);
        // Query text goes to Elasticsearch unchanged as a query-string query, so its operators and
        // field prefixes are interpreted by the index and matching documents come back as mapped
        // DTOs.
        return tBSuppliesOrderDetailsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBSuppliesOrderDetailsMapper::toDto);
    }
}
