/*
 * Gives the service layer save, paged listing, lookup by id, delete and text search for
 * TBSuppliesInWarehouse, always exchanging TBSuppliesInWarehouseDTO values with callers and
 * converting through TBSuppliesInWarehouseMapper. The entity lives in two places: a database
 * repository and an Elasticsearch search repository. save and delete change both, database first,
 * while findAll and findOne read only the database and search reads only the index. Transactions
 * come from the class-level annotation, and the readers narrow it to read-only.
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

import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.repository.TBSuppliesInWarehouseRepository;
import vn.prireto.tpf.repository.search.TBSuppliesInWarehouseSearchRepository;
import vn.prireto.tpf.service.TBSuppliesInWarehouseService;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesInWarehouseMapper;

/**
 * Service Implementation for managing {@link TBSuppliesInWarehouse}.
 */
@Service
@Transactional
public class TBSuppliesInWarehouseServiceImpl implements TBSuppliesInWarehouseService {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesInWarehouseServiceImpl.class);

    private final TBSuppliesInWarehouseRepository tBSuppliesInWarehouseRepository;

    private final TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper;

    /**
     * This Elasticsearch-backed store is kept in step with the database by save and delete, and
     * search is its only reader in this class.
     */
    private final TBSuppliesInWarehouseSearchRepository tBSuppliesInWarehouseSearchRepository;

    public TBSuppliesInWarehouseServiceImpl(TBSuppliesInWarehouseRepository tBSuppliesInWarehouseRepository, TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper, TBSuppliesInWarehouseSearchRepository tBSuppliesInWarehouseSearchRepository) {
        this.tBSuppliesInWarehouseRepository = tBSuppliesInWarehouseRepository;
        this.tBSuppliesInWarehouseMapper = tBSuppliesInWarehouseMapper;
        this.tBSuppliesInWarehouseSearchRepository = tBSuppliesInWarehouseSearchRepository;
    }

    @Override
    public TBSuppliesInWarehouseDTO save(TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO) {
        log.debug("Request to save TBSuppliesInWarehouse : {}", tBSuppliesInWarehouseDTO);
        TBSuppliesInWarehouse tBSuppliesInWarehouse = tBSuppliesInWarehouseMapper.toEntity(tBSuppliesInWarehouseDTO);
        // Persisting first means the entity that gets mapped and indexed is the one returned by
        // save, which carries any id the database assigned.
        tBSuppliesInWarehouse = tBSuppliesInWarehouseRepository.save(tBSuppliesInWarehouse);
        TBSuppliesInWarehouseDTO result = tBSuppliesInWarehouseMapper.toDto(tBSuppliesInWarehouse);
        // If indexing throws an unchecked exception, Spring's default rollback undoes the database
        // write made in the same transaction.
        tBSuppliesInWarehouseSearchRepository.save(tBSuppliesInWarehouse);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesInWarehouseDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBSuppliesInWarehouses");
        return tBSuppliesInWarehouseRepository.findAll(pageable)
            .map(tBSuppliesInWarehouseMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesInWarehouseDTO> findOne(Long id) {
        log.debug("Request to get TBSuppliesInWarehouse : {}", id);
        // Returns an empty Optional when no row has this id, and mapping is skipped in that case.
        return tBSuppliesInWarehouseRepository.findById(id)
            .map(tBSuppliesInWarehouseMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBSuppliesInWarehouse : {}", id);
        // The database row is removed before the index entry, so a failure in this first call
        // stops the second from running.
        tBSuppliesInWarehouseRepository.deleteById(id);
        tBSuppliesInWarehouseSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesInWarehouseDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBSuppliesInWarehouses for query {}", query);
        // Reads only the index; the read-only flag concerns database access, which this method
        // does not perform.
        return tBSuppliesInWarehouseSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBSuppliesInWarehouseMapper::toDto);
    }
}
