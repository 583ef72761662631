/*
 * Converts object-update records between the persistence entity and its transfer object, either
 * one at a time or as whole lists. The list methods loop over the single-item methods. The
 * single-item methods flatten linked records to ids on the way out and rebuild them from ids on
 * the way in, using two injected mappers. Going out, the linked parameter record is carried twice:
 * once as a bare id and once as a full nested transfer object. Coming in, only the ids are read,
 * so a nested parameter object on the DTO has no effect on the entity.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.domain.TBObjectUpdate;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;

@Component
public class TBObjectUpdateMapperImpl implements TBObjectUpdateMapper {

    /**
     * Used in both directions: toDto builds the nested parameter transfer object, and toEntity
     * turns the parameter id back into a linked record.
     */
    @Autowired
    private TBObjectParameterMapper tBObjectParameterMapper;
    /**
     * Only toEntity uses this mapper, to turn the DTO's activity id back into a linked record;
     * toDto reads the activity id directly.
     */
    @Autowired
    private TBActivityMapper tBActivityMapper;

    @Override
    public List<TBObjectUpdate> toEntity(List<TBObjectUpdateDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is sized to the input, and elements stay in input order. A null element becomes
        // a null element, because the single-item toEntity returns null for null.
        List<TBObjectUpdate> list = new ArrayList<TBObjectUpdate>( dtoList.size() );
        for ( TBObjectUpdateDTO tBObjectUpdateDTO : dtoList ) {
            list.add( toEntity( tBObjectUpdateDTO ) );
        }

        return list;
    }

    @Override
    public List<TBObjectUpdateDTO> toDto(List<TBObjectUpdate> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBObjectUpdateDTO> list = new ArrayList<TBObjectUpdateDTO>( entityList.size() );
        for ( TBObjectUpdate tBObjectUpdate : entityList ) {
            list.add( toDto( tBObjectUpdate ) );
        }

        return list;
    }

    @Override
    public TBObjectUpdateDTO toDto(TBObjectUpdate tBObjectUpdate) {
        if ( tBObjectUpdate == null ) {
            return null;
        }

        TBObjectUpdateDTO tBObjectUpdateDTO = new TBObjectUpdateDTO();

        // Each id comes from a helper that returns null if any link in its chain is null. The
        // setter runs only for a non-null id, so an update with no activity leaves tbActivityId as
        // the new DTO holds it.
        Long tbActivityTbId = tBObjectUpdateTbActivityId( tBObjectUpdate );
        if ( tbActivityTbId != null ) {
            tBObjectUpdateDTO.setTbActivityId( tbActivityTbId );
        }
        Long tbObjectParameterTbId = tBObjectUpdateTbObjectParameterId( tBObjectUpdate );
        if ( tbObjectParameterTbId != null ) {
            tBObjectUpdateDTO.setTbObjectParameterId( tbObjectParameterTbId );
        }
        // Unlike the ids above, the linked parameter is handed straight to the other mapper, so
        // that mapper receives null when the entity has no parameter.
        tBObjectUpdateDTO.setTbObjectParameterDTO( tBObjectParameterMapper.toDto( tBObjectUpdate.getTbObjectParameter() ) );
        tBObjectUpdateDTO.setId( tBObjectUpdate.getId() );
        tBObjectUpdateDTO.setIndex( tBObjectUpdate.getIndex() );
        tBObjectUpdateDTO.setTimes( tBObjectUpdate.getTimes() );

        return tBObjectUpdateDTO;
    }

    @Override
    public TBObjectUpdate toEntity(TBObjectUpdateDTO tBObjectUpdateDTO) {
        if ( tBObjectUpdateDTO == null ) {
            return null;
        }

        TBObjectUpdate tBObjectUpdate = new TBObjectUpdate();

        // Linked records are rebuilt only from the DTO's ids, through each mapper's fromId. The
        // nested tbObjectParameterDTO is never read here, so editing it alone changes nothing.
        tBObjectUpdate.setTbObjectParameter( tBObjectParameterMapper.fromId( tBObjectUpdateDTO.getTbObjectParameterId() ) );
        tBObjectUpdate.setTbActivity( tBActivityMapper.fromId( tBObjectUpdateDTO.getTbActivityId() ) );
        tBObjectUpdate.setId( tBObjectUpdateDTO.getId() );
        tBObjectUpdate.setIndex( tBObjectUpdateDTO.getIndex() );
        tBObjectUpdate.setTimes( tBObjectUpdateDTO.getTimes() );

        return tBObjectUpdate;
    }

    /**
     * Walks update, then activity, then id, and returns null at the first null step. For example,
     * an activity with id 12 gives 12, and no activity gives null.
     */
    private Long tBObjectUpdateTbActivityId(TBObjectUpdate tBObjectUpdate) {
        if ( tBObjectUpdate == null ) {
            return null;
        }
        TBActivity tbActivity = tBObjectUpdate.getTbActivity();
        if ( tbActivity == null ) {
            return null;
        }
        Long id = tbActivity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Same null-safe walk as the activity helper, but through the linked parameter record.
     */
    private Long tBObjectUpdateTbObjectParameterId(TBObjectUpdate tBObjectUpdate) {
        if ( tBObjectUpdate == null ) {
            return null;
        }
        TBObjectParameter tbObjectParameter = tBObjectUpdate.getTbObjectParameter();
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
