/*
 * Converts maintenance detail records between the TBMaintenanceDetails entity and
 * TBMaintenanceDetailsDTO, one at a time or as lists. Going to the DTO, five associations are each
 * reduced to an id by a null-safe private getter: the schedule, the customer equipment, and the
 * creating, modifying and deleting users. Going to the entity, each id is passed to the injected
 * mapper for its type, whose fromId supplies the associated object, so the entity gets references
 * rather than loaded records. All scalar fields are copied as they are in both directions. The
 * list methods call the single-object methods once per element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.domain.TBMaintenanceDetails;
import vn.prireto.tpf.domain.TBMaintenanceSchedule;
import vn.prireto.tpf.service.dto.TBMaintenanceDetailsDTO;

/**
 * Registering this class as a Spring component lets the three mapper fields below be injected, and
 * lets other beans receive it through the TBMaintenanceDetailsMapper interface.
 */
@Component
public class TBMaintenanceDetailsMapperImpl implements TBMaintenanceDetailsMapper {

    /**
     * Used only in toEntity, to turn tbEquipmentOfCustomerId into an equipment object via fromId.
     */
    @Autowired
    private TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper;
    /**
     * Used only in toEntity: its fromId returns null for a null id, and otherwise a new schedule
     * with only that id set.
     */
    @Autowired
    private TBMaintenanceScheduleMapper tBMaintenanceScheduleMapper;
    /**
     * Used three times in toEntity, for createdById, modifiedById and deletedById.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    /**
     * Returns null for a null list. Otherwise it returns a new list of the same size and order,
     * and a null element becomes a null entry because the single toEntity returns null for it.
     * Example: [dtoA, null] yields [entityA, null].
     */
    @Override
    public List<TBMaintenanceDetails> toEntity(List<TBMaintenanceDetailsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is presized to the input size, and an empty input gives an empty list, not
        // null.
        List<TBMaintenanceDetails> list = new ArrayList<TBMaintenanceDetails>( dtoList.size() );
        for ( TBMaintenanceDetailsDTO tBMaintenanceDetailsDTO : dtoList ) {
            list.add( toEntity( tBMaintenanceDetailsDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: a null list gives null, elements are converted in order by the
     * single toDto, and null entries stay null.
     */
    @Override
    public List<TBMaintenanceDetailsDTO> toDto(List<TBMaintenanceDetails> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBMaintenanceDetailsDTO> list = new ArrayList<TBMaintenanceDetailsDTO>( entityList.size() );
        for ( TBMaintenanceDetails tBMaintenanceDetails : entityList ) {
            list.add( toDto( tBMaintenanceDetails ) );
        }

        return list;
    }

    @Override
    public TBMaintenanceDetailsDTO toDto(TBMaintenanceDetails tBMaintenanceDetails) {
        if ( tBMaintenanceDetails == null ) {
            return null;
        }

        TBMaintenanceDetailsDTO tBMaintenanceDetailsDTO = new TBMaintenanceDetailsDTO();

        // Each id is set only when its helper finds the whole chain present; otherwise the setter
        // is skipped and the DTO field keeps whatever a new TBMaintenanceDetailsDTO holds.
        // Example: a schedule with id 7 sets 7, while a missing schedule leaves
        // setTbMaintenanceScheduleId uncalled.
        Long tbMaintenanceScheduleId = tBMaintenanceDetailsTbMaintenanceScheduleId( tBMaintenanceDetails );
        if ( tbMaintenanceScheduleId != null ) {
            tBMaintenanceDetailsDTO.setTbMaintenanceScheduleId( tbMaintenanceScheduleId );
        }
        Long deletedById = tBMaintenanceDetailsDeletedById( tBMaintenanceDetails );
        if ( deletedById != null ) {
            tBMaintenanceDetailsDTO.setDeletedById( deletedById );
        }
        Long modifiedById = tBMaintenanceDetailsModifiedById( tBMaintenanceDetails );
        if ( modifiedById != null ) {
            tBMaintenanceDetailsDTO.setModifiedById( modifiedById );
        }
        Long tbEquipmentOfCustomerId = tBMaintenanceDetailsTbEquipmentOfCustomerId( tBMaintenanceDetails );
        if ( tbEquipmentOfCustomerId != null ) {
            tBMaintenanceDetailsDTO.setTbEquipmentOfCustomerId( tbEquipmentOfCustomerId );
        }
        Long createdById = tBMaintenanceDetailsCreatedById( tBMaintenanceDetails );
        if ( createdById != null ) {
            tBMaintenanceDetailsDTO.setCreatedById( createdById );
        }
        // These fields are copied with no null check, so a null on the entity becomes a null on
        // the DTO.
        tBMaintenanceDetailsDTO.setId( tBMaintenanceDetails.getId() );
        tBMaintenanceDetailsDTO.setStartTime( tBMaintenanceDetails.getStartTime() );
        tBMaintenanceDetailsDTO.setDurationInMins( tBMaintenanceDetails.getDurationInMins() );
        tBMaintenanceDetailsDTO.setAction( tBMaintenanceDetails.getAction() );
        tBMaintenanceDetailsDTO.setDescription( tBMaintenanceDetails.getDescription() );
        tBMaintenanceDetailsDTO.setStatus( tBMaintenanceDetails.getStatus() );
        tBMaintenanceDetailsDTO.setCreatedDate( tBMaintenanceDetails.getCreatedDate() );
        tBMaintenanceDetailsDTO.setModifiedDate( tBMaintenanceDetails.getModifiedDate() );
        tBMaintenanceDetailsDTO.setDeletedDate( tBMaintenanceDetails.getDeletedDate() );

        return tBMaintenanceDetailsDTO;
    }

    @Override
    public TBMaintenanceDetails toEntity(TBMaintenanceDetailsDTO tBMaintenanceDetailsDTO) {
        if ( tBMaintenanceDetailsDTO == null ) {
            return null;
        }

        TBMaintenanceDetails tBMaintenanceDetails = new TBMaintenanceDetails();

        // Each call is made whether or not the id is null. For the schedule, an id of 7 gives a
        // new TBMaintenanceSchedule whose only field set by fromId is its id, and a null id gives
        // a null schedule.
        tBMaintenanceDetails.setModifiedBy( tBDetailUserMapper.fromId( tBMaintenanceDetailsDTO.getModifiedById() ) );
        tBMaintenanceDetails.setTbMaintenanceSchedule( tBMaintenanceScheduleMapper.fromId( tBMaintenanceDetailsDTO.getTbMaintenanceScheduleId() ) );
        tBMaintenanceDetails.setTbEquipmentOfCustomer( tBEquipmentOfCustomerMapper.fromId( tBMaintenanceDetailsDTO.getTbEquipmentOfCustomerId() ) );
        tBMaintenanceDetails.setCreatedBy( tBDetailUserMapper.fromId( tBMaintenanceDetailsDTO.getCreatedById() ) );
        tBMaintenanceDetails.setDeletedBy( tBDetailUserMapper.fromId( tBMaintenanceDetailsDTO.getDeletedById() ) );
        // The id and scalar fields are copied unchecked, so a DTO with a null id yields an entity
        // with a null id.
        tBMaintenanceDetails.setId( tBMaintenanceDetailsDTO.getId() );
        tBMaintenanceDetails.setStartTime( tBMaintenanceDetailsDTO.getStartTime() );
        tBMaintenanceDetails.setDurationInMins( tBMaintenanceDetailsDTO.getDurationInMins() );
        tBMaintenanceDetails.setAction( tBMaintenanceDetailsDTO.getAction() );
        tBMaintenanceDetails.setDescription( tBMaintenanceDetailsDTO.getDescription() );
        tBMaintenanceDetails.setStatus( tBMaintenanceDetailsDTO.getStatus() );
        tBMaintenanceDetails.setCreatedDate( tBMaintenanceDetailsDTO.getCreatedDate() );
        tBMaintenanceDetails.setModifiedDate( tBMaintenanceDetailsDTO.getModifiedDate() );
        tBMaintenanceDetails.setDeletedDate( tBMaintenanceDetailsDTO.getDeletedDate() );

        return tBMaintenanceDetails;
    }

    /**
     * Walks from the details record to its schedule to that schedule's id, and returns null as
     * soon as any link is null, so toDto never dereferences a missing association.
     */
    private Long tBMaintenanceDetailsTbMaintenanceScheduleId(TBMaintenanceDetails tBMaintenanceDetails) {
        if ( tBMaintenanceDetails == null ) {
            return null;
        }
        TBMaintenanceSchedule tbMaintenanceSchedule = tBMaintenanceDetails.getTbMaintenanceSchedule();
        if ( tbMaintenanceSchedule == null ) {
            return null;
        }
        Long id = tbMaintenanceSchedule.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Does the same null-safe walk through the deleting user.
     */
    private Long tBMaintenanceDetailsDeletedById(TBMaintenanceDetails tBMaintenanceDetails) {
        if ( tBMaintenanceDetails == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBMaintenanceDetails.getDeletedBy();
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
    private Long tBMaintenanceDetailsModifiedById(TBMaintenanceDetails tBMaintenanceDetails) {
        if ( tBMaintenanceDetails == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBMaintenanceDetails.getModifiedBy();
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
     * Does the same null-safe walk through the customer equipment.
     */
    private Long tBMaintenanceDetailsTbEquipmentOfCustomerId(TBMaintenanceDetails tBMaintenanceDetails) {
        if ( tBMaintenanceDetails == null ) {
            return null;
        }
        TBEquipmentOfCustomer tbEquipmentOfCustomer = tBMaintenanceDetails.getTbEquipmentOfCustomer();
        if ( tbEquipmentOfCustomer == null ) {
            return null;
        }
        Long id = tbEquipmentOfCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Does the same null-safe walk through the creating user.
     */
    private Long tBMaintenanceDetailsCreatedById(TBMaintenanceDetails tBMaintenanceDetails) {
        if ( tBMaintenanceDetails == null ) {
            return null;
        }
        TBDetailUser createdBy = tBMaintenanceDetails.getCreatedBy();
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
