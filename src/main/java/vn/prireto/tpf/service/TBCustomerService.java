package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBCustomerDTO;

/**
 * Service Interface for managing {@link TBCustomer}.
 */
public interface TBCustomerService {

    /**
     * Save a tBCustomer.
     *
     * @param tBCustomerDTO the entity to save.
     * @return the persisted entity.
     */
    TBCustomerDTO save(TBCustomerDTO tBCustomerDTO);

    /**
     * Get all the tBCustomers.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBCustomerDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBCustomer.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBCustomerDTO> findOne(Long id);

    /**
     * Delete the "id" tBCustomer.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBCustomer corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBCustomerDTO> search(String query, Pageable pageable);
}
