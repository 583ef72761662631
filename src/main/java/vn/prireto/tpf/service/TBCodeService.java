package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;

import vn.prireto.tpf.service.dto.TBCodeDTO;

/**
 * Service Interface for managing {@link TBCode}.
 */
public interface TBCodeService {
    /**
     * Save a TBCode.
     *
     * @param tbCodeDTO the entity to save.
     * @return the persisted entity.
     */
    TBCodeDTO save(TBCodeDTO tbCodeDTO);

    /**
     * Bulk save TBCodes.
     *
     * @param tbCodeDTOs the entities to save.
     * @return the persisted entities.
     */
    List<TBCodeDTO> saveAll(List<TBCodeDTO> tbCodeDTOs);

    /**
     * Gets the TBCode with the given id. The Optional is empty when there is none.
     */
    Optional<TBCodeDTO> findOne(Long id);

    /**
     * Update status tbcode
     *
     * @param tbCodeDTO the entity to update.
     * @return the persisted entity.
     */
    Optional<TBCodeDTO> updateStatusTBCode(TBCodeDTO tbCodeDTO);
}
