/*
 * Carries one supplies record as plain values: descriptive text, a quarantinePeriod, a jhiSize
 * with its unit, three instants, several ids, the supplies type's name and description next to its
 * id, and an inventory figure. Every setter stores its argument as given; nothing is checked,
 * converted or derived between fields. Identity rests on id alone, so equals and hashCode ignore
 * the other twenty-two fields, while toString prints all twenty-three in declaration order.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBSupplies entity.
 */
public class TBSuppliesDTO implements Serializable {

    private Long id;

    private String name;

    /**
     * This text field and the next five are free strings; none is checked for length, format or
     * null.
     */
    private String ingredient;

    private String use;

    private String sku;

    private String description;

    private String manufacturer;

    /**
     * An Integer with no unit or range given in this class; null is accepted.
     */
    private Integer quarantinePeriod;

    private String dosage;

    private String packaging;

    /**
     * A Double paired with the unit string below; the class does not check or convert one against
     * the other.
     */
    private Double jhiSize;

    private String unit;

    /**
     * The three Instant fields are independent; none is filled in or compared here.
     */
    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * The type's id, name and description are three separate fields set one by one; changing the
     * id leaves the name and description as they were.
     */
    private Long tbSuppliesTypeId;

    private String tbSuppliesTypeName;

    private String tbSuppliesTypeDescription;

    /**
     * This field and the three after it are plain Long ids; no object is loaded from them.
     */
    private Long tbCustomerId;

    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    /**
     * A Double set only through its setter; the class does not compute it from any other field,
     * and null is allowed.
     */
    private Double inventory;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Integer getQuarantinePeriod() {
        return quarantinePeriod;
    }

    public void setQuarantinePeriod(Integer quarantinePeriod) {
        this.quarantinePeriod = quarantinePeriod;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public Double getJhiSize() {
        return jhiSize;
    }

    public void setJhiSize(Double jhiSize) {
        this.jhiSize = jhiSize;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public Long getTbSuppliesTypeId() {
        return tbSuppliesTypeId;
    }

    public void setTbSuppliesTypeId(Long tbSuppliesTypeId) {
        this.tbSuppliesTypeId = tbSuppliesTypeId;
    }

    public String getTbSuppliesTypeName() {
        return tbSuppliesTypeName;
    }

    public void setTbSuppliesTypeName(String tbSuppliesTypeName) {
        this.tbSuppliesTypeName = tbSuppliesTypeName;
    }

    public String getTbSuppliesTypeDescription() {
        return tbSuppliesTypeDescription;
    }

    public void setTbSuppliesTypeDescription(String tbSuppliesTypeDescription) {
        this.tbSuppliesTypeDescription = tbSuppliesTypeDescription;
    }

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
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

    public Double getInventory() {
        return inventory;
    }

    public void setInventory(Double inventory) {
        this.inventory = inventory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBSuppliesDTO tBSuppliesDTO = (TBSuppliesDTO) o;
        // A null id on either side returns false, so two supplies records without ids are unequal
        // even when all other values match.
        if (tBSuppliesDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesDTO.getId());
    }

    @Override
    public int hashCode() {
        // 0 for a null id; equal records share one non-null id, which keeps hashCode consistent
        // with equals.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Strings and Instants print inside single quotes and numbers without; any unset value
        // prints as null, so an unset sku appears as sku='null' and an unset jhiSize as
        // jhiSize=null.
        return "TBSuppliesDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", ingredient='" + getIngredient() + "'" +
            ", use='" + getUse() + "'" +
            ", sku='" + getSku() + "'" +
            ", description='" + getDescription() + "'" +
            ", manufacturer='" + getManufacturer() + "'" +
            ", quarantinePeriod=" + getQuarantinePeriod() +
            ", dosage='" + getDosage() + "'" +
            ", packaging='" + getPackaging() + "'" +
            ", jhiSize=" + getJhiSize() +
            ", unit='" + getUnit() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbSuppliesTypeId=" + getTbSuppliesTypeId() +
            ", tbSuppliesTypeName='" + getTbSuppliesTypeName() + "'" +
            ", tbSuppliesTypeDescription='" + getTbSuppliesTypeDescription() + "'" +
            ", tbCustomerId=" + getTbCustomerId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            ", inventory=" + getInventory() +
            "}";
    }
}
