package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBActivityDTO;

/**
 * Service Interface for managing {@link TBActivity}.
 */
public interface TBActivityService {

    /**
     * Save a tBActivity.
     *
     * @param tBActivityDTO the entity to save.
     * @return the persisted entity.
     */
    TBActivityDTO save(TBActivityDTO tBActivityDTO);

    /**
     * Get all the tBActivities.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBActivityDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBActivity.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBActivityDTO> findOne(Long id);

    /**
     * Delete the "id" tBActivity.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBActivity corresponding to the query.
     *
     * @param query    the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBActivityDTO> search(String query, Pageable pageable);

    /**
     * Get a harvest activity instance.
     */
    TBActivityDTO getHarvestActivityInstance();
}
