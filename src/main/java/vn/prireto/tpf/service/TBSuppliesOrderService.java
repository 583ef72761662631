package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBSuppliesOrderDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBSuppliesOrder}.
 */
public interface TBSuppliesOrderService {

    /**
     * Save a tBSuppliesOrder.
     *
     * @param tBSuppliesOrderDTO the entity to save.
     * @return the persisted entity.
     */
    TBSuppliesOrderDTO save(TBSuppliesOrderDTO tBSuppliesOrderDTO);

    /**
     * Get all the tBSuppliesOrders.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesOrderDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBSuppliesOrder.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBSuppliesOrderDTO> findOne(Long id);

    /**
     * Delete the "id" tBSuppliesOrder.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBSuppliesOrder corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesOrderDTO> search(String query, Pageable pageable);
}
