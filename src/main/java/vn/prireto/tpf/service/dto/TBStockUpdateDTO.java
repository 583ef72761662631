/*
 * Carries one stock-update record: an id, an update instant, an integer action, a quantity, a
 * description and several linked ids. It also carries two text fields, tbEntityName and
 * tbBlockDetailsCode. All fields are boxed values set through plain accessors, so each may be
 * null. Identity for equals and hashCode rests only on the id, and toString prints a subset of the
 * fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for stock updates.
 */
public class TBStockUpdateDTO implements Serializable {
    private Long id;

    private Instant updateDate;

    /**
     * Action is a boxed Integer, so it is null until set; unboxing it into an int while it is null
     * throws NullPointerException.
     */
    private Integer action;

    private Double quantity;

    private String description;

    private Long tbSuppliesOrderId;

    private Long tbSuppliesInWarehouseId;

    private Long tbActivityId;

    /**
     * These two String fields sit alongside the numeric ids and are not part of equals, hashCode
     * or toString.
     */
    private String tbEntityName;

    /**
     * The accessors for this field come after toString, yet toString prints it between the
     * warehouse and activity ids.
     */
    private Long tbCustomerId;

    private Long tbBlockDetailsId;

    private String tbBlockDetailsCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Instant updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getTbSuppliesOrderId() {
        return tbSuppliesOrderId;
    }

    public void setTbSuppliesOrderId(Long tBSuppliesOrderId) {
        this.tbSuppliesOrderId = tBSuppliesOrderId;
    }

    public Long getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(Long tBSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tBSuppliesInWarehouseId;
    }

    public Long getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(Long tBActivityId) {
        this.tbActivityId = tBActivityId;
    }

    public String getTbEntityName() { return tbEntityName; }

    public void setTbEntityName(String tbEntityName) { this.tbEntityName = tbEntityName; }

    public Long getTbBlockDetailsId() {
        return tbBlockDetailsId;
    }

    public void setTbBlockDetailsId(Long tbBlockDetailsId) {
        this.tbBlockDetailsId = tbBlockDetailsId;
    }

    public String getTbBlockDetailsCode() {
        return tbBlockDetailsCode;
    }

    public void setTbBlockDetailsCode(String tbBlockDetailsCode) {
        this.tbBlockDetailsCode = tbBlockDetailsCode;
    }

    @Override
    public boolean equals(Object o) {
        // Returning on identity first lets an instance with a null id still equal itself.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBStockUpdateDTO tBStockUpdateDTO = (TBStockUpdateDTO) o;
        // Distinct instances are never equal while either id is null, so two fresh DTOs with the
        // same quantity and description still compare unequal.
        if (tBStockUpdateDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBStockUpdateDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone; every instance without an id hashes to 0, and assigning an id after
        // the DTO is placed in a hash set changes its bucket.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Prints the id, updateDate, action, quantity, description and the five linked ids,
        // quoting updateDate and description; a null prints as null. Each label such as
        // tbSuppliesOrder shows the id value.
        return "TBStockUpdateDTO{" +
            "id=" + getId() +
            ", updateDate='" + getUpdateDate() + "'" +
            ", action=" + getAction() +
            ", quantity=" + getQuantity() +
            ", description='" + getDescription() + "'" +
            ", tbSuppliesOrder=" + getTbSuppliesOrderId() +
            ", tbSuppliesInWarehouse=" + getTbSuppliesInWarehouseId() +
            ", tbCustomer=" + getTbCustomerId() +
            ", tbActivity=" + getTbActivityId() +
            ", tbBlockDetails=" + getTbBlockDetailsId() +
            "}";
    }

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }
}
