package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBSuppliesPriceHistory}.
 */
public interface TBSuppliesPriceHistoryService {

    /**
     * Save a tBSuppliesPriceHistory.
     *
     * @param tBSuppliesPriceHistoryDTO the entity to save.
     * @return the persisted entity.
     */
    TBSuppliesPriceHistoryDTO save(TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO);

    /**
     * Get all the tBSuppliesPriceHistories.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesPriceHistoryDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBSuppliesPriceHistory.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBSuppliesPriceHistoryDTO> findOne(Long id);

    /**
     * Delete the "id" tBSuppliesPriceHistory.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBSuppliesPriceHistory corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesPriceHistoryDTO> search(String query, Pageable pageable);
}
