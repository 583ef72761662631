package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate}.
 */
public interface TBGuidelineDetailsObjectUpdateService {

    /**
     * Save a tBGuidelineDetailsObjectUpdate.
     *
     * @param tBGuidelineDetailsObjectUpdateDTO the entity to save.
     * @return the persisted entity.
     */
    TBGuidelineDetailsObjectUpdateDTO save(TBGuidelineDetailsObjectUpdateDTO tBGuidelineDetailsObjectUpdateDTO);

    /**
     * Get all the tBGuidelineDetailsObjectUpdates.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBGuidelineDetailsObjectUpdateDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBGuidelineDetailsObjectUpdate.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBGuidelineDetailsObjectUpdateDTO> findOne(Long id);

    /**
     * Delete the "id" tBGuidelineDetailsObjectUpdate.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBGuidelineDetailsObjectUpdate corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBGuidelineDetailsObjectUpdateDTO> search(String query, Pageable pageable);
}
