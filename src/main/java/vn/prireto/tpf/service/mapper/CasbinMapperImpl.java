/*
 * Implements CasbinMapper one field at a time. toDto copies the plain columns, and for each of the
 * five links it walks entity to link to id through a private helper that stops with null at the
 * first missing step. toEntity goes the other way: it asks the injected role, function and user
 * mappers' fromId to turn each id into a link. The list methods only loop over the single-item
 * methods, so all null handling lives in those. Spring must inject the three mapper fields before
 * toEntity runs.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.Casbin;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.service.dto.CasbinDTO;

@Component
public class CasbinMapperImpl implements CasbinMapper {

    /**
     * Only toEntity uses these injected mappers. The user mapper serves createdBy, modifiedBy and
     * deletedBy.
     */
    @Autowired
    private TBRoleMapper tBRoleMapper;
    @Autowired
    private TBFunctionMapper tBFunctionMapper;
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    @Override
    public List<Casbin> toEntity(List<CasbinDTO> dtoList) {
        // A null list maps to null, not to an empty list, while an empty list maps to an empty
        // list.
        if ( dtoList == null ) {
            return null;
        }

        // The result has one slot per input item, in the same order. A null element becomes a null
        // entry because toEntity(null) returns null, so three DTOs with one null give three
        // entries, one of them null.
        List<Casbin> list = new ArrayList<Casbin>( dtoList.size() );
        for ( CasbinDTO casbinDTO : dtoList ) {
            list.add( toEntity( casbinDTO ) );
        }

        return list;
    }

    @Override
    public List<CasbinDTO> toDto(List<Casbin> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // Works like the DTO list method: length and order are kept, and null elements stay null.
        List<CasbinDTO> list = new ArrayList<CasbinDTO>( entityList.size() );
        for ( Casbin casbin : entityList ) {
            list.add( toDto( casbin ) );
        }

        return list;
    }

    @Override
    public CasbinDTO toDto(Casbin entity) {
        if ( entity == null ) {
            return null;
        }

        CasbinDTO casbinDTO = new CasbinDTO();

        // A link id is set only when the helper finds one. A Casbin with no role leaves tbRoleId
        // at whatever a new CasbinDTO holds.
        Long id = casbinTbRoleId( entity );
        if ( id != null ) {
            casbinDTO.setTbRoleId( id );
        }
        Long id1 = casbinDeletedById( entity );
        if ( id1 != null ) {
            casbinDTO.setDeletedById( id1 );
        }
        Long id2 = casbinModifiedById( entity );
        if ( id2 != null ) {
            casbinDTO.setModifiedById( id2 );
        }
        Long id3 = casbinTbFunctionId( entity );
        if ( id3 != null ) {
            casbinDTO.setTbFunctionId( id3 );
        }
        Long id4 = casbinCreatedById( entity );
        if ( id4 != null ) {
            casbinDTO.setCreatedById( id4 );
        }
        // Plain fields are copied as they are, null or not, and pType and V0 to V5 pass through
        // unchanged.
        casbinDTO.setId( entity.getId() );
        casbinDTO.setpType( entity.getpType() );
        casbinDTO.setV0( entity.getV0() );
        casbinDTO.setV1( entity.getV1() );
        casbinDTO.setV2( entity.getV2() );
        casbinDTO.setV3( entity.getV3() );
        casbinDTO.setV4( entity.getV4() );
        casbinDTO.setV5( entity.getV5() );
        casbinDTO.setCreatedDate( entity.getCreatedDate() );
        casbinDTO.setModifiedDate( entity.getModifiedDate() );
        casbinDTO.setDeletedDate( entity.getDeletedDate() );

        return casbinDTO;
    }

    @Override
    public Casbin toEntity(CasbinDTO dto) {
        if ( dto == null ) {
            return null;
        }

        Casbin casbin = new Casbin();

        // The DTO's role id goes to TBRoleMapper.fromId, and whatever that returns becomes the
        // entity's role link.
        casbin.setTbRole( tBRoleMapper.fromId( dto.getTbRoleId() ) );
        casbin.setModifiedBy( tBDetailUserMapper.fromId( dto.getModifiedById() ) );
        casbin.setTbFunction( tBFunctionMapper.fromId( dto.getTbFunctionId() ) );
        casbin.setCreatedBy( tBDetailUserMapper.fromId( dto.getCreatedById() ) );
        casbin.setDeletedBy( tBDetailUserMapper.fromId( dto.getDeletedById() ) );
        // The id is copied as given, so a DTO with no id gives an entity with no id.
        casbin.setId( dto.getId() );
        casbin.setCreatedDate( dto.getCreatedDate() );
        casbin.setModifiedDate( dto.getModifiedDate() );
        casbin.setDeletedDate( dto.getDeletedDate() );
        casbin.setpType( dto.getpType() );
        casbin.setV0( dto.getV0() );
        casbin.setV1( dto.getV1() );
        casbin.setV2( dto.getV2() );
        casbin.setV3( dto.getV3() );
        casbin.setV4( dto.getV4() );
        casbin.setV5( dto.getV5() );

        return casbin;
    }

    /**
     * Walks entity to role to id without failing on null. For example, a Casbin whose tbRole is
     * null gives null, and toDto then skips setTbRoleId.
     */
    private Long casbinTbRoleId(Casbin casbin) {
        if ( casbin == null ) {
            return null;
        }
        TBRole tbRole = casbin.getTbRole();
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
     * Same null-safe walk for the user in deletedBy.
     */
    private Long casbinDeletedById(Casbin casbin) {
        if ( casbin == null ) {
            return null;
        }
        TBDetailUser deletedBy = casbin.getDeletedBy();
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
     * Same null-safe walk for the user in modifiedBy.
     */
    private Long casbinModifiedById(Casbin casbin) {
        if ( casbin == null ) {
            return null;
        }
        TBDetailUser modifiedBy = casbin.getModifiedBy();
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
     * Same null-safe walk for the function link.
     */
    private Long casbinTbFunctionId(Casbin casbin) {
        if ( casbin == null ) {
            return null;
        }
        TBFunction tbFunction = casbin.getTbFunction();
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
     * Same null-safe walk for the user in createdBy.
     */
    private Long casbinCreatedById(Casbin casbin) {
        if ( casbin == null ) {
            return null;
        }
        TBDetailUser createdBy = casbin.getCreatedBy();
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
