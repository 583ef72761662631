/*
 * Converts between TBGuidelineActivity and TBGuidelineActivityDTO. In toDto, the linked
 * TBGuidelineDetails and TBActivityType are flattened into ids, and the activity type's name and
 * description are copied as well, each read by a null-safe private helper. In toEntity, only the
 * two ids come back, each turned into a reference entity by an injected mapper's fromId. id and
 * externalTable are copied directly in both directions. The list methods run each element through
 * the single-object methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;

@Component
public class TBGuidelineActivityMapperImpl implements TBGuidelineActivityMapper {

    /**
     * Spring injects both mappers. Only their fromId methods are used here, to turn the DTO's ids
     * back into reference entities.
     */
    @Autowired
    private TBGuidelineDetailsMapper tBGuidelineDetailsMapper;
    @Autowired
    private TBActivityTypeMapper tBActivityTypeMapper;

    @Override
    public List<TBGuidelineActivity> toEntity(List<TBGuidelineActivityDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The output keeps the input's order and length, and a null element becomes a null entry.
        List<TBGuidelineActivity> list = new ArrayList<TBGuidelineActivity>( dtoList.size() );
        for ( TBGuidelineActivityDTO tBGuidelineActivityDTO : dtoList ) {
            list.add( toEntity( tBGuidelineActivityDTO ) );
        }

        return list;
    }

    @Override
    public List<TBGuidelineActivityDTO> toDto(List<TBGuidelineActivity> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // Each element goes through toDto, so the ids, name and description are flattened the same
        // way for every item.
        List<TBGuidelineActivityDTO> list = new ArrayList<TBGuidelineActivityDTO>( entityList.size() );
        for ( TBGuidelineActivity tBGuidelineActivity : entityList ) {
            list.add( toDto( tBGuidelineActivity ) );
        }

        return list;
    }

    @Override
    public TBGuidelineActivityDTO toDto(TBGuidelineActivity tBGuidelineActivity) {
        if ( tBGuidelineActivity == null ) {
            return null;
        }

        TBGuidelineActivityDTO tBGuidelineActivityDTO = new TBGuidelineActivityDTO();

        // The details id is set only if the details reference and its id are both present.
        // Otherwise the DTO keeps its default.
        Long id = tBGuidelineActivityTbGuidelineDetailsId( tBGuidelineActivity );
        if ( id != null ) {
            tBGuidelineActivityDTO.setTbGuidelineDetailsId( id );
        }
        // The activity type id, description and name are each read in their own helper call, and
        // each is set only when non-null. An activity with no type leaves all three unset.
        Long id1 = tBGuidelineActivityTbActivityTypeId( tBGuidelineActivity );
        if ( id1 != null ) {
            tBGuidelineActivityDTO.setTbActivityTypeId( id1 );
        }
        String description = tBGuidelineActivityTbActivityTypeDescription( tBGuidelineActivity );
        if ( description != null ) {
            tBGuidelineActivityDTO.setActivityTypeDescription( description );
        }
        String name = tBGuidelineActivityTbActivityTypeName( tBGuidelineActivity );
        if ( name != null ) {
            tBGuidelineActivityDTO.setActivityTypeName( name );
        }
        // id and externalTable are copied without null checks, so null values carry over as null.
        tBGuidelineActivityDTO.setId( tBGuidelineActivity.getId() );
        tBGuidelineActivityDTO.setExternalTable( tBGuidelineActivity.getExternalTable() );

        return tBGuidelineActivityDTO;
    }

    @Override
    public TBGuidelineActivity toEntity(TBGuidelineActivityDTO tbGuidelineActivityDTO) {
        if ( tbGuidelineActivityDTO == null ) {
            return null;
        }

        TBGuidelineActivity tBGuidelineActivity = new TBGuidelineActivity();

        // Each fromId returns null for a null id, so a DTO with no tbGuidelineDetailsId or no
        // tbActivityTypeId gives an activity with that reference null. A present id gives an
        // entity that holds only that id. activityTypeName and activityTypeDescription are not
        // written back to the entity.
        tBGuidelineActivity.setTbGuidelineDetails( tBGuidelineDetailsMapper.fromId( tbGuidelineActivityDTO.getTbGuidelineDetailsId() ) );
        tBGuidelineActivity.setTbActivityType( tBActivityTypeMapper.fromId( tbGuidelineActivityDTO.getTbActivityTypeId() ) );
        tBGuidelineActivity.setId( tbGuidelineActivityDTO.getId() );
        tBGuidelineActivity.setExternalTable( tbGuidelineActivityDTO.getExternalTable() );

        return tBGuidelineActivity;
    }

    /**
     * Returns the details id, or null if the activity, its details or the id is missing.
     */
    private Long tBGuidelineActivityTbGuidelineDetailsId(TBGuidelineActivity tBGuidelineActivity) {
        if ( tBGuidelineActivity == null ) {
            return null;
        }
        TBGuidelineDetails tbGuidelineDetails = tBGuidelineActivity.getTbGuidelineDetails();
        if ( tbGuidelineDetails == null ) {
            return null;
        }
        Long id = tbGuidelineDetails.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the activity type id along the same null-safe path: the activity, then its type,
     * then the id.
     */
    private Long tBGuidelineActivityTbActivityTypeId(TBGuidelineActivity tBGuidelineActivity) {
        if ( tBGuidelineActivity == null ) {
            return null;
        }
        TBActivityType tbActivityType = tBGuidelineActivity.getTbActivityType();
        if ( tbActivityType == null ) {
            return null;
        }
        Long id = tbActivityType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the type's description, or null at the first missing link. toDto then skips the
     * setter for a null result.
     */
    private String tBGuidelineActivityTbActivityTypeDescription(TBGuidelineActivity tBGuidelineActivity) {
        if ( tBGuidelineActivity == null ) {
            return null;
        }
        TBActivityType tbActivityType = tBGuidelineActivity.getTbActivityType();
        if ( tbActivityType == null ) {
            return null;
        }
        String description = tbActivityType.getDescription();
        if ( description == null ) {
            return null;
        }
        return description;
    }

    /**
     * Returns the type's name by the same null-safe walk used for the description.
     */
    private String tBGuidelineActivityTbActivityTypeName(TBGuidelineActivity tBGuidelineActivity) {
        if ( tBGuidelineActivity == null ) {
            return null;
        }
        TBActivityType tbActivityType = tBGuidelineActivity.getTbActivityType();
        if ( tbActivityType == null ) {
            return null;
        }
        String name = tbActivityType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }
}
