/*
 * Converts TBRole entities to DTOs and back, one at a time or as lists, as a Spring component. A
 * role links to one customer and to three users: the ones who created, modified and deleted it.
 * toDto reduces each link to its id through four private helpers, and toEntity turns each id back
 * into an object through the injected mappers. Names, flags, level, description and dates are
 * copied as they are, and the list methods hand each element to the single-item methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.service.dto.TBRoleDTO;

@Component
public class TBRoleMapperImpl implements TBRoleMapper {

    /**
     * One user mapper serves all three user links, since createdBy, modifiedBy and deletedBy all
     * have the TBDetailUser type.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    @Override
    public List<TBRole> toEntity(List<TBRoleDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBRole> list = new ArrayList<TBRole>( dtoList.size() );
        for ( TBRoleDTO tBRoleDTO : dtoList ) {
            list.add( toEntity( tBRoleDTO ) );
        }

        return list;
    }

    @Override
    public List<TBRoleDTO> toDto(List<TBRole> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBRoleDTO> list = new ArrayList<TBRoleDTO>( entityList.size() );
        for ( TBRole tBRole : entityList ) {
            list.add( toDto( tBRole ) );
        }

        return list;
    }

    @Override
    public TBRoleDTO toDto(TBRole tBRole) {
        if ( tBRole == null ) {
            return null;
        }

        TBRoleDTO tBRoleDTO = new TBRoleDTO();

        // Each link id is set only if it is not null. A role with a null deletedBy leaves
        // deletedById at the value a new DTO starts with, instead of overwriting it.
        Long id = tBRoleTbCustomerId( tBRole );
        if ( id != null ) {
            tBRoleDTO.setTbCustomerId( id );
        }
        Long id1 = tBRoleDeletedById( tBRole );
        if ( id1 != null ) {
            tBRoleDTO.setDeletedById( id1 );
        }
        Long id2 = tBRoleModifiedById( tBRole );
        if ( id2 != null ) {
            tBRoleDTO.setModifiedById( id2 );
        }
        Long id3 = tBRoleCreatedById( tBRole );
        if ( id3 != null ) {
            tBRoleDTO.setCreatedById( id3 );
        }
        // The isAllCustomer and isAllCrop flags, the level and the dates are copied as they are,
        // nulls included.
        tBRoleDTO.setId( tBRole.getId() );
        tBRoleDTO.setName( tBRole.getName() );
        tBRoleDTO.setIsAllCustomer( tBRole.getIsAllCustomer() );
        tBRoleDTO.setIsAllCrop( tBRole.getIsAllCrop() );
        tBRoleDTO.setRoleLevel( tBRole.getRoleLevel() );
        tBRoleDTO.setDescription( tBRole.getDescription() );
        tBRoleDTO.setCreatedDate( tBRole.getCreatedDate() );
        tBRoleDTO.setModifiedDate( tBRole.getModifiedDate() );
        tBRoleDTO.setDeletedDate( tBRole.getDeletedDate() );

        return tBRoleDTO;
    }

    @Override
    public TBRole toEntity(TBRoleDTO tBRoleDTO) {
        if ( tBRoleDTO == null ) {
            return null;
        }

        TBRole tBRole = new TBRole();

        // All four links are set from fromId even for null ids. For example, modifiedById 12 gives
        // tBDetailUserMapper.fromId(12), and a missing deletedById passes null.
        tBRole.setTbCustomer( tBCustomerMapper.fromId( tBRoleDTO.getTbCustomerId() ) );
        tBRole.setModifiedBy( tBDetailUserMapper.fromId( tBRoleDTO.getModifiedById() ) );
        tBRole.setCreatedBy( tBDetailUserMapper.fromId( tBRoleDTO.getCreatedById() ) );
        tBRole.setDeletedBy( tBDetailUserMapper.fromId( tBRoleDTO.getDeletedById() ) );
        tBRole.setId( tBRoleDTO.getId() );
        tBRole.setName( tBRoleDTO.getName() );
        tBRole.setIsAllCustomer( tBRoleDTO.getIsAllCustomer() );
        tBRole.setIsAllCrop( tBRoleDTO.getIsAllCrop() );
        tBRole.setRoleLevel( tBRoleDTO.getRoleLevel() );
        tBRole.setDescription( tBRoleDTO.getDescription() );
        tBRole.setCreatedDate( tBRoleDTO.getCreatedDate() );
        tBRole.setModifiedDate( tBRoleDTO.getModifiedDate() );
        tBRole.setDeletedDate( tBRoleDTO.getDeletedDate() );

        return tBRole;
    }

    /**
     * Follows role, then customer, then id, with each check preventing a NullPointerException on
     * the next getter call.
     */
    private Long tBRoleTbCustomerId(TBRole tBRole) {
        if ( tBRole == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBRole.getTbCustomer();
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
     * Same pattern for the user who deleted the role; the two helpers below differ only in which
     * user link they read.
     */
    private Long tBRoleDeletedById(TBRole tBRole) {
        if ( tBRole == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBRole.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBRoleModifiedById(TBRole tBRole) {
        if ( tBRole == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBRole.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBRoleCreatedById(TBRole tBRole) {
        if ( tBRole == null ) {
            return null;
        }
        TBDetailUser createdBy = tBRole.getCreatedBy();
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
