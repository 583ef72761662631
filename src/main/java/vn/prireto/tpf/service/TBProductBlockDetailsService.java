package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.ProductBlockUpdateDTO;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBProductBlockDetails}.
 */
public interface TBProductBlockDetailsService {

    /**
     * Save a tBProductBlockDetails.
     *
     * @param tBProductBlockDetailsDTO the entity to save.
     * @return the persisted entity.
     */
    TBProductBlockDetailsDTO save(TBProductBlockDetailsDTO tBProductBlockDetailsDTO);

    /**
     * Get all the tBProductBlockDetails.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductBlockDetailsDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBProductBlockDetails.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBProductBlockDetailsDTO> findOne(Long id);

    /**
     * Delete the "id" tBProductBlockDetails.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBProductBlockDetails corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBProductBlockDetailsDTO> search(String query, Pageable pageable);

    /**
     * The interface fixes only the types: a ProductBlockUpdateDTO goes in and a
     * TBProductBlockDetailsDTO comes out. The effect is left to the implementation.
     */
    TBProductBlockDetailsDTO createProductBlockUpdate(ProductBlockUpdateDTO productBlockUpdateDTO);

    /**
     * This acts on a single block identified by its id and returns nothing. The resulting quantity
     * must be read back, for example through findOne.
     */
    void updateQuantityForProductBlockDetail(Long productBlockDetailsId);
}
