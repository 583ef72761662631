/*
 * Gathers optional filters for searching block details by code, quantity, manufacture and expiry
 * instants, and three related record ids. Quantity uses a DoubleFilter, so conditions compare
 * double values, and the two dates use InstantFilter, which supports range conditions as well as
 * equality. As in the other criteria classes, equals, hashCode and toString cover all eight
 * fields, so an instance's identity is its set of filters.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for block details.
 */
public class TBBlockDetailsCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter code;
    /**
     * Conditions compare double values and so inherit floating-point rounding. For example, a
     * stored 0.30000000000000004 does not equal 0.3.
     */
    private DoubleFilter quantity;
    /**
     * mfgDate and expDate are independent filters; nothing here checks that a requested expiry
     * range lies after the manufacture range.
     */
    private InstantFilter mfgDate;
    private InstantFilter expDate;
    /**
     * These three related records are matched by numeric id only, not by any of their other
     * fields.
     */
    private LongFilter tbSuppliesInWarehouseId;
    private LongFilter tbEntityId;
    private LongFilter tbSuppliesId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getCode() {
        return code;
    }

    public void setCode(StringFilter code) {
        this.code = code;
    }

    public DoubleFilter getQuantity() {
        return quantity;
    }

    public void setQuantity(DoubleFilter quantity) {
        this.quantity = quantity;
    }

    public InstantFilter getMfgDate() {
        return mfgDate;
    }

    public void setMfgDate(InstantFilter mfgDate) {
        this.mfgDate = mfgDate;
    }

    public InstantFilter getExpDate() {
        return expDate;
    }

    public void setExpDate(InstantFilter expDate) {
        this.expDate = expDate;
    }

    public LongFilter getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(LongFilter tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }

    public LongFilter getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(LongFilter tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public LongFilter getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(LongFilter tbSuppliesId) {
        this.tbSuppliesId = tbSuppliesId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBBlockDetailsCriteria that = (TBBlockDetailsCriteria) o;
        // Compares all eight filters, so two separately built criteria with the same condition in
        // each field are equal.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(code, that.code) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(mfgDate, that.mfgDate) &&
            Objects.equals(expDate, that.expDate) &&
            Objects.equals(tbSuppliesInWarehouseId, that.tbSuppliesInWarehouseId) &&
            Objects.equals(tbEntityId, that.tbEntityId) &&
            Objects.equals(tbSuppliesId, that.tbSuppliesId);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals uses, keeping equal criteria in the same hash
        // bucket.
        return Objects.hash(
        id,
        code,
        quantity,
        mfgDate,
        expDate,
        tbSuppliesInWarehouseId,
        tbEntityId,
        tbSuppliesId
        );
    }

    @Override
    public String toString() {
        // Only non-null filters appear, each followed by ", ", and an empty criteria prints
        // TBBlockDetailsCriteria{}.
        return "TBBlockDetailsCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (code != null ? "code=" + code + ", " : "") +
                (quantity != null ? "quantity=" + quantity + ", " : "") +
                (mfgDate != null ? "mfgDate=" + mfgDate + ", " : "") +
                (expDate != null ? "expDate=" + expDate + ", " : "") +
                (tbSuppliesInWarehouseId != null ? "tbSuppliesInWarehouseId=" + tbSuppliesInWarehouseId + ", " : "") +
                (tbEntityId != null ? "tbEntityId=" + tbEntityId + ", " : "") +
                (tbSuppliesId != null ? "tbSuppliesId=" + tbSuppliesId + ", " : "") +
            "}";
    }
}
