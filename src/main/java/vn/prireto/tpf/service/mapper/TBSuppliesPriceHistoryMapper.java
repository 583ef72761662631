/*
 * Declares the MapStruct mapping between price-history entities and DTOs, registered as a Spring
 * bean. Its related order and in-warehouse supply objects appear in the DTO only as their ids.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBSuppliesPriceHistory;
import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryDTO;

@Mapper(componentModel = "spring", uses = {TBSuppliesOrderMapper.class, TBSuppliesInWarehouseMapper.class})
public interface TBSuppliesPriceHistoryMapper extends EntityMapper<TBSuppliesPriceHistoryDTO, TBSuppliesPriceHistory> {

    @Override
    @Mappings({
        // Nested source paths reduce each related object to its id on the DTO.
        @Mapping(source = "tbSuppliesOrder.id", target = "tbSuppliesOrderId"),
        @Mapping(source = "tbSuppliesInWarehouse.id", target = "tbSuppliesInWarehouseId")
    })
    TBSuppliesPriceHistoryDTO toDto(TBSuppliesPriceHistory tBSuppliesPriceHistory);

    @Override
    @Mappings({
        // Each id names a related object. MapStruct fills it using the mappers listed in uses,
        // whose fromId methods take a Long.
        @Mapping(source = "tbSuppliesOrderId", target = "tbSuppliesOrder"),
        @Mapping(source = "tbSuppliesInWarehouseId", target = "tbSuppliesInWarehouse")
    })
    TBSuppliesPriceHistory toEntity(TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO);

    // Builds an object that carries only the given id. A null id gives null, so callers can pass
    // an empty reference straight through.
    default TBSuppliesPriceHistory fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBSuppliesPriceHistory tBSuppliesPriceHistory = new TBSuppliesPriceHistory();
        tBSuppliesPriceHistory.setId(id);
        return tBSuppliesPriceHistory;
    }
}
