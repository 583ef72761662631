/*
 * Holds optional JHipster filters for searching supplies held in warehouses: a DoubleFilter on
 * quantity, text filters on status and description, three instant filters, and LongFilter fields
 * on the record's own id and five further ids. Only filters the caller sets are non-null. equals,
 * hashCode and toString all go over the same twelve fields in the same order, so criteria holding
 * equal filters compare equal, hash alike and print alike. No filter is validated or combined
 * here.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for supplies in warehouses.
 */
public class TBSuppliesInWarehouseCriteria implements Serializable {

    /**
     * Fixed so the serialization version id stays the same across recompiles; a different value
     * makes Java refuse older serialized instances.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    /**
     * DoubleFilter is a range filter: for example greaterThan 0.0 together with lessThanOrEqual
     * 10.0 describes quantities above 0 up to and including 10.
     */
    private DoubleFilter quantity;
    /**
     * status and description are StringFilter fields, so besides equals and in they can hold a
     * contains condition.
     */
    private StringFilter status;
    private StringFilter description;
    /**
     * createdDate, modifiedDate and deletedDate each take their own InstantFilter and are set
     * independently.
     */
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    private InstantFilter deletedDate;
    /**
     * This field and the four after it are LongFilter fields over id values, separate from the
     * filter on the record's own id.
     */
    private LongFilter tbEntityId;
    private LongFilter tbSuppliesId;
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public DoubleFilter getQuantity() {
        return quantity;
    }

    public void setQuantity(DoubleFilter quantity) {
        this.quantity = quantity;
    }

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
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
        // getClass() comparison means a subclass instance never equals a plain
        // TBSuppliesInWarehouseCriteria, keeping equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBSuppliesInWarehouseCriteria that = (TBSuppliesInWarehouseCriteria) o;
        // True only when all twelve filter pairs match under Objects.equals; a filter unset on
        // both sides counts as a match.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(status, that.status) &&
            Objects.equals(description, that.description) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbEntityId, that.tbEntityId) &&
            Objects.equals(tbSuppliesId, that.tbSuppliesId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields equals compares, so equal criteria always produce equal
        // hash codes.
        return Objects.hash(
        id,
        quantity,
        status,
        description,
        createdDate,
        modifiedDate,
        deletedDate,
        tbEntityId,
        tbSuppliesId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Each non-null filter adds "name=value, " and null ones add nothing; with quantity and
        // status set the output is TBSuppliesInWarehouseCriteria{quantity=<filter>,
        // status=<filter>, }, and with none set it is TBSuppliesInWarehouseCriteria{}.
        return "TBSuppliesInWarehouseCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (quantity != null ? "quantity=" + quantity + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbEntityId != null ? "tbEntityId=" + tbEntityId + ", " : "") +
                (tbSuppliesId != null ? "tbSuppliesId=" + tbSuppliesId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
