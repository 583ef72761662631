/*
 * Implements the object-parameter mapper by copying each field explicitly. toDto fills each
 * flattened field from a private helper that walks the entity's association chain and guards
 * against null, then copies the plain columns. toEntity turns each id in the DTO back into an
 * association through an injected mapper's fromId, then copies the same plain columns. The list
 * methods delegate to these two, one element at a time, and the four injected mappers are the
 * class's only state.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivityExtendType;
import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBControlType;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;

@Component
public class TBObjectParameterMapperImpl implements TBObjectParameterMapper {

    /**
     * Resolves all three audit links, createdBy, modifiedBy and deletedBy, from their ids in
     * toEntity; toDto reads those ids straight from the entity without it.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    /**
     * Turns activityTypeId back into an activity type in toEntity; tbCustomerId is not read on the
     * way back.
     */
    @Autowired
    private TBActivityTypeMapper tBActivityTypeMapper;
    /**
     * Used only in toEntity, for tbActivityExtendTypeId; the extend type's name, table, condition
     * and object type in the DTO are not read back.
     */
    @Autowired
    private TBActivityExtendTypeMapper tBActivityExtendTypeMapper;
    /**
     * Used only in toEntity, for tbControlTypeId; tbControlTypeName flows outbound only.
     */
    @Autowired
    private TBControlTypeMapper tBControlTypeMapper;

    /**
     * Keeps size and order: a null list gives null, an empty list gives an empty list, and a null
     * element gives a null entry.
     */
    @Override
    public List<TBObjectParameter> toEntity(List<TBObjectParameterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBObjectParameter> list = new ArrayList<TBObjectParameter>( dtoList.size() );
        for ( TBObjectParameterDTO tBObjectParameterDTO : dtoList ) {
            list.add( toEntity( tBObjectParameterDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity, with one toDto call per element in order and the same handling of
     * null and empty input.
     */
    @Override
    public List<TBObjectParameterDTO> toDto(List<TBObjectParameter> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBObjectParameterDTO> list = new ArrayList<TBObjectParameterDTO>( entityList.size() );
        for ( TBObjectParameter tBObjectParameter : entityList ) {
            list.add( toDto( tBObjectParameter ) );
        }

        return list;
    }

    /**
     * Each flattened field is set only when its helper returns a value, so a missing association
     * leaves that DTO field at its default rather than writing null; plain columns are copied
     * unconditionally, nulls included.
     */
    @Override
    public TBObjectParameterDTO toDto(TBObjectParameter entity) {
        if ( entity == null ) {
            return null;
        }

        TBObjectParameterDTO tBObjectParameterDTO = new TBObjectParameterDTO();

        // The extend type's integer object type becomes text: 2 becomes "2". The guard keeps a
        // missing extend type or null value from turning into the string "null" through
        // String.valueOf.
        Integer tbActivityExtendTypeObjectType = entityTbActivityExtendTypeObjectType( entity );
        if ( tbActivityExtendTypeObjectType != null ) {
            tBObjectParameterDTO.setTbActivityExtendTypeObjectType( String.valueOf( tbActivityExtendTypeObjectType ) );
        }
        String tbActivityExtendTypeName = entityTbActivityExtendTypeName( entity );
        if ( tbActivityExtendTypeName != null ) {
            tBObjectParameterDTO.setTbActivityExtendTypeName( tbActivityExtendTypeName );
        }
        Long tbControlTypeId = entityTbControlTypeId( entity );
        if ( tbControlTypeId != null ) {
            tBObjectParameterDTO.setTbControlTypeId( tbControlTypeId );
        }
        String tbActivityExtendTypeExternalTable = entityTbActivityExtendTypeExternalTable( entity );
        if ( tbActivityExtendTypeExternalTable != null ) {
            tBObjectParameterDTO.setTbActivityExtendTypeExternalTable( tbActivityExtendTypeExternalTable );
        }
        String tbActivityExtendTypeCondition = entityTbActivityExtendTypeCondition( entity );
        if ( tbActivityExtendTypeCondition != null ) {
            tBObjectParameterDTO.setTbActivityExtendTypeCondition( tbActivityExtendTypeCondition );
        }
        Long modifiedById = entityModifiedById( entity );
        if ( modifiedById != null ) {
            tBObjectParameterDTO.setModifiedById( modifiedById );
        }
        Long deletedById = entityDeletedById( entity );
        if ( deletedById != null ) {
            tBObjectParameterDTO.setDeletedById( deletedById );
        }
        // The customer id comes from activityType.customer.id, two associations deep: a parameter
        // whose activity type has customer 12 gets tbCustomerId 12.
        Long tbCustomerId = entityActivityTypeCustomerId( entity );
        if ( tbCustomerId != null ) {
            tBObjectParameterDTO.setTbCustomerId( tbCustomerId );
        }
        String tbControlTypeName = entityTbControlTypeName( entity );
        if ( tbControlTypeName != null ) {
            tBObjectParameterDTO.setTbControlTypeName( tbControlTypeName );
        }
        Long createdById = entityCreatedById( entity );
        if ( createdById != null ) {
            tBObjectParameterDTO.setCreatedById( createdById );
        }
        Long tbActivityExtendTypeId = entityTbActivityExtendTypeId( entity );
        if ( tbActivityExtendTypeId != null ) {
            tBObjectParameterDTO.setTbActivityExtendTypeId( tbActivityExtendTypeId );
        }
        Long activityTypeId = entityActivityTypeId( entity );
        if ( activityTypeId != null ) {
            tBObjectParameterDTO.setActivityTypeId( activityTypeId );
        }
        // Plain columns, including the three dates and the two flags, are copied as they are;
        // relationTable, foreignKey and the dropdown list are left untouched here.
        tBObjectParameterDTO.setId( entity.getId() );
        tBObjectParameterDTO.setName( entity.getName() );
        tBObjectParameterDTO.setUnit( entity.getUnit() );
        tBObjectParameterDTO.setDescription( entity.getDescription() );
        tBObjectParameterDTO.setCreatedDate( entity.getCreatedDate() );
        tBObjectParameterDTO.setModifiedDate( entity.getModifiedDate() );
        tBObjectParameterDTO.setDeletedDate( entity.getDeletedDate() );
        tBObjectParameterDTO.setIsGuidelineUsing( entity.getIsGuidelineUsing() );
        tBObjectParameterDTO.setIsMandatory( entity.getIsMandatory() );
        tBObjectParameterDTO.setGroupName( entity.getGroupName() );

        return tBObjectParameterDTO;
    }

    /**
     * Builds a fresh entity with new, not one read from storage. Each association is whatever the
     * matching mapper's fromId returns for the DTO's id, and the plain columns are copied over
     * unchanged.
     */
    @Override
    public TBObjectParameter toEntity(TBObjectParameterDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBObjectParameter tBObjectParameter = new TBObjectParameter();

        tBObjectParameter.setTbControlType( tBControlTypeMapper.fromId( dto.getTbControlTypeId() ) );
        // createdBy, modifiedBy and deletedBy share one mapper because all three hold the same
        // TBDetailUser type that toDto reads their ids from.
        tBObjectParameter.setCreatedBy( tBDetailUserMapper.fromId( dto.getCreatedById() ) );
        tBObjectParameter.setModifiedBy( tBDetailUserMapper.fromId( dto.getModifiedById() ) );
        tBObjectParameter.setActivityType( tBActivityTypeMapper.fromId( dto.getActivityTypeId() ) );
        tBObjectParameter.setTbActivityExtendType( tBActivityExtendTypeMapper.fromId( dto.getTbActivityExtendTypeId() ) );
        tBObjectParameter.setDeletedBy( tBDetailUserMapper.fromId( dto.getDeletedById() ) );
        // The DTO's control-type name, extend-type details and tbCustomerId are not read, so
        // changing them in a DTO has no effect on the entity built here.
        tBObjectParameter.setId( dto.getId() );
        tBObjectParameter.setName( dto.getName() );
        tBObjectParameter.setUnit( dto.getUnit() );
        tBObjectParameter.setDescription( dto.getDescription() );
        tBObjectParameter.setCreatedDate( dto.getCreatedDate() );
        tBObjectParameter.setModifiedDate( dto.getModifiedDate() );
        tBObjectParameter.setDeletedDate( dto.getDeletedDate() );
        tBObjectParameter.setIsGuidelineUsing( dto.getIsGuidelineUsing() );
        tBObjectParameter.setIsMandatory( dto.getIsMandatory() );
        tBObjectParameter.setGroupName( dto.getGroupName() );

        return tBObjectParameter;
    }

    /**
     * The private helpers below share one walk: return null if the parameter, its association or
     * the final value is null, otherwise return the value; toDto relies on this to skip setters.
     * This one yields the Integer object type before it becomes text.
     */
    private Integer entityTbActivityExtendTypeObjectType(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBActivityExtendType tbActivityExtendType = tBObjectParameter.getTbActivityExtendType();
        if ( tbActivityExtendType == null ) {
            return null;
        }
        Integer objectType = tbActivityExtendType.getObjectType();
        if ( objectType == null ) {
            return null;
        }
        return objectType;
    }

    /**
     * Returns the extend type's name, or null when the parameter has no extend type or the name is
     * null.
     */
    private String entityTbActivityExtendTypeName(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBActivityExtendType tbActivityExtendType = tBObjectParameter.getTbActivityExtendType();
        if ( tbActivityExtendType == null ) {
            return null;
        }
        String name = tbActivityExtendType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Returns the control type's id, the same value toEntity expects back in tbControlTypeId.
     */
    private Long entityTbControlTypeId(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBControlType tbControlType = tBObjectParameter.getTbControlType();
        if ( tbControlType == null ) {
            return null;
        }
        Long id = tbControlType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the extend type's external table, which has no inbound counterpart in toEntity.
     */
    private String entityTbActivityExtendTypeExternalTable(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBActivityExtendType tbActivityExtendType = tBObjectParameter.getTbActivityExtendType();
        if ( tbActivityExtendType == null ) {
            return null;
        }
        String externalTable = tbActivityExtendType.getExternalTable();
        if ( externalTable == null ) {
            return null;
        }
        return externalTable;
    }

    /**
     * Returns the extend type's condition; like the external table, it flows outbound only.
     */
    private String entityTbActivityExtendTypeCondition(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBActivityExtendType tbActivityExtendType = tBObjectParameter.getTbActivityExtendType();
        if ( tbActivityExtendType == null ) {
            return null;
        }
        String condition = tbActivityExtendType.getCondition();
        if ( condition == null ) {
            return null;
        }
        return condition;
    }

    /**
     * Returns the modifying user's id, or null when no modifier is linked.
     */
    private Long entityModifiedById(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBObjectParameter.getModifiedBy();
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
     * Returns the deleting user's id; a parameter with no deletedBy link leaves deletedById unset
     * in the DTO.
     */
    private Long entityDeletedById(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBObjectParameter.getDeletedBy();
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
     * The only three-step walk, from parameter to activity type to customer to id; a null at any
     * step gives null.
     */
    private Long entityActivityTypeCustomerId(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBActivityType activityType = tBObjectParameter.getActivityType();
        if ( activityType == null ) {
            return null;
        }
        TBCustomer customer = activityType.getCustomer();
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
     * Returns the control type's name, paired in the DTO with the id from entityTbControlTypeId.
     */
    private String entityTbControlTypeName(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBControlType tbControlType = tBObjectParameter.getTbControlType();
        if ( tbControlType == null ) {
            return null;
        }
        String name = tbControlType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Returns the creating user's id, the value toEntity later passes to
     * tBDetailUserMapper.fromId.
     */
    private Long entityCreatedById(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBDetailUser createdBy = tBObjectParameter.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        Long id = createdBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the extend type's id, the only extend-type value that toEntity reads back.
     */
    private Long entityTbActivityExtendTypeId(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBActivityExtendType tbActivityExtendType = tBObjectParameter.getTbActivityExtendType();
        if ( tbActivityExtendType == null ) {
            return null;
        }
        Long id = tbActivityExtendType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the activity type's id; the customer id comes from the same association through
     * entityActivityTypeCustomerId.
     */
    private Long entityActivityTypeId(TBObjectParameter tBObjectParameter) {
        if ( tBObjectParameter == null ) {
            return null;
        }
        TBActivityType activityType = tBObjectParameter.getActivityType();
        if ( activityType == null ) {
            return null;
        }
        Long id = activityType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
