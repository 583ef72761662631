/*
 * Declares, through MapStruct annotations, the two-way mapping between a customer's equipment
 * record and its transfer object. The implementation is a Spring bean that may call the four
 * listed mappers for reference conversions. The fromId method at the end lets other mappers build
 * a reference to a record from its id alone.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerDTO;

/**
 * Mapper for the entity {@link TBEquipmentOfCustomer} and its DTO {@link TBEquipmentOfCustomerDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBEquipmentMapper.class, TBCustomerMapper.class, TBEntityMapper.class, TBDetailUserMapper.class})
public interface TBEquipmentOfCustomerMapper extends EntityMapper<TBEquipmentOfCustomerDTO, TBEquipmentOfCustomer> {

    @Override
    @Mappings({
        // Each source path reads through the linked equipment, entity, customer or user, so the
        // DTO gets flat ids plus the equipment's name, manufacturer, sku and type name and id.
        // location is ignored, so toDto never fills it.
        @Mapping(source = "tbEquipment.id", target = "tbEquipmentId"),
        @Mapping(source = "tbEquipment.name", target = "tbEquipmentName"),
        @Mapping(source = "tbEntity.id", target = "tbEntityId"),
        @Mapping(source = "tbCustomer.id", target = "tbCustomerId"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById"),
        @Mapping(source = "tbEquipment.tbEquipmentType.name", target = "equipmentTypeName"),
        @Mapping(source = "tbEquipment.tbEquipmentType.id", target = "equipmentTypeId"),
        @Mapping(source = "tbEquipment.manufacturer", target = "manufacturer"),
        @Mapping(source = "tbEquipment.sku", target = "sku"),
        @Mapping(target = "location", ignore = true),
    })
    TBEquipmentOfCustomerDTO toDto(TBEquipmentOfCustomer tBEquipmentOfCustomer);

    @Override
    @Mappings({
        // Reverse direction: each id becomes its reference property. MapStruct resolves this by
        // calling a Long-to-entity method from the listed mappers, their fromId.
        @Mapping(source = "tbCustomerId", target = "tbCustomer"),
        @Mapping(source = "tbEquipmentId", target = "tbEquipment"),
        @Mapping(source = "tbEntityId", target = "tbEntity"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy"),
    })
    TBEquipmentOfCustomer toEntity(TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO);

    // Returns null for a null id; otherwise returns a new record with only the id set.
    default TBEquipmentOfCustomer fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBEquipmentOfCustomer tBEquipmentOfCustomer = new TBEquipmentOfCustomer();
        tBEquipmentOfCustomer.setId(id);
        return tBEquipmentOfCustomer;
    }
}
