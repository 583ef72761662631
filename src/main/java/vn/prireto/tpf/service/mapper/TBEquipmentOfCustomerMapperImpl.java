/*
 * Converts customer-equipment records between entity and transfer object, one at a time or in
 * lists. toDto follows the record's links (its equipment and that equipment's type, its customer,
 * its entity and three users) through null-safe private helpers. It flattens them into ids and
 * copied strings. toEntity rebuilds only the references, from ids, using the four injected
 * mappers' fromId methods. Values taken from the equipment (name, sku, manufacturer and type name)
 * go one way only, because toEntity does not read them back.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBEquipment;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.domain.TBEquipmentType;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerDTO;

/**
 * Spring injects the four fields below. toEntity needs all of them, while toDto uses none, so an
 * instance built with new fails only in toEntity.
 */
@Component
public class TBEquipmentOfCustomerMapperImpl implements TBEquipmentOfCustomerMapper {

    @Autowired
    private TBEquipmentMapper tBEquipmentMapper;

    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    @Autowired
    private TBEntityMapper tBEntityMapper;

    /**
     * Serves all three user references: created, modified and deleted.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    /**
     * A null list yields null. Otherwise the result is a new list of the same size and order. A
     * null element becomes a null entry because the single-item toEntity returns null for null.
     */
    @Override
    public List<TBEquipmentOfCustomer> toEntity(List<TBEquipmentOfCustomerDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBEquipmentOfCustomer> list = new ArrayList<TBEquipmentOfCustomer>( dtoList.size() );
        for ( TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO : dtoList ) {
            list.add( toEntity( tBEquipmentOfCustomerDTO ) );
        }

        return list;
    }

    /**
     * Same rules as the list toEntity, applied through the single-item toDto.
     */
    @Override
    public List<TBEquipmentOfCustomerDTO> toDto(List<TBEquipmentOfCustomer> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEquipmentOfCustomerDTO> list = new ArrayList<TBEquipmentOfCustomerDTO>( entityList.size() );
        for ( TBEquipmentOfCustomer tBEquipmentOfCustomer : entityList ) {
            list.add( toDto( tBEquipmentOfCustomer ) );
        }

        return list;
    }

    /**
     * Each derived value is set only when its helper returns non-null, so a missing link leaves
     * that DTO field as a new DTO starts. The record's own fields are then copied without checks,
     * nulls included, and location is never set.
     */
    @Override
    public TBEquipmentOfCustomerDTO toDto(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }

        TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO = new TBEquipmentOfCustomerDTO();

