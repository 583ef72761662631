/*
 * Carries one block detail: quantity, code, manufacture and expiry dates, and links to a
 * supplies-in-warehouse record, an entity and a supplies record with its unit. toOptionDto copies
 * out a smaller view holding only the id, code and warehouse link. Equality and hashing depend
 * only on the id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for block details.
 */
public class TBBlockDetailsDTO implements Serializable {

    private Long id;

    /**
     * A Double with no range check here, so zero or negative values are stored as given.
     */
    private Double quantity;

    private String code;

    private Instant mfgDate;

    private Instant expDate;

    private Long tbSuppliesInWarehouseId;

    private Long tbEntityId;

    private String tbEntityName;

    private Long tbSuppliesId;

    /**
     * Unit text kept beside tbSuppliesId and set independently of it; it is not part of equals or
     * toString.
     */
    private String tbSuppliesUnit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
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

    public Long getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(Long tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }

    public Long getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(Long tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public String getTbEntityName() {
        return tbEntityName;
    }

    public void setTbEntityName(String tbEntityName) {
        this.tbEntityName = tbEntityName;
    }

    public Long getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(Long tbSuppliesId) {
        this.tbSuppliesId = tbSuppliesId;
    }

    public String getTbSuppliesUnit() {
        return tbSuppliesUnit;
    }

    public void setTbSuppliesUnit(String tbSuppliesUnit) {
        this.tbSuppliesUnit = tbSuppliesUnit;
    }

    /**
     * Builds a new TBBlockDetailsOptionDTO on each call, copying the id, code and
     * tbSuppliesInWarehouseId and leaving out quantity, dates, and the entity and supplies fields;
     * later changes to this DTO do not reach the copy.
     */
    public TBBlockDetailsOptionDTO toOptionDto() {
        TBBlockDetailsOptionDTO optionDTO = new TBBlockDetailsOptionDTO();
        optionDTO.setId(this.getId());
        optionDTO.setCode(this.getCode());
        optionDTO.setTbSuppliesInWarehouseId(this.getTbSuppliesInWarehouseId());
        return optionDTO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBBlockDetailsDTO tBBlockDetailsDTO = (TBBlockDetailsDTO) o;
        // Both ids must be non-null, so two DTOs that have no id yet differ even with identical
        // fields, while an instance compared with itself has already matched above.
        if (this.id == null
            || tBBlockDetailsDTO.getId() == null
            || this.getId() == null) {
            return false;
        }
        return Objects.equals(this.getId(), tBBlockDetailsDTO.getId());
    }

    /**
     * Hashes only the id, which agrees with equals; a null id yields 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * Prints the scalar fields only, leaving out the linked ids, the entity name and the unit.
     */
    @Override
    public String toString() {
        return "TBBlockDetailsDTO{" +
            "id=" + this.getId() +
            ", quantity=" + this.getQuantity() +
            ", code='" + this.getCode() + "'" +
            ", mfgDate='" + this.getMfgDate() + "'" +
            ", expDate='" + this.getExpDate() + "'" +
            "}";
    }
}
