/*
 * Converts TBEntity objects to TBEntityDTO objects and back, singly or as lists. Going to the DTO,
 * each related object (address, entity type, customer, parent entity and the created-by,
 * modified-by and deleted-by users) is reduced to its Long id by a private null-safe helper, and
 * plain fields are copied as they are. Going back, each id goes to the matching injected mapper's
 * fromId, or to this class's own fromId for the parent. The list methods only loop over the
 * single-object methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBAddress;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBEntityType;
import vn.prireto.tpf.service.dto.TBEntityDTO;

/**
 * A Spring bean, so the four mapper fields below are filled by field injection; toEntity
 * dereferences them without a null check, so an instance built with plain construction would fail
 * there.
 */
@Component
public class TBEntityMapperImpl implements TBEntityMapper {

    @Autowired
    private TBAddressMapper tBAddressMapper;
    /**
     * One user mapper serves three references: createdBy, modifiedBy and deletedBy are all rebuilt
     * through it.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    @Autowired
    private TBCustomerMapper tBCustomerMapper;
    @Autowired
    private TBEntityTypeMapper tBEntityTypeMapper;

    /**
     * A null list gives null, not an empty list; an empty list gives a new empty list.
     */
    @Override
    public List<TBEntity> toEntity(List<TBEntityDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input, since exactly one entry is added per element and order is kept.
        List<TBEntity> list = new ArrayList<TBEntity>( dtoList.size() );
        for ( TBEntityDTO tBEntityDTO : dtoList ) {
            // A null element comes back from the single-object toEntity as a null entry, so [dtoA,
            // null] gives [entityA, null].
            list.add( toEntity( tBEntityDTO ) );
        }

        return list;
    }

    @Override
    public List<TBEntityDTO> toDto(List<TBEntity> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEntityDTO> list = new ArrayList<TBEntityDTO>( entityList.size() );
        for ( TBEntity tBEntity : entityList ) {
            list.add( toDto( tBEntity ) );
        }

        return list;
    }

    /**
     * Flattens one entity: references become ids through the helpers below, then scalar fields are
     * copied directly.
     */
    @Override
    public TBEntityDTO toDto(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }

        TBEntityDTO tBEntityDTO = new TBEntityDTO();

        // A reference id is set only when its helper finds one; otherwise the setter is skipped
        // and the DTO field keeps the value a new TBEntityDTO starts with. Example: address id 7
        // and a null customer yield tbAddressId 7 and an untouched tbCustomerId.
        Long tbAddressId = tBEntityTbAddressId( tBEntity );
        if ( tbAddressId != null ) {
            tBEntityDTO.setTbAddressId( tbAddressId );
        }
        Long tbEntityTypeId = tBEntityTbEntityTypeId( tBEntity );
        if ( tbEntityTypeId != null ) {
            tBEntityDTO.setTbEntityTypeId( tbEntityTypeId );
        }
        Long modifiedById = tBEntityModifiedById( tBEntity );
        if ( modifiedById != null ) {
            tBEntityDTO.setModifiedById( modifiedById );
        }
        Long deletedById = tBEntityDeletedById( tBEntity );
        if ( deletedById != null ) {
            tBEntityDTO.setDeletedById( deletedById );
        }
        Long tbCustomerId = tBEntityTbCustomerId( tBEntity );
        if ( tbCustomerId != null ) {
            tBEntityDTO.setTbCustomerId( tbCustomerId );
        }
        // The parent comes from getTbEntity and lands as parentId, the only reference whose DTO
        // name does not follow the entity name plus Id.
        Long parentId = tBEntityTbEntityId( tBEntity );
        if ( parentId != null ) {
            tBEntityDTO.setParentId( parentId );
        }
        Long createdById = tBEntityCreatedById( tBEntity );
        if ( createdById != null ) {
            tBEntityDTO.setCreatedById( createdById );
        }
        // Scalar fields are copied without null checks, so a null on the entity stays null on the
        // DTO.
        tBEntityDTO.setId( tBEntity.getId() );
        tBEntityDTO.setQrCode( tBEntity.getQrCode() );
        tBEntityDTO.setName( tBEntity.getName() );
        tBEntityDTO.setAreaM2( tBEntity.getAreaM2() );
        tBEntityDTO.setLevel( tBEntity.getLevel() );
        tBEntityDTO.setStatus( tBEntity.getStatus() );
        tBEntityDTO.setCreatedDate( tBEntity.getCreatedDate() );
        tBEntityDTO.setModifiedDate( tBEntity.getModifiedDate() );
        tBEntityDTO.setDeletedDate( tBEntity.getDeletedDate() );

        return tBEntityDTO;
    }

    /**
     * Rebuilds an entity from a DTO; unlike toDto, every reference setter runs even when its id is
     * null, so what each reference holds then is decided by the fromId of the mapper used.
     */
    @Override
    public TBEntity toEntity(TBEntityDTO tBEntityDTO) {
        if ( tBEntityDTO == null ) {
            return null;
        }

        TBEntity tBEntity = new TBEntity();

        tBEntity.setTbAddress( tBAddressMapper.fromId( tBEntityDTO.getTbAddressId() ) );
        tBEntity.setTbEntityType( tBEntityTypeMapper.fromId( tBEntityDTO.getTbEntityTypeId() ) );
        tBEntity.setCreatedBy( tBDetailUserMapper.fromId( tBEntityDTO.getCreatedById() ) );
        tBEntity.setTbCustomer( tBCustomerMapper.fromId( tBEntityDTO.getTbCustomerId() ) );
        tBEntity.setModifiedBy( tBDetailUserMapper.fromId( tBEntityDTO.getModifiedById() ) );
        // The parent goes through this mapper's own fromId rather than an injected one, since the
        // parent is itself a TBEntity.
        tBEntity.setTbEntity( fromId( tBEntityDTO.getParentId() ) );
        tBEntity.setDeletedBy( tBDetailUserMapper.fromId( tBEntityDTO.getDeletedById() ) );
        tBEntity.setId( tBEntityDTO.getId() );
        tBEntity.setQrCode( tBEntityDTO.getQrCode() );
        tBEntity.setName( tBEntityDTO.getName() );
        tBEntity.setAreaM2( tBEntityDTO.getAreaM2() );
        tBEntity.setLevel( tBEntityDTO.getLevel() );
        tBEntity.setStatus( tBEntityDTO.getStatus() );
        tBEntity.setCreatedDate( tBEntityDTO.getCreatedDate() );
        tBEntity.setModifiedDate( tBEntityDTO.getModifiedDate() );
        tBEntity.setDeletedDate( tBEntityDTO.getDeletedDate() );

        return tBEntity;
    }

    /**
     * Walks entity, then address, then id, returning null as soon as any link is null; the six
     * helpers below follow the same pattern for their own reference.
     */
    private Long tBEntityTbAddressId(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }
        TBAddress tbAddress = tBEntity.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        Long id = tbAddress.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEntityTbEntityTypeId(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }
        TBEntityType tbEntityType = tBEntity.getTbEntityType();
        if ( tbEntityType == null ) {
            return null;
        }
        Long id = tbEntityType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEntityModifiedById(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBEntity.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEntityDeletedById(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBEntity.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEntityTbCustomerId(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBEntity.getTbCustomer();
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
     * Reads the parent entity's id; toDto stores it as parentId.
     */
    private Long tBEntityTbEntityId(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }
        TBEntity tbEntity = tBEntity.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        Long id = tbEntity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBEntityCreatedById(TBEntity tBEntity) {
        if ( tBEntity == null ) {
            return null;
        }
        TBDetailUser createdBy = tBEntity.getCreatedBy();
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
