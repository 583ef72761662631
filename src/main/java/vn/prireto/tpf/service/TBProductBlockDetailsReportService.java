package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBProductBlockDetailsReportDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBProductBlockDetailsReport}.
 */
public interface TBProductBlockDetailsReportService {

    /**
     * Save a tBProductBlockDetailsReport.
     *
     * @param tBProductBlockDetailsReportDTO the entity to save.
     * @return the persisted entity.
     */
    TBProductBlockDetailsReportDTO save(TBProductBlockDetailsReportDTO tBProductBlockDetailsReportDTO);

    /**
     * Get all the tBProductBlockDetailsReports.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductBlockDetailsReportDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBProductBlockDetailsReport.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBProductBlockDetailsReportDTO> findOne(Long id);

    /**
     * Delete the "id" tBProductBlockDetailsReport.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBProductBlockDetailsReport corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductBlockDetailsReportDTO> search(String query, Pageable pageable);
}
