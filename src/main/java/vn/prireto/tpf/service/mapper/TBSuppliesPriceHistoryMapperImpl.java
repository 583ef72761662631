/*
 * Implements the price-history mapping as a Spring component, converting single objects and lists
 * in both directions. Going to the DTO, the private helpers reduce the related order and
 * in-warehouse supply objects to their ids, returning null on any missing step. Going to the
 * entity, those ids are rebuilt into objects through the injected mappers' fromId. The list
 * methods call the single-object methods for each element and keep the input order.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.domain.TBSuppliesOrder;
import vn.prireto.tpf.domain.TBSuppliesPriceHistory;
import vn.prireto.tpf.service.dto.TBSuppliesPriceHistoryDTO;

@Component
public class TBSuppliesPriceHistoryMapperImpl implements TBSuppliesPriceHistoryMapper {

    /**
     * Used only in toEntity, to rebuild the order link from tbSuppliesOrderId.
     */
    @Autowired
    private TBSuppliesOrderMapper tBSuppliesOrderMapper;

    /**
     * Used only in toEntity, to rebuild the in-warehouse supply link from its id.
     */
    @Autowired
    private TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper;

    @Override
    public List<TBSuppliesPriceHistory> toEntity(List<TBSuppliesPriceHistoryDTO> dtoList) {
        // A null list gives null, and an empty list gives an empty list. A null element becomes a
        // null entry, because toEntity returns null for null.
        if ( dtoList == null ) {
            return null;
        }

        List<TBSuppliesPriceHistory> list = new ArrayList<TBSuppliesPriceHistory>( dtoList.size() );
        for ( TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO : dtoList ) {
            list.add( toEntity( tBSuppliesPriceHistoryDTO ) );
        }

        return list;
    }

    @Override
    public List<TBSuppliesPriceHistoryDTO> toDto(List<TBSuppliesPriceHistory> entityList) {
        // Same null, empty and null-element rules as the other list method.
        if ( entityList == null ) {
            return null;
        }

        List<TBSuppliesPriceHistoryDTO> list = new ArrayList<TBSuppliesPriceHistoryDTO>( entityList.size() );
        for ( TBSuppliesPriceHistory tBSuppliesPriceHistory : entityList ) {
            list.add( toDto( tBSuppliesPriceHistory ) );
        }

        return list;
    }

    @Override
    public TBSuppliesPriceHistoryDTO toDto(TBSuppliesPriceHistory tBSuppliesPriceHistory) {
        if ( tBSuppliesPriceHistory == null ) {
            return null;
        }

        TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO = new TBSuppliesPriceHistoryDTO();

        // The setter runs only when the helper finds an id. A record with no in-warehouse link
        // leaves that DTO field as the DTO itself set it.
        Long id = tBSuppliesPriceHistoryTbSuppliesInWarehouseId( tBSuppliesPriceHistory );
        if ( id != null ) {
            tBSuppliesPriceHistoryDTO.setTbSuppliesInWarehouseId( id );
        }
        Long id1 = tBSuppliesPriceHistoryTbSuppliesOrderId( tBSuppliesPriceHistory );
        if ( id1 != null ) {
            tBSuppliesPriceHistoryDTO.setTbSuppliesOrderId( id1 );
        }
        // The id, priceForm and price are copied unchanged.
        tBSuppliesPriceHistoryDTO.setId( tBSuppliesPriceHistory.getId() );
        tBSuppliesPriceHistoryDTO.setPriceForm( tBSuppliesPriceHistory.getPriceForm() );
        tBSuppliesPriceHistoryDTO.setPrice( tBSuppliesPriceHistory.getPrice() );

        return tBSuppliesPriceHistoryDTO;
    }

    @Override
    public TBSuppliesPriceHistory toEntity(TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO) {
        if ( tBSuppliesPriceHistoryDTO == null ) {
            return null;
        }

        TBSuppliesPriceHistory tBSuppliesPriceHistory = new TBSuppliesPriceHistory();

        // The fromId result is stored even when the DTO's id is null, so what is stored then
        // depends on those mappers.
        tBSuppliesPriceHistory.setTbSuppliesOrder( tBSuppliesOrderMapper.fromId( tBSuppliesPriceHistoryDTO.getTbSuppliesOrderId() ) );
        tBSuppliesPriceHistory.setTbSuppliesInWarehouse( tBSuppliesInWarehouseMapper.fromId( tBSuppliesPriceHistoryDTO.getTbSuppliesInWarehouseId() ) );
        tBSuppliesPriceHistory.setId( tBSuppliesPriceHistoryDTO.getId() );
        tBSuppliesPriceHistory.setPriceForm( tBSuppliesPriceHistoryDTO.getPriceForm() );
        tBSuppliesPriceHistory.setPrice( tBSuppliesPriceHistoryDTO.getPrice() );

        return tBSuppliesPriceHistory;
    }

    /**
     * Follows history to in-warehouse supply to id. For example, a linked supply with id 5 gives
     * 5, and a missing link gives null.
     */
    private Long tBSuppliesPriceHistoryTbSuppliesInWarehouseId(TBSuppliesPriceHistory tBSuppliesPriceHistory) {
        if ( tBSuppliesPriceHistory == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBSuppliesPriceHistory.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        Long id = tbSuppliesInWarehouse.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Follows history to order to id. It returns null if the order or its id is missing.
     */
    private Long tBSuppliesPriceHistoryTbSuppliesOrderId(TBSuppliesPriceHistory tBSuppliesPriceHistory) {
        if ( tBSuppliesPriceHistory == null ) {
            return null;
        }
        TBSuppliesOrder tbSuppliesOrder = tBSuppliesPriceHistory.getTbSuppliesOrder();
        if ( tbSuppliesOrder == null ) {
            return null;
        }
        Long id = tbSuppliesOrder.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
