/*
 * Implements the nursery-detail mapper with explicit field copies. The list methods loop over the
 * single-item methods. toDto reads the activity id through a helper that guards against null, and
 * toEntity asks the injected activity mapper to turn the DTO's activity id back into an entity
 * link. Only the id, worker name, tray number and activity link cross in either direction.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBNurseryDetails;
import vn.prireto.tpf.service.dto.TBNurseryDetailsDTO;

@Component
public class TBNurseryDetailsMapperImpl implements TBNurseryDetailsMapper {

    /**
     * Needed only by toEntity, for the activity link; Spring has to inject it before that method
     * runs, or the call throws a NullPointerException.
     */
    @Autowired
    private TBActivityMapper tBActivityMapper;

    /**
     * A null list gives null and an empty list an empty list; a null element becomes a null entry,
     * since the single-item toEntity returns null for it.
     */
    @Override
    public List<TBNurseryDetails> toEntity(List<TBNurseryDetailsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBNurseryDetails> list = new ArrayList<TBNurseryDetails>( dtoList.size() );
        for ( TBNurseryDetailsDTO tBNurseryDetailsDTO : dtoList ) {
            list.add( toEntity( tBNurseryDetailsDTO ) );
        }

        return list;
    }

    @Override
    public List<TBNurseryDetailsDTO> toDto(List<TBNurseryDetails> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBNurseryDetailsDTO> list = new ArrayList<TBNurseryDetailsDTO>( entityList.size() );
        for ( TBNurseryDetails tBNurseryDetails : entityList ) {
            list.add( toDto( tBNurseryDetails ) );
        }

        return list;
    }

    @Override
    public TBNurseryDetailsDTO toDto(TBNurseryDetails tbNurseryDetails) {
        if ( tbNurseryDetails == null ) {
            return null;
        }

        TBNurseryDetailsDTO tBNurseryDetailsDTO = new TBNurseryDetailsDTO();

        // Set only when the chain yields an id, so an entity without an activity leaves the DTO's
        // tbActivityId at its default.
        Long id = tBNurseryDetailsTbActivityId( tbNurseryDetails );
        if ( id != null ) {
            tBNurseryDetailsDTO.setTbActivityId( id );
        }
        tBNurseryDetailsDTO.setId( tbNurseryDetails.getId() );
        tBNurseryDetailsDTO.setWorkerName( tbNurseryDetails.getWorkerName() );
        tBNurseryDetailsDTO.setTrayNumber( tbNurseryDetails.getTrayNumber() );

        return tBNurseryDetailsDTO;
    }

    @Override
    public TBNurseryDetails toEntity(TBNurseryDetailsDTO tbNurseryDetailsDTO) {
        if ( tbNurseryDetailsDTO == null ) {
            return null;
        }

        TBNurseryDetails tBNurseryDetails = new TBNurseryDetails();

        // The activity link is whatever tBActivityMapper.fromId returns for the DTO's id; no other
        // activity data is read from the DTO.
        tBNurseryDetails.setTbActivity( tBActivityMapper.fromId( tbNurseryDetailsDTO.getTbActivityId() ) );
        tBNurseryDetails.setId( tbNurseryDetailsDTO.getId() );
        tBNurseryDetails.setWorkerName( tbNurseryDetailsDTO.getWorkerName() );
        tBNurseryDetails.setTrayNumber( tbNurseryDetailsDTO.getTrayNumber() );

        return tBNurseryDetails;
    }

    /**
     * Walks from the entity to the activity to the id, returning null at the first missing link so
     * that toDto never dereferences a null activity.
     */
    private Long tBNurseryDetailsTbActivityId(TBNurseryDetails tBNurseryDetails) {
        if ( tBNurseryDetails == null ) {
            return null;
        }
        TBActivity tbActivity = tBNurseryDetails.getTbActivity();
        if ( tbActivity == null ) {
            return null;
        }
        Long id = tbActivity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
