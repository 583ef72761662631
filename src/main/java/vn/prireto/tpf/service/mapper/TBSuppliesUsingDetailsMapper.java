/*
 * Declares the MapStruct mapping for supplies usage records, registered as a Spring bean. Going to
 * the DTO, it flattens several related objects into ids and adds display values read through
 * nested paths, such as the supply name and unit, the equipment name and the block code. Going to
 * the entity, it rebuilds only five links from their ids, using the fromId methods of the mappers
 * listed in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBSuppliesUsingDetails;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsDTO;

@Mapper(componentModel = "spring",
    uses = {TBSuppliesInWarehouseMapper.class, TBEquipmentOfCustomerMapper.class, TBActivityMapper.class, TBGuidelineActivityMapper.class, TBBlockDetailsMapper.class, TBEntityMapper.class, TBBlockDetailsMapper.class})
public interface TBSuppliesUsingDetailsMapper extends EntityMapper<TBSuppliesUsingDetailsDTO, TBSuppliesUsingDetails> {

    @Override
    @Mappings({
        // Supply name, supply unit and the entity id and name are all read through
        // tbSuppliesInWarehouse. When that link is null, MapStruct's null checks on nested paths
        // leave these DTO fields unset instead of failing.
        @Mapping(source = "tbSuppliesInWarehouse.id", target = "tbSuppliesInWarehouseId"),
        @Mapping(source = "tbSuppliesInWarehouse.tbSupplies.name", target = "supplyName"),
        @Mapping(source = "tbSuppliesInWarehouse.tbSupplies.unit", target = "supplyUnit"),
        @Mapping(source = "tbEquipmentOfCustomer.id", target = "tbEquipmentOfCustomerId"),
        @Mapping(source = "tbEquipmentOfCustomer.name", target = "equipmentName"),
        @Mapping(source = "tbActivity.id", target = "tbActivityId"),
        @Mapping(source = "tbGuidelineActivity.id", target = "tbGuidelineActivityId"),
        @Mapping(source = "tbSuppliesInWarehouse.tbEntity.id", target = "tbEntityId"),
        @Mapping(source = "tbSuppliesInWarehouse.tbEntity.name", target = "tbEntityName"),
        @Mapping(source = "tbBlockDetails.id", target = "tbBlockDetailsId"),
        @Mapping(source = "tbBlockDetails.code", target = "tbBlockDetailsCode")
    })
    TBSuppliesUsingDetailsDTO toDto(TBSuppliesUsingDetails tBSuppliesUsingDetails);

    @Override
    @Mappings({
        // Only these five ids are rebuilt into related objects. Display-only DTO fields such as
        // supplyName and tbBlockDetailsCode have no mapping back to the entity.
        @Mapping(source = "tbBlockDetailsId", target = "tbBlockDetails"),
        @Mapping(source = "tbSuppliesInWarehouseId", target = "tbSuppliesInWarehouse"),
        @Mapping(source = "tbEquipmentOfCustomerId", target = "tbEquipmentOfCustomer"),
        @Mapping(source = "tbActivityId", target = "tbActivity"),
        @Mapping(source = "tbGuidelineActivityId", target = "tbGuidelineActivity")
    })
    TBSuppliesUsingDetails toEntity(TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO);

    // Builds a usage record carrying only the id, so other mappers can link to one by id. A null
    // id gives null.
    default TBSuppliesUsingDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBSuppliesUsingDetails tBSuppliesUsingDetails = new TBSuppliesUsingDetails();
        tBSuppliesUsingDetails.setId(id);
        return tBSuppliesUsingDetails;
    }
}
