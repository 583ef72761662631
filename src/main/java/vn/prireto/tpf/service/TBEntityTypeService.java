package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBEntityTypeDTO;

/**
 * Service Interface for managing {@link TBEntityType}.
 */
public interface TBEntityTypeService {

    /**
     * Save a tBEntityType.
     *
     * @param tBEntityTypeDTO the entity to save.
     * @return the persisted entity.
     */
    TBEntityTypeDTO save(TBEntityTypeDTO tBEntityTypeDTO);

    /**
     * Get all the tBEntityTypes.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEntityTypeDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBEntityType.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBEntityTypeDTO> findOne(Long id);

    /**
     * Delete the "id" tBEntityType.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBEntityType corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEntityTypeDTO> search(String query, Pageable pageable);
}
