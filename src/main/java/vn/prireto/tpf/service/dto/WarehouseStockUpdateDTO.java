/*
 * Describes one stock change of a supply in a warehouse: the supply and warehouse by id, a code,
 * manufacture and expiry instants, an action number, a quantity, a description and the time of the
 * update. Equality and hashing rest on id alone, so instances whose id is null compare unequal.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for a stock update of supplies in a warehouse.
 */
public class WarehouseStockUpdateDTO implements Serializable {

    private Long id;

    private Long tbSuppliesId;

    private Long tbWarehouseId;

    private String code;

    private Instant mfgDate;

    private Instant expDate;

    /**
     * Any Integer is accepted here, including null. No set of values is enforced.
     */
    private Integer action;

    /**
     * A Double, so fractional amounts such as 2.5 fit. No sign or range check is made here.
     */
    private Double quantity;

    private String description;

    private Instant updateDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(Long tbSuppliesId) {
        this.tbSuppliesId = tbSuppliesId;
    }

    public Long getTbWarehouseId() {
        return tbWarehouseId;
    }

    public void setTbWarehouseId(Long tbWarehouseId) {
        this.tbWarehouseId = tbWarehouseId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Instant getMfgDate() {
        return mfgDate;
    }

    public void setMfgDate(Instant mfgDate) {
        this.mfgDate = mfgDate;
    }

    public Instant getExpDate() {
        return expDate;
    }

    public void setExpDate(Instant expDate) {
        this.expDate = expDate;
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

    public Instant getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Instant updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WarehouseStockUpdateDTO warehouseStockUpdateDTO = (WarehouseStockUpdateDTO) o;
        // A null id on either side makes the result false. Two copies built from the same input
        // therefore stay unequal until an id is set on both.
        if (warehouseStockUpdateDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), warehouseStockUpdateDTO.getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because both use only the id.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Each Instant prints in ISO-8601 form from its toString. A null field prints as the word
        // null, inside quotes for the quoted fields.
        return "WarehouseStockUpdateDTO{" +
            "id=" + getId() +
            ", tbSuppliesId=" + getTbSuppliesId() +
            ", tbWarehouseId=" + getTbWarehouseId() +
            ", code='" + getCode() + "'" +
            ", mfgDate='" + getMfgDate() + "'" +
            ", expDate='" + getExpDate() + "'" +
            ", action=" + getAction() +
            ", quantity=" + getQuantity() +
            ", description='" + getDescription() + "'" +
            ", updateDate='" + getUpdateDate() + "'" +
            "}";
    }
}
