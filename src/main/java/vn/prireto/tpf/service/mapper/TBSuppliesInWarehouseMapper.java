/*
 * Declares how a warehouse stock row converts to and from its flat transfer object. toDto replaces
 * the holder, the supplies and three user relations with their ids and adds the holder name,
 * supplies name and unit. toEntity rebuilds only the relations from those ids, using the mappers
 * listed in uses, and fromId gives other mappers a reference to a row by id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;

/**
 * Mapper for the entity {@link TBSuppliesInWarehouse} and its DTO {@link TBSuppliesInWarehouseDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBEntityMapper.class, TBSuppliesMapper.class, TBDetailUserMapper.class })
public interface TBSuppliesInWarehouseMapper extends EntityMapper<TBSuppliesInWarehouseDTO, TBSuppliesInWarehouse> {

    // unit and tbSuppliesName both come from the same supplies relation, so a null supplies leaves
    // them unset along with tbSuppliesId.
    @Mappings({
        @Mapping(source = "tbEntity.id", target = "tbEntityId"),
        @Mapping(source = "tbEntity.name", target = "tbEntityName"),
        @Mapping(source = "tbSupplies.name", target = "tbSuppliesName"),
        @Mapping(source = "tbSupplies.unit", target = "unit"),
        @Mapping(source = "tbSupplies.id", target = "tbSuppliesId"),
        @Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "deletedBy.id", target = "deletedById")
    })
    TBSuppliesInWarehouseDTO toDto(TBSuppliesInWarehouse tbSuppliesInWarehouse);

    // One user mapper resolves createdBy, modifiedBy and deletedBy; the name and unit fields
    // filled by toDto have no reverse mapping.
    @Mappings({
        @Mapping(source = "tbEntityId", target = "tbEntity"),
        @Mapping(source = "tbSuppliesId", target = "tbSupplies"),
        @Mapping(source = "createdById", target = "createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "deletedById", target = "deletedBy"),
    })
    TBSuppliesInWarehouse toEntity(TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO);

    // Null id gives null, otherwise a bare row with only the id set; the stock update mapper uses
    // this to link a stock update to its row.
    default TBSuppliesInWarehouse fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = new TBSuppliesInWarehouse();
        tbSuppliesInWarehouse.setId(id);
        return tbSuppliesInWarehouse;
    }
}
