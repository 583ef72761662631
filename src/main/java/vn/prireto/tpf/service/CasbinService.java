package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.CasbinDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.Casbin}.
 */
public interface CasbinService {

    /**
     * Save a casbin.
     *
     * @param casbinDTO the entity to save.
     * @return the persisted entity.
     */
    CasbinDTO save(CasbinDTO casbinDTO);

    /**
     * Get all the casbins.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<CasbinDTO> findAll(Pageable pageable);


    /**
     * Get the "id" casbin.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<CasbinDTO> findOne(Long id);

    /**
     * Delete the "id" casbin.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Takes a role id, not a casbin id, so one call can affect every casbin linked to that role
     * rather than a single record.
     */
    void deleteByRoleId(Long roleId);

    /**
     * Search for the casbin corresponding to the query.
     *
     * @param query    the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<CasbinDTO> search(String query, Pageable pageable);
}
