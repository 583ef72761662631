/*
 * Declares the MapStruct conversion between maintenance schedules and their DTO. It flattens the
 * three user associations to ids and rebuilds them from ids through TBDetailUserMapper, and
 * supplies fromId, which TBMaintenanceDetailsMapperImpl uses to turn a schedule id into a schedule
 * object.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBMaintenanceSchedule;
import vn.prireto.tpf.service.dto.TBMaintenanceScheduleDTO;

/**
 * Mapper for the entity {@link TBMaintenanceSchedule} and its DTO {@link TBMaintenanceScheduleDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class})
public interface TBMaintenanceScheduleMapper extends EntityMapper<TBMaintenanceScheduleDTO, TBMaintenanceSchedule> {

    // Each nested id is read from the user object and copied to the matching flat id field of the
    // DTO.
    @Override
    @Mappings({
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById")
    })
    TBMaintenanceScheduleDTO toDto(TBMaintenanceSchedule tBMaintenanceSchedule);

    // Each flat id is mapped back to a user association, using the TBDetailUserMapper named in the
    // uses list of the annotation.
    @Override
    @Mappings({
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy")
    })
    TBMaintenanceSchedule toEntity(TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO);

    // Returns null for a null id; otherwise it returns a new schedule with only its id set, not a
    // record loaded from storage.
    default TBMaintenanceSchedule fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBMaintenanceSchedule tBMaintenanceSchedule = new TBMaintenanceSchedule();
        tBMaintenanceSchedule.setId(id);
        return tBMaintenanceSchedule;
    }
}
