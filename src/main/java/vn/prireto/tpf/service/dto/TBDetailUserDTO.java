/*
 * Carries one detail-user record as mutable fields, each read and written through its own getter
 * and setter with no checks, so any field may be null. Links to role, address, customer and user
 * are held only as Long ids, with the role's name also kept beside its id. Equality and hashing
 * look at id alone, and toString prints every field.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBDetailUser entity.
 */
public class TBDetailUserDTO implements Serializable {

    /**
     * Identity key. It stays null until assigned and is the only field that equals and hashCode
     * read.
     */
    private Long id;

    private String fullName;

    private String phone;

    /**
     * An Instant, so a point on the UTC timeline rather than a calendar date.
     */
    private Instant birthday;

    private Integer gender;

    private String fcmToken;

    private Long tbRoleId;

    /**
     * Held beside tbRoleId so the name can be shown without looking the role up; nothing in this
     * class keeps the two in step.
     */
    private String tbRoleName;

    private Long tbAddressId;

    private Long tbCustomerId;

    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Instant getBirthday() {
        return birthday;
    }

    public void setBirthday(Instant birthday) {
        this.birthday = birthday;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public Long getTbRoleId() {
        return tbRoleId;
    }

    public void setTbRoleId(Long tbRoleId) {
        this.tbRoleId = tbRoleId;
    }

    public String getTbRoleName() {
        return tbRoleName;
    }

    public void setTbRoleName(String tbRoleName) {
        this.tbRoleName = tbRoleName;
    }

    public Long getTbAddressId() {
        return tbAddressId;
    }

    public void setTbAddressId(Long tbAddressId) {
        this.tbAddressId = tbAddressId;
    }

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal even when id is null, which keeps equals reflexive.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBDetailUserDTO tBDetailUserDTO = (TBDetailUserDTO) o;
        // Two records without ids are never equal, even when every other field matches; with ids 7
        // and 7 they are equal whatever else they hold.
        if (tBDetailUserDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBDetailUserDTO.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, so records without ids share one hash while
        // staying unequal, which still meets the equals and hashCode contract.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Text and instant fields are wrapped in single quotes, and a null one prints as 'null',
        // e.g. phone='null'.
        return "TBDetailUserDTO{" +
            "id=" + getId() +
            ", fullName='" + getFullName() + "'" +
            ", phone='" + getPhone() + "'" +
            ", birthday='" + getBirthday() + "'" +
            ", gender=" + getGender() +
            ", fcmToken='" + getFcmToken() + "'" +
            ", tbRoleId=" + getTbRoleId() +
            ", tbRoleName='" + getTbRoleName() + "'" +
            ", tbAddressId=" + getTbAddressId() +
            ", tbCustomerId=" + getTbCustomerId() +
            ", userId=" + getUserId() +
            "}";
    }
}
