/*
 * Converts activity records between the persistence entity TBActivity and the flat TBActivityDTO,
 * one at a time or as lists. toDto reads through the entity's related creator, modifier, deleter,
 * crop and activity type objects with null-safe private helpers and copies out their ids, full
 * names, type name and type description. toEntity goes the other way and rebuilds each relation
 * from its id alone through three injected mappers' fromId, so names and descriptions in the DTO
 * are not read back. The collaborator fields are filled by Spring field injection, so toEntity
 * needs the container-managed bean, while toDto touches none of them.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.service.dto.TBActivityDTO;

@Component
public class TBActivityMapperImpl implements TBActivityMapper {

    /**
     * Used only by toEntity, to turn the DTO's createdById, modifiedById and deletedById into user
     * references.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    /**
     * Used only by toEntity; its fromId gives null for a null activityTypeId, otherwise a new
     * TBActivityType with only the id set.
     */
    @Autowired
    private TBActivityTypeMapper tBActivityTypeMapper;
    /**
     * Used only by toEntity, to turn cropId into a crop reference.
     */
    @Autowired
    private TBCropMapper tBCropMapper;

    /**
     * Maps each element through the single-item toEntity in order, so a null list gives null, an
     * empty list gives an empty list, and a null element becomes a null entry at the same index.
     */
    @Override
    public List<TBActivity> toEntity(List<TBActivityDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Sized up front to the input, since the result always has exactly one entry per input
        // element.
        List<TBActivity> list = new ArrayList<TBActivity>( dtoList.size() );
        for ( TBActivityDTO tBActivityDTO : dtoList ) {
            list.add( toEntity( tBActivityDTO ) );
        }

        return list;
    }

    /**
     * Same shape as the list toEntity: null in gives null out, order and size are kept, and null
     * elements map to null entries.
     */
    @Override
    public List<TBActivityDTO> toDto(List<TBActivity> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBActivityDTO> list = new ArrayList<TBActivityDTO>( entityList.size() );
        for ( TBActivity tBActivity : entityList ) {
            list.add( toDto( tBActivity ) );
        }

        return list;
    }

    /**
     * Fills relation-derived fields first through the private helpers, then copies the ten plain
     * fields one to one.
     */
    @Override
    public TBActivityDTO toDto(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }

        TBActivityDTO tBActivityDTO = new TBActivityDTO();

        // Each relation-derived value is set only when the whole chain resolves, so a missing
        // creator, or a creator with no full name, leaves that DTO field as the new DTO holds it
        // rather than writing null.
        String createdByName = tBActivityCreatedByFullName( tBActivity );
        if ( createdByName != null ) {
            tBActivityDTO.setCreatedByName( createdByName );
        }
        // Example: an activity whose crop exists but has a null id leaves cropId untouched, the
        // same as an activity with no crop at all.
        Long cropId = tBActivityCropId( tBActivity );
        if ( cropId != null ) {
            tBActivityDTO.setCropId( cropId );
        }
        String modifiedByName = tBActivityModifiedByFullName( tBActivity );
        if ( modifiedByName != null ) {
            tBActivityDTO.setModifiedByName( modifiedByName );
        }
        Long modifiedById = tBActivityModifiedById( tBActivity );
        if ( modifiedById != null ) {
            tBActivityDTO.setModifiedById( modifiedById );
        }
        String activityTypeDescription = tBActivityActivityTypeDescription( tBActivity );
        if ( activityTypeDescription != null ) {
            tBActivityDTO.setActivityTypeDescription( activityTypeDescription );
        }
        String activityTypeName = tBActivityActivityTypeName( tBActivity );
        if ( activityTypeName != null ) {
            tBActivityDTO.setActivityTypeName( activityTypeName );
        }
        Long deletedById = tBActivityDeletedById( tBActivity );
        if ( deletedById != null ) {
            tBActivityDTO.setDeletedById( deletedById );
        }
        Long createdById = tBActivityCreatedById( tBActivity );
        if ( createdById != null ) {
            tBActivityDTO.setCreatedById( createdById );
        }
        Long activityTypeId = tBActivityActivityTypeId( tBActivity );
        if ( activityTypeId != null ) {
            tBActivityDTO.setActivityTypeId( activityTypeId );
        }
        // Plain fields are copied without null checks, so nulls on the entity pass straight
        // through to the DTO.
        tBActivityDTO.setId( tBActivity.getId() );
        tBActivityDTO.setAgeDay( tBActivity.getAgeDay() );
        tBActivityDTO.setTotalCost( tBActivity.getTotalCost() );
        tBActivityDTO.setMedia( tBActivity.getMedia() );
        tBActivityDTO.setExternalTable( tBActivity.getExternalTable() );
        tBActivityDTO.setExecuteDate( tBActivity.getExecuteDate() );
        tBActivityDTO.setDescription( tBActivity.getDescription() );
        tBActivityDTO.setCreatedDate( tBActivity.getCreatedDate() );
        tBActivityDTO.setModifiedDate( tBActivity.getModifiedDate() );
        tBActivityDTO.setDeletedDate( tBActivity.getDeletedDate() );

        return tBActivityDTO;
    }

    /**
     * Only the five ids become relation objects; createdByName, modifiedByName, activityTypeName
     * and activityTypeDescription are never read, so the result carries id-only relations.
     */
    @Override
    public TBActivity toEntity(TBActivityDTO tBActivityDTO) {
        if ( tBActivityDTO == null ) {
            return null;
        }

        TBActivity tBActivity = new TBActivity();

        // The same user mapper serves modifier, creator and deleter, each call with its own id.
        tBActivity.setModifiedBy( tBDetailUserMapper.fromId( tBActivityDTO.getModifiedById() ) );
        tBActivity.setActivityType( tBActivityTypeMapper.fromId( tBActivityDTO.getActivityTypeId() ) );
        tBActivity.setCreatedBy( tBDetailUserMapper.fromId( tBActivityDTO.getCreatedById() ) );
        tBActivity.setDeletedBy( tBDetailUserMapper.fromId( tBActivityDTO.getDeletedById() ) );
        tBActivity.setCrop( tBCropMapper.fromId( tBActivityDTO.getCropId() ) );
        // Plain fields are copied back unchanged, including nulls, mirroring the ten copied in
        // toDto.
        tBActivity.setId( tBActivityDTO.getId() );
        tBActivity.setAgeDay( tBActivityDTO.getAgeDay() );
        tBActivity.setTotalCost( tBActivityDTO.getTotalCost() );
        tBActivity.setMedia( tBActivityDTO.getMedia() );
        tBActivity.setExternalTable( tBActivityDTO.getExternalTable() );
        tBActivity.setExecuteDate( tBActivityDTO.getExecuteDate() );
        tBActivity.setDescription( tBActivityDTO.getDescription() );
        tBActivity.setCreatedDate( tBActivityDTO.getCreatedDate() );
        tBActivity.setModifiedDate( tBActivityDTO.getModifiedDate() );
        tBActivity.setDeletedDate( tBActivityDTO.getDeletedDate() );

        return tBActivity;
    }

    /**
     * Returns null if the activity, its creator or the creator's full name is null; otherwise that
     * full name.
     */
    private String tBActivityCreatedByFullName(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBDetailUser createdBy = tBActivity.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        String fullName = createdBy.getFullName();
        if ( fullName == null ) {
            return null;
        }
        return fullName;
    }

    /**
     * Same guard chain over the crop: null activity or null crop gives null, otherwise the crop's
     * id, which may itself be null.
     */
    private Long tBActivityCropId(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBCrop crop = tBActivity.getCrop();
        if ( crop == null ) {
            return null;
        }
        Long id = crop.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Mirrors the creator name helper for the modifier.
     */
    private String tBActivityModifiedByFullName(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBActivity.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        String fullName = modifiedBy.getFullName();
        if ( fullName == null ) {
            return null;
        }
        return fullName;
    }

    private Long tBActivityModifiedById(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBActivity.getModifiedBy();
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
     * Both activity type helpers and the id helper below read the same getActivityType object
     * independently, each repeating the null checks.
     */
    private String tBActivityActivityTypeDescription(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBActivityType activityType = tBActivity.getActivityType();
        if ( activityType == null ) {
            return null;
        }
        String description = activityType.getDescription();
        if ( description == null ) {
            return null;
        }
        return description;
    }

    private String tBActivityActivityTypeName(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBActivityType activityType = tBActivity.getActivityType();
        if ( activityType == null ) {
            return null;
        }
        String name = activityType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Only an id is read from the deleter; no deleter name is derived.
     */
    private Long tBActivityDeletedById(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBActivity.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBActivityCreatedById(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBDetailUser createdBy = tBActivity.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        Long id = createdBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBActivityActivityTypeId(TBActivity tBActivity) {
        if ( tBActivity == null ) {
            return null;
        }
        TBActivityType activityType = tBActivity.getActivityType();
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
