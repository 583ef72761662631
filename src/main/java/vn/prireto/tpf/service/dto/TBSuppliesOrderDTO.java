/*
 * Carries one supplies order as mutable values: status, order and receive instants, a whole-number
 * total price, a description, three timestamps, the vendor id, and the createdById, modifiedById
 * and deletedById ids. Setters store values unchecked, equality and hashing rest on id alone, and
 * toString prints every field. Its attributes line up one to one with TBSuppliesOrderCriteria,
 * which filters on the same names.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBSuppliesOrder entity.
 */
public class TBSuppliesOrderDTO implements Serializable {

    private Long id;

    private String status;

    private Instant orderDate;

    /**
     * No ordering against orderDate is enforced, so a receive date earlier than the order date is
     * stored as given.
     */
    private Instant receiveDate;

    /**
     * A Long, so the total has no fractional part. Nothing here derives it from the order detail
     * lines or keeps it equal to their sum.
     */
    private Long totalPrice;

    private String description;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    private Long tbVendorId;

    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Instant getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Instant orderDate) {
        this.orderDate = orderDate;
    }

    public Instant getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Instant receiveDate) {
        this.receiveDate = receiveDate;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Instant getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Instant getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
    }

    public Long getTbVendorId() {
        return tbVendorId;
    }

    public void setTbVendorId(Long tbVendorId) {
        this.tbVendorId = tbVendorId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public Long getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(Long modifiedById) {
        this.modifiedById = modifiedById;
    }

    public Long getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(Long deletedById) {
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

        TBSuppliesOrderDTO tBSuppliesOrderDTO = (TBSuppliesOrderDTO) o;
        // Without an id the record has no identity yet, so two orders lacking ids never compare
        // equal even if every other field matches. Only the same instance passes, through the
        // earlier this == o check.
        if (tBSuppliesOrderDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesOrderDTO.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: only id feeds the hash, and objects without an id all hash to 0.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Strings and instants print inside single quotes, numbers bare, and nulls as null, so an
        // order without a receive date shows receiveDate='null'.
        return "TBSuppliesOrderDTO{" +
            "id=" + getId() +
            ", status='" + getStatus() + "'" +
            ", orderDate='" + getOrderDate() + "'" +
            ", receiveDate='" + getReceiveDate() + "'" +
            ", totalPrice=" + getTotalPrice() +
            ", description='" + getDescription() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbVendorId=" + getTbVendorId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
