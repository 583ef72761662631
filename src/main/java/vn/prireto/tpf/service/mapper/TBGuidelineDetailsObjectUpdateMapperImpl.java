/*
 * Implements the object-update mapper as a Spring component. toDto reduces the linked object
 * parameter and guideline activity to their ids and copies id and index. toEntity rebuilds those
 * two links from the ids through the injected mappers' fromId methods. The list variants map
 * element by element through the single-object methods, keeping order and turning null elements
 * into null entries.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate;
import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateDTO;

@Component
public class TBGuidelineDetailsObjectUpdateMapperImpl implements TBGuidelineDetailsObjectUpdateMapper {

    /**
     * Supplies fromId for tbObjectParameterId when the entity is rebuilt.
     */
    @Autowired
    private TBObjectParameterMapper tBObjectParameterMapper;

    /**
     * Supplies fromId for tbGuidelineActivityId when the entity is rebuilt.
     */
    @Autowired
    private TBGuidelineActivityMapper tBGuidelineActivityMapper;

    @Override
    public List<TBGuidelineDetailsObjectUpdate> toEntity(List<TBGuidelineDetailsObjectUpdateDTO> dtoList) {
        // A null list maps to null, not to an empty list.
        if ( dtoList == null ) {
            return null;
        }

        // The list is sized to the input so that it never grows while being filled.
        List<TBGuidelineDetailsObjectUpdate> list = new ArrayList<TBGuidelineDetailsObjectUpdate>( dtoList.size() );
        for ( TBGuidelineDetailsObjectUpdateDTO tBGuidelineDetailsObjectUpdateDTO : dtoList ) {
            list.add( toEntity( tBGuidelineDetailsObjectUpdateDTO ) );
        }

        return list;
    }

    @Override
    public List<TBGuidelineDetailsObjectUpdateDTO> toDto(List<TBGuidelineDetailsObjectUpdate> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBGuidelineDetailsObjectUpdateDTO> list = new ArrayList<TBGuidelineDetailsObjectUpdateDTO>( entityList.size() );
        for ( TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate : entityList ) {
            list.add( toDto( tBGuidelineDetailsObjectUpdate ) );
        }

        return list;
    }

    @Override
    public TBGuidelineDetailsObjectUpdateDTO toDto(TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate) {
        if ( tBGuidelineDetailsObjectUpdate == null ) {
            return null;
        }

        TBGuidelineDetailsObjectUpdateDTO tBGuidelineDetailsObjectUpdateDTO = new TBGuidelineDetailsObjectUpdateDTO();

        // Each id is set only when it is found, so a row without an activity or parameter leaves
        // that DTO field at its initial value.
        Long id = tBGuidelineDetailsObjectUpdateTbGuidelineActivityId( tBGuidelineDetailsObjectUpdate );
        if ( id != null ) {
            tBGuidelineDetailsObjectUpdateDTO.setTbGuidelineActivityId( id );
        }
        Long id1 = tBGuidelineDetailsObjectUpdateTbObjectParameterId( tBGuidelineDetailsObjectUpdate );
        if ( id1 != null ) {
            tBGuidelineDetailsObjectUpdateDTO.setTbObjectParameterId( id1 );
        }
        // id and index are copied as they are, nulls included.
        tBGuidelineDetailsObjectUpdateDTO.setId( tBGuidelineDetailsObjectUpdate.getId() );
        tBGuidelineDetailsObjectUpdateDTO.setIndex( tBGuidelineDetailsObjectUpdate.getIndex() );

        return tBGuidelineDetailsObjectUpdateDTO;
    }

    @Override
    public TBGuidelineDetailsObjectUpdate toEntity(TBGuidelineDetailsObjectUpdateDTO tBGuidelineDetailsObjectUpdateDTO) {
        if ( tBGuidelineDetailsObjectUpdateDTO == null ) {
            return null;
        }

        TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate = new TBGuidelineDetailsObjectUpdate();

        // What each link becomes for a null id depends on the fromId of TBObjectParameterMapper
        // and TBGuidelineActivityMapper.
        tBGuidelineDetailsObjectUpdate.setTbObjectParameter( tBObjectParameterMapper.fromId( tBGuidelineDetailsObjectUpdateDTO.getTbObjectParameterId() ) );
        tBGuidelineDetailsObjectUpdate.setTbGuidelineActivity( tBGuidelineActivityMapper.fromId( tBGuidelineDetailsObjectUpdateDTO.getTbGuidelineActivityId() ) );
        tBGuidelineDetailsObjectUpdate.setId( tBGuidelineDetailsObjectUpdateDTO.getId() );
        tBGuidelineDetailsObjectUpdate.setIndex( tBGuidelineDetailsObjectUpdateDTO.getIndex() );

        return tBGuidelineDetailsObjectUpdate;
    }

    /**
     * Returns the activity's id, or null as soon as the row, its activity or the id is missing.
     */
    private Long tBGuidelineDetailsObjectUpdateTbGuidelineActivityId(TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate) {
        if ( tBGuidelineDetailsObjectUpdate == null ) {
            return null;
        }
        TBGuidelineActivity tbGuidelineActivity = tBGuidelineDetailsObjectUpdate.getTbGuidelineActivity();
        if ( tbGuidelineActivity == null ) {
            return null;
        }
        Long id = tbGuidelineActivity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Follows the same null-safe walk for the object-parameter link.
     */
    private Long tBGuidelineDetailsObjectUpdateTbObjectParameterId(TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate) {
        if ( tBGuidelineDetailsObjectUpdate == null ) {
            return null;
        }
        TBObjectParameter tbObjectParameter = tBGuidelineDetailsObjectUpdate.getTbObjectParameter();
        if ( tbObjectParameter == null ) {
            return null;
        }
        Long id = tbObjectParameter.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
