package vn.prireto.tpf.service.mapper;

import org.springframework.stereotype.Service;

import vn.prireto.tpf.domain.User;

/**
 * Mapper for the entity {@link User}, used by TBDetailUserMapper.
 */
@Service
public class UserMapper {

    public User userFromId(Long id) {
        if (id == null) {
            return null;
        }
        User user = new User();
        user.setId(id);
        return user;
    }
}
