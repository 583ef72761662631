package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBProductStockUpdateDTO;

/**
 * Service Interface for managing {@link TBProductStockUpdate}.
 */
public interface TBProductStockUpdateService {

    /**
     * Save a tBProductStockUpdate.
     *
     * @param tBProductStockUpdateDTO the entity to save.
     * @return the persisted entity.
     */
    TBProductStockUpdateDTO save(TBProductStockUpdateDTO tBProductStockUpdateDTO);

    /**
     * Get all the tBProductStockUpdates.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductStockUpdateDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tBProductStockUpdate.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBProductStockUpdateDTO> findOne(Long id);

    /**
     * Delete the "id" tBProductStockUpdate.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBProductStockUpdate corresponding to the query.
     *
     * @param query the query of the search.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductStockUpdateDTO> search(String query, Pageable pageable);
}
