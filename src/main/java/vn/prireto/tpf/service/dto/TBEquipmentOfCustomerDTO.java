/*
 * Carries one equipment-of-customer record as plain values: its own columns, the numeric ids of
 * related records, and extra values (tbEquipmentName, sku, manufacturer, equipmentTypeId,
 * equipmentTypeName, location) for which the matching criteria class has no filters. Accessors
 * store and return fields unchanged with no validation, so every field may be null. Identity rests
 * on the id alone: equals and hashCode ignore every other field, while toString prints all of
 * them. The class implements Serializable without declaring serialVersionUID, so the runtime
 * derives a version from the class shape, and adding or removing a field changes that version.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBEquipmentOfCustomer entity.
 */
public class TBEquipmentOfCustomerDTO implements Serializable {

    private Long id;

    private String qrCode;

    private String name;

    private String status;

    private Integer mode;

    private String serial;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * tbEquipmentName, sku and manufacturer below sit beside this id as independent values;
     * nothing in this class keeps them in step with it.
     */
    private Long tbEquipmentId;

    private String tbEquipmentName;

    private String sku;

    private String manufacturer;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    /**
     * location is a separate string next to tbEntityId, and no code here ties the two together.
     */
    private Long tbEntityId;

    private String location;

    private Long tbCustomerId;

    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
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

    public Long getTbEquipmentId() {
        return tbEquipmentId;
    }

    public void setTbEquipmentId(Long tbEquipmentId) {
        this.tbEquipmentId = tbEquipmentId;
    }

    public String getTbEquipmentName() {
        return tbEquipmentName;
    }

    public void setTbEquipmentName(String tbEquipmentName) {
        this.tbEquipmentName = tbEquipmentName;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Long getEquipmentTypeId() {
        return equipmentTypeId;
    }

    public void setEquipmentTypeId(Long equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }

    public void setEquipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }

    public Long getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(Long tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses a getClass comparison, so a subclass instance is never equal to a plain DTO.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO = (TBEquipmentOfCustomerDTO) o;
        // A null id on either side makes the result false. Two unsaved DTOs with identical fields
        // are therefore unequal, and an unsaved DTO equals only itself, through the same-instance
        // check above.
        if (tBEquipmentOfCustomerDTO.getId() == null || getId() == null) {
            return false;
        }
        // Only the id is compared. DTOs with id 5 and names "A" and "B" are equal.
        return Objects.equals(getId(), tBEquipmentOfCustomerDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals. A null id hashes to 0, so all unsaved DTOs share
        // one hash while still being distinct. Setting the id after the DTO is placed in a
        // hash-based collection leaves it stored under its old hash.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Prints every field, printing null fields as null. String and timestamp values are
        // wrapped in single quotes, and ids, mode and other numbers appear bare.
        return "TBEquipmentOfCustomerDTO{" +
            "id=" + getId() +
            ", qrCode='" + getQrCode() + "'" +
            ", name='" + getName() + "'" +
            ", status='" + getStatus() + "'" +
            ", mode=" + getMode() +
            ", serial='" + getSerial() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbEquipmentId=" + getTbEquipmentId() +
            ", tbEquipmentName='" + getTbEquipmentName() + "'" +
            ", sku='" + getSku() + "'" +
            ", manufacturer='" + getManufacturer() + "'" +
            ", equipmentTypeId=" + getEquipmentTypeId() +
            ", equipmentTypeName='" + getEquipmentTypeName() + "'" +
            ", tbEntityId=" + getTbEntityId() +
            ", location='" + getLocation() + "'" +
            ", tbCustomerId=" + getTbCustomerId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
