package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBProductUnitDTO;

/**
 * Service Interface for managing {@link TBProductUnit}.
 */
public interface TBProductUnitService {

    /**
     * Save a tBProductUnit.
     *
     * @param tBProductUnitDTO the entity to save.
     * @return the persisted entity.
     */
    TBProductUnitDTO save(TBProductUnitDTO tBProductUnitDTO);

    /**
     * Get all the tBProductUnits.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductUnitDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBProductUnit.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBProductUnitDTO> findOne(Long id);

    /**
     * Delete the "id" tBProductUnit.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBProductUnit corresponding to the query.
     *
     * @param query the query of the search.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductUnitDTO> search(String query, Pageable pageable);
}