        // Example: a record whose equipment has id 7, name "Pump" and no type gets tbEquipmentId 7
        // and tbEquipmentName "Pump". equipmentTypeName and equipmentTypeId are skipped, because
        // the walk stops at the missing type.
        String equipmentTypeName = tBEquipmentOfCustomerTbEquipmentTbEquipmentTypeName( tBEquipmentOfCustomer );
        if ( equipmentTypeName != null ) {
            tBEquipmentOfCustomerDTO.setEquipmentTypeName( equipmentTypeName );
        }
        Long tbEntityId = tBEquipmentOfCustomerTbEntityId( tBEquipmentOfCustomer );
        if ( tbEntityId != null ) {
            tBEquipmentOfCustomerDTO.setTbEntityId( tbEntityId );
        }
        String manufacturer = tBEquipmentOfCustomerTbEquipmentManufacturer( tBEquipmentOfCustomer );
        if ( manufacturer != null ) {
            tBEquipmentOfCustomerDTO.setManufacturer( manufacturer );
        }
        Long equipmentTypeId = tBEquipmentOfCustomerTbEquipmentTbEquipmentTypeId( tBEquipmentOfCustomer );
        if ( equipmentTypeId != null ) {
            tBEquipmentOfCustomerDTO.setEquipmentTypeId( equipmentTypeId );
        }
        Long modifiedById = tBEquipmentOfCustomerModifiedById( tBEquipmentOfCustomer );
        if ( modifiedById != null ) {
            tBEquipmentOfCustomerDTO.setModifiedById( modifiedById );
        }
        Long tbEquipmentId = tBEquipmentOfCustomerTbEquipmentId( tBEquipmentOfCustomer );
        if ( tbEquipmentId != null ) {
            tBEquipmentOfCustomerDTO.setTbEquipmentId( tbEquipmentId );
        }
        Long tbCustomerId = tBEquipmentOfCustomerTbCustomerId( tBEquipmentOfCustomer );
        if ( tbCustomerId != null ) {
            tBEquipmentOfCustomerDTO.setTbCustomerId( tbCustomerId );
        }
        Long deletedById = tBEquipmentOfCustomerDeletedById( tBEquipmentOfCustomer );
        if ( deletedById != null ) {
            tBEquipmentOfCustomerDTO.setDeletedById( deletedById );
        }
        String sku = tBEquipmentOfCustomerTbEquipmentSku( tBEquipmentOfCustomer );
        if ( sku != null ) {
            tBEquipmentOfCustomerDTO.setSku( sku );
        }
        // The equipment's name goes into tbEquipmentName. The record's own name is copied into
        // name below, so the DTO holds both values.
        String name = tBEquipmentOfCustomerTbEquipmentName( tBEquipmentOfCustomer );
        if ( name != null ) {
            tBEquipmentOfCustomerDTO.setTbEquipmentName( name );
        }
        Long createdById = tBEquipmentOfCustomerCreatedById( tBEquipmentOfCustomer );
        if ( createdById != null ) {
            tBEquipmentOfCustomerDTO.setCreatedById( createdById );
        }
        tBEquipmentOfCustomerDTO.setId( tBEquipmentOfCustomer.getId() );
        tBEquipmentOfCustomerDTO.setQrCode( tBEquipmentOfCustomer.getQrCode() );
        tBEquipmentOfCustomerDTO.setName( tBEquipmentOfCustomer.getName() );
        tBEquipmentOfCustomerDTO.setStatus( tBEquipmentOfCustomer.getStatus() );
        tBEquipmentOfCustomerDTO.setMode( tBEquipmentOfCustomer.getMode() );
        tBEquipmentOfCustomerDTO.setSerial( tBEquipmentOfCustomer.getSerial() );
        tBEquipmentOfCustomerDTO.setCreatedDate( tBEquipmentOfCustomer.getCreatedDate() );
        tBEquipmentOfCustomerDTO.setModifiedDate( tBEquipmentOfCustomer.getModifiedDate() );
        tBEquipmentOfCustomerDTO.setDeletedDate( tBEquipmentOfCustomer.getDeletedDate() );

