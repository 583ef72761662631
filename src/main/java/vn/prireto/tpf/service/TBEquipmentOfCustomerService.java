package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerDTO;

/**
 * Service Interface for managing {@link TBEquipmentOfCustomer}.
 */
public interface TBEquipmentOfCustomerService {
    /**
     * Save a tBEquipmentOfCustomer.
     *
     * @param tBEquipmentOfCustomerDTO the entity to save.
     * @return the persisted entity.
     */
    TBEquipmentOfCustomerDTO save(TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO);

    /**
     * Get all the tBEquipmentOfCustomers.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEquipmentOfCustomerDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBEquipmentOfCustomer.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBEquipmentOfCustomerDTO> findOne(Long id);

    /**
     * Delete the "id" tBEquipmentOfCustomer.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBEquipmentOfCustomer corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEquipmentOfCustomerDTO> search(String query, Pageable pageable);
}
