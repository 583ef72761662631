package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBFunctionGroupDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBFunctionGroup}.
 */
public interface TBFunctionGroupService {
    /**
     * Save a tb_function_group row.
     *
     * @param tBFunctionGroupDTO the entity to save.
     * @return the persisted entity.
     */
    TBFunctionGroupDTO save(TBFunctionGroupDTO tBFunctionGroupDTO);

    /**
     * get all table tb_function_group.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBFunctionGroupDTO> findAll(Pageable pageable);


    /**
     * get one table tb_function_group by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBFunctionGroupDTO> findOne(Long id);

    /**
     * delete from table tb_function_group.
     *
     * @param id the id of the entity
     */
    void delete(Long id);

    /**
     * Search table tb_function_group .
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list entities.
     */
    Page<TBFunctionGroupDTO> search(String query, Pageable pageable);


}
