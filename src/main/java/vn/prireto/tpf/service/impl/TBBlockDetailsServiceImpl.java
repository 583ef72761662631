package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBBlockDetails;
import vn.prireto.tpf.repository.TBBlockDetailsRepository;
import vn.prireto.tpf.repository.search.TBBlockDetailsSearchRepository;
import vn.prireto.tpf.service.TBBlockDetailsService;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.dto.WarehouseStockUpdateDTO;
import vn.prireto.tpf.service.mapper.TBBlockDetailsMapper;

/**
 * Service Implementation for managing {@link TBBlockDetails}.
 */
@Service
@Transactional
public class TBBlockDetailsServiceImpl implements TBBlockDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBBlockDetailsServiceImpl.class);

    private final TBBlockDetailsRepository tBBlockDetailsRepository;

    private final TBBlockDetailsMapper tBBlockDetailsMapper;

    private final TBBlockDetailsSearchRepository tBBlockDetailsSearchRepository;

    public TBBlockDetailsServiceImpl(TBBlockDetailsRepository tBBlockDetailsRepository,
        TBBlockDetailsMapper tBBlockDetailsMapper,
        TBBlockDetailsSearchRepository tBBlockDetailsSearchRepository) {
        this.tBBlockDetailsRepository = tBBlockDetailsRepository;
        this.tBBlockDetailsMapper = tBBlockDetailsMapper;
        this.tBBlockDetailsSearchRepository = tBBlockDetailsSearchRepository;
    }

    /**
     * Save a tBBlockDetails.
     *
     * @param tBBlockDetailsDTO the entity to save.
     * @return the persisted entity.
     */
    @Override
    public TBBlockDetailsDTO save(TBBlockDetailsDTO tBBlockDetailsDTO) {
        log.debug("Request to save TBBlockDetails : {}", tBBlockDetailsDTO);

        TBBlockDetails tBBlockDetails = tBBlockDetailsMapper.toEntity(tBBlockDetailsDTO);
        // The saved entity replaces the mapped one because only it carries the generated id.
        tBBlockDetails = tBBlockDetailsRepository.save(tBBlockDetails);
        TBBlockDetailsDTO result = tBBlockDetailsMapper.toDto(tBBlockDetails);
        // The index is written after the database so the document id equals the row id.
        tBBlockDetailsSearchRepository.save(tBBlockDetails);
        return result;
    }

    /**
     * Get all the tBBlockDetails.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBBlockDetailsDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBBlockDetails");
        return tBBlockDetailsRepository.findAll(pageable)
            .map(tBBlockDetailsMapper::toDto);
    }


    /**
     * Get one tBBlockDetails by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    @Override
    @Transactional(readOnly = true)
    public Optional<TBBlockDetailsDTO> findOne(Long id) {
        log.debug("Request to get TBBlockDetails : {}", id);
        return tBBlockDetailsRepository.findById(id)
            .map(tBBlockDetailsMapper::toDto);
    }

    /**
     * Delete the tBBlockDetails by id.
     *
     * @param id the id of the entity.
     */
    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBBlockDetails : {}", id);

        // The database row is deleted first, then the index document with the same id.
        tBBlockDetailsRepository.deleteById(id);
        tBBlockDetailsSearchRepository.deleteById(id);
    }

    /**
     * Search for the tBBlockDetails corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TBBlockDetailsDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBBlockDetails for query {}", query);
        // The query uses the search engine's query string syntax against the index.
        return tBBlockDetailsSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBBlockDetailsMapper::toDto);
    }

    /**
     * Returns the block with the update's code in the given warehouse supplies,
     * creating an empty one if none exists yet.
     */
    @Override
    @Transactional(readOnly = false)
    public TBBlockDetailsDTO getTBBlockDetailsByWarehouseStockUpdate(WarehouseStockUpdateDTO warehouseStockUpdateDTO, TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO){
        // A block is identified by the pair of update code and warehouse supplies id; the same
        // code in another warehouse supplies entry is a different block.
        Optional<TBBlockDetails> optional = tBBlockDetailsRepository.getByCodeAndTbSuppliesInWarehouseId(warehouseStockUpdateDTO.getCode(), tBSuppliesInWarehouseDTO.getId());
        if(optional.isPresent()){
            // An existing block is returned as stored; its manufacture and expiry dates are not
            // replaced by those in the update.
            return tBBlockDetailsMapper.toDto(optional.get());
        }else{
            // No block exists yet for this pair, so one is created and persisted here. That is why
            // this method is not read-only.
            TBBlockDetailsDTO tBlockDetailsDTO = new TBBlockDetailsDTO();
            tBlockDetailsDTO.setCode(warehouseStockUpdateDTO.getCode());
            // New blocks start at quantity 0, so any stock change is applied to the returned block
            // by the caller.
            tBlockDetailsDTO.setQuantity(0D);
            tBlockDetailsDTO.setMfgDate(warehouseStockUpdateDTO.getMfgDate());
            tBlockDetailsDTO.setExpDate(warehouseStockUpdateDTO.getExpDate());
            tBlockDetailsDTO.setTbSuppliesInWarehouseId(tBSuppliesInWarehouseDTO.getId());
            // save writes both the database and the search index, and returns the DTO with the new
            // id.
            TBBlockDetailsDTO result = save(tBlockDetailsDTO);
            return result;
        }
    }
}