        return tBEquipmentOfCustomerDTO;
    }

    /**
     * Builds a fresh entity: six references come from fromId calls keyed by the DTO ids, and then
     * the record's own fields are copied. The DTO's sku, manufacturer, tbEquipmentName, equipment
     * type fields and location are not read.
     */
    @Override
    public TBEquipmentOfCustomer toEntity(TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO) {
        if ( tBEquipmentOfCustomerDTO == null ) {
            return null;
        }

        TBEquipmentOfCustomer tBEquipmentOfCustomer = new TBEquipmentOfCustomer();

        tBEquipmentOfCustomer.setCreatedBy( tBDetailUserMapper.fromId( tBEquipmentOfCustomerDTO.getCreatedById() ) );
        // The equipment reference is whatever the equipment mapper's fromId returns for the id.
        // None of the equipment's name, sku or type is restored from the DTO.
        tBEquipmentOfCustomer.setTbEquipment( tBEquipmentMapper.fromId( tBEquipmentOfCustomerDTO.getTbEquipmentId() ) );
        tBEquipmentOfCustomer.setTbCustomer( tBCustomerMapper.fromId( tBEquipmentOfCustomerDTO.getTbCustomerId() ) );
        tBEquipmentOfCustomer.setModifiedBy( tBDetailUserMapper.fromId( tBEquipmentOfCustomerDTO.getModifiedById() ) );
        tBEquipmentOfCustomer.setTbEntity( tBEntityMapper.fromId( tBEquipmentOfCustomerDTO.getTbEntityId() ) );
        tBEquipmentOfCustomer.setDeletedBy( tBDetailUserMapper.fromId( tBEquipmentOfCustomerDTO.getDeletedById() ) );
        tBEquipmentOfCustomer.setId( tBEquipmentOfCustomerDTO.getId() );
        tBEquipmentOfCustomer.setQrCode( tBEquipmentOfCustomerDTO.getQrCode() );
        tBEquipmentOfCustomer.setName( tBEquipmentOfCustomerDTO.getName() );
        tBEquipmentOfCustomer.setStatus( tBEquipmentOfCustomerDTO.getStatus() );
        tBEquipmentOfCustomer.setMode( tBEquipmentOfCustomerDTO.getMode() );
        tBEquipmentOfCustomer.setSerial( tBEquipmentOfCustomerDTO.getSerial() );
        tBEquipmentOfCustomer.setCreatedDate( tBEquipmentOfCustomerDTO.getCreatedDate() );
        tBEquipmentOfCustomer.setModifiedDate( tBEquipmentOfCustomerDTO.getModifiedDate() );
        tBEquipmentOfCustomer.setDeletedDate( tBEquipmentOfCustomerDTO.getDeletedDate() );

        return tBEquipmentOfCustomer;
    }

    /**
     * Three-step walk from record to equipment to type to name. It returns null at the first
     * missing step, so toDto never dereferences a null link.
     */
    private String tBEquipmentOfCustomerTbEquipmentTbEquipmentTypeName(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBEquipment tbEquipment = tBEquipmentOfCustomer.getTbEquipment();
        if ( tbEquipment == null ) {
            return null;
        }
        TBEquipmentType tbEquipmentType = tbEquipment.getTbEquipmentType();
        if ( tbEquipmentType == null ) {
            return null;
        }
        String name = tbEquipmentType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Walks from record to entity to id; the result feeds tbEntityId.
     */
    private Long tBEquipmentOfCustomerTbEntityId(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBEntity tbEntity = tBEquipmentOfCustomer.getTbEntity();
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
     * Walks from record to equipment to manufacturer; null when either is missing.
     */
    private String tBEquipmentOfCustomerTbEquipmentManufacturer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBEquipment tbEquipment = tBEquipmentOfCustomer.getTbEquipment();
        if ( tbEquipment == null ) {
            return null;
        }
        String manufacturer = tbEquipment.getManufacturer();
        if ( manufacturer == null ) {
            return null;
        }
        return manufacturer;
    }

    /**
     * Same depth as the type-name walk, so a missing equipment or type leaves both type fields
     * unset together.
     */
    private Long tBEquipmentOfCustomerTbEquipmentTbEquipmentTypeId(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBEquipment tbEquipment = tBEquipmentOfCustomer.getTbEquipment();
        if ( tbEquipment == null ) {
            return null;
        }
        TBEquipmentType tbEquipmentType = tbEquipment.getTbEquipmentType();
        if ( tbEquipmentType == null ) {
            return null;
        }
        Long id = tbEquipmentType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Walks from record to the modifying user to that user's id.
     */
    private Long tBEquipmentOfCustomerModifiedById(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBEquipmentOfCustomer.getModifiedBy();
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
     * Walks from record to equipment to id; the result feeds tbEquipmentId.
     */
    private Long tBEquipmentOfCustomerTbEquipmentId(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBEquipment tbEquipment = tBEquipmentOfCustomer.getTbEquipment();
        if ( tbEquipment == null ) {
            return null;
        }
        Long id = tbEquipment.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Walks from record to customer to id; the result feeds tbCustomerId.
     */
    private Long tBEquipmentOfCustomerTbCustomerId(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBEquipmentOfCustomer.getTbCustomer();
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
     * Walks from record to the deleting user to that user's id.
     */
    private Long tBEquipmentOfCustomerDeletedById(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBEquipmentOfCustomer.getDeletedBy();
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
     * Walks from record to equipment to sku; null when either is missing.
     */
    private String tBEquipmentOfCustomerTbEquipmentSku(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBEquipment tbEquipment = tBEquipmentOfCustomer.getTbEquipment();
        if ( tbEquipment == null ) {
            return null;
        }
        String sku = tbEquipment.getSku();
        if ( sku == null ) {
            return null;
        }
        return sku;
    }

    /**
     * Reads the equipment's name, not the record's own name.
     */
    private String tBEquipmentOfCustomerTbEquipmentName(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBEquipment tbEquipment = tBEquipmentOfCustomer.getTbEquipment();
        if ( tbEquipment == null ) {
            return null;
        }
        String name = tbEquipment.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Walks from record to the creating user to that user's id.
     */
    private Long tBEquipmentOfCustomerCreatedById(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        if ( tBEquipmentOfCustomer == null ) {
            return null;
        }
        TBDetailUser createdBy = tBEquipmentOfCustomer.getCreatedBy();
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
