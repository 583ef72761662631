/*
 * Converts maintenance schedules between TBMaintenanceSchedule and TBMaintenanceScheduleDTO,
 * carrying out the mapping declared in TBMaintenanceScheduleMapper. The only associations are the
 * creating, modifying and deleting users. toDto reduces each of them to an id through a null-safe
 * private getter, and toEntity passes each id to the injected TBDetailUserMapper.fromId. The
 * repeat settings and audit dates are copied field for field in both directions: the flag,
 * interval, weekday flags, day of month, end date and occurrence limit. The list conversions call
 * the single-object methods once per element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBMaintenanceSchedule;
import vn.prireto.tpf.service.dto.TBMaintenanceScheduleDTO;

/**
 * fromId is not overridden here, so calling it on this class runs the default method of the
 * interface.
 */
@Component
public class TBMaintenanceScheduleMapperImpl implements TBMaintenanceScheduleMapper {

    /**
     * Used only by toEntity, once for each user association; toDto reads the user ids straight
     * from the entity.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    /**
     * Returns null for a null list; otherwise it returns a same-size list in the same order, where
     * a null element becomes a null entry.
     */
    @Override
    public List<TBMaintenanceSchedule> toEntity(List<TBMaintenanceScheduleDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBMaintenanceSchedule> list = new ArrayList<TBMaintenanceSchedule>( dtoList.size() );
        for ( TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO : dtoList ) {
            list.add( toEntity( tBMaintenanceScheduleDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: a null list gives null, an empty list gives an empty list, and
     * null elements stay null.
     */
    @Override
    public List<TBMaintenanceScheduleDTO> toDto(List<TBMaintenanceSchedule> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBMaintenanceScheduleDTO> list = new ArrayList<TBMaintenanceScheduleDTO>( entityList.size() );
        for ( TBMaintenanceSchedule tBMaintenanceSchedule : entityList ) {
            list.add( toDto( tBMaintenanceSchedule ) );
        }

        return list;
    }

    @Override
    public TBMaintenanceScheduleDTO toDto(TBMaintenanceSchedule tBMaintenanceSchedule) {
        if ( tBMaintenanceSchedule == null ) {
            return null;
        }

        TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO = new TBMaintenanceScheduleDTO();

        // Each user id is set only when its helper returns a value; otherwise the setter is
        // skipped and the DTO field keeps what a new TBMaintenanceScheduleDTO holds.
        Long deletedById = tBMaintenanceScheduleDeletedById( tBMaintenanceSchedule );
        if ( deletedById != null ) {
            tBMaintenanceScheduleDTO.setDeletedById( deletedById );
        }
        Long modifiedById = tBMaintenanceScheduleModifiedById( tBMaintenanceSchedule );
        if ( modifiedById != null ) {
            tBMaintenanceScheduleDTO.setModifiedById( modifiedById );
        }
        Long createdById = tBMaintenanceScheduleCreatedById( tBMaintenanceSchedule );
        if ( createdById != null ) {
            tBMaintenanceScheduleDTO.setCreatedById( createdById );
        }
        // The repeat fields are copied one by one with no check on how they combine. For example,
        // isRepeat false with several weekday flags true passes through unchanged.
        tBMaintenanceScheduleDTO.setId( tBMaintenanceSchedule.getId() );
        tBMaintenanceScheduleDTO.setDescription( tBMaintenanceSchedule.getDescription() );
        tBMaintenanceScheduleDTO.setIsRepeat( tBMaintenanceSchedule.getIsRepeat() );
        tBMaintenanceScheduleDTO.setRepeatEvery( tBMaintenanceSchedule.getRepeatEvery() );
        tBMaintenanceScheduleDTO.setIsRepeatOnSunday( tBMaintenanceSchedule.getIsRepeatOnSunday() );
        tBMaintenanceScheduleDTO.setIsRepeatOnMonday( tBMaintenanceSchedule.getIsRepeatOnMonday() );
        tBMaintenanceScheduleDTO.setIsRepeatOnTuesday( tBMaintenanceSchedule.getIsRepeatOnTuesday() );
        tBMaintenanceScheduleDTO.setIsRepeatOnWednesday( tBMaintenanceSchedule.getIsRepeatOnWednesday() );
        tBMaintenanceScheduleDTO.setIsRepeatOnThursday( tBMaintenanceSchedule.getIsRepeatOnThursday() );
        tBMaintenanceScheduleDTO.setIsRepeatOnFriday( tBMaintenanceSchedule.getIsRepeatOnFriday() );
        tBMaintenanceScheduleDTO.setIsRepeatOnSaturday( tBMaintenanceSchedule.getIsRepeatOnSaturday() );
        tBMaintenanceScheduleDTO.setDayOfMonth( tBMaintenanceSchedule.getDayOfMonth() );
        tBMaintenanceScheduleDTO.setEndsOn( tBMaintenanceSchedule.getEndsOn() );
        tBMaintenanceScheduleDTO.setEndsAfterXOccurrences( tBMaintenanceSchedule.getEndsAfterXOccurrences() );
        tBMaintenanceScheduleDTO.setCreatedDate( tBMaintenanceSchedule.getCreatedDate() );
        tBMaintenanceScheduleDTO.setModifiedDate( tBMaintenanceSchedule.getModifiedDate() );
        tBMaintenanceScheduleDTO.setDeletedDate( tBMaintenanceSchedule.getDeletedDate() );

        return tBMaintenanceScheduleDTO;
    }

    /**
     * Returns null for a null DTO; otherwise it builds a new entity and never reuses one.
     */
    @Override
    public TBMaintenanceSchedule toEntity(TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO) {
        if ( tBMaintenanceScheduleDTO == null ) {
            return null;
        }

        TBMaintenanceSchedule tBMaintenanceSchedule = new TBMaintenanceSchedule();

        // Each of the three calls is made even when the id is null, so what a null id becomes is
        // decided by TBDetailUserMapper.fromId.
        tBMaintenanceSchedule.setModifiedBy( tBDetailUserMapper.fromId( tBMaintenanceScheduleDTO.getModifiedById() ) );
        tBMaintenanceSchedule.setCreatedBy( tBDetailUserMapper.fromId( tBMaintenanceScheduleDTO.getCreatedById() ) );
        tBMaintenanceSchedule.setDeletedBy( tBDetailUserMapper.fromId( tBMaintenanceScheduleDTO.getDeletedById() ) );
        // The id and all repeat and date fields are copied with no null check, so nulls on the DTO
        // become nulls on the entity.
        tBMaintenanceSchedule.setId( tBMaintenanceScheduleDTO.getId() );
        tBMaintenanceSchedule.setDescription( tBMaintenanceScheduleDTO.getDescription() );
        tBMaintenanceSchedule.setIsRepeat( tBMaintenanceScheduleDTO.getIsRepeat() );
        tBMaintenanceSchedule.setRepeatEvery( tBMaintenanceScheduleDTO.getRepeatEvery() );
        tBMaintenanceSchedule.setIsRepeatOnSunday( tBMaintenanceScheduleDTO.getIsRepeatOnSunday() );
        tBMaintenanceSchedule.setIsRepeatOnMonday( tBMaintenanceScheduleDTO.getIsRepeatOnMonday() );
        tBMaintenanceSchedule.setIsRepeatOnTuesday( tBMaintenanceScheduleDTO.getIsRepeatOnTuesday() );
        tBMaintenanceSchedule.setIsRepeatOnWednesday( tBMaintenanceScheduleDTO.getIsRepeatOnWednesday() );
        tBMaintenanceSchedule.setIsRepeatOnThursday( tBMaintenanceScheduleDTO.getIsRepeatOnThursday() );
        tBMaintenanceSchedule.setIsRepeatOnFriday( tBMaintenanceScheduleDTO.getIsRepeatOnFriday() );
        tBMaintenanceSchedule.setIsRepeatOnSaturday( tBMaintenanceScheduleDTO.getIsRepeatOnSaturday() );
        tBMaintenanceSchedule.setDayOfMonth( tBMaintenanceScheduleDTO.getDayOfMonth() );
        tBMaintenanceSchedule.setEndsOn( tBMaintenanceScheduleDTO.getEndsOn() );
        tBMaintenanceSchedule.setEndsAfterXOccurrences( tBMaintenanceScheduleDTO.getEndsAfterXOccurrences() );
        tBMaintenanceSchedule.setCreatedDate( tBMaintenanceScheduleDTO.getCreatedDate() );
        tBMaintenanceSchedule.setModifiedDate( tBMaintenanceScheduleDTO.getModifiedDate() );
        tBMaintenanceSchedule.setDeletedDate( tBMaintenanceScheduleDTO.getDeletedDate() );

        return tBMaintenanceSchedule;
    }

    /**
     * Walks from the schedule to the deleting user to its id, and returns null at the first
     * missing link.
     */
    private Long tBMaintenanceScheduleDeletedById(TBMaintenanceSchedule tBMaintenanceSchedule) {
        if ( tBMaintenanceSchedule == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBMaintenanceSchedule.getDeletedBy();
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
     * Does the same null-safe walk through the modifying user.
     */
    private Long tBMaintenanceScheduleModifiedById(TBMaintenanceSchedule tBMaintenanceSchedule) {
        if ( tBMaintenanceSchedule == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBMaintenanceSchedule.getModifiedBy();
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
     * Does the same null-safe walk through the creating user.
     */
    private Long tBMaintenanceScheduleCreatedById(TBMaintenanceSchedule tBMaintenanceSchedule) {
        if ( tBMaintenanceSchedule == null ) {
            return null;
        }
        TBDetailUser createdBy = tBMaintenanceSchedule.getCreatedBy();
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
