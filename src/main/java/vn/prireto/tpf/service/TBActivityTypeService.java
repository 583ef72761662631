package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBActivityTypeDTO;

/**
 * Service Interface for managing {@link TBActivityType}.
 */
public interface TBActivityTypeService {

    /**
     * Save a tBActivityType.
     *
     * @param tBActivityTypeDTO the entity to save.
     * @return the persisted entity.
     */
    TBActivityTypeDTO save(TBActivityTypeDTO tBActivityTypeDTO);

    /**
     * Get all the tBActivityTypes.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBActivityTypeDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBActivityType.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBActivityTypeDTO> findOne(Long id);

    /**
     * Delete the "id" tBActivityType.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBActivityType corresponding to the query.
     *
     * @param query the query of the search.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBActivityTypeDTO> search(String query, Pageable pageable);

    /**
     * Returns an Optional, so a missing name is signalled by an empty result rather than the null
     * returned by the query service's findActivityTypeByName.
     */
    Optional<TBActivityTypeDTO> findOneByName(String name);
}
