/*
 * Implements TBActivityTypeMapper as a Spring bean, converting activity types between entity and
 * DTO singly or in lists. toDto reduces the customer and the deleting, modifying and creating
 * users to their ids through null-safe private helpers, then copies the eleven plain fields; it
 * never sets deletedImages. toEntity turns those four ids back into references through the
 * injected user and customer mappers and copies the same eleven plain fields. The two mappers
 * arrive by field injection and are needed only by toEntity.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;

@Component
public class TBActivityTypeMapperImpl implements TBActivityTypeMapper {

    /**
     * Shared by the creator, modifier and deleter ids in toEntity.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    /**
     * Turns customerId into the customer reference in toEntity.
     */
    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    /**
     * Null list gives null; otherwise one entry per element in the same order, with null elements
     * becoming null entries.
     */
    @Override
    public List<TBActivityType> toEntity(List<TBActivityTypeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBActivityType> list = new ArrayList<TBActivityType>( dtoList.size() );
        for ( TBActivityTypeDTO tBActivityTypeDTO : dtoList ) {
            list.add( toEntity( tBActivityTypeDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity, delegating each element to the single-item toDto.
     */
    @Override
    public List<TBActivityTypeDTO> toDto(List<TBActivityType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBActivityTypeDTO> list = new ArrayList<TBActivityTypeDTO>( entityList.size() );
        for ( TBActivityType tBActivityType : entityList ) {
            list.add( toDto( tBActivityType ) );
        }

        return list;
    }

    /**
     * Relation ids are set only when non-null, while plain fields are copied even when null.
     */
    @Override
    public TBActivityTypeDTO toDto(TBActivityType tBActivityType) {
        if ( tBActivityType == null ) {
            return null;
        }

        TBActivityTypeDTO tBActivityTypeDTO = new TBActivityTypeDTO();

        // Example: a type with no customer, or a customer with a null id, leaves customerId as the
        // new DTO holds it.
        Long customerId = tBActivityTypeCustomerId( tBActivityType );
        if ( customerId != null ) {
            tBActivityTypeDTO.setCustomerId( customerId );
        }
        Long deletedById = tBActivityTypeDeletedById( tBActivityType );
        if ( deletedById != null ) {
            tBActivityTypeDTO.setDeletedById( deletedById );
        }
        Long modifiedById = tBActivityTypeModifiedById( tBActivityType );
        if ( modifiedById != null ) {
            tBActivityTypeDTO.setModifiedById( modifiedById );
        }
        Long createdById = tBActivityTypeCreatedById( tBActivityType );
        if ( createdById != null ) {
            tBActivityTypeDTO.setCreatedById( createdById );
        }
        // parentId is copied as a plain value here, not resolved through any mapper.
        tBActivityTypeDTO.setId( tBActivityType.getId() );
        tBActivityTypeDTO.setName( tBActivityType.getName() );
        tBActivityTypeDTO.setDescription( tBActivityType.getDescription() );
        tBActivityTypeDTO.setIsCanDelete( tBActivityType.getIsCanDelete() );
        tBActivityTypeDTO.setUrlLogo( tBActivityType.getUrlLogo() );
        tBActivityTypeDTO.setCreatedDate( tBActivityType.getCreatedDate() );
        tBActivityTypeDTO.setModifiedDate( tBActivityType.getModifiedDate() );
        tBActivityTypeDTO.setDeletedDate( tBActivityType.getDeletedDate() );
        tBActivityTypeDTO.setParentId( tBActivityType.getParentId() );
        tBActivityTypeDTO.setIsGuidelineUsing( tBActivityType.getIsGuidelineUsing() );
        tBActivityTypeDTO.setAfterHarvest( tBActivityType.getAfterHarvest() );

        return tBActivityTypeDTO;
    }

    /**
     * Only ids are used for relations; the resulting customer and user objects come from the
     * collaborators' fromId, not from any lookup in this class.
     */
    @Override
    public TBActivityType toEntity(TBActivityTypeDTO tBActivityTypeDTO) {
        if ( tBActivityTypeDTO == null ) {
            return null;
        }

        TBActivityType tBActivityType = new TBActivityType();

        tBActivityType.setModifiedBy( tBDetailUserMapper.fromId( tBActivityTypeDTO.getModifiedById() ) );
        tBActivityType.setCreatedBy( tBDetailUserMapper.fromId( tBActivityTypeDTO.getCreatedById() ) );
        tBActivityType.setDeletedBy( tBDetailUserMapper.fromId( tBActivityTypeDTO.getDeletedById() ) );
        tBActivityType.setCustomer( tBCustomerMapper.fromId( tBActivityTypeDTO.getCustomerId() ) );
        // Plain fields are copied back unchanged, including nulls, so a round trip through toDto
        // and toEntity keeps them while relations shrink to ids.
        tBActivityType.setId( tBActivityTypeDTO.getId() );
        tBActivityType.setName( tBActivityTypeDTO.getName() );
        tBActivityType.setDescription( tBActivityTypeDTO.getDescription() );
        tBActivityType.setIsCanDelete( tBActivityTypeDTO.getIsCanDelete() );
        tBActivityType.setUrlLogo( tBActivityTypeDTO.getUrlLogo() );
        tBActivityType.setCreatedDate( tBActivityTypeDTO.getCreatedDate() );
        tBActivityType.setModifiedDate( tBActivityTypeDTO.getModifiedDate() );
        tBActivityType.setDeletedDate( tBActivityTypeDTO.getDeletedDate() );
        tBActivityType.setIsGuidelineUsing( tBActivityTypeDTO.getIsGuidelineUsing() );
        tBActivityType.setParentId( tBActivityTypeDTO.getParentId() );
        tBActivityType.setAfterHarvest( tBActivityTypeDTO.getAfterHarvest() );

        return tBActivityType;
    }

    /**
     * Returns null if the type, its customer or the customer's id is null; otherwise that id.
     */
    private Long tBActivityTypeCustomerId(TBActivityType tBActivityType) {
        if ( tBActivityType == null ) {
            return null;
        }
        TBCustomer customer = tBActivityType.getCustomer();
        if ( customer == null ) {
            return null;
        }
        Long id = customer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * The three user-id helpers share one pattern: null at any step of type, user, id gives null.
     */
    private Long tBActivityTypeDeletedById(TBActivityType tBActivityType) {
        if ( tBActivityType == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBActivityType.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBActivityTypeModifiedById(TBActivityType tBActivityType) {
        if ( tBActivityType == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBActivityType.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBActivityTypeCreatedById(TBActivityType tBActivityType) {
        if ( tBActivityType == null ) {
            return null;
        }
        TBDetailUser createdBy = tBActivityType.getCreatedBy();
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
