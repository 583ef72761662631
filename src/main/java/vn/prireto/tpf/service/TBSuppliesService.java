package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBSuppliesDTO;

/**
 * Service Interface for managing {@link TBSupplies}.
 */
public interface TBSuppliesService {

    /**
     * Save a tbSupplies.
     *
     * @param tbSuppliesDTO the entity to save.
     * @return the persisted entity.
     */
    TBSuppliesDTO save(TBSuppliesDTO tbSuppliesDTO);

    /**
     * Get all the tbSupplies.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesDTO> findAll(Pageable pageable);
    /**
     * Get all the tbSupplies with eager load of many-to-many relationships.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesDTO> findAllWithEagerRelationships(Pageable pageable);


    /**
     * Get the "id" tbSupplies.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBSuppliesDTO> findOne(Long id);

    /**
     * Returns at most one supply as an Optional even when several share the SKU or the name. An
     * empty Optional means neither value matched.
     */
    Optional<TBSuppliesDTO> findFirstBySkuOrName(String sku, String name);

    /**
     * Delete the "id" tbSupplies.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tbSupplies corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesDTO> search(String query, Pageable pageable);
}
