/*
 * Converts environmental parameter records between the stored entity and its transfer object, in
 * both directions, for single items or for lists. Each list method loops over its input and hands
 * every element to the single-item method, so a null element becomes a null entry at the same
 * position. Toward the DTO, the related customer and users are reduced to their ids through
 * null-safe private helpers. Toward the entity, each id is passed to the customer or user mapper's
 * fromId to rebuild the reference, which is why those two mappers are injected.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEnvironmentalParameter;
import vn.prireto.tpf.service.dto.TBEnvironmentalParameterDTO;

@Component
public class TBEnvironmentalParameterMapperImpl implements TBEnvironmentalParameterMapper {

    /**
     * Injected by Spring and used only in toEntity, to turn the created, modified and deleted user
     * ids back into user references.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    /**
     * Injected by Spring and used only in toEntity, to turn the customer id back into a customer
     * reference.
     */
    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    /**
     * A null list gives null, not an empty list; an empty list gives a new empty list.
     */
    @Override
    public List<TBEnvironmentalParameter> toEntity(List<TBEnvironmentalParameterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input so that the output has one entry per input entry, in the same order.
        List<TBEnvironmentalParameter> list = new ArrayList<TBEnvironmentalParameter>( dtoList.size() );
        for ( TBEnvironmentalParameterDTO tBEnvironmentalParameterDTO : dtoList ) {
            list.add( toEntity( tBEnvironmentalParameterDTO ) );
        }

        return list;
    }

    @Override
    public List<TBEnvironmentalParameterDTO> toDto(List<TBEnvironmentalParameter> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEnvironmentalParameterDTO> list = new ArrayList<TBEnvironmentalParameterDTO>( entityList.size() );
        for ( TBEnvironmentalParameter tBEnvironmentalParameter : entityList ) {
            list.add( toDto( tBEnvironmentalParameter ) );
        }

        return list;
    }

    /**
     * Scalar fields are copied as they are and each reference is cut down to its id. For example,
     * an entity whose customer has id 7 and whose creator is null gets tbCustomerId 7, and
     * setCreatedById is never called.
     */
    @Override
    public TBEnvironmentalParameterDTO toDto(TBEnvironmentalParameter tBEnvironmentalParameter) {
        if ( tBEnvironmentalParameter == null ) {
            return null;
        }

        TBEnvironmentalParameterDTO tBEnvironmentalParameterDTO = new TBEnvironmentalParameterDTO();

        Long deletedById = tBEnvironmentalParameterDeletedById( tBEnvironmentalParameter );
        // The setter is skipped when the helper returns null, so the field keeps whatever the
        // freshly built DTO already holds.
        if ( deletedById != null ) {
            tBEnvironmentalParameterDTO.setDeletedById( deletedById );
        }
        Long tbCustomerId = tBEnvironmentalParameterTbCustomerId( tBEnvironmentalParameter );
        if ( tbCustomerId != null ) {
            tBEnvironmentalParameterDTO.setTbCustomerId( tbCustomerId );
        }
        Long modifiedById = tBEnvironmentalParameterModifiedById( tBEnvironmentalParameter );
        if ( modifiedById != null ) {
            tBEnvironmentalParameterDTO.setModifiedById( modifiedById );
        }
        Long createdById = tBEnvironmentalParameterCreatedById( tBEnvironmentalParameter );
        if ( createdById != null ) {
            tBEnvironmentalParameterDTO.setCreatedById( createdById );
        }
        // Text and date fields are copied directly, nulls included, with no null check.
        tBEnvironmentalParameterDTO.setId( tBEnvironmentalParameter.getId() );
        tBEnvironmentalParameterDTO.setKey( tBEnvironmentalParameter.getKey() );
        tBEnvironmentalParameterDTO.setName( tBEnvironmentalParameter.getName() );
        tBEnvironmentalParameterDTO.setUnit( tBEnvironmentalParameter.getUnit() );
        tBEnvironmentalParameterDTO.setDescription( tBEnvironmentalParameter.getDescription() );
        tBEnvironmentalParameterDTO.setCreatedDate( tBEnvironmentalParameter.getCreatedDate() );
        tBEnvironmentalParameterDTO.setModifiedDate( tBEnvironmentalParameter.getModifiedDate() );
        tBEnvironmentalParameterDTO.setDeletedDate( tBEnvironmentalParameter.getDeletedDate() );

        return tBEnvironmentalParameterDTO;
    }

    /**
     * All four references are rebuilt from ids alone, so the related objects carry only what the
     * other mappers' fromId puts into them, not data loaded from storage.
     */
    @Override
    public TBEnvironmentalParameter toEntity(TBEnvironmentalParameterDTO tBEnvironmentalParameterDTO) {
        if ( tBEnvironmentalParameterDTO == null ) {
            return null;
        }

        TBEnvironmentalParameter tBEnvironmentalParameter = new TBEnvironmentalParameter();

        // Unlike toDto, these setters run even when the DTO id is null, so the entity receives
        // whatever fromId returns for null.
        tBEnvironmentalParameter.setTbCustomer( tBCustomerMapper.fromId( tBEnvironmentalParameterDTO.getTbCustomerId() ) );
        tBEnvironmentalParameter.setModifiedBy( tBDetailUserMapper.fromId( tBEnvironmentalParameterDTO.getModifiedById() ) );
        tBEnvironmentalParameter.setCreatedBy( tBDetailUserMapper.fromId( tBEnvironmentalParameterDTO.getCreatedById() ) );
        tBEnvironmentalParameter.setDeletedBy( tBDetailUserMapper.fromId( tBEnvironmentalParameterDTO.getDeletedById() ) );
        tBEnvironmentalParameter.setId( tBEnvironmentalParameterDTO.getId() );
        tBEnvironmentalParameter.setKey( tBEnvironmentalParameterDTO.getKey() );
        tBEnvironmentalParameter.setName( tBEnvironmentalParameterDTO.getName() );
        tBEnvironmentalParameter.setUnit( tBEnvironmentalParameterDTO.getUnit() );
        tBEnvironmentalParameter.setDescription( tBEnvironmentalParameterDTO.getDescription() );
        tBEnvironmentalParameter.setCreatedDate( tBEnvironmentalParameterDTO.getCreatedDate() );
        tBEnvironmentalParameter.setModifiedDate( tBEnvironmentalParameterDTO.getModifiedDate() );
        tBEnvironmentalParameter.setDeletedDate( tBEnvironmentalParameterDTO.getDeletedDate() );

        return tBEnvironmentalParameter;
    }

    /**
     * Walks from the entity to deletedBy and then to its id, returning null at the first missing
     * link so that toDto never dereferences null.
     */
    private Long tBEnvironmentalParameterDeletedById(TBEnvironmentalParameter tBEnvironmentalParameter) {
        if ( tBEnvironmentalParameter == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBEnvironmentalParameter.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Walks the same way as the deletedBy helper, but goes through the customer instead.
     */
    private Long tBEnvironmentalParameterTbCustomerId(TBEnvironmentalParameter tBEnvironmentalParameter) {
        if ( tBEnvironmentalParameter == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBEnvironmentalParameter.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Walks the same null-safe path, but goes through modifiedBy.
     */
    private Long tBEnvironmentalParameterModifiedById(TBEnvironmentalParameter tBEnvironmentalParameter) {
        if ( tBEnvironmentalParameter == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBEnvironmentalParameter.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Walks the same null-safe path, but goes through createdBy.
     */
    private Long tBEnvironmentalParameterCreatedById(TBEnvironmentalParameter tBEnvironmentalParameter) {
        if ( tBEnvironmentalParameter == null ) {
            return null;
        }
        TBDetailUser createdBy = tBEnvironmentalParameter.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        Long id = createdBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
