/*
 * Holds one optional JHipster filter per stock-update field: id, update instant, integer action,
 * quantity, description, updateBy and two linked ids. Callers fill these filters through setters
 * and read them back through getters. The equals, hashCode and toString methods walk the same
 * eight fields in the same order, so criteria that hold equal filters are interchangeable as map
 * keys.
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
 * Filtering criteria for product stock updates.
 */
public class TBProductStockUpdateCriteria implements Serializable {
    /**
     * Fixed serial version for this Serializable class; if it is changed, instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private InstantFilter updateDate;

    /**
     * Action is matched as an IntegerFilter, so its conditions compare integer values, not names.
     */
    private IntegerFilter action;

    private DoubleFilter quantity;

    private StringFilter description;

    /**
     * updateBy is filtered with a LongFilter, like the id fields, so it takes numeric conditions.
     */
    private LongFilter updateBy;

    private LongFilter tbProductBlockDetailsId;

    private LongFilter tbActivityId;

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

    public LongFilter getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(LongFilter updateBy) {
        this.updateBy = updateBy;
    }

    public LongFilter getTbProductBlockDetailsId() {
        return tbProductBlockDetailsId;
    }

    public void setTbProductBlockDetailsId(LongFilter tbProductBlockDetailsId) {
        this.tbProductBlockDetailsId = tbProductBlockDetailsId;
    }

    public LongFilter getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(LongFilter tbActivityId) {
        this.tbActivityId = tbActivityId;
    }


    @Override
    public boolean equals(Object o) {
        // An instance always equals itself, and this check returns before any field is compared.
        if (this == o) {
            return true;
        }
        // The check uses getClass, so a subclass instance never equals this class, even with
        // identical filters.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBProductStockUpdateCriteria that = (TBProductStockUpdateCriteria) o;
        // Each pair goes through Objects.equals, so matching nulls count as equal; the chain ends
        // at the first field that differs.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(updateDate, that.updateDate) &&
            Objects.equals(action, that.action) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(description, that.description) &&
            Objects.equals(updateBy, that.updateBy) &&
            Objects.equals(tbProductBlockDetailsId, that.tbProductBlockDetailsId) &&
            Objects.equals(tbActivityId, that.tbActivityId);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals; because the setters can change any
        // of them, a criteria must not be mutated while it serves as a hash key.
        return Objects.hash(
        id,
        updateDate,
        action,
        quantity,
        description,
        updateBy,
        tbProductBlockDetailsId,
        tbActivityId
        );
    }

    @Override
    public String toString() {
        // Only non-null filters appear, each followed by ", ", including the last; with only
        // action set the output is TBProductStockUpdateCriteria{action=..., }, and with nothing
        // set it is TBProductStockUpdateCriteria{}.
        return "TBProductStockUpdateCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (updateDate != null ? "updateDate=" + updateDate + ", " : "") +
                (action != null ? "action=" + action + ", " : "") +
                (quantity != null ? "quantity=" + quantity + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (updateBy != null ? "updateBy=" + updateBy + ", " : "") +
                (tbProductBlockDetailsId != null ? "tbProductBlockDetailsId=" + tbProductBlockDetailsId + ", " : "") +
                (tbActivityId != null ? "tbActivityId=" + tbActivityId + ", " : "") +
            "}";
    }

}
