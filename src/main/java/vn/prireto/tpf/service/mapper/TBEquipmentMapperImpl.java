/*
 * Converts equipment records between the persistence entity and its transfer object in both
 * directions, one at a time or as lists. toDto flattens the linked equipment type, customer and
 * the three user links into plain ids, plus the type's name. toEntity turns those ids back into
 * reference objects through the injected mappers' fromId methods. The list methods loop over the
 * single-item methods, so a change to a single mapping also applies to lists.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEquipment;
import vn.prireto.tpf.domain.TBEquipmentType;
import vn.prireto.tpf.service.dto.TBEquipmentDTO;

/**
 * Spring fills the three mapper fields below by injection. An instance built with new would have
 * them null and would fail on the first toEntity call; toDto does not use them.
 */
@Component
public class TBEquipmentMapperImpl implements TBEquipmentMapper {

    /**
     * Only toEntity uses these mappers, each to turn an id from the DTO into a reference object;
     * toDto reads ids straight from the entity graph.
     */
    @Autowired
    private TBEquipmentTypeMapper tBEquipmentTypeMapper;

    /**
     * Used three times in toEntity: for the created, modified and deleted user references.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    /**
     * A null list gives null, and an empty list gives an empty list. Elements map in order through
     * the single-item toEntity, so a null element becomes a null entry, since that method returns
     * null for null.
     */
    @Override
    public List<TBEquipment> toEntity(List<TBEquipmentDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBEquipment> list = new ArrayList<TBEquipment>( dtoList.size() );
        for ( TBEquipmentDTO tBEquipmentDTO : dtoList ) {
            list.add( toEntity( tBEquipmentDTO ) );
        }

        return list;
    }

    /**
     * Same rules as the list toEntity: null gives null, size and order are kept, and null elements
     * stay null.
     */
    @Override
    public List<TBEquipmentDTO> toDto(List<TBEquipment> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEquipmentDTO> list = new ArrayList<TBEquipmentDTO>( entityList.size() );
        for ( TBEquipment tBEquipment : entityList ) {
            list.add( toDto( tBEquipment ) );
        }

        return list;
    }

    /**
     * Nested values are read through the null-safe helpers below and set only when non-null, so a
     * missing type, customer or user leaves that DTO field as a new DTO starts. The entity's own
     * fields are then copied without checks, nulls included.
     */
    @Override
    public TBEquipmentDTO toDto(TBEquipment tBEquipment) {
        if ( tBEquipment == null ) {
            return null;
        }

        TBEquipmentDTO tBEquipmentDTO = new TBEquipmentDTO();

        // Example: equipment whose type has id 3 but no name gets tbEquipmentTypeId 3, while
        // tbEquipmentTypeName is never set.
        String tbEquipmentTypeName = tBEquipmentTbEquipmentTypeName( tBEquipment );
        if ( tbEquipmentTypeName != null ) {
            tBEquipmentDTO.setTbEquipmentTypeName( tbEquipmentTypeName );
        }
        Long modifiedById = tBEquipmentModifiedById( tBEquipment );
        if ( modifiedById != null ) {
            tBEquipmentDTO.setModifiedById( modifiedById );
        }
        Long tbEquipmentTypeId = tBEquipmentTbEquipmentTypeId( tBEquipment );
        if ( tbEquipmentTypeId != null ) {
            tBEquipmentDTO.setTbEquipmentTypeId( tbEquipmentTypeId );
        }
        Long deletedById = tBEquipmentDeletedById( tBEquipment );
        if ( deletedById != null ) {
            tBEquipmentDTO.setDeletedById( deletedById );
        }
        Long tbCustomerId = tBEquipmentTbCustomerId( tBEquipment );
        if ( tbCustomerId != null ) {
            tBEquipmentDTO.setTbCustomerId( tbCustomerId );
        }
        Long createdById = tBEquipmentCreatedById( tBEquipment );
        if ( createdById != null ) {
            tBEquipmentDTO.setCreatedById( createdById );
        }
        tBEquipmentDTO.setId( tBEquipment.getId() );
        tBEquipmentDTO.setSku( tBEquipment.getSku() );
        tBEquipmentDTO.setName( tBEquipment.getName() );
        tBEquipmentDTO.setManufacturer( tBEquipment.getManufacturer() );
        tBEquipmentDTO.setSpecs( tBEquipment.getSpecs() );
        tBEquipmentDTO.setCreatedDate( tBEquipment.getCreatedDate() );
        tBEquipmentDTO.setModifiedDate( tBEquipment.getModifiedDate() );
        tBEquipmentDTO.setDeletedDate( tBEquipment.getDeletedDate() );

        return tBEquipmentDTO;
    }

