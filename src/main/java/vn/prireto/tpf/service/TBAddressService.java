package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBAddressDTO;

/**
 * Service Interface for managing {@link TBAddress}.
 */
public interface TBAddressService {

    /**
     * Save a address.
     *
     * @param tBAddressDTO the entity to save.
     * @return the persisted entity.
     */
    TBAddressDTO save(TBAddressDTO tBAddressDTO);

    /**
     * Get all the addresses.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBAddressDTO> findAll(Pageable pageable);


    /**
     * Get the "id" address.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBAddressDTO> findOne(Long id);

    /**
     * Delete the "id" address.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the address corresponding to the query.
     *
     * @param query the query of the search.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBAddressDTO> search(String query, Pageable pageable);
}
