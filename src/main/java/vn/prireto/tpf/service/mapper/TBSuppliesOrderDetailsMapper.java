/*
 * Declares conversion between an order details record, which links one supplies item to one
 * supplies order, and its DTO, where each link is carried as an id alone.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBSuppliesOrderDetails;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsDTO;

/**
 * Mapper for the entity {@link TBSuppliesOrderDetails} and its DTO {@link TBSuppliesOrderDetailsDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBSuppliesMapper.class, TBSuppliesOrderMapper.class})
public interface TBSuppliesOrderDetailsMapper extends EntityMapper<TBSuppliesOrderDetailsDTO, TBSuppliesOrderDetails> {

    // Id, quantity and price carry over by matching names; only the two link ids need explicit
    // source paths.
    @Mapping(source = "tbSupplies.id", target = "tbSuppliesId")
    @Mapping(source = "tbSuppliesOrder.id", target = "tbSuppliesOrderId")
    TBSuppliesOrderDetailsDTO toDto(TBSuppliesOrderDetails tBSuppliesOrderDetails);

    // The links are rebuilt from ids by the supplies and order mappers' fromId.
    @Mapping(source = "tbSuppliesId", target = "tbSupplies")
    @Mapping(source = "tbSuppliesOrderId", target = "tbSuppliesOrder")
    TBSuppliesOrderDetails toEntity(TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO);

    // Returns a record holding only the id; a null id gives null.
    default TBSuppliesOrderDetails fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBSuppliesOrderDetails tBSuppliesOrderDetails = new TBSuppliesOrderDetails();
        tBSuppliesOrderDetails.setId(id);
        return tBSuppliesOrderDetails;
    }
}
