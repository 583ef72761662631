/*
 * Describes one link between a customer, a crop type and an activity type, carrying both the ids
 * and the display names of the crop type and activity type. Equality and hashing use all six
 * fields, so the names take part in comparison as well as the ids.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

public class TBCustomerHasCropTypeDTO implements Serializable {
    private Long id;
    private Long tbCustomerId;
    private Long tbCropTypeId;
    /**
     * The name fields are stored separately from tbCropTypeId and tbActivityTypeId, and nothing
     * here keeps them in step with those ids.
     */
    private String tbCropTypeName;
    private Long tbActivityTypeId;
    private String tbActivityTypeName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public Long getTbCropTypeId() {
        return tbCropTypeId;
    }

    public void setTbCropTypeId(Long tbCropTypeId) {
        this.tbCropTypeId = tbCropTypeId;
    }

    public Long getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(Long tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }

    public String getTbCropTypeName() {
        return tbCropTypeName;
    }

    public void setTbCropTypeName(String tbCropTypeName) {
        this.tbCropTypeName = tbCropTypeName;
    }

    public String getTbActivityTypeName() {
        return tbActivityTypeName;
    }

    public void setTbActivityTypeName(String tbActivityTypeName) {
        this.tbActivityTypeName = tbActivityTypeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TBCustomerHasCropTypeDTO that = (TBCustomerHasCropTypeDTO) o;
        // Two DTOs with id 7 but crop type names "Rice" and "Maize" are not equal. Two with every
        // field null are equal, because Objects.equals treats null and null as equal.
        return Objects.equals(id, that.id) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(tbCropTypeId, that.tbCropTypeId) &&
            Objects.equals(tbCropTypeName, that.tbCropTypeName) &&
            Objects.equals(tbActivityTypeId, that.tbActivityTypeId) &&
            Objects.equals(tbActivityTypeName, that.tbActivityTypeName);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal DTOs share a hash code and
        // work as HashSet or HashMap keys.
        return Objects.hash(id, tbCustomerId, tbCropTypeId, tbCropTypeName, tbActivityTypeId, tbActivityTypeName);
    }

    @Override
    public String toString() {
        return "TBCustomerHasCropTypeDTO{" +
            "id=" + id +
            ", tbCustomerId=" + tbCustomerId +
            ", tbCropTypeId=" + tbCropTypeId +
            ", tbCropTypeName='" + tbCropTypeName + '\'' +
            ", tbActivityTypeId=" + tbActivityTypeId +
            ", tbActivityTypeName='" + tbActivityTypeName + '\'' +
            '}';
    }
}
