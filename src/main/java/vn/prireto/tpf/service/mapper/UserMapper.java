package vn.prireto.tpf.service.mapper;

import org.springframework.stereotype.Service;

import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.UserRepository;

/**
 * Mapper for the entity {@link User}, used by TBDetailUserMapper.
 */
@Service
public class UserMapper {

    private final UserRepository userRepository;

    public UserMapper(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * A reference to the stored user: TBDetailUser's @MapsId makes Hibernate cascade persist to it, which a detached copy refuses.
     */
    public User userFromId(Long id) {
        if (id == null) {
            return null;
        }
        return userRepository.getOne(id);
    }
}
