package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBEntityLocationOfCustomerDTO;

/**
 * Service Interface for managing TBEntityLocationOfCustomer.
 */
public interface TBEntityLocationOfCustomerService {

    /**
     * Save a tBEntityLocationOfCustomer.
     *
     * @param tBEntityLocationOfCustomerDTO the entity to save
     * @return the persisted entity
     */
    TBEntityLocationOfCustomerDTO save(TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO);

    /**
     * Get all the tBEntityLocationOfCustomers.
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    Page<TBEntityLocationOfCustomerDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBEntityLocationOfCustomer.
     *
     * @param id the id of the entity
     * @return the entity
     */
    Optional<TBEntityLocationOfCustomerDTO> findOne(Long id);

    /**
     * Delete the "id" tBEntityLocationOfCustomer.
     *
     * @param id the id of the entity
     */
    void delete(Long id);

    /**
     * Search for the tBEntityLocationOfCustomer corresponding to the query.
     *
     * @param query the query of the search
     *
     * @param pageable the pagination information
     * @return the list of entities
     */
    Page<TBEntityLocationOfCustomerDTO> search(String query, Pageable pageable);
}
