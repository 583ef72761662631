/*
 * Declares the MapStruct mapping between TBMaintenanceDetails and its DTO. Five relations are
 * reduced to ids and restored through the mappers listed in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBMaintenanceDetails;
import vn.prireto.tpf.service.dto.TBMaintenanceDetailsDTO;

/**
 * Mapper for the entity {@link TBMaintenanceDetails} and its DTO {@link TBMaintenanceDetailsDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBEquipmentOfCustomerMapper.class, TBMaintenanceScheduleMapper.class, TBDetailUserMapper.class})
public interface TBMaintenanceDetailsMapper extends EntityMapper<TBMaintenanceDetailsDTO, TBMaintenanceDetails> {

    // Equipment, schedule, and the created-by, modified-by and deleted-by relations each become a
    // single id field in the DTO.
    @Mapping(source = "tbEquipmentOfCustomer.id", target = "tbEquipmentOfCustomerId")
    @Mapping(source = "tbMaintenanceSchedule.id", target = "tbMaintenanceScheduleId")
    @Mapping(source = "createdBy.id", target = "createdById")
    @Mapping(source = "modifiedBy.id", target = "modifiedById")
    @Mapping(source = "deletedBy.id", target = "deletedById")
    TBMaintenanceDetailsDTO toDto(TBMaintenanceDetails tBMaintenanceDetails);

    // Each id is turned back into its relation by a method from the mappers in uses that builds
    // the related object from an id. The DTO carries no other data about these relations.
    @Mapping(source = "tbEquipmentOfCustomerId", target = "tbEquipmentOfCustomer")
    @Mapping(source = "tbMaintenanceScheduleId", target = "tbMaintenanceSchedule")
    @Mapping(source = "createdById", target = "createdBy")
    @Mapping(source = "modifiedById", target = "modifiedBy")
    @Mapping(source = "deletedById", target = "deletedBy")
    TBMaintenanceDetails toEntity(TBMaintenanceDetailsDTO tBMaintenanceDetailsDTO);

    // A null id gives null; otherwise returns a new TBMaintenanceDetails with only its id set.
    default TBMaintenanceDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBMaintenanceDetails tBMaintenanceDetails = new TBMaintenanceDetails();
        tBMaintenanceDetails.setId(id);
        return tBMaintenanceDetails;
    }
}
