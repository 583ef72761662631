package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBObjectUpdate}.
 */
public interface TBObjectUpdateService {

    /**
     * Save a tBObjectUpdate.
     *
     * @param tbObjectUpdateDTO the entity to save.
     * @return the persisted entity.
     */
    TBObjectUpdateDTO save(TBObjectUpdateDTO tbObjectUpdateDTO);

    /**
     * Get all the tBObjectUpdates.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBObjectUpdateDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBObjectUpdate.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBObjectUpdateDTO> findOne(Long id);

    /**
     * Delete the "id" tBObjectUpdate.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBObjectUpdate corresponding to the query.
     *
     * @param query    the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBObjectUpdateDTO> search(String query, Pageable pageable);

    /**
     * Returns a List rather than a Page, so the pageable bounds the slice but no total count comes
     * back.
     */
    List<TBObjectUpdateDTO> findByTBActivityId(Long tbActivityId, Pageable pageable);

    /**
     * List form over several activity ids; like the single-id variant, no total count is returned
     * with the slice.
     */
    List<TBObjectUpdateDTO> findByInListTBActivityId(List<Long> tbActivityIds, Pageable pageable);
}
