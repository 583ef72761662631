package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import vn.prireto.tpf.service.dto.CropPersonInChargeDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeDTO;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBCrop}.
 */
public interface TBCropService {

    /**
     * Save a tbCrop.
     *
     * @param tbCropDTO the entity to save.
     * @return the persisted entity.
     */
    TBCropDTO save(TBCropDTO tbCropDTO);

    /**
     * This returns an Optional instead of a DTO, so callers must handle an empty result.
     */
    Optional<TBCropDTO> updateCropPersonInCharge(CropPersonInChargeDTO cropPersonInChargeDTO);

    /**
     * Get all the tbCrops.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBCropDTO> findAll(Pageable pageable);
    /**
     * Get all the tbCrops with eager load of many-to-many relationships.
     *
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBCropDTO> findAllWithEagerRelationships(Pageable pageable);

    /**
     * Get the "id" tbCrop.
     *
     * @param id the id of the entity.
     * @return the entity.
     */
    Optional<TBCropDTO> findOne(Long id);

    /**
     * Delete the "id" tbCrop.
     *
     * @param id the id of the entity.
     */
    void delete(Long id);

    /**
     * Search for the tbCrop corresponding to the query.
     *
     * @param query the query of the search.
     * 
     * @param pageable the pagination information.
     * @return the list of entities.
     */
    Page<TBCropDTO> search(String query, Pageable pageable);

    /**
     * Filters by a text query together with a customer id and a crop type id, and pages the
     * result.
     */
    Page<TBCropDTO> searchCrop(String query, Long customerId, Long cropTypeId, Pageable pageable);

    /**
     * Looks up customer and crop type links for one customer id and crop type id pair.
     */
    List<TBCustomerHasCropTypeDTO> getAllCustomerHasCropTypeByCustomerAndCropType(Long customerId, Long cropTypeId);

    /**
     * This takes the same customer and crop type pair as the name variant below. One returns
     * activity type ids and the other returns names.
     */
    List<Long> getListActivityTypeIdByByCustomerAndCropType(Long customerId, Long cropTypeId);

    List<String> getListActivityTypeNameByByCustomerAndCropType(Long customerId, Long cropTypeId);
    
    /**
     * get list cropId by customer.
     * 
     * @param customerId the id of the customer.
     * @return list Long
     */
    List<Long> getAllCropIdByCustomer(Long customerId);
}
