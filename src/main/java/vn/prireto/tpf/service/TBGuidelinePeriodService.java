package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBGuidelinePeriod}.
 */
public interface TBGuidelinePeriodService {

    /**
     * Save a tBGuidelinePeriod.
     *
     * @param tBGuidelinePeriodDTO the entity to save.
     * @return the persisted entity.
     */
    TBGuidelinePeriodDTO save(TBGuidelinePeriodDTO tBGuidelinePeriodDTO);

    /**
     * Get all the tBGuidelinePeriods.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBGuidelinePeriodDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBGuidelinePeriod.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBGuidelinePeriodDTO> findOne(Long id);

    /**
     * Delete the "id" tBGuidelinePeriod.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBGuidelinePeriod corresponding to the query.
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBGuidelinePeriodDTO> search(String query, Pageable pageable);
}
