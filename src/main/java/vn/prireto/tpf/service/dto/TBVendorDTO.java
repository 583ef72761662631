/*
 * Carries one vendor as mutable values: name, phone, email, description, three timestamps, the ids
 * of a linked address and customer, and the createdById, modifiedById and deletedById ids. Setters
 * store values unchecked, so phone and email formats are not validated here. Equality and hashing
 * rest on id alone, and toString prints every field. TBVendorCriteria mirrors the same attributes
 * for searching.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBVendor entity.
 */
public class TBVendorDTO implements Serializable {

    private Long id;

    private String name;

    private String phone;

    /**
     * Plain string with no format check in this class, so any text, empty or null, is kept as
     * given.
     */
    private String email;

    private String description;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * Only the address id is held; this class has no address fields of its own.
     */
    private Long tbAddressId;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public Long getTbAddressId() {
        return tbAddressId;
    }

    public void setTbAddressId(Long tbAddressId) {
        this.tbAddressId = tbAddressId;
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
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBVendorDTO tBVendorDTO = (TBVendorDTO) o;
        // A vendor without an id equals no other vendor, not even another one without an id, so
        // identity starts once the id is set.
        if (tBVendorDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBVendorDTO.getId());
    }

    @Override
    public int hashCode() {
        // Uses only id to stay consistent with equals. The hash changes when setId is called, so
        // set the id before storing the object in a hash-based collection.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Name, phone, email and description print quoted, ids bare and nulls as null. The contact
        // details therefore appear wherever this object is printed.
        return "TBVendorDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", phone='" + getPhone() + "'" +
            ", email='" + getEmail() + "'" +
            ", description='" + getDescription() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbAddressId=" + getTbAddressId() +
            ", tbCustomerId=" + getTbCustomerId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
