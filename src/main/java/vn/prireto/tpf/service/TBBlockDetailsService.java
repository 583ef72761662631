package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.dto.WarehouseStockUpdateDTO;

/**
 * Service Interface for managing {@link TBBlockDetails}.
 */
public interface TBBlockDetailsService {

    /**
     * Save a tBBlockDetails.
     *
     * @param tBBlockDetailsDTO the entity to save.
     * @return the persisted entity.
     */
    TBBlockDetailsDTO save(TBBlockDetailsDTO tBBlockDetailsDTO);

    /**
     * Get all the tBBlockDetails.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBBlockDetailsDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBBlockDetails.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBBlockDetailsDTO> findOne(Long id);

    /**
     * Delete the "id" tBBlockDetails.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBBlockDetails corresponding to the query.
     *
     * @param query the query of the search.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBBlockDetailsDTO> search(String query, Pageable pageable);

    /**
     * Returns a TBBlockDetails DTO for a warehouse stock update together with the
     * supplies-in-warehouse record it concerns. Unlike the other methods it takes two DTOs rather
     * than an id or a query string. The signature does not say whether the result is persisted.
     */
    TBBlockDetailsDTO getTBBlockDetailsByWarehouseStockUpdate(WarehouseStockUpdateDTO warehouseStockUpdateDTO, TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO);
}
