/*
 * Declares how a stock update record converts to and from its flat transfer object. toDto swaps
 * related records for their ids and adds a block code, a holder name and a customer id reached
 * through the warehouse stock row. toEntity turns those ids back into relation references, using
 * the mappers listed in uses, and fromId lets other mappers link to a stock update by id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBStockUpdate;
import vn.prireto.tpf.service.dto.TBStockUpdateDTO;

/**
 * Mapper for the entity {@link TBStockUpdate} and its DTO {@link TBStockUpdateDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBSuppliesOrderMapper.class, TBSuppliesInWarehouseMapper.class, TBActivityMapper.class, TBBlockDetailsMapper.class })
public interface TBStockUpdateMapper extends EntityMapper<TBStockUpdateDTO, TBStockUpdate> {

    // Dotted sources walk the relation chain, so tbCustomerId sits three hops away: stock row, its
    // supplies, then the supplies' customer; a null link anywhere leaves that target unset.
    @Mappings({
        @Mapping(source = "tbBlockDetails.id", target = "tbBlockDetailsId"),
        @Mapping(source = "tbBlockDetails.code", target = "tbBlockDetailsCode"),
        @Mapping(source = "tbSuppliesOrder.id", target = "tbSuppliesOrderId"),
        @Mapping(source = "tbActivity.id", target = "tbActivityId"),
        @Mapping(source = "tbSuppliesInWarehouse.id", target = "tbSuppliesInWarehouseId"),
        @Mapping(source = "tbSuppliesInWarehouse.tbEntity.name", target = "tbEntityName"),
        @Mapping(source = "tbSuppliesInWarehouse.tbSupplies.tbCustomer.id", target = "tbCustomerId")
    })
    TBStockUpdateDTO toDto(TBStockUpdate tbStockUpdate);

    // Only the four id fields are turned back into relations; the code, name and customer id
    // filled by toDto have no mapping here and are not read back.
    @Mappings({
        @Mapping(source = "tbBlockDetailsId", target = "tbBlockDetails"),
        @Mapping(source = "tbSuppliesOrderId", target = "tbSuppliesOrder"),
        @Mapping(source = "tbActivityId", target = "tbActivity"),
        @Mapping(source = "tbSuppliesInWarehouseId", target = "tbSuppliesInWarehouse"),
    })
    TBStockUpdate toEntity(TBStockUpdateDTO tbStockUpdateDTO);

    // Returns a bare entity holding only the id, or null for a null id, so a relation can be set
    // from an id alone.
    default TBStockUpdate fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBStockUpdate tbStockUpdate = new TBStockUpdate();
        tbStockUpdate.setId(id);
        return tbStockUpdate;
    }
}
