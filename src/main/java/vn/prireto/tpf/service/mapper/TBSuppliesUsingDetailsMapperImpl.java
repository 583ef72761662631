/*
 * Converts supply-usage detail records to and from their DTO form, for single items and for lists.
 * Going to the DTO, each linked record is flattened into its id. Names, the unit and a code are
 * also pulled from the warehouse stock, equipment and block links. Private helpers walk each link
 * chain and return null at the first missing step, and toDto sets a DTO field only when its helper
 * returns a non-null value. Going back, only the ids are read, and each one is turned into a link
 * object by the injected mapper for that type. The list methods call the single-item methods once
 * per element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBBlockDetails;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.domain.TBSuppliesUsingDetails;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsDTO;

@Component
public class TBSuppliesUsingDetailsMapperImpl implements TBSuppliesUsingDetailsMapper {

    /**
     * The five injected mappers are used only in the single-item toEntity, where each turns one
     * DTO id into the link object for its type. This one handles the warehouse stock link.
     */
    @Autowired
    private TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper;
    @Autowired
    private TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper;
    @Autowired
    private TBActivityMapper tBActivityMapper;
    @Autowired
    private TBGuidelineActivityMapper tBGuidelineActivityMapper;
    @Autowired
    private TBBlockDetailsMapper tBBlockDetailsMapper;

    /**
     * A null list returns null, not an empty list, while an empty list returns an empty list.
     * Order is kept, and a null element becomes a null element because the single-item toEntity
     * returns null for it.
     */
    @Override
    public List<TBSuppliesUsingDetails> toEntity(List<TBSuppliesUsingDetailsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input up front, so the list never has to grow while it is filled.
        List<TBSuppliesUsingDetails> list = new ArrayList<TBSuppliesUsingDetails>( dtoList.size() );
        for ( TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO : dtoList ) {
            list.add( toEntity( tBSuppliesUsingDetailsDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: null in gives null out, and the output follows the input order.
     * Each element goes through the single-item toDto, so a null element stays null.
     */
    @Override
    public List<TBSuppliesUsingDetailsDTO> toDto(List<TBSuppliesUsingDetails> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBSuppliesUsingDetailsDTO> list = new ArrayList<TBSuppliesUsingDetailsDTO>( entityList.size() );
        for ( TBSuppliesUsingDetails tBSuppliesUsingDetails : entityList ) {
            list.add( toDto( tBSuppliesUsingDetails ) );
        }

        return list;
    }

    /**
     * Every linked value is read through a helper that checks each step for null, and the DTO
     * setter runs only on a non-null result. A missing link therefore leaves that field as the new
     * DTO holds it. For example, a record whose warehouse stock has no supplies link still gets
     * the stock id and the entity id and name, but no supply name or unit.
     */
    @Override
    public TBSuppliesUsingDetailsDTO toDto(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }

        TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO = new TBSuppliesUsingDetailsDTO();

        Long tbSuppliesInWarehouseId = tBSuppliesUsingDetailsTbSuppliesInWarehouseId( tBSuppliesUsingDetails );
        if ( tbSuppliesInWarehouseId != null ) {
            tBSuppliesUsingDetailsDTO.setTbSuppliesInWarehouseId( tbSuppliesInWarehouseId );
        }
        Long tbActivityId = tBSuppliesUsingDetailsTbActivityId( tBSuppliesUsingDetails );
        if ( tbActivityId != null ) {
            tBSuppliesUsingDetailsDTO.setTbActivityId( tbActivityId );
        }
        // Two hops deep, through the warehouse stock and then its supplies. A null at either hop
        // leaves supplyName unset.
        String supplyName = tBSuppliesUsingDetailsTbSuppliesInWarehouseTbSuppliesName( tBSuppliesUsingDetails );
        if ( supplyName != null ) {
            tBSuppliesUsingDetailsDTO.setSupplyName( supplyName );
        }
        Long tbBlockDetailsId = tBSuppliesUsingDetailsTbBlockDetailsId( tBSuppliesUsingDetails );
        if ( tbBlockDetailsId != null ) {
            tBSuppliesUsingDetailsDTO.setTbBlockDetailsId( tbBlockDetailsId );
        }
        // The entity id and name come from the warehouse stock's own entity link, not from any
        // link held directly by this record.
        Long tbEntityId = tBSuppliesUsingDetailsTbSuppliesInWarehouseTbEntityId( tBSuppliesUsingDetails );
        if ( tbEntityId != null ) {
            tBSuppliesUsingDetailsDTO.setTbEntityId( tbEntityId );
        }
        Long tbEquipmentOfCustomerId = tBSuppliesUsingDetailsTbEquipmentOfCustomerId( tBSuppliesUsingDetails );
        if ( tbEquipmentOfCustomerId != null ) {
            tBSuppliesUsingDetailsDTO.setTbEquipmentOfCustomerId( tbEquipmentOfCustomerId );
        }
        Long tbGuidelineActivityId = tBSuppliesUsingDetailsTbGuidelineActivityId( tBSuppliesUsingDetails );
        if ( tbGuidelineActivityId != null ) {
            tBSuppliesUsingDetailsDTO.setTbGuidelineActivityId( tbGuidelineActivityId );
        }
        String tbEntityName = tBSuppliesUsingDetailsTbSuppliesInWarehouseTbEntityName( tBSuppliesUsingDetails );
        if ( tbEntityName != null ) {
            tBSuppliesUsingDetailsDTO.setTbEntityName( tbEntityName );
        }
        String equipmentName = tBSuppliesUsingDetailsTbEquipmentOfCustomerName( tBSuppliesUsingDetails );
        if ( equipmentName != null ) {
            tBSuppliesUsingDetailsDTO.setEquipmentName( equipmentName );
        }
        // The unit comes from the same stock-then-supplies chain as supplyName, so both are set or
        // both are skipped whenever that chain breaks.
        String supplyUnit = tBSuppliesUsingDetailsTbSuppliesInWarehouseTbSuppliesUnit( tBSuppliesUsingDetails );
        if ( supplyUnit != null ) {
            tBSuppliesUsingDetailsDTO.setSupplyUnit( supplyUnit );
        }
        String tbBlockDetailsCode = tBSuppliesUsingDetailsTbBlockDetailsCode( tBSuppliesUsingDetails );
        if ( tbBlockDetailsCode != null ) {
            tBSuppliesUsingDetailsDTO.setTbBlockDetailsCode( tbBlockDetailsCode );
        }
        // Plain fields are copied with no null check, so null values are written into the DTO,
        // unlike the link-derived fields above.
        tBSuppliesUsingDetailsDTO.setId( tBSuppliesUsingDetails.getId() );
        tBSuppliesUsingDetailsDTO.setDosage( tBSuppliesUsingDetails.getDosage() );
        tBSuppliesUsingDetailsDTO.setQuantity( tBSuppliesUsingDetails.getQuantity() );
        tBSuppliesUsingDetailsDTO.setCost( tBSuppliesUsingDetails.getCost() );
        tBSuppliesUsingDetailsDTO.setHowToUse( tBSuppliesUsingDetails.getHowToUse() );

        return tBSuppliesUsingDetailsDTO;
    }

    /**
     * Rebuilds a record from ids only. The supply name, unit, entity id and name, equipment name
     * and block code held in the DTO are not read here, so this direction does not carry them.
     * Each id is passed to its mapper as it stands, even when null, and whatever the mapper
     * returns is set as the link.
     */
    @Override
    public TBSuppliesUsingDetails toEntity(TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO) {
        if ( tBSuppliesUsingDetailsDTO == null ) {
            return null;
        }

        TBSuppliesUsingDetails tBSuppliesUsingDetails = new TBSuppliesUsingDetails();

        tBSuppliesUsingDetails.setTbGuidelineActivity( tBGuidelineActivityMapper.fromId( tBSuppliesUsingDetailsDTO.getTbGuidelineActivityId() ) );
        tBSuppliesUsingDetails.setTbEquipmentOfCustomer( tBEquipmentOfCustomerMapper.fromId( tBSuppliesUsingDetailsDTO.getTbEquipmentOfCustomerId() ) );
        tBSuppliesUsingDetails.setTbBlockDetails( tBBlockDetailsMapper.fromId( tBSuppliesUsingDetailsDTO.getTbBlockDetailsId() ) );
        tBSuppliesUsingDetails.setTbActivity( tBActivityMapper.fromId( tBSuppliesUsingDetailsDTO.getTbActivityId() ) );
        tBSuppliesUsingDetails.setTbSuppliesInWarehouse( tBSuppliesInWarehouseMapper.fromId( tBSuppliesUsingDetailsDTO.getTbSuppliesInWarehouseId() ) );
        tBSuppliesUsingDetails.setId( tBSuppliesUsingDetailsDTO.getId() );
        tBSuppliesUsingDetails.setDosage( tBSuppliesUsingDetailsDTO.getDosage() );
        tBSuppliesUsingDetails.setQuantity( tBSuppliesUsingDetailsDTO.getQuantity() );
        tBSuppliesUsingDetails.setCost( tBSuppliesUsingDetailsDTO.getCost() );
        tBSuppliesUsingDetails.setHowToUse( tBSuppliesUsingDetailsDTO.getHowToUse() );

        return tBSuppliesUsingDetails;
    }

    /**
     * Returns null if the record, its warehouse stock or that stock's id is null, and returns the
     * id otherwise. The final check on id returns the same null the getter gave, so it does not
     * change the result.
     */
    private Long tBSuppliesUsingDetailsTbSuppliesInWarehouseId(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBSuppliesUsingDetails.getTbSuppliesInWarehouse();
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
     * Same three-step check for the activity link: record, then activity, then its id.
     */
    private Long tBSuppliesUsingDetailsTbActivityId(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBActivity tbActivity = tBSuppliesUsingDetails.getTbActivity();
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
     * Walks record, warehouse stock, supplies and name, stopping with null at the first missing
     * step.
     */
    private String tBSuppliesUsingDetailsTbSuppliesInWarehouseTbSuppliesName(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBSuppliesUsingDetails.getTbSuppliesInWarehouse();
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }
        TBSupplies tbSupplies = tbSuppliesInWarehouse.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        String name = tbSupplies.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Returns the block details id, or null when the record, its block details link or that id is
     * missing.
     */
    private Long tBSuppliesUsingDetailsTbBlockDetailsId(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBBlockDetails tbBlockDetails = tBSuppliesUsingDetails.getTbBlockDetails();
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
     * Reaches the entity through the warehouse stock, not through the record. A stock with no
     * entity gives null here even when the stock id itself is present.
     */
    private Long tBSuppliesUsingDetailsTbSuppliesInWarehouseTbEntityId(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBSuppliesUsingDetails.getTbSuppliesInWarehouse();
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
     * Returns the equipment id, or null when the record, its equipment link or that id is missing.
     */
    private Long tBSuppliesUsingDetailsTbEquipmentOfCustomerId(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBEquipmentOfCustomer tbEquipmentOfCustomer = tBSuppliesUsingDetails.getTbEquipmentOfCustomer();
        if ( tbEquipmentOfCustomer == null ) {
            return null;
        }
        Long id = tbEquipmentOfCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the guideline activity id, or null when the record, that link or its id is missing.
     */
    private Long tBSuppliesUsingDetailsTbGuidelineActivityId(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBGuidelineActivity tbGuidelineActivity = tBSuppliesUsingDetails.getTbGuidelineActivity();
        if ( tbGuidelineActivity == null ) {
            return null;
        }
        Long id = tbGuidelineActivity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Follows the same stock-then-entity chain as the entity id helper, ending at the entity's
     * name instead of its id.
     */
    private String tBSuppliesUsingDetailsTbSuppliesInWarehouseTbEntityName(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBSuppliesUsingDetails.getTbSuppliesInWarehouse();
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
     * Reads the equipment name from the same link whose id the equipment id helper returns.
     */
    private String tBSuppliesUsingDetailsTbEquipmentOfCustomerName(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBEquipmentOfCustomer tbEquipmentOfCustomer = tBSuppliesUsingDetails.getTbEquipmentOfCustomer();
        if ( tbEquipmentOfCustomer == null ) {
            return null;
        }
        String name = tbEquipmentOfCustomer.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Follows the same stock-then-supplies path as the supply name helper, ending at the unit.
     */
    private String tBSuppliesUsingDetailsTbSuppliesInWarehouseTbSuppliesUnit(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBSuppliesInWarehouse tbSuppliesInWarehouse = tBSuppliesUsingDetails.getTbSuppliesInWarehouse();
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
     * Reads the code from the same block details link whose id the block details id helper
     * returns.
     */
    private String tBSuppliesUsingDetailsTbBlockDetailsCode(TBSuppliesUsingDetails tBSuppliesUsingDetails) {
        if ( tBSuppliesUsingDetails == null ) {
            return null;
        }
        TBBlockDetails tbBlockDetails = tBSuppliesUsingDetails.getTbBlockDetails();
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
