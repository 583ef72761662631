/*
 * Holds optional JHipster filters for querying user details, by id, fullName, fcmToken, phone,
 * birthday and gender, and by the ids of the linked role, customer, address and crop. Unset
 * filters stay null. equals, hashCode and toString each cover all ten fields in one shared order,
 * so a new field has to be added to all three.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBDetailUser entity.
 */
public class TBDetailUserCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter fullName;

    private StringFilter fcmToken;

    private StringFilter phone;

    /**
     * An InstantFilter, so birthday bounds are instants on the timeline rather than calendar
     * dates.
     */
    private InstantFilter birthday;

    /**
     * Gender is filtered as an integer; this class does not fix what any value means.
     */
    private IntegerFilter gender;

    /**
     * The last four filters match linked records by their ids.
     */
    private LongFilter tbRoleId;

    private LongFilter tbCustomerId;

    private LongFilter tbAddressId;

    private LongFilter tbCropId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getFullName() {
        return fullName;
    }

    public void setFullName(StringFilter fullName) {
        this.fullName = fullName;
    }

    public StringFilter getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(StringFilter fcmToken) {
        this.fcmToken = fcmToken;
    }

    public StringFilter getPhone() {
        return phone;
    }

    public void setPhone(StringFilter phone) {
        this.phone = phone;
    }

    public InstantFilter getBirthday() {
        return birthday;
    }

    public void setBirthday(InstantFilter birthday) {
        this.birthday = birthday;
    }

    public IntegerFilter getGender() {
        return gender;
    }

    public void setGender(IntegerFilter gender) {
        this.gender = gender;
    }

    public LongFilter getTbRoleId() {
        return tbRoleId;
    }

    public void setTbRoleId(LongFilter tbRoleId) {
        this.tbRoleId = tbRoleId;
    }

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public LongFilter getTbAddressId() {
        return tbAddressId;
    }

    public void setTbAddressId(LongFilter tbAddressId) {
        this.tbAddressId = tbAddressId;
    }

    public LongFilter getTbCropId() {
        return tbCropId;
    }

    public void setTbCropId(LongFilter tbCropId) {
        this.tbCropId = tbCropId;
    }

    /**
     * Compares all ten filters and stops at the first pair that differs. Two instances with
     * nothing set are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBDetailUserCriteria that = (TBDetailUserCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(fullName, that.fullName) &&
            Objects.equals(fcmToken, that.fcmToken) &&
            Objects.equals(phone, that.phone) &&
            Objects.equals(birthday, that.birthday) &&
            Objects.equals(gender, that.gender) &&
            Objects.equals(tbRoleId, that.tbRoleId) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(tbAddressId, that.tbAddressId) &&
            Objects.equals(tbCropId, that.tbCropId);
    }

    /**
     * Objects.hash over the ten filters in the same order as equals, so equal criteria hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        fullName,
        fcmToken,
        phone,
        birthday,
        gender,
        tbRoleId,
        tbCustomerId,
        tbAddressId,
        tbCropId
        );
    }

    /**
     * Appends only the filters that are set, each followed by a comma and space. With only phone
     * set, the output is the class name, a brace, phone=, the filter text, then a comma and space
     * before the closing brace.
     */
    @Override
    public String toString() {
        return "TBDetailUserCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (fullName != null ? "fullName=" + fullName + ", " : "") +
                (fcmToken != null ? "fcmToken=" + fcmToken + ", " : "") +
                (phone != null ? "phone=" + phone + ", " : "") +
                (birthday != null ? "birthday=" + birthday + ", " : "") +
                (gender != null ? "gender=" + gender + ", " : "") +
                (tbRoleId != null ? "tbRoleId=" + tbRoleId + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
                (tbAddressId != null ? "tbAddressId=" + tbAddressId + ", " : "") +
                (tbCropId != null ? "tbCropId=" + tbCropId + ", " : "") +
            "}";
    }

}
