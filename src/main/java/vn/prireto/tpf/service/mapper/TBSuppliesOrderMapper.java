/*
 * Declares conversion between a supplies order and its DTO. The vendor and the created, modified
 * and deleted users are flattened to ids, and the other direction rebuilds them from those ids.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBSuppliesOrder;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDTO;

/**
 * Mapper for the entity {@link TBSuppliesOrder} and its DTO {@link TBSuppliesOrderDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBVendorMapper.class, TBDetailUserMapper.class})
public interface TBSuppliesOrderMapper extends EntityMapper<TBSuppliesOrderDTO, TBSuppliesOrder> {

    // Only the ids of the vendor and the users reach the DTO; no names are mapped here.
    @Mapping(source = "tbVendor.id", target = "tbVendorId")
    @Mapping(source = "createdBy.id", target = "createdById")
    @Mapping(source = "modifiedBy.id", target = "modifiedById")
    @Mapping(source = "deletedBy.id", target = "deletedById")
    TBSuppliesOrderDTO toDto(TBSuppliesOrder tBSuppliesOrder);

    // Each id becomes a linked object through the vendor or user mapper's fromId.
    @Mapping(source = "tbVendorId", target = "tbVendor")
    @Mapping(source = "createdById", target = "createdBy")
    @Mapping(source = "modifiedById", target = "modifiedBy")
    @Mapping(source = "deletedById", target = "deletedBy")
    TBSuppliesOrder toEntity(TBSuppliesOrderDTO tBSuppliesOrderDTO);

    // Returns an order holding only the id, as the order details mapper uses it for links; a null
    // id gives null.
    default TBSuppliesOrder fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBSuppliesOrder tBSuppliesOrder = new TBSuppliesOrder();
        tBSuppliesOrder.setId(id);
        return tBSuppliesOrder;
    }
}
