/*
 * Converts order details between entity and DTO, one at a time and in lists. toDto reads the
 * supplies and order ids through null-safe helpers. toEntity passes those ids to the injected
 * supplies and order mappers to get reference objects. The list methods loop over the single-item
 * methods and keep size and order.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.domain.TBSuppliesOrder;
import vn.prireto.tpf.domain.TBSuppliesOrderDetails;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsDTO;

@Component
public class TBSuppliesOrderDetailsMapperImpl implements TBSuppliesOrderDetailsMapper {

    /**
     * Both mappers must be injected before toEntity runs; their fromId turns an id into a linked
     * object.
     */
    @Autowired
    private TBSuppliesMapper tBSuppliesMapper;
    @Autowired
    private TBSuppliesOrderMapper tBSuppliesOrderMapper;

    /**
     * A null list gives null. Each element, null ones included, is mapped in place, so an input of
     * two items gives two outputs.
     */
    @Override
    public List<TBSuppliesOrderDetails> toEntity(List<TBSuppliesOrderDetailsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBSuppliesOrderDetails> list = new ArrayList<TBSuppliesOrderDetails>( dtoList.size() );
        for ( TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO : dtoList ) {
            list.add( toEntity( tBSuppliesOrderDetailsDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the entity-direction list method, with the same null and ordering rules.
     */
    @Override
    public List<TBSuppliesOrderDetailsDTO> toDto(List<TBSuppliesOrderDetails> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBSuppliesOrderDetailsDTO> list = new ArrayList<TBSuppliesOrderDetailsDTO>( entityList.size() );
        for ( TBSuppliesOrderDetails tBSuppliesOrderDetails : entityList ) {
            list.add( toDto( tBSuppliesOrderDetails ) );
        }

        return list;
    }

    /**
     * Returns null for null input. A link id is set only when its helper finds it. For example, a
     * record with no order leaves the DTO's order id at its default, while id, quantity and price
     * are still copied.
     */
    @Override
    public TBSuppliesOrderDetailsDTO toDto(TBSuppliesOrderDetails tBSuppliesOrderDetails) {
        if ( tBSuppliesOrderDetails == null ) {
            return null;
        }

        TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO = new TBSuppliesOrderDetailsDTO();

        Long tbSuppliesOrderId = tBSuppliesOrderDetailsTbSuppliesOrderId( tBSuppliesOrderDetails );
        if ( tbSuppliesOrderId != null ) {
            tBSuppliesOrderDetailsDTO.setTbSuppliesOrderId( tbSuppliesOrderId );
        }
        Long tbSuppliesId = tBSuppliesOrderDetailsTbSuppliesId( tBSuppliesOrderDetails );
        if ( tbSuppliesId != null ) {
            tBSuppliesOrderDetailsDTO.setTbSuppliesId( tbSuppliesId );
        }
        tBSuppliesOrderDetailsDTO.setId( tBSuppliesOrderDetails.getId() );
        tBSuppliesOrderDetailsDTO.setQuantity( tBSuppliesOrderDetails.getQuantity() );
        tBSuppliesOrderDetailsDTO.setPrice( tBSuppliesOrderDetails.getPrice() );

        return tBSuppliesOrderDetailsDTO;
    }

    /**
     * With the supplies mapper's default fromId, a null supplies id leaves the link null, and an
     * id of 9 gives a supplies item that holds only 9.
     */
    @Override
    public TBSuppliesOrderDetails toEntity(TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO) {
        if ( tBSuppliesOrderDetailsDTO == null ) {
            return null;
        }

        TBSuppliesOrderDetails tBSuppliesOrderDetails = new TBSuppliesOrderDetails();

        tBSuppliesOrderDetails.setTbSuppliesOrder( tBSuppliesOrderMapper.fromId( tBSuppliesOrderDetailsDTO.getTbSuppliesOrderId() ) );
        tBSuppliesOrderDetails.setTbSupplies( tBSuppliesMapper.fromId( tBSuppliesOrderDetailsDTO.getTbSuppliesId() ) );
        tBSuppliesOrderDetails.setId( tBSuppliesOrderDetailsDTO.getId() );
        tBSuppliesOrderDetails.setQuantity( tBSuppliesOrderDetailsDTO.getQuantity() );
        tBSuppliesOrderDetails.setPrice( tBSuppliesOrderDetailsDTO.getPrice() );

        return tBSuppliesOrderDetails;
    }

    /**
     * Returns the order's id, or null if the record, its order or the order's id is missing.
     */
    private Long tBSuppliesOrderDetailsTbSuppliesOrderId(TBSuppliesOrderDetails tBSuppliesOrderDetails) {
        if ( tBSuppliesOrderDetails == null ) {
            return null;
        }
        TBSuppliesOrder tbSuppliesOrder = tBSuppliesOrderDetails.getTbSuppliesOrder();
        if ( tbSuppliesOrder == null ) {
            return null;
        }
        Long id = tbSuppliesOrder.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the supplies item's id, with the same null handling as the order-id helper.
     */
    private Long tBSuppliesOrderDetailsTbSuppliesId(TBSuppliesOrderDetails tBSuppliesOrderDetails) {
        if ( tBSuppliesOrderDetails == null ) {
            return null;
        }
        TBSupplies tbSupplies = tBSuppliesOrderDetails.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        Long id = tbSupplies.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
