/*
 * Builds UserDTO views of login accounts from UserRepository and answers role questions from
 * TBRoleRepository. Every method that returns a UserDTO passes through toUserDTO, which adds the
 * profile found under the same id in TBDetailUserRepository. A user without a profile row still
 * yields a DTO, just without the profile fields. getCurrentUserDTO takes the login from
 * SecurityUtils first, so it is empty when there is no login or the login matches no user.
 */
package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBRole;
import vn.prireto.tpf.domain.User;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.TBRoleRepository;
import vn.prireto.tpf.repository.UserRepository;
import vn.prireto.tpf.security.SecurityUtils;
import vn.prireto.tpf.service.dto.UserDTO;

/**
 * Service class for managing users: a User (login) with its TBDetailUser (profile, customer and role).
 */
@Service
@Transactional(readOnly = true)
public class UserService {

    private final UserRepository userRepository;

    private final TBDetailUserRepository tBDetailUserRepository;

    private final TBRoleRepository tBRoleRepository;

    public UserService(UserRepository userRepository, TBDetailUserRepository tBDetailUserRepository, TBRoleRepository tBRoleRepository) {
        this.userRepository = userRepository;
        this.tBDetailUserRepository = tBDetailUserRepository;
        this.tBRoleRepository = tBRoleRepository;
    }

    public Page<UserDTO> getAllUsers(Pageable pageable) {
        return userRepository.findAll(pageable).map(this::toUserDTO);
    }

    public Optional<User> getUserWithAuthoritiesByLogin(String login) {
        return userRepository.findOneWithAuthoritiesByLogin(login);
    }

    public Optional<UserDTO> getUserById(Long id) {
        return userRepository.findOneWithAuthoritiesById(id).map(this::toUserDTO);
    }

    /**
     * The logged-in user, with the customer, role and profile of its TBDetailUser.
     */
    public Optional<UserDTO> getCurrentUserDTO() {
        return SecurityUtils.getCurrentUserLogin().flatMap(userRepository::findOneWithAuthoritiesByLogin).map(this::toUserDTO);
    }

    /**
     * Whether the role sees every customer.
     */
    public boolean isAllCustomerRole(Long roleId) {
        // A null roleId or an unknown role gives false without a query error. A role whose flag is
        // null also counts as false, because Boolean.TRUE.equals rejects null.
        return roleId != null && tBRoleRepository.findById(roleId).map(role -> Boolean.TRUE.equals(role.getIsAllCustomer())).orElse(false);
    }

    /**
     * Ids of the roles that see every crop of their customer.
     */
    public List<Long> getListRoleAllCrop() {
        // Loads every role and filters in memory; roles whose flag is null or false are left out.
        return tBRoleRepository.findAll().stream().filter(role -> Boolean.TRUE.equals(role.getIsAllCrop()))
            .map(TBRole::getId).collect(Collectors.toList());
    }

    private UserDTO toUserDTO(User user) {
        UserDTO userDTO = new UserDTO(user);
        // The profile is fetched by the User's own id, so it is found only where the TBDetailUser
        // row has that same id. userId is then taken from the profile.
        tBDetailUserRepository.findById(user.getId()).ifPresent(detailUser -> {
            userDTO.setUserId(detailUser.getId());
            userDTO.setFullName(detailUser.getFullName());
            userDTO.setFcmToken(detailUser.getFcmToken());
            // Customer and role may be absent on a profile; each is copied only when present,
            // otherwise that DTO field is not set here.
            if (detailUser.getTbCustomer() != null) {
                userDTO.setCustomerId(detailUser.getTbCustomer().getId());
            }
            if (detailUser.getTbRole() != null) {
                userDTO.setRoleId(detailUser.getTbRole().getId());
            }
        });
        return userDTO;
    }
}
