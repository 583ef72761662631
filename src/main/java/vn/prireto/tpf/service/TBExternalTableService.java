package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.TBExternalTableDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBExternalTable}.
 */
public interface TBExternalTableService {
    /**
     * Save a tb_external row.
     *
     * @param tBExternalTableDTO the entity to save.
     * @return the persisted entity.
     */
    TBExternalTableDTO save(TBExternalTableDTO tBExternalTableDTO);

    /**
     * get all table tb_external.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBExternalTableDTO> findAll(Pageable pageable);


    /**
     * get one table tb_external by id.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBExternalTableDTO> findOne(Long id);

    /**
     * delete from table tb_external.
     *
     * @param id the id of the entity
     */
    void delete(Long id);

    /**
     * Search table tb_external .
     *
     * @param query the query of the search.
     * @param pageable the pagination information.
     * @return the list entities.
     */
    Page<TBExternalTableDTO> search(String query, Pageable pageable);


}
