/*
 * Implements the stock update mapping as a Spring bean. toDto reads each relation-derived value
 * through a private helper that walks a getter chain and returns null at the first missing link,
 * sets only the non-null results on a new DTO, then copies the plain fields across. toEntity goes
 * the other way, asking the four injected relation mappers to turn each id into a reference
 * object. The list methods loop over the single-object methods, so null handling for each element
 * is decided there.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBBlockDetails;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBStockUpdate;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.domain.TBSuppliesOrder;
import vn.prireto.tpf.service.dto.TBStockUpdateDTO;

@Component
public class TBStockUpdateMapperImpl implements TBStockUpdateMapper {

    /**
     * Injected relation mappers, used only by toEntity to build references from ids; each must be
     * available as a Spring bean for this component to be wired.
     */
    @Autowired
    private TBSuppliesOrderMapper tBSuppliesOrderMapper;
    @Autowired
    private TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper;
    @Autowired
    private TBActivityMapper tBActivityMapper;
    @Autowired
    private TBBlockDetailsMapper tBBlockDetailsMapper;

    /**
     * Null in gives null out, not an empty list. The result keeps the input's size and order, and
     * a null element stays null because the single toEntity returns null for it: [a, null, b] maps
     * to [A, null, B].
     */
    @Override
    public List<TBStockUpdate> toEntity(List<TBStockUpdateDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBStockUpdate> list = new ArrayList<TBStockUpdate>( dtoList.size() );
        for ( TBStockUpdateDTO tBStockUpdateDTO : dtoList ) {
            list.add( toEntity( tBStockUpdateDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the entity list conversion: null gives null, each element goes through toDto in
     * order, and null elements stay null.
     */
    @Override
    public List<TBStockUpdateDTO> toDto(List<TBStockUpdate> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBStockUpdateDTO> list = new ArrayList<TBStockUpdateDTO>( entityList.size() );
        for ( TBStockUpdate tBStockUpdate : entityList ) {
            list.add( toDto( tBStockUpdate ) );
        }

        return list;
    }

    /**
     * Builds a new DTO on each call; the entity is only read.
     */
    @Override
    public TBStockUpdateDTO toDto(TBStockUpdate tbStockUpdate) {
        if ( tbStockUpdate == null ) {
            return null;
        }

        TBStockUpdateDTO tBStockUpdateDTO = new TBStockUpdateDTO();

        // Each relation value is set only when its helper found one, so a missing link leaves that
        // DTO field as the new DTO starts out instead of throwing a NullPointerException.
        Long tbActivityId = tBStockUpdateTbActivityId( tbStockUpdate );
        if ( tbActivityId != null ) {
            tBStockUpdateDTO.setTbActivityId( tbActivityId );
        }
        Long tbSuppliesInWarehouseId = tBStockUpdateTbSuppliesInWarehouseId( tbStockUpdate );
        if ( tbSuppliesInWarehouseId != null ) {
            tBStockUpdateDTO.setTbSuppliesInWarehouseId( tbSuppliesInWarehouseId );
        }
        Long tbBlockDetailsId = tBStockUpdateTbBlockDetailsId( tbStockUpdate );
        if ( tbBlockDetailsId != null ) {
            tBStockUpdateDTO.setTbBlockDetailsId( tbBlockDetailsId );
        }
        // Name and customer id both pass through the warehouse stock row but are read separately:
        // a row with a null holder still yields tbSuppliesInWarehouseId, and a customer id if its
        // supplies and customer exist, while tbEntityName stays unset.
        String tbEntityName = tBStockUpdateTbSuppliesInWarehouseTbEntityName( tbStockUpdate );
        if ( tbEntityName != null ) {
            tBStockUpdateDTO.setTbEntityName( tbEntityName );
        }
        Long tbCustomerId = tBStockUpdateTbSuppliesInWarehouseTbSuppliesTbCustomerId( tbStockUpdate );
        if ( tbCustomerId != null ) {
            tBStockUpdateDTO.setTbCustomerId( tbCustomerId );
        }
        Long tbSuppliesOrderId = tBStockUpdateTbSuppliesOrderId( tbStockUpdate );
        if ( tbSuppliesOrderId != null ) {
            tBStockUpdateDTO.setTbSuppliesOrderId( tbSuppliesOrderId );
        }
        String tbBlockDetailsCode = tBStockUpdateTbBlockDetailsCode( tbStockUpdate );
        if ( tbBlockDetailsCode != null ) {
            tBStockUpdateDTO.setTbBlockDetailsCode( tbBlockDetailsCode );
        }
        // Plain fields are copied without a null check, so a null on the entity becomes a null on
        // the DTO.
        tBStockUpdateDTO.setId( tbStockUpdate.getId() );
        tBStockUpdateDTO.setUpdateDate( tbStockUpdate.getUpdateDate() );
        tBStockUpdateDTO.setAction( tbStockUpdate.getAction() );
        tBStockUpdateDTO.setQuantity( tbStockUpdate.getQuantity() );
        tBStockUpdateDTO.setDescription( tbStockUpdate.getDescription() );

        return tBStockUpdateDTO;
    }

    /**
     * Builds a new entity from the DTO; tbBlockDetailsCode, tbEntityName and tbCustomerId are
     * never read here.
     */
    @Override
    public TBStockUpdate toEntity(TBStockUpdateDTO tBStockUpdateDTO) {
        if ( tBStockUpdateDTO == null ) {
            return null;
        }

        TBStockUpdate tBStockUpdate = new TBStockUpdate();

        // Each reference comes from the matching mapper's fromId with the DTO's id; for the
        // warehouse stock row, a null id gives null and any other id gives an object holding only
        // that id, so the row is linked by id and none of its other values come from this DTO.
        tBStockUpdate.setTbSuppliesOrder( tBSuppliesOrderMapper.fromId( tBStockUpdateDTO.getTbSuppliesOrderId() ) );
        tBStockUpdate.setTbBlockDetails( tBBlockDetailsMapper.fromId( tBStockUpdateDTO.getTbBlockDetailsId() ) );
        tBStockUpdate.setTbActivity( tBActivityMapper.fromId( tBStockUpdateDTO.getTbActivityId() ) );
        tBStockUpdate.setTbSuppliesInWarehouse( tBSuppliesInWarehouseMapper.fromId( tBStockUpdateDTO.getTbSuppliesInWarehouseId() ) );
        // The id is taken as given, so a DTO with a null id yields an entity with no id.
        tBStockUpdate.setId( tBStockUpdateDTO.getId() );
        tBStockUpdate.setUpdateDate( tBStockUpdateDTO.getUpdateDate() );
        tBStockUpdate.setAction( tBStockUpdateDTO.getAction() );
        tBStockUpdate.setQuantity( tBStockUpdateDTO.getQuantity() );
        tBStockUpdate.setDescription( tBStockUpdateDTO.getDescription() );

        return tBStockUpdate;
    }

    /**
     * Walks stock update, activity, id, returning null at the first null step so the caller never
     * dereferences a missing activity.
     */
    private Long tBStockUpdateTbActivityId(TBStockUpdate tBStockUpdate) {
        if ( tBStockUpdate == null ) {
            return null;
        }
        TBActivity tbActivity = tBStockUpdate.getTbActivity();
        if ( tbActivity == null ) {
            return null;
        }
        Long id = tbActivity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Same guarded walk, ending at the warehouse stock row's id.
     */
    private Long tBStockUpdateTbSuppliesInWarehouseId(TBStockUpdate tBStockUpdate) {
        if ( tBStockUpdate == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBStockUpdate.getTbSuppliesInWarehouse();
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
     * Same guarded walk through the block details to its id.
     */
    private Long tBStockUpdateTbBlockDetailsId(TBStockUpdate tBStockUpdate) {
        if ( tBStockUpdate == null ) {
            return null;
        }
        TBBlockDetails tbBlockDetails = tBStockUpdate.getTbBlockDetails();
        if ( tbBlockDetails == null ) {
            return null;
        }
        Long id = tbBlockDetails.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Two hops before the value: stock row, then its holder, then the name; null if either link or
     * the name is missing.
     */
    private String tBStockUpdateTbSuppliesInWarehouseTbEntityName(TBStockUpdate tBStockUpdate) {
        if ( tBStockUpdate == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBStockUpdate.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        TBEntity tbEntity = tbSuppliesInWarehouse.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        String name = tbEntity.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Longest chain: stock row, supplies, customer, id; any null along the way returns null, so a
     * row whose supplies has no customer gives no customer id.
     */
    private Long tBStockUpdateTbSuppliesInWarehouseTbSuppliesTbCustomerId(TBStockUpdate tBStockUpdate) {
        if ( tBStockUpdate == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBStockUpdate.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        TBSupplies tbSupplies = tbSuppliesInWarehouse.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        TBCustomer tbCustomer = tbSupplies.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Guarded walk through the supplies order to its id.
     */
    private Long tBStockUpdateTbSuppliesOrderId(TBStockUpdate tBStockUpdate) {
        if ( tBStockUpdate == null ) {
            return null;
        }
        TBSuppliesOrder tbSuppliesOrder = tBStockUpdate.getTbSuppliesOrder();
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
     * Reads the block details code, null when the block details or its code is null.
     */
    private String tBStockUpdateTbBlockDetailsCode(TBStockUpdate tBStockUpdate) {
        if ( tBStockUpdate == null ) {
            return null;
        }
        TBBlockDetails tbBlockDetails = tBStockUpdate.getTbBlockDetails();
        if ( tbBlockDetails == null ) {
            return null;
        }
        String code = tbBlockDetails.getCode();
        if ( code == null ) {
            return null;
        }
        return code;
    }
}
