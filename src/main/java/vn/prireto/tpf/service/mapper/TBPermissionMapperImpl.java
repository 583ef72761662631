/*
 * Converts permission records between entity and transfer object, singly or as lists, where each
 * list method loops over the single-item method. Outbound, six null-safe helpers read the function
 * id and name, the role id, and the creator, modifier and deleter ids. Each helper returns null as
 * soon as any step of its chain is null, and the matching DTO field is set only when the result is
 * non-null. Inbound, the function, role and detail-user mappers build linked records from the DTO
 * ids. The DTO's name and casbinDTOList are not read back into the entity.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.domain.TBPermission;
import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.service.dto.TBPermissionDTO;

@Component
public class TBPermissionMapperImpl implements TBPermissionMapper {

    @Autowired
    private TBFunctionMapper tBFunctionMapper;
    @Autowired
    private TBRoleMapper tBRoleMapper;
    /**
     * A single detail-user mapper serves all three audit links: creator, modifier and deleter.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    @Override
    public List<TBPermission> toEntity(List<TBPermissionDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input, in input order; a null element maps to a null element.
        List<TBPermission> list = new ArrayList<TBPermission>( dtoList.size() );
        for ( TBPermissionDTO tBPermissionDTO : dtoList ) {
            list.add( toEntity( tBPermissionDTO ) );
        }

        return list;
    }

    @Override
    public List<TBPermissionDTO> toDto(List<TBPermission> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBPermissionDTO> list = new ArrayList<TBPermissionDTO>( entityList.size() );
        for ( TBPermission tBPermission : entityList ) {
            list.add( toDto( tBPermission ) );
        }

        return list;
    }

    @Override
    public TBPermissionDTO toDto(TBPermission tBPermission) {
        if ( tBPermission == null ) {
            return null;
        }

        TBPermissionDTO tBPermissionDTO = new TBPermissionDTO();

        // Linked values are set only when non-null. For example, a permission whose function is
        // {id 7, name "Read"} and which has no modifier gets tbFunctionId 7 and name "Read", while
        // modifiedById stays as the new DTO holds it.
        Long modifiedById = tBPermissionModifiedById( tBPermission );
        if ( modifiedById != null ) {
            tBPermissionDTO.setModifiedById( modifiedById );
        }
        Long tbRoleId = tBPermissionTbRoleId( tBPermission );
        if ( tbRoleId != null ) {
            tBPermissionDTO.setTbRoleId( tbRoleId );
        }
        String name = tBPermissionTbFunctionName( tBPermission );
        if ( name != null ) {
            tBPermissionDTO.setName( name );
        }
        Long deletedById = tBPermissionDeletedById( tBPermission );
        if ( deletedById != null ) {
            tBPermissionDTO.setDeletedById( deletedById );
        }
        Long tbFunctionId = tBPermissionTbFunctionId( tBPermission );
        if ( tbFunctionId != null ) {
            tBPermissionDTO.setTbFunctionId( tbFunctionId );
        }
        Long createdById = tBPermissionCreatedById( tBPermission );
        if ( createdById != null ) {
            tBPermissionDTO.setCreatedById( createdById );
        }
        // Plain fields are copied directly, so nulls here do overwrite the DTO's values, unlike
        // the guarded linked fields above.
        tBPermissionDTO.setId( tBPermission.getId() );
        tBPermissionDTO.setHasPermission( tBPermission.getHasPermission() );
        tBPermissionDTO.setCreatedDate( tBPermission.getCreatedDate() );
        tBPermissionDTO.setModifiedDate( tBPermission.getModifiedDate() );
        tBPermissionDTO.setDeletedDate( tBPermission.getDeletedDate() );

        return tBPermissionDTO;
    }

    @Override
    public TBPermission toEntity(TBPermissionDTO tBPermissionDTO) {
        if ( tBPermissionDTO == null ) {
            return null;
        }

        TBPermission tBPermission = new TBPermission();

        // Each id goes straight to fromId, including a null id. The creator, modifier and deleter
        // ids all pass through the same detail-user mapper.
        tBPermission.setTbRole( tBRoleMapper.fromId( tBPermissionDTO.getTbRoleId() ) );
        tBPermission.setModifiedBy( tBDetailUserMapper.fromId( tBPermissionDTO.getModifiedById() ) );
        tBPermission.setTbFunction( tBFunctionMapper.fromId( tBPermissionDTO.getTbFunctionId() ) );
        tBPermission.setCreatedBy( tBDetailUserMapper.fromId( tBPermissionDTO.getCreatedById() ) );
        tBPermission.setDeletedBy( tBDetailUserMapper.fromId( tBPermissionDTO.getDeletedById() ) );
        tBPermission.setId( tBPermissionDTO.getId() );
        tBPermission.setHasPermission( tBPermissionDTO.getHasPermission() );
        tBPermission.setCreatedDate( tBPermissionDTO.getCreatedDate() );
        tBPermission.setModifiedDate( tBPermissionDTO.getModifiedDate() );
        tBPermission.setDeletedDate( tBPermissionDTO.getDeletedDate() );

        return tBPermission;
    }

    /**
     * Walks permission, then modifier, then id, and returns null at the first null step.
     */
    private Long tBPermissionModifiedById(TBPermission tBPermission) {
        if ( tBPermission == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBPermission.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBPermissionTbRoleId(TBPermission tBPermission) {
        if ( tBPermission == null ) {
            return null;
        }
        TBRole tbRole = tBPermission.getTbRole();
        if ( tbRole == null ) {
            return null;
        }
        Long id = tbRole.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * The DTO's name comes from the linked function, not from the permission itself. It is null
     * when the function or its name is missing.
     */
    private String tBPermissionTbFunctionName(TBPermission tBPermission) {
        if ( tBPermission == null ) {
            return null;
        }
        TBFunction tbFunction = tBPermission.getTbFunction();
        if ( tbFunction == null ) {
            return null;
        }
        String name = tbFunction.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBPermissionDeletedById(TBPermission tBPermission) {
        if ( tBPermission == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBPermission.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBPermissionTbFunctionId(TBPermission tBPermission) {
        if ( tBPermission == null ) {
            return null;
        }
        TBFunction tbFunction = tBPermission.getTbFunction();
        if ( tbFunction == null ) {
            return null;
        }
        Long id = tbFunction.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Same null-safe walk as the other audit-user helpers, for the creator link.
     */
    private Long tBPermissionCreatedById(TBPermission tBPermission) {
        if ( tBPermission == null ) {
            return null;
        }
        TBDetailUser createdBy = tBPermission.getCreatedBy();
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
