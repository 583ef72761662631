package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBDetailUserDTO;

/**
 * Service Interface for managing {@link TBDetailUser}.
 */
public interface TBDetailUserService {

    /**
     * Save a tBDetailUser.
     *
     * @param tBDetailUserDTO the entity to save.
     * @return the persisted entity.
     */
    TBDetailUserDTO save(TBDetailUserDTO tBDetailUserDTO);

    /**
     * Get all the tBDetailUsers.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBDetailUserDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBDetailUser.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBDetailUserDTO> findOne(Long id);

    /**
     * Delete the "id" tBDetailUser.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBDetailUser corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBDetailUserDTO> search(String query, Pageable pageable);
}