    /**
     * Builds a fresh entity. The five references come from fromId calls keyed by the DTO ids.
     * tbEquipmentTypeName is not read, so a round trip keeps only the type id.
     */
    @Override
    public TBEquipment toEntity(TBEquipmentDTO tBEquipmentDTO) {
        if ( tBEquipmentDTO == null ) {
            return null;
        }

        TBEquipment tBEquipment = new TBEquipment();

        tBEquipment.setTbCustomer( tBCustomerMapper.fromId( tBEquipmentDTO.getTbCustomerId() ) );
        // The type mapper's fromId returns null for a null id; otherwise it returns a new type
        // carrying only that id, with its name unset.
        tBEquipment.setTbEquipmentType( tBEquipmentTypeMapper.fromId( tBEquipmentDTO.getTbEquipmentTypeId() ) );
        tBEquipment.setModifiedBy( tBDetailUserMapper.fromId( tBEquipmentDTO.getModifiedById() ) );
        tBEquipment.setCreatedBy( tBDetailUserMapper.fromId( tBEquipmentDTO.getCreatedById() ) );
        tBEquipment.setDeletedBy( tBDetailUserMapper.fromId( tBEquipmentDTO.getDeletedById() ) );
        tBEquipment.setId( tBEquipmentDTO.getId() );
        tBEquipment.setSku( tBEquipmentDTO.getSku() );
        tBEquipment.setName( tBEquipmentDTO.getName() );
        tBEquipment.setManufacturer( tBEquipmentDTO.getManufacturer() );
        tBEquipment.setSpecs( tBEquipmentDTO.getSpecs() );
        tBEquipment.setCreatedDate( tBEquipmentDTO.getCreatedDate() );
        tBEquipment.setModifiedDate( tBEquipmentDTO.getModifiedDate() );
        tBEquipment.setDeletedDate( tBEquipmentDTO.getDeletedDate() );

        return tBEquipment;
    }

    /**
     * Walks from equipment to type to name and returns null at the first missing link instead of
     * throwing. Each helper below follows the same pattern for its own path.
     */
    private String tBEquipmentTbEquipmentTypeName(TBEquipment tBEquipment) {
        if ( tBEquipment == null ) {
            return null;
        }
        TBEquipmentType tbEquipmentType = tBEquipment.getTbEquipmentType();
        if ( tbEquipmentType == null ) {
            return null;
        }
        String name = tbEquipmentType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBEquipmentModifiedById(TBEquipment tBEquipment) {
        if ( tBEquipment == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBEquipment.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEquipmentTbEquipmentTypeId(TBEquipment tBEquipment) {
        if ( tBEquipment == null ) {
            return null;
        }
        TBEquipmentType tbEquipmentType = tBEquipment.getTbEquipmentType();
        if ( tbEquipmentType == null ) {
            return null;
        }
        Long id = tbEquipmentType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEquipmentDeletedById(TBEquipment tBEquipment) {
        if ( tBEquipment == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBEquipment.getDeletedBy();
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
     * Walks from equipment to customer to id; the result feeds tbCustomerId in toDto.
     */
    private Long tBEquipmentTbCustomerId(TBEquipment tBEquipment) {
        if ( tBEquipment == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBEquipment.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEquipmentCreatedById(TBEquipment tBEquipment) {
        if ( tBEquipment == null ) {
            return null;
        }
        TBDetailUser createdBy = tBEquipment.getCreatedBy();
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
