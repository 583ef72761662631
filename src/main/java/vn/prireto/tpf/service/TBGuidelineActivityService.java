package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBGuidelineActivity}.
 */
public interface TBGuidelineActivityService {
    /**
     * Save a tb_guideline_activity row.
     *
     * @param tBGuidelineActivityDTO the entity to save.
     * @return the persisted entity.
     */
    TBGuidelineActivityDTO save(TBGuidelineActivityDTO tBGuidelineActivityDTO);

    /**
     * get all table tb_guideline_activity.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBGuidelineActivityDTO> findAll(Pageable pageable);


    /**
     * get one table tb_guideline_activity by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBGuidelineActivityDTO> findOne(Long id);

    /**
     * delete from table tb_guideline_activity.
     *
     * @param id the id of the entity
     */
    void delete(Long id);

    /**
     * Search table tb_guideline_activity .
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list entities.
     */
    Page<TBGuidelineActivityDTO> search(String query, Pageable pageable);


}
