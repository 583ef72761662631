package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBPermissionDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBPermission}.
 */
public interface TBPermissionService {

    /**
     * Save a tBPermission.
     *
     * @param tBPermissionDTO the entity to save.
     * @return the persisted entity.
     */
    TBPermissionDTO save(TBPermissionDTO tBPermissionDTO);

    /**
     * Get all the tBPermissions.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBPermissionDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBPermission.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBPermissionDTO> findOne(Long id);

    /**
     * Delete the "id" tBPermission.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBPermission corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBPermissionDTO> search(String query, Pageable pageable);
}
