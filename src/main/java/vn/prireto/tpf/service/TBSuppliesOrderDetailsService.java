package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBSuppliesOrderDetails}.
 */
public interface TBSuppliesOrderDetailsService {

    /**
     * Save a tBSuppliesOrderDetails.
     *
     * @param tBSuppliesOrderDetailsDTO the entity to save.
     * @return the persisted entity.
     */
    TBSuppliesOrderDetailsDTO save(TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO);

    /**
     * Get all the tBSuppliesOrderDetails.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesOrderDetailsDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBSuppliesOrderDetails.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBSuppliesOrderDetailsDTO> findOne(Long id);

    /**
     * Delete the "id" tBSuppliesOrderDetails.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBSuppliesOrderDetails corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesOrderDetailsDTO> search(String query, Pageable pageable);
}
