package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;

import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTOV2;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

/**
 * Service Interface for managing {@link TBCodeDetails}.
 */
public interface TBCodeDetailsService {
    /**
     * Save a TBCodeDetails.
     *
     * @param tbCodeDetailsDTO the entity to save.
     * @return the persisted entity.
     */
    TBCodeDetailsDTO save(TBCodeDetailsDTO tbCodeDetailsDTO);

    /**
     * Bulk save of TBCodeDetails.
     *
     * @param creations the entities to create.
     * @return the persisted entity.
     */
    List<TBCodeDetailsDTO> saveAll(List<TBCodeDetailsCreationDTO> creations);

    /**
     * Update number scan TBCodeDetails status
     *
     * @param code the scanned code.
     * @return the related crop detail.
     */
    TBCropDetailDTOV2 updateNumberScan(String code) throws BadRequestAlertException;

    /**
     * Update status tbCodeDetailsDTO
     *
     * @param tbCodeDetailsDTO the entity to update.
     * @return the persisted entity.
     */
    Optional<TBCodeDetailsDTO> updateStatusTBCodeDetails(TBCodeDetailsDTO tbCodeDetailsDTO);

}
