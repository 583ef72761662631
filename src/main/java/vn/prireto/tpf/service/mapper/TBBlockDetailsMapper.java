/*
 * Declares the MapStruct mapping between block details and their DTO, plus a fromId helper that
 * other mappers use to rebuild a reference from an id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBBlockDetails;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;

/**
 * Mapper for the entity {@link TBBlockDetails} and its DTO {@link TBBlockDetailsDTO}.
 */

@Mapper(componentModel = "spring", uses = {TBSuppliesInWarehouseMapper.class, TBEntityMapper.class, TBSuppliesMapper.class})
public interface TBBlockDetailsMapper extends EntityMapper<TBBlockDetailsDTO, TBBlockDetails> {
    // Flattens the warehouse-stock link to a depth of two. The stock's id, the owning entity's id
    // and name, and the supplies' id and unit each land in a flat DTO field.
    @Override
    @Mappings({
        @Mapping(source = "tbSuppliesInWarehouse.id", target = "tbSuppliesInWarehouseId"),
        @Mapping(source = "tbSuppliesInWarehouse.tbEntity.id", target = "tbEntityId"),
        @Mapping(source = "tbSuppliesInWarehouse.tbEntity.name", target = "tbEntityName"),
        @Mapping(source = "tbSuppliesInWarehouse.tbSupplies.id", target = "tbSuppliesId"),
        @Mapping(source = "tbSuppliesInWarehouse.tbSupplies.unit", target = "tbSuppliesUnit"),
    })
    TBBlockDetailsDTO toDto(TBBlockDetails tbBlockDetails);

    // Only the warehouse-stock id maps back. The entity and supplies fields that toDto flattens
    // have no reverse mapping, so they are not read when an entity is built.
    @Override
    @Mapping(source = "tbSuppliesInWarehouseId", target = "tbSuppliesInWarehouse")
    TBBlockDetails toEntity(TBBlockDetailsDTO tbBlockDetailsDTO);

    // Returns null for a null id and otherwise a new TBBlockDetails carrying only that id. The
    // report mapper calls it to set its block-details reference.
    default TBBlockDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBBlockDetails tbBlockDetails = new TBBlockDetails();
        tbBlockDetails.setId(id);
        return tbBlockDetails;
    }
}
