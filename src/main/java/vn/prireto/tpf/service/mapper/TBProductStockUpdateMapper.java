/*
 * Declares the MapStruct mapping for stock updates and a fromId helper. The dotted @Mapping
 * sources flatten the linked product block details and activity into ids and display values. The
 * reverse mapping rebuilds only the two links from their ids, through the mappers listed in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBProductStockUpdate;
import vn.prireto.tpf.service.dto.TBProductStockUpdateDTO;

/**
 * Mapper for the entity {@link TBProductStockUpdate} and its DTO {@link TBProductStockUpdateDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBProductBlockDetailsMapper.class, TBActivityMapper.class})
public interface TBProductStockUpdateMapper extends EntityMapper<TBProductStockUpdateDTO, TBProductStockUpdate> {

    @Mappings({
        // Dotted sources read through nested objects. tbEntity.name is two links deep, and a null
        // at any link leaves the target unset.
        @Mapping(source = "tbProductBlockDetails.id", target = "tbProductBlockDetailsId"),
        @Mapping(source = "tbProductBlockDetails.code", target = "tbProductBlockDetailsCode"),
        @Mapping(source = "tbProductBlockDetails.quantity", target = "tbProductBlockDetailsQuantity"),
        @Mapping(source = "tbProductBlockDetails.tbEntity.name", target = "tbProductBlockDetailsEntityName"),
        @Mapping(source = "tbActivity.id", target = "tbActivityId")
    })
    TBProductStockUpdateDTO toDto(TBProductStockUpdate tBProductStockUpdate);

    @Mappings({
        // The block details code, quantity and entity name have no reverse mapping, so they are
        // dropped when going back to an entity.
        @Mapping(source = "tbProductBlockDetailsId", target = "tbProductBlockDetails"),
        @Mapping(source = "tbActivityId", target = "tbActivity")
    })
    TBProductStockUpdate toEntity(TBProductStockUpdateDTO tBProductStockUpdateDTO);

    // A null id gives null; any other id gives a new instance with only its id set.
    default TBProductStockUpdate fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBProductStockUpdate tBProductStockUpdate = new TBProductStockUpdate();
        tBProductStockUpdate.setId(id);
        return tBProductStockUpdate;
    }
}
