package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBMaintenanceScheduleDTO;

/**
 * Service Interface for managing {@link TBMaintenanceSchedule}.
 */
public interface TBMaintenanceScheduleService {

    /**
     * Save a tBMaintenanceSchedule.
     *
     * @param tBMaintenanceScheduleDTO the entity to save.
     * @return the persisted entity.
     */
    TBMaintenanceScheduleDTO save(TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO);

    /**
     * Get all the tBMaintenanceSchedules.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBMaintenanceScheduleDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBMaintenanceSchedule.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBMaintenanceScheduleDTO> findOne(Long id);

    /**
     * Delete the "id" tBMaintenanceSchedule.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBMaintenanceSchedule corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBMaintenanceScheduleDTO> search(String query, Pageable pageable);
}
