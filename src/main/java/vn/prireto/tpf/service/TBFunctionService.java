package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.service.dto.TBFunctionDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBFunction}.
 */
public interface TBFunctionService {
    /**
     * Save a tb_function row.
     *
     * @param tBFunctionDTO the entity to save.
     * @return the persisted entity.
     */
    TBFunctionDTO save(TBFunctionDTO tBFunctionDTO);

    /**
     * get all table tb_function.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBFunctionDTO> findAll(Pageable pageable);


    /**
     * get one table tb_function by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBFunctionDTO> findOne(Long id);

    /**
     * delete from table tb_function.
     *
     * @param id the id of the entity
     */
    void delete(Long id);

    /**
     * Search table tb_function .
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list entities.
     */
    Page<TBFunctionDTO> search(String query, Pageable pageable);

    /**
     * find table tb_function by tb_function_group.
     *
     * @param functionGroupId the id of the function group.
     * @return the List entities.
     */
    List<TBFunction> findByFunctionGroupId(Long functionGroupId);

}
