/*
 * Provides service-layer create/update, listing, lookup, deletion and search for TBSuppliesOrder,
 * working with TBSuppliesOrderDTO values at its boundary and with entities inside. The database
 * repository serves listing and single lookups, while a parallel Elasticsearch repository answers
 * search. save and delete update the database and then the index, in that order. Each method logs
 * its request at debug level before doing any work.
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

import vn.prireto.tpf.domain.TBSuppliesOrder;
import vn.prireto.tpf.repository.TBSuppliesOrderRepository;
import vn.prireto.tpf.repository.search.TBSuppliesOrderSearchRepository;
import vn.prireto.tpf.service.TBSuppliesOrderService;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesOrderMapper;

/**
 * Service Implementation for managing {@link TBSuppliesOrder}.
 */
@Service
@Transactional
public class TBSuppliesOrderServiceImpl implements TBSuppliesOrderService {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesOrderServiceImpl.class);

    private final TBSuppliesOrderRepository tBSuppliesOrderRepository;

    private final TBSuppliesOrderMapper tBSuppliesOrderMapper;

    private final TBSuppliesOrderSearchRepository tBSuppliesOrderSearchRepository;

    public TBSuppliesOrderServiceImpl(TBSuppliesOrderRepository tBSuppliesOrderRepository, TBSuppliesOrderMapper tBSuppliesOrderMapper, TBSuppliesOrderSearchRepository tBSuppliesOrderSearchRepository) {
        this.tBSuppliesOrderRepository = tBSuppliesOrderRepository;
        this.tBSuppliesOrderMapper = tBSuppliesOrderMapper;
        this.tBSuppliesOrderSearchRepository = tBSuppliesOrderSearchRepository;
    }

    @Override
    public TBSuppliesOrderDTO save(TBSuppliesOrderDTO tBSuppliesOrderDTO) {
        log.debug("Request to save TBSuppliesOrder : {}", tBSuppliesOrderDTO);
        TBSuppliesOrder tBSuppliesOrder = tBSuppliesOrderMapper.toEntity(tBSuppliesOrderDTO);
        // The repository's returned entity is kept because it holds the persisted state, including
        // any assigned id, and it is what gets mapped and indexed next.
        tBSuppliesOrder = tBSuppliesOrderRepository.save(tBSuppliesOrder);
        TBSuppliesOrderDTO result = tBSuppliesOrderMapper.toDto(tBSuppliesOrder);
        tBSuppliesOrderSearchRepository.save(tBSuppliesOrder);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesOrderDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBSuppliesOrders");
        // The Pageable drives both slicing and sorting. For example, page 2 with size 10 returns
        // rows 20 to 29 in the requested order, each mapped to a DTO.
        return tBSuppliesOrderRepository.findAll(pageable)
            .map(tBSuppliesOrderMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBSuppliesOrderDTO> findOne(Long id) {
        log.debug("Request to get TBSuppliesOrder : {}", id);
        return tBSuppliesOrderRepository.findById(id)
            .map(tBSuppliesOrderMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBSuppliesOrder : {}", id);
        tBSuppliesOrderRepository.deleteById(id);
        // Removes the index document with the same id, so search stops returning the deleted
        // order.
        tBSuppliesOrderSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBSuppliesOrderDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBSuppliesOrders for query {}", query);
        // An empty page results when nothing in the index matches. The database is not consulted,
        // so a row that was never indexed is never found here.
        return tBSuppliesOrderSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBSuppliesOrderMapper::toDto);
    }
}
