/*
 * Implements TBBlockDetailsMapper. Going out, block details become a flat DTO with quantity, code,
 * manufacture and expiry dates, plus ids, a name and a unit read through the linked warehouse
 * stock. Coming back, the DTO becomes an entity whose warehouse-stock link is rebuilt from its id
 * alone. Nested values are read by private chains that stop at the first null link, and the list
 * methods hand each element to the single-item methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBBlockDetails;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;

/**
 * Spring component; only the warehouse-stock mapper is injected, because no other relation is
 * rebuilt in toEntity.
 */
@Component
public class TBBlockDetailsMapperImpl implements TBBlockDetailsMapper {

    /**
     * Used only by toEntity, to turn tbSuppliesInWarehouseId into a reference.
     */
    @Autowired
    private TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper;

    /**
     * A null list gives null; a null element gives a null entry at the same position.
     */
    @Override
    public List<TBBlockDetails> toEntity(List<TBBlockDetailsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBBlockDetails> list = new ArrayList<TBBlockDetails>( dtoList.size() );
        for ( TBBlockDetailsDTO tBBlockDetailsDTO : dtoList ) {
            list.add( toEntity( tBBlockDetailsDTO ) );
        }

        return list;
    }

    /**
     * Same contract as the list toEntity, in the other direction.
     */
    @Override
    public List<TBBlockDetailsDTO> toDto(List<TBBlockDetails> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBBlockDetailsDTO> list = new ArrayList<TBBlockDetailsDTO>( entityList.size() );
        for ( TBBlockDetails tBBlockDetails : entityList ) {
            list.add( toDto( tBBlockDetails ) );
        }

        return list;
    }

    /**
     * Each nested value is set only when its whole chain resolves. Example: details whose stock
     * has an entity with id 3 but no supplies get the stock id, tbEntityId 3 and the entity's name
     * if it has one. In that case tbSuppliesId and tbSuppliesUnit stay unset.
     */
    @Override
    public TBBlockDetailsDTO toDto(TBBlockDetails tbBlockDetails) {
        if ( tbBlockDetails == null ) {
            return null;
        }

        TBBlockDetailsDTO tBBlockDetailsDTO = new TBBlockDetailsDTO();

        Long tbSuppliesInWarehouseId = tbBlockDetailsTbSuppliesInWarehouseId( tbBlockDetails );
        if ( tbSuppliesInWarehouseId != null ) {
            tBBlockDetailsDTO.setTbSuppliesInWarehouseId( tbSuppliesInWarehouseId );
        }
        String tbEntityName = tbBlockDetailsTbSuppliesInWarehouseTbEntityName( tbBlockDetails );
        if ( tbEntityName != null ) {
            tBBlockDetailsDTO.setTbEntityName( tbEntityName );
        }
        Long tbEntityId = tbBlockDetailsTbSuppliesInWarehouseTbEntityId( tbBlockDetails );
        if ( tbEntityId != null ) {
            tBBlockDetailsDTO.setTbEntityId( tbEntityId );
        }
        String tbSuppliesUnit = tbBlockDetailsTbSuppliesInWarehouseTbSuppliesUnit( tbBlockDetails );
        if ( tbSuppliesUnit != null ) {
            tBBlockDetailsDTO.setTbSuppliesUnit( tbSuppliesUnit );
        }
        Long tbSuppliesId = tbBlockDetailsTbSuppliesInWarehouseTbSuppliesId( tbBlockDetails );
        if ( tbSuppliesId != null ) {
            tBBlockDetailsDTO.setTbSuppliesId( tbSuppliesId );
        }
        // The plain fields are passed straight through with no null check.
        tBBlockDetailsDTO.setId( tbBlockDetails.getId() );
        tBBlockDetailsDTO.setQuantity( tbBlockDetails.getQuantity() );
        tBBlockDetailsDTO.setCode( tbBlockDetails.getCode() );
        tBBlockDetailsDTO.setMfgDate( tbBlockDetails.getMfgDate() );
        tBBlockDetailsDTO.setExpDate( tbBlockDetails.getExpDate() );

        return tBBlockDetailsDTO;
    }

    /**
     * Any tbEntityId, tbEntityName, tbSuppliesId or tbSuppliesUnit on the DTO is ignored. The
     * entity's warehouse stock comes only from that mapper's fromId applied to
     * tbSuppliesInWarehouseId.
     */
    @Override
    public TBBlockDetails toEntity(TBBlockDetailsDTO tbBlockDetailsDTO) {
        if ( tbBlockDetailsDTO == null ) {
            return null;
        }

        TBBlockDetails tBBlockDetails = new TBBlockDetails();

        tBBlockDetails.setTbSuppliesInWarehouse( tBSuppliesInWarehouseMapper.fromId( tbBlockDetailsDTO.getTbSuppliesInWarehouseId() ) );
        tBBlockDetails.setId( tbBlockDetailsDTO.getId() );
        tBBlockDetails.setQuantity( tbBlockDetailsDTO.getQuantity() );
        tBBlockDetails.setCode( tbBlockDetailsDTO.getCode() );
        tBBlockDetails.setMfgDate( tbBlockDetailsDTO.getMfgDate() );
        tBBlockDetails.setExpDate( tbBlockDetailsDTO.getExpDate() );

        return tBBlockDetails;
    }

    /**
     * Null chain from details to warehouse stock to id.
     */
    private Long tbBlockDetailsTbSuppliesInWarehouseId(TBBlockDetails tBBlockDetails) {
        if ( tBBlockDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBBlockDetails.getTbSuppliesInWarehouse();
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
     * A three-link chain from details to stock to entity to name. Any null link returns null, so
     * toDto leaves tbEntityName unset.
     */
    private String tbBlockDetailsTbSuppliesInWarehouseTbEntityName(TBBlockDetails tBBlockDetails) {
        if ( tBBlockDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBBlockDetails.getTbSuppliesInWarehouse();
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

    private Long tbBlockDetailsTbSuppliesInWarehouseTbEntityId(TBBlockDetails tBBlockDetails) {
        if ( tBBlockDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBBlockDetails.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        TBEntity tbEntity = tbSuppliesInWarehouse.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        Long id = tbEntity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * The same chain, ending at the supplies' unit string.
     */
    private String tbBlockDetailsTbSuppliesInWarehouseTbSuppliesUnit(TBBlockDetails tBBlockDetails) {
        if ( tBBlockDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBBlockDetails.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        TBSupplies tbSupplies = tbSuppliesInWarehouse.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        String unit = tbSupplies.getUnit();
        if ( unit == null ) {
            return null;
        }
        return unit;
    }

    /**
     * Same chain again, ending at the supplies' id. It resolves independently of the unit, so a
     * unit can be null while the id is set.
     */
    private Long tbBlockDetailsTbSuppliesInWarehouseTbSuppliesId(TBBlockDetails tBBlockDetails) {
        if ( tBBlockDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBBlockDetails.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        TBSupplies tbSupplies = tbSuppliesInWarehouse.getTbSupplies();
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
