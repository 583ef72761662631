package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBObjectParameter}.
 */
public interface TBObjectParameterService {

    /**
     * Save a tBObjectParameter.
     *
     * @param tBObjectParameterDTO the entity to save.
     * @return the persisted entity.
     */
    TBObjectParameterDTO save(TBObjectParameterDTO tBObjectParameterDTO);

    /**
     * Get all the tBObjectParameters.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBObjectParameterDTO> findAll(Pageable pageable);

    /**
     * Get the "id" tBObjectParameter.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBObjectParameterDTO> findOne(Long id);

    /**
     * Delete the "id" tBObjectParameter.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tBObjectParameter corresponding to the query.
     *
     * @param query    the query of the search.
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBObjectParameterDTO> search(String query, Pageable pageable);

    /**
     * Unlike the other methods, this returns the entity itself, not a DTO. An empty Optional means
     * no parameter has that name.
     */
    Optional<TBObjectParameter> findObjectParameterByName(String name);
}
