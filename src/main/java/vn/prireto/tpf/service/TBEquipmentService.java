package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBEquipmentDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBEquipment}.
 */
public interface TBEquipmentService {
    /**
     * Save a tBEquipment.
     *
     * @param tBEquipmentDTO the entity to save.
     * @return the persisted entity.
     */
    TBEquipmentDTO save(TBEquipmentDTO tBEquipmentDTO);

    /**
     * Get all the tBEquipments.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEquipmentDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBEquipment.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBEquipmentDTO> findOne(Long id);

    /**
     * Delete the "id" tBEquipment.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBEquipment corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBEquipmentDTO> search(String query, Pageable pageable);
}
