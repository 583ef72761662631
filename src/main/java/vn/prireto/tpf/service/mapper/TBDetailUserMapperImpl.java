/*
 * Converts detail-user records between the persistence entity and its DTO, in both single and list
 * form. On the way out, the linked role, address, customer and user are each reduced to an id, and
 * the role also gives its name. On the way in, each DTO id is handed back to an injected mapper's
 * fromId or userFromId to build the link. The list methods only loop over the single-item methods.
 * A null input gives a null result rather than an exception.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBAddress;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;

@Component
public class TBDetailUserMapperImpl implements TBDetailUserMapper {

    /**
     * Spring injects these four mappers, and only toEntity uses them.
     */
    @Autowired
    private UserMapper userMapper;
    @Autowired
    private TBRoleMapper tBRoleMapper;
    @Autowired
    private TBCustomerMapper tBCustomerMapper;
    @Autowired
    private TBAddressMapper tBAddressMapper;

    @Override
    public List<TBDetailUser> toEntity(List<TBDetailUserDTO> dtoList) {
        // A null list gives null, not an empty list. An empty list gives a new empty list.
        if ( dtoList == null ) {
            return null;
        }

        // The list is sized to the input and keeps its order. A null element becomes a null
        // element, because toEntity(null) returns null.
        List<TBDetailUser> list = new ArrayList<TBDetailUser>( dtoList.size() );
        for ( TBDetailUserDTO tBDetailUserDTO : dtoList ) {
            list.add( toEntity( tBDetailUserDTO ) );
        }

        return list;
    }

    @Override
    public List<TBDetailUserDTO> toDto(List<TBDetailUser> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBDetailUserDTO> list = new ArrayList<TBDetailUserDTO>( entityList.size() );
        for ( TBDetailUser tBDetailUser : entityList ) {
            list.add( toDto( tBDetailUser ) );
        }

        return list;
    }

    @Override
    public TBDetailUserDTO toDto(TBDetailUser tBDetailUser) {
        if ( tBDetailUser == null ) {
            return null;
        }

        TBDetailUserDTO tBDetailUserDTO = new TBDetailUserDTO();

        // Each flattened value is set only when the whole chain exists. For a role with id 7 and a
        // null name, tbRoleId becomes 7 and the setter for tbRoleName is never called.
        Long id = tBDetailUserTbRoleId( tBDetailUser );
        if ( id != null ) {
            tBDetailUserDTO.setTbRoleId( id );
        }
        Long id1 = tBDetailUserTbAddressId( tBDetailUser );
        if ( id1 != null ) {
            tBDetailUserDTO.setTbAddressId( id1 );
        }
        Long id2 = tBDetailUserTbCustomerId( tBDetailUser );
        if ( id2 != null ) {
            tBDetailUserDTO.setTbCustomerId( id2 );
        }
        String name = tBDetailUserTbRoleName( tBDetailUser );
        if ( name != null ) {
            tBDetailUserDTO.setTbRoleName( name );
        }
        Long id3 = tBDetailUserUserId( tBDetailUser );
        if ( id3 != null ) {
            tBDetailUserDTO.setUserId( id3 );
        }
        // Scalar fields are copied directly, so nulls pass through unchanged.
        tBDetailUserDTO.setId( tBDetailUser.getId() );
        tBDetailUserDTO.setFullName( tBDetailUser.getFullName() );
        tBDetailUserDTO.setPhone( tBDetailUser.getPhone() );
        tBDetailUserDTO.setBirthday( tBDetailUser.getBirthday() );
        tBDetailUserDTO.setGender( tBDetailUser.getGender() );
        tBDetailUserDTO.setFcmToken( tBDetailUser.getFcmToken() );

        return tBDetailUserDTO;
    }

    @Override
    public TBDetailUser toEntity(TBDetailUserDTO tBDetailUserDTO) {
        if ( tBDetailUserDTO == null ) {
            return null;
        }

        TBDetailUser tBDetailUser = new TBDetailUser();

        // Each id is passed on even when null, so the receiving mapper decides what a missing id
        // becomes.
        tBDetailUser.setTbCustomer( tBCustomerMapper.fromId( tBDetailUserDTO.getTbCustomerId() ) );
        tBDetailUser.setTbRole( tBRoleMapper.fromId( tBDetailUserDTO.getTbRoleId() ) );
        tBDetailUser.setTbAddress( tBAddressMapper.fromId( tBDetailUserDTO.getTbAddressId() ) );
        tBDetailUser.setUser( userMapper.userFromId( tBDetailUserDTO.getUserId() ) );
        tBDetailUser.setId( tBDetailUserDTO.getId() );
        tBDetailUser.setFullName( tBDetailUserDTO.getFullName() );
        tBDetailUser.setPhone( tBDetailUserDTO.getPhone() );
        tBDetailUser.setBirthday( tBDetailUserDTO.getBirthday() );
        tBDetailUser.setGender( tBDetailUserDTO.getGender() );
        tBDetailUser.setFcmToken( tBDetailUserDTO.getFcmToken() );

        return tBDetailUser;
    }

    /**
     * Follows the entity to its role and then to the role's id. It returns null at the first
     * missing step, which lets toDto skip the setter.
     */
    private Long tBDetailUserTbRoleId(TBDetailUser tBDetailUser) {
        if ( tBDetailUser == null ) {
            return null;
        }
        TBRole tbRole = tBDetailUser.getTbRole();
        if ( tbRole == null ) {
            return null;
        }
        Long id = tbRole.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBDetailUserTbAddressId(TBDetailUser tBDetailUser) {
        if ( tBDetailUser == null ) {
            return null;
        }
        TBAddress tbAddress = tBDetailUser.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        Long id = tbAddress.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBDetailUserTbCustomerId(TBDetailUser tBDetailUser) {
        if ( tBDetailUser == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBDetailUser.getTbCustomer();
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
     * Takes the same path through the role as the role-id helper, but reads the role's name.
     */
    private String tBDetailUserTbRoleName(TBDetailUser tBDetailUser) {
        if ( tBDetailUser == null ) {
            return null;
        }
        TBRole tbRole = tBDetailUser.getTbRole();
        if ( tbRole == null ) {
            return null;
        }
        String name = tbRole.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Follows the entity to its user and then to the user's id. It returns null when either is
     * absent.
     */
    private Long tBDetailUserUserId(TBDetailUser tBDetailUser) {
        if ( tBDetailUser == null ) {
            return null;
        }
        User user = tBDetailUser.getUser();
        if ( user == null ) {
            return null;
        }
        Long id = user.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
