/*
 * Holds a user's login and authority names, plus profile fields (full name, customer, role, push
 * token). The constructor from the entity leaves those profile fields null, so callers must fill
 * them through the setters.
 */
package vn.prireto.tpf.service.dto;

import vn.prireto.tpf.domain.Authority;
import vn.prireto.tpf.domain.User;

import java.io.Serializable;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * A DTO representing a user, with his authorities and the profile of his TBDetailUser.
 */
public class UserDTO implements Serializable {

    private Long id;

    private String login;

    private Set<String> authorities;

    private Long userId;

    private String fullName;

    private Long customerId;

    private Long roleId;

    private String fcmToken;

    public UserDTO() {
        // Empty constructor needed for Jackson.
    }

    /**
     * Copies the id, login and authority names from the entity. The User id goes into both id and
     * userId, so the two start out equal.
     */
    public UserDTO(User user) {
        this.id = user.getId();
        this.userId = user.getId();
        this.login = user.getLogin();
        // Reduces each Authority to its name. The Set drops duplicate names and keeps no order.
        this.authorities = user.getAuthorities().stream()
            .map(Authority::getName)
            .collect(Collectors.toSet());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Set<String> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(Set<String> authorities) {
        this.authorities = authorities;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters. It lists every field except
        // fcmToken, so the push token never appears in this text.
        return "UserDTO{" +
            "id=" + id +
            ", login='" + login + "'" +
            ", authorities=" + authorities +
            ", userId=" + userId +
            ", fullName='" + fullName + "'" +
            ", customerId=" + customerId +
            ", roleId=" + roleId +
            "}";
    }
}
