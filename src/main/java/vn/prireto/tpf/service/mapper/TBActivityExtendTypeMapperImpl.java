/*
 * Implements TBActivityExtendTypeMapper one field at a time. toDto copies the plain columns and
 * fills each link id through a private helper that walks entity to link to id and stops with null
 * at the first missing step. toEntity hands each id to the injected user or activity type mapper's
 * fromId and sets the result as the link. The list methods loop over the single-item methods, so
 * nulls are handled only there. Both mapper fields must be injected before toEntity runs, since
 * toEntity calls them directly.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivityExtendType;
import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDTO;

@Component
public class TBActivityExtendTypeMapperImpl implements TBActivityExtendTypeMapper {

    /**
     * Only toEntity uses these. The user mapper builds all three of createdBy, modifiedBy and
     * deletedBy.
     */
    @Autowired
    private TBActivityTypeMapper tBActivityTypeMapper;
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    @Override
    public List<TBActivityExtendType> toEntity(List<TBActivityExtendTypeDTO> dtoList) {
        // A null list maps to null. An empty list maps to a new empty list.
        if ( dtoList == null ) {
            return null;
        }

        // Each input element, in order, gives one output entry, and a null element gives a null
        // entry. Two DTOs give a list of two entities.
        List<TBActivityExtendType> list = new ArrayList<TBActivityExtendType>( dtoList.size() );
        for ( TBActivityExtendTypeDTO tBActivityExtendTypeDTO : dtoList ) {
            list.add( toEntity( tBActivityExtendTypeDTO ) );
        }

        return list;
    }

    @Override
    public List<TBActivityExtendTypeDTO> toDto(List<TBActivityExtendType> entityList) {
        // Null in, null out, the same as for the DTO list.
        if ( entityList == null ) {
            return null;
        }

        // Length and order match the input list, and a null entity gives a null DTO entry.
        List<TBActivityExtendTypeDTO> list = new ArrayList<TBActivityExtendTypeDTO>( entityList.size() );
        for ( TBActivityExtendType tBActivityExtendType : entityList ) {
            list.add( toDto( tBActivityExtendType ) );
        }

        return list;
    }

    @Override
    public TBActivityExtendTypeDTO toDto(TBActivityExtendType tBActivityExtendType) {
        if ( tBActivityExtendType == null ) {
            return null;
        }

        TBActivityExtendTypeDTO tBActivityExtendTypeDTO = new TBActivityExtendTypeDTO();

        // The setters are called only when the helper returns a real id, so a missing link leaves
        // the DTO field as a new DTO has it.
        Long id = tBActivityExtendTypeDeletedById( tBActivityExtendType );
        if ( id != null ) {
            tBActivityExtendTypeDTO.setDeletedById( id );
        }
        Long id1 = tBActivityExtendTypeModifiedById( tBActivityExtendType );
        if ( id1 != null ) {
            tBActivityExtendTypeDTO.setModifiedById( id1 );
        }
        Long id2 = tBActivityExtendTypeCreatedById( tBActivityExtendType );
        if ( id2 != null ) {
            tBActivityExtendTypeDTO.setCreatedById( id2 );
        }
        // The activity type's id lands in activityTypeId, following the renamed mapping in the
        // interface.
        Long id3 = tBActivityExtendTypeTbActivityTypeId( tBActivityExtendType );
        if ( id3 != null ) {
            tBActivityExtendTypeDTO.setActivityTypeId( id3 );
        }
        // The remaining fields, including condition and isGuidelineUsing, are copied as they are,
        // nulls included.
        tBActivityExtendTypeDTO.setId( tBActivityExtendType.getId() );
        tBActivityExtendTypeDTO.setName( tBActivityExtendType.getName() );
        tBActivityExtendTypeDTO.setExternalTable( tBActivityExtendType.getExternalTable() );
        tBActivityExtendTypeDTO.setObjectType( tBActivityExtendType.getObjectType() );
        tBActivityExtendTypeDTO.setCondition( tBActivityExtendType.getCondition() );
        tBActivityExtendTypeDTO.setIsGuidelineUsing( tBActivityExtendType.getIsGuidelineUsing() );
        tBActivityExtendTypeDTO.setCreatedDate( tBActivityExtendType.getCreatedDate() );
        tBActivityExtendTypeDTO.setModifiedDate( tBActivityExtendType.getModifiedDate() );
        tBActivityExtendTypeDTO.setDeletedDate( tBActivityExtendType.getDeletedDate() );

        return tBActivityExtendTypeDTO;
    }

    @Override
    public TBActivityExtendType toEntity(TBActivityExtendTypeDTO tBActivityExtendTypeDTO) {
        if ( tBActivityExtendTypeDTO == null ) {
            return null;
        }

        TBActivityExtendType tBActivityExtendType = new TBActivityExtendType();

        // Each user id goes through TBDetailUserMapper.fromId, and its result, whatever it is for
        // that id, becomes the link.
        tBActivityExtendType.setModifiedBy( tBDetailUserMapper.fromId( tBActivityExtendTypeDTO.getModifiedById() ) );
        tBActivityExtendType.setCreatedBy( tBDetailUserMapper.fromId( tBActivityExtendTypeDTO.getCreatedById() ) );
        tBActivityExtendType.setDeletedBy( tBDetailUserMapper.fromId( tBActivityExtendTypeDTO.getDeletedById() ) );
        // The activityTypeId from the DTO becomes the tbActivityType link by way of
        // TBActivityTypeMapper.fromId.
        tBActivityExtendType.setTbActivityType( tBActivityTypeMapper.fromId( tBActivityExtendTypeDTO.getActivityTypeId() ) );
        // The id is copied unchanged, so a DTO with no id gives an entity with no id.
        tBActivityExtendType.setId( tBActivityExtendTypeDTO.getId() );
        tBActivityExtendType.setName( tBActivityExtendTypeDTO.getName() );
        tBActivityExtendType.setExternalTable( tBActivityExtendTypeDTO.getExternalTable() );
        tBActivityExtendType.setObjectType( tBActivityExtendTypeDTO.getObjectType() );
        tBActivityExtendType.setCondition( tBActivityExtendTypeDTO.getCondition() );
        tBActivityExtendType.setIsGuidelineUsing( tBActivityExtendTypeDTO.getIsGuidelineUsing() );
        tBActivityExtendType.setCreatedDate( tBActivityExtendTypeDTO.getCreatedDate() );
        tBActivityExtendType.setModifiedDate( tBActivityExtendTypeDTO.getModifiedDate() );
        tBActivityExtendType.setDeletedDate( tBActivityExtendTypeDTO.getDeletedDate() );

        return tBActivityExtendType;
    }

    /**
     * Walks entity to deletedBy to id and returns null at the first missing step. For example, an
     * entity with no deletedBy user gives null, and toDto skips setDeletedById.
     */
    private Long tBActivityExtendTypeDeletedById(TBActivityExtendType tBActivityExtendType) {
        if ( tBActivityExtendType == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBActivityExtendType.getDeletedBy();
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
     * Same null-safe walk for the user in modifiedBy.
     */
    private Long tBActivityExtendTypeModifiedById(TBActivityExtendType tBActivityExtendType) {
        if ( tBActivityExtendType == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBActivityExtendType.getModifiedBy();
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
     * Same null-safe walk for the user in createdBy.
     */
    private Long tBActivityExtendTypeCreatedById(TBActivityExtendType tBActivityExtendType) {
        if ( tBActivityExtendType == null ) {
            return null;
        }
        TBDetailUser createdBy = tBActivityExtendType.getCreatedBy();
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
     * Same null-safe walk for the activity type link.
     */
    private Long tBActivityExtendTypeTbActivityTypeId(TBActivityExtendType tBActivityExtendType) {
        if ( tBActivityExtendType == null ) {
            return null;
        }
        TBActivityType tbActivityType = tBActivityExtendType.getTbActivityType();
        if ( tbActivityType == null ) {
            return null;
        }
        Long id = tbActivityType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
