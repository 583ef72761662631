/*
 * Carries one equipment item: its text details, three timestamps, a type id plus type name, and
 * customer and user ids. It also holds two lists of SpecsTBEquipmentDTO and an inventory count.
 * All fields are mutable, nullable and set without checks. Equality and hashing use id alone, and
 * toString prints every field except the two lists.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * A DTO for the TBEquipment entity.
 */
public class TBEquipmentDTO implements Serializable {

    private Long id;

    private String sku;

    private String name;

    private String manufacturer;

    private String specs;

    /**
     * Instants, so each is a UTC point in time with no zone attached.
     */
    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    private Long tbEquipmentTypeId;

    /**
     * Copy of the type's name beside tbEquipmentTypeId for display; nothing in this class keeps
     * the two in step.
     */
    private String tbEquipmentTypeName;

    private Long tbCustomerId;

    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    /**
     * Stored by reference: setGuide keeps the caller's list and getGuide returns that same list,
     * so a change made by either side shows on the other.
     */
    private List<SpecsTBEquipmentDTO> guide;

    /**
     * A second list of the same element type, held and returned by reference like guide. equals,
     * hashCode and toString ignore both lists.
     */
    private List<SpecsTBEquipmentDTO> guideDel;

    /**
     * Boxed Long, so a count that was not filled in stays null rather than 0.
     */
    private Long inventory;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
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

    public Long getTbEquipmentTypeId() {
        return tbEquipmentTypeId;
    }

    public void setTbEquipmentTypeId(Long tbEquipmentTypeId) {
        this.tbEquipmentTypeId = tbEquipmentTypeId;
    }

    public String getTbEquipmentTypeName() {
        return tbEquipmentTypeName;
    }

    public void setTbEquipmentTypeName(String tbEquipmentTypeName) {
        this.tbEquipmentTypeName = tbEquipmentTypeName;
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

    public List<SpecsTBEquipmentDTO> getGuide() {
        return guide;
    }

    public void setGuide(List<SpecsTBEquipmentDTO> guide) {
        this.guide = guide;
    }

    public List<SpecsTBEquipmentDTO> getGuideDel() {
        return guideDel;
    }

    public void setGuideDel(List<SpecsTBEquipmentDTO> guideDel) {
        this.guideDel = guideDel;
    }

    public Long getInventory() {
        return inventory;
    }

    public void setInventory(Long inventory) {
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

        TBEquipmentDTO tBEquipmentDTO = (TBEquipmentDTO) o;
        // Two items without ids never compare equal, even if sku and name match; with id 4 on both
        // they are equal whatever lists they hold.
        if (tBEquipmentDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBEquipmentDTO.getId());
    }

    @Override
    public int hashCode() {
        // Depends on id only, so an item must keep its id fixed while it sits in a hashed
        // collection; setting an id after adding it to a HashSet would lose it in that set.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Leaves out guide and guideDel, so logging this never walks the lists; inventory prints
        // bare, e.g. inventory=12.
        return "TBEquipmentDTO{" +
            "id=" + getId() +
            ", sku='" + getSku() + "'" +
            ", name='" + getName() + "'" +
            ", manufacturer='" + getManufacturer() + "'" +
            ", specs='" + getSpecs() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbEquipmentTypeId=" + getTbEquipmentTypeId() +
            ", tbEquipmentTypeName='" + getTbEquipmentTypeName() + "'" +
            ", tbCustomerId=" + getTbCustomerId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            ", inventory=" + getInventory() +
            "}";
    }
}
