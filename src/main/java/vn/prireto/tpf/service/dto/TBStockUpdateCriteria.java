/*
 * Holds one optional JHipster filter for each of nine stock-update fields: id, update instant,
 * integer action, quantity, description and four linked ids. Callers set the filters they need
 * through setters and read them through getters. The equals, hashCode and toString methods go over
 * all nine fields in one fixed order, so any field added later must be added to all three to keep
 * them consistent.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for stock updates.
 */
public class TBStockUpdateCriteria implements Serializable {
    /**
     * Fixed serial version for this Serializable class; if it is changed, instances serialized
     * earlier can no longer be read.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private InstantFilter updateDate;

    /**
     * The action filter is an IntegerFilter, so conditions compare integer codes.
     */
    private IntegerFilter action;

    private DoubleFilter quantity;

    private StringFilter description;

    private LongFilter tbSuppliesOrderId;

    private LongFilter tbSuppliesInWarehouseId;

    private LongFilter tbActivityId;

    /**
     * This ninth filter comes last in equals, hashCode and toString, after tbActivityId.
     */
    private LongFilter tbBlockDetailsId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public InstantFilter getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(InstantFilter updateDate) {
        this.updateDate = updateDate;
    }

    public IntegerFilter getAction() {
        return action;
    }

    public void setAction(IntegerFilter action) {
        this.action = action;
    }

    public DoubleFilter getQuantity() {
        return quantity;
    }

    public void setQuantity(DoubleFilter quantity) {
        this.quantity = quantity;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public LongFilter getTbSuppliesOrderId() {
        return tbSuppliesOrderId;
    }

    public void setTbSuppliesOrderId(LongFilter tbSuppliesOrderId) {
        this.tbSuppliesOrderId = tbSuppliesOrderId;
    }

    public LongFilter getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(LongFilter tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }

    public LongFilter getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(LongFilter tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    /**
     * A one-line getter that returns the stored filter unchanged, the same as the other getters.
     */
    public LongFilter getTbBlockDetailsId() { return tbBlockDetailsId; }

    public void setTbBlockDetailsId(LongFilter tbBlockDetailsId) {
        this.tbBlockDetailsId = tbBlockDetailsId;
    }


    @Override
    public boolean equals(Object o) {
        // An instance always equals itself, and this check returns before any field is read.
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof keeps equality symmetric: a subclass
        // instance never equals a plain criteria.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBStockUpdateCriteria that = (TBStockUpdateCriteria) o;
        // Each of the nine pairs goes through Objects.equals, so two nulls match; evaluation stops
        // at the first field that differs.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(updateDate, that.updateDate) &&
            Objects.equals(action, that.action) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(description, that.description) &&
            Objects.equals(tbSuppliesOrderId, that.tbSuppliesOrderId) &&
            Objects.equals(tbSuppliesInWarehouseId, that.tbSuppliesInWarehouseId) &&
            Objects.equals(tbActivityId, that.tbActivityId) &&
            Objects.equals(tbBlockDetailsId, that.tbBlockDetailsId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the nine fields that equals compares, so equal criteria hash alike;
        // changing a field through its setter changes the hash of a criteria already stored as a
        // key.
        return Objects.hash(
        id,
        updateDate,
        action,
        quantity,
        description,
        tbSuppliesOrderId,
        tbSuppliesInWarehouseId,
        tbActivityId,
        tbBlockDetailsId
        );
    }

    @Override
    public String toString() {
        // Prints only the non-null filters, each with a trailing ", ", including the last; for
        // example, with only tbBlockDetailsId set the result is
        // TBStockUpdateCriteria{tbBlockDetailsId=..., }, and with nothing set it is
        // TBStockUpdateCriteria{}.
        return "TBStockUpdateCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (updateDate != null ? "updateDate=" + updateDate + ", " : "") +
                (action != null ? "action=" + action + ", " : "") +
                (quantity != null ? "quantity=" + quantity + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (tbSuppliesOrderId != null ? "tbSuppliesOrderId=" + tbSuppliesOrderId + ", " : "") +
                (tbSuppliesInWarehouseId != null ? "tbSuppliesInWarehouseId=" + tbSuppliesInWarehouseId + ", " : "") +
                (tbActivityId != null ? "tbActivityId=" + tbActivityId + ", " : "") +
                (tbBlockDetailsId != null ? "tbBlockDetailsId=" + tbBlockDetailsId + ", " : "") +
            "}";
    }

}
