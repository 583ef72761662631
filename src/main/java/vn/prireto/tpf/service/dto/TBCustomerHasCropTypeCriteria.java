/*
 * Holds optional filters for querying customer-to-crop-type links by link id, customer id,
 * activity type id and crop type id, each a JHipster LongFilter. Equality and hashing cover all
 * four filters, and toString prints only the ones that are set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

public class TBCustomerHasCropTypeCriteria implements Serializable {
    /**
     * Pins the serialization version, so Java serialization does not derive one from the class
     * shape and reject data written after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private LongFilter id;
    private LongFilter tbCustomerId;
    private LongFilter tbActivityTypeId;
    private LongFilter tbCropTypeId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public LongFilter getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(LongFilter tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }

    public LongFilter getTbCropTypeId() {
        return tbCropTypeId;
    }

    public void setTbCropTypeId(LongFilter tbCropTypeId) {
        this.tbCropTypeId = tbCropTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TBCustomerHasCropTypeCriteria that = (TBCustomerHasCropTypeCriteria) o;
        return Objects.equals(id, that.id) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(tbActivityTypeId, that.tbActivityTypeId) &&
            Objects.equals(tbCropTypeId, that.tbCropTypeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, tbCustomerId, tbActivityTypeId, tbCropTypeId);
    }

    @Override
    public String toString() {
        // Each non-null filter adds "name=value, ", so the text keeps a trailing separator: with
        // only id set it reads TBCustomerHasCropTypeCriteria{id=..., }, and with none set it is
        // just the braces. Fields print in a different order from their declarations.
        return "TBCustomerHasCropTypeCriteria{" +
            (id != null ? "id=" + id + ", " : "") +
            (tbActivityTypeId != null ? "tbActivityTypeId=" + tbActivityTypeId + ", " : "") +
            (tbCropTypeId != null ? "tbCropTypeId=" + tbCropTypeId + ", " : "") +
            (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
            "}";
    }
}
