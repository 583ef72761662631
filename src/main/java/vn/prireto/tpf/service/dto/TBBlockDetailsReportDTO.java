/*
 * Carries one row of a block details report: the record's id and code, a supplies type name, three
 * quantity figures, a creation instant and the ids of the linked block details, supplies type and
 * supplies-in-warehouse records. Every field is a plain holder with a getter and a setter and
 * starts as null. Equality and hashing rest on the id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for block details reports.
 */
public class TBBlockDetailsReportDTO implements Serializable {
    
    private Long id;

    private String code;

    /**
     * Display value kept alongside tbSuppliesTypeId; nothing here keeps the two in step, and
     * toString does not print this value.
     */
    private String suppliesTypeName;

    private Double quantity;

    private Double quantityImport;

    private Double quantityExport;

    private Instant createDate;


    private Long tbBlockDetailsId;

    private Long tbSuppliesTypeId;

    private Long tbSuppliesInWarehouseId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSuppliesTypeName() {
        return suppliesTypeName;
    }

    public void setSuppliesTypeName(String suppliesTypeName) {
        this.suppliesTypeName = suppliesTypeName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getQuantityImport() {
        return quantityImport;
    }

    public void setQuantityImport(Double quantityImport) {
        this.quantityImport = quantityImport;
    }

    public Double getQuantityExport() {
        return quantityExport;
    }

    public void setQuantityExport(Double quantityExport) {
        this.quantityExport = quantityExport;
    }

    public Instant getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Instant createDate) {
        this.createDate = createDate;
    }

    public Long getTbBlockDetailsId() {
        return tbBlockDetailsId;
    }

    public void setTbBlockDetailsId(Long tBBlockDetailsId) {
        this.tbBlockDetailsId = tBBlockDetailsId;
    }

    public Long getTbSuppliesTypeId() {
        return tbSuppliesTypeId;
    }

    public void setTbSuppliesTypeId(Long tBSuppliesTypeId) {
        this.tbSuppliesTypeId = tBSuppliesTypeId;
    }

    public Long getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(Long tBSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tBSuppliesInWarehouseId;
    }

    /**
     * Two DTOs are equal only when both have a non-null id and the ids match. Two objects with id
     * 7 but different quantities are therefore equal, while two objects with null ids are never
     * equal unless they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBBlockDetailsReportDTO tBBlockDetailsReportDTO = (TBBlockDetailsReportDTO) o;
        if (tBBlockDetailsReportDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBBlockDetailsReportDTO.getId());
    }

    /**
     * Uses only the id, to match equals; a null id hashes to 0, so every object without an id gets
     * the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints the linked ids under shortened labels such as tbBlockDetails. Null values appear as
     * the text null rather than being skipped.
     */
    @Override
    public String toString() {
        return "TBBlockDetailsReportDTO{" +
            "id=" + getId() +
            ", code='" + getCode() + "'" +
            ", quantity=" + getQuantity() +
            ", quantityImport=" + getQuantityImport() +
            ", quantityExport=" + getQuantityExport() +
            ", createDate='" + getCreateDate() + "'" +
            ", tbBlockDetails=" + getTbBlockDetailsId() +
            ", tbSuppliesType=" + getTbSuppliesTypeId() +
            ", tbSuppliesInWarehouse=" + getTbSuppliesInWarehouseId() +
            "}";
    }
}
