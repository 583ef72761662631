/*
 * Holds the optional filter conditions for searching supplies orders, with one JHipster filter per
 * order attribute. The id, total price and the four linked ids use LongFilter, status and
 * description use StringFilter, and the five dates use InstantFilter. Setters store the given
 * filter, and any field may stay null. Unlike the DTOs, equality, hashing and toString use every
 * field, so two criteria objects match only when all thirteen filters match.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for supplies orders.
 */
public class TBSuppliesOrderCriteria implements Serializable {

    /**
     * Fixed at 1 so the serialized form keeps the same version id. Changing it makes Java
     * deserialization of instances written earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter status;
    /**
     * InstantFilter supports equals and range conditions such as greaterThan or lessThanOrEqual,
     * so an order-date window is expressed with two bounds inside this one filter.
     */
    private InstantFilter orderDate;
    private InstantFilter receiveDate;
    /**
     * A LongFilter, so conditions on total price are whole numbers, matching the Long totalPrice
     * in TBSuppliesOrderDTO.
     */
    private LongFilter totalPrice;
    private StringFilter description;
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    private InstantFilter deletedDate;
    /**
     * Filters on the linked vendor's id, not its name, and corresponds to tbVendorId in
     * TBSuppliesOrderDTO.
     */
    private LongFilter tbVendorId;
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
    }

    public InstantFilter getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(InstantFilter orderDate) {
        this.orderDate = orderDate;
    }

    public InstantFilter getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(InstantFilter receiveDate) {
        this.receiveDate = receiveDate;
    }

    public LongFilter getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(LongFilter totalPrice) {
        this.totalPrice = totalPrice;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(InstantFilter createdDate) {
        this.createdDate = createdDate;
    }

    public InstantFilter getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(InstantFilter modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public InstantFilter getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(InstantFilter deletedDate) {
        this.deletedDate = deletedDate;
    }

    public LongFilter getTbVendorId() {
        return tbVendorId;
    }

    public void setTbVendorId(LongFilter tbVendorId) {
        this.tbVendorId = tbVendorId;
    }

    public LongFilter getCreatedById() {
        return createdById;
    }

    public void setCreatedById(LongFilter createdById) {
        this.createdById = createdById;
    }

    public LongFilter getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(LongFilter modifiedById) {
        this.modifiedById = modifiedById;
    }

    public LongFilter getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(LongFilter deletedById) {
        this.deletedById = deletedById;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Each field is compared with Objects.equals, so two null filters count as equal and a
        // null never equals a set filter. The result therefore also depends on the JHipster filter
        // classes' own equals.
        final TBSuppliesOrderCriteria that = (TBSuppliesOrderCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(status, that.status) &&
            Objects.equals(orderDate, that.orderDate) &&
            Objects.equals(receiveDate, that.receiveDate) &&
            Objects.equals(totalPrice, that.totalPrice) &&
            Objects.equals(description, that.description) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbVendorId, that.tbVendorId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares. A field added to equals must also
        // be added here, or equal criteria could hash differently.
        return Objects.hash(
        id,
        status,
        orderDate,
        receiveDate,
        totalPrice,
        description,
        createdDate,
        modifiedDate,
        deletedDate,
        tbVendorId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Null filters are skipped entirely and each present one ends with ", ". With only status
        // set the output is TBSuppliesOrderCriteria{status=..., }, and with nothing set it is
        // TBSuppliesOrderCriteria{}.
        return "TBSuppliesOrderCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (orderDate != null ? "orderDate=" + orderDate + ", " : "") +
                (receiveDate != null ? "receiveDate=" + receiveDate + ", " : "") +
                (totalPrice != null ? "totalPrice=" + totalPrice + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbVendorId != null ? "tbVendorId=" + tbVendorId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
