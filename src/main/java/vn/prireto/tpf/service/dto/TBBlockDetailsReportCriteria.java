/*
 * Holds one optional JHipster filter for each queryable attribute of a block details report: id,
 * code, quantity, creation instant and the three linked ids. Callers fill it through the
 * no-argument constructor and the setters, and every filter stays null until it is set. Equality,
 * hashing and the text form all use the same seven filter fields, so two criteria objects built
 * with equal filters compare equal and hash alike.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class holding the filtering options for block details reports.
 */
public class TBBlockDetailsReportCriteria implements Serializable {

    /**
     * Fixed serialization version; if it is changed, instances serialized under the old value can
     * no longer be read back into this class.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter code;

    private DoubleFilter quantity;

    private InstantFilter createDate;

    private LongFilter tbBlockDetailsId;

    private LongFilter tbSuppliesTypeId;

    private LongFilter tbSuppliesInWarehouseId;

    public TBBlockDetailsReportCriteria() {
    }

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

    public InstantFilter getCreateDate() {
        return createDate;
    }

    public void setCreateDate(InstantFilter createDate) {
        this.createDate = createDate;
    }

    public LongFilter getTbBlockDetailsId() {
        return tbBlockDetailsId;
    }

    public void setTbBlockDetailsId(LongFilter tbBlockDetailsId) {
        this.tbBlockDetailsId = tbBlockDetailsId;
    }

    public LongFilter getTbSuppliesTypeId() {
        return tbSuppliesTypeId;
    }

    public void setTbSuppliesTypeId(LongFilter tbSuppliesTypeId) {
        this.tbSuppliesTypeId = tbSuppliesTypeId;
    }

    public LongFilter getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(LongFilter tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }


    /**
     * The classes must match exactly, so an instance of a subclass never equals a plain criteria
     * object. After that, all seven filters must be pairwise equal, and two nulls count as equal
     * under Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBBlockDetailsReportCriteria that = (TBBlockDetailsReportCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(code, that.code) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(createDate, that.createDate) &&
            Objects.equals(tbBlockDetailsId, that.tbBlockDetailsId) &&
            Objects.equals(tbSuppliesTypeId, that.tbSuppliesTypeId) &&
            Objects.equals(tbSuppliesInWarehouseId, that.tbSuppliesInWarehouseId);
    }

    /**
     * Hashes the same seven fields that equals compares, which keeps the equals/hashCode contract;
     * a field added to one method must also be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        code,
        quantity,
        createDate,
        tbBlockDetailsId,
        tbSuppliesTypeId,
        tbSuppliesInWarehouseId
        );
    }

    /**
     * Only non-null filters are written, each as name=value followed by a comma and a space. With
     * just code set the result is TBBlockDetailsReportCriteria{code=<filter text>, } and with
     * nothing set it is TBBlockDetailsReportCriteria{}.
     */
    @Override
    public String toString() {
        return "TBBlockDetailsReportCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (code != null ? "code=" + code + ", " : "") +
                (quantity != null ? "quantity=" + quantity + ", " : "") +
                (createDate != null ? "createDate=" + createDate + ", " : "") +
                (tbBlockDetailsId != null ? "tbBlockDetailsId=" + tbBlockDetailsId + ", " : "") +
                (tbSuppliesTypeId != null ? "tbSuppliesTypeId=" + tbSuppliesTypeId + ", " : "") +
                (tbSuppliesInWarehouseId != null ? "tbSuppliesInWarehouseId=" + tbSuppliesInWarehouseId + ", " : "") +
            "}";
    }

}
