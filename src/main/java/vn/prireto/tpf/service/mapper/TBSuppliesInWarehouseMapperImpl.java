/*
 * Implements the warehouse stock row mapping as a Spring bean. toDto fills relation-derived fields
 * through private helpers that follow a getter chain and return null at the first missing link,
 * setting each DTO field only when its helper returns a value, then copies quantity, status,
 * description and the three audit dates directly. toEntity sends each id to one of three injected
 * mappers, calling the user mapper three times for creator, modifier and deleter. The list methods
 * delegate element by element to the single-object methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;

@Component
public class TBSuppliesInWarehouseMapperImpl implements TBSuppliesInWarehouseMapper {

    /**
     * Injected mappers used only by toEntity; all three must be available as Spring beans for this
     * component to be wired.
     */
    @Autowired
    private TBEntityMapper tBEntityMapper;
    @Autowired
    private TBSuppliesMapper tBSuppliesMapper;
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    /**
     * Null list gives null; otherwise a list of the same size and order, with null elements mapped
     * to null, so two DTOs and a null give two entities and a null.
     */
    @Override
    public List<TBSuppliesInWarehouse> toEntity(List<TBSuppliesInWarehouseDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBSuppliesInWarehouse> list = new ArrayList<TBSuppliesInWarehouse>( dtoList.size() );
        for ( TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO : dtoList ) {
            list.add( toEntity( tBSuppliesInWarehouseDTO ) );
        }

        return list;
    }

    /**
     * Same pattern in the other direction, each element going through toDto.
     */
    @Override
    public List<TBSuppliesInWarehouseDTO> toDto(List<TBSuppliesInWarehouse> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBSuppliesInWarehouseDTO> list = new ArrayList<TBSuppliesInWarehouseDTO>( entityList.size() );
        for ( TBSuppliesInWarehouse tBSuppliesInWarehouse : entityList ) {
            list.add( toDto( tBSuppliesInWarehouse ) );
        }

        return list;
    }

    /**
     * Builds a new DTO on each call; the source row is only read.
     */
    @Override
    public TBSuppliesInWarehouseDTO toDto(TBSuppliesInWarehouse tbSuppliesInWarehouse) {
        if ( tbSuppliesInWarehouse == null ) {
            return null;
        }

        TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO = new TBSuppliesInWarehouseDTO();

        // Each derived field is guarded: for a row whose supplies is null, unit, tbSuppliesId and
        // tbSuppliesName all stay unset while the other relation fields are still filled.
        String unit = tBSuppliesInWarehouseTbSuppliesUnit( tbSuppliesInWarehouse );
        if ( unit != null ) {
            tBSuppliesInWarehouseDTO.setUnit( unit );
        }
        Long tbEntityId = tBSuppliesInWarehouseTbEntityId( tbSuppliesInWarehouse );
        if ( tbEntityId != null ) {
            tBSuppliesInWarehouseDTO.setTbEntityId( tbEntityId );
        }
        // The three audit user ids are read separately, so a row with a creator but no modifier or
        // deleter gets only createdById set.
        Long modifiedById = tBSuppliesInWarehouseModifiedById( tbSuppliesInWarehouse );
        if ( modifiedById != null ) {
            tBSuppliesInWarehouseDTO.setModifiedById( modifiedById );
        }
        Long tbSuppliesId = tBSuppliesInWarehouseTbSuppliesId( tbSuppliesInWarehouse );
        if ( tbSuppliesId != null ) {
            tBSuppliesInWarehouseDTO.setTbSuppliesId( tbSuppliesId );
        }
        String tbEntityName = tBSuppliesInWarehouseTbEntityName( tbSuppliesInWarehouse );
        if ( tbEntityName != null ) {
            tBSuppliesInWarehouseDTO.setTbEntityName( tbEntityName );
        }
        Long deletedById = tBSuppliesInWarehouseDeletedById( tbSuppliesInWarehouse );
        if ( deletedById != null ) {
            tBSuppliesInWarehouseDTO.setDeletedById( deletedById );
        }
        String tbSuppliesName = tBSuppliesInWarehouseTbSuppliesName( tbSuppliesInWarehouse );
        if ( tbSuppliesName != null ) {
            tBSuppliesInWarehouseDTO.setTbSuppliesName( tbSuppliesName );
        }
        Long createdById = tBSuppliesInWarehouseCreatedById( tbSuppliesInWarehouse );
        if ( createdById != null ) {
            tBSuppliesInWarehouseDTO.setCreatedById( createdById );
        }
        // Scalar fields are copied even when null, unlike the guarded relation fields above.
        tBSuppliesInWarehouseDTO.setId( tbSuppliesInWarehouse.getId() );
        tBSuppliesInWarehouseDTO.setQuantity( tbSuppliesInWarehouse.getQuantity() );
        tBSuppliesInWarehouseDTO.setStatus( tbSuppliesInWarehouse.getStatus() );
        tBSuppliesInWarehouseDTO.setDescription( tbSuppliesInWarehouse.getDescription() );
        tBSuppliesInWarehouseDTO.setCreatedDate( tbSuppliesInWarehouse.getCreatedDate() );
        tBSuppliesInWarehouseDTO.setModifiedDate( tbSuppliesInWarehouse.getModifiedDate() );
        tBSuppliesInWarehouseDTO.setDeletedDate( tbSuppliesInWarehouse.getDeletedDate() );

        return tBSuppliesInWarehouseDTO;
    }

    /**
     * Builds a new row from the DTO; unit, tbEntityName and tbSuppliesName are not read, so
     * editing them in a DTO does not change the supplies or holder.
     */
    @Override
    public TBSuppliesInWarehouse toEntity(TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO) {
        if ( tBSuppliesInWarehouseDTO == null ) {
            return null;
        }

        TBSuppliesInWarehouse tBSuppliesInWarehouse = new TBSuppliesInWarehouse();

        // The same user mapper turns each of the three audit ids into a user reference, each set
        // on a different relation.
        tBSuppliesInWarehouse.setModifiedBy( tBDetailUserMapper.fromId( tBSuppliesInWarehouseDTO.getModifiedById() ) );
        tBSuppliesInWarehouse.setTbSupplies( tBSuppliesMapper.fromId( tBSuppliesInWarehouseDTO.getTbSuppliesId() ) );
        tBSuppliesInWarehouse.setTbEntity( tBEntityMapper.fromId( tBSuppliesInWarehouseDTO.getTbEntityId() ) );
        tBSuppliesInWarehouse.setCreatedBy( tBDetailUserMapper.fromId( tBSuppliesInWarehouseDTO.getCreatedById() ) );
        tBSuppliesInWarehouse.setDeletedBy( tBDetailUserMapper.fromId( tBSuppliesInWarehouseDTO.getDeletedById() ) );
        // The id and plain values, including all three audit dates, are taken from the DTO as
        // given, with no defaults filled in for missing dates.
        tBSuppliesInWarehouse.setId( tBSuppliesInWarehouseDTO.getId() );
        tBSuppliesInWarehouse.setQuantity( tBSuppliesInWarehouseDTO.getQuantity() );
        tBSuppliesInWarehouse.setStatus( tBSuppliesInWarehouseDTO.getStatus() );
        tBSuppliesInWarehouse.setDescription( tBSuppliesInWarehouseDTO.getDescription() );
        tBSuppliesInWarehouse.setCreatedDate( tBSuppliesInWarehouseDTO.getCreatedDate() );
        tBSuppliesInWarehouse.setModifiedDate( tBSuppliesInWarehouseDTO.getModifiedDate() );
        tBSuppliesInWarehouse.setDeletedDate( tBSuppliesInWarehouseDTO.getDeletedDate() );

        return tBSuppliesInWarehouse;
    }

    /**
     * Follows row, supplies, unit, returning null if the row, its supplies or the unit is null.
     */
    private String tBSuppliesInWarehouseTbSuppliesUnit(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBSupplies tbSupplies = tBSuppliesInWarehouse.getTbSupplies();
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
     * Row to holder to id, null at the first missing step.
     */
    private Long tBSuppliesInWarehouseTbEntityId(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBEntity tbEntity = tBSuppliesInWarehouse.getTbEntity();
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
     * Row to modifier user to id; null when modifiedBy or its id is null.
     */
    private Long tBSuppliesInWarehouseModifiedById(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBSuppliesInWarehouse.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Row to supplies to id, null at the first missing step.
     */
    private Long tBSuppliesInWarehouseTbSuppliesId(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBSupplies tbSupplies = tBSuppliesInWarehouse.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        Long id = tbSupplies.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Reads the same holder as the id helper but on its own, so tbEntityId can be set while a null
     * name leaves tbEntityName unset.
     */
    private String tBSuppliesInWarehouseTbEntityName(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBEntity tbEntity = tBSuppliesInWarehouse.getTbEntity();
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
     * Row to deleter user to id; null when deletedBy or its id is null.
     */
    private Long tBSuppliesInWarehouseDeletedById(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBSuppliesInWarehouse.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Row to supplies to name, null at the first missing step.
     */
    private String tBSuppliesInWarehouseTbSuppliesName(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBSupplies tbSupplies = tBSuppliesInWarehouse.getTbSupplies();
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
     * Row to creator user to id; null when createdBy or its id is null.
     */
    private Long tBSuppliesInWarehouseCreatedById(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        if ( tBSuppliesInWarehouse == null ) {
            return null;
        }
        TBDetailUser createdBy = tBSuppliesInWarehouse.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        Long id = createdBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
