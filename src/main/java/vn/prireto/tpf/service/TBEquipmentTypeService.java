package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBEquipmentTypeDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBEquipmentType}.
 */
public interface TBEquipmentTypeService {
    /**
     * Save a tBEquipmentType.
     *
     * @param tBEquipmentTypeDTO the entity to save.
     * @return the persisted entity.
     */
    TBEquipmentTypeDTO save(TBEquipmentTypeDTO tBEquipmentTypeDTO);

    /**
     * Get all the tBEquipmentTypes.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEquipmentTypeDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBEquipmentType.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBEquipmentTypeDTO> findOne(Long id);

    /**
     * Delete the "id" tBEquipmentType.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBEquipmentType corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEquipmentTypeDTO> search(String query, Pageable pageable);
}
