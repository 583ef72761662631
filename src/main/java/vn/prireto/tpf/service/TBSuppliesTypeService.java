package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBSuppliesTypeDTO;

/**
 * Service Interface for managing {@link TBSuppliesType}.
 */
public interface TBSuppliesTypeService {

    /**
     * Save a tbSuppliesType.
     *
     * @param tbSuppliesTypeDTO the entity to save.
     * @return the persisted entity.
     */
    TBSuppliesTypeDTO save(TBSuppliesTypeDTO tbSuppliesTypeDTO);

    /**
     * Get all the tbSuppliesTypes.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesTypeDTO> findAll(Pageable pageable);


    /**
     * Get the "id" tbSuppliesType.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBSuppliesTypeDTO> findOne(Long id);

    /**
     * Returns at most one type as an Optional for the given name. The listing above treats the
     * name GIONG specially, so lookups by name are how that type is told apart from the others.
     */
    Optional<TBSuppliesTypeDTO> findFirstByName(String name);

    /**
     * Delete the "id" tbSuppliesType.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tbSuppliesType corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBSuppliesTypeDTO> search(String query, Pageable pageable);
}
