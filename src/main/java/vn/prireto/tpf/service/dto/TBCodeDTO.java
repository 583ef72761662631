/*
 * Carries one code record between layers as a plain mutable bean. It holds scalar fields, a status
 * from TBCodeStatusEnum, an expiry instant, a nested crop DTO, a set of detail DTOs, and audit
 * timestamps with user ids. Every field is read and written through its own accessor with no
 * checks, so any of them may be null. Equality and hashing rest on id alone, so once an id is
 * assigned the bean can be keyed by it in hash-based collections.
 */
package vn.prireto.tpf.service.dto;

import vn.prireto.tpf.domain.TBCodeStatusEnum;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;
import java.util.Set;

/**
 * A DTO for the TBCode entity.
 */
public class TBCodeDTO implements Serializable {

    /**
     * Identifier of the record; while it is null the object equals nothing but itself.
     */
    private Long id;
    private String code;
    private Integer quantity;
    private String description;
    private String pathImage;
    private TBCodeStatusEnum status;
    /**
     * An Instant, so the expiry is a point on the UTC timeline with no zone attached.
     */
    private Instant expiredDate;
    private TBCropDTO tbCrop;
    /**
     * The setter stores the caller's Set reference as given, so changes made through either
     * reference are seen by both.
     */
    private Set<TBCodeDetailsDTO> tbCodeDetails;
    /**
     * Audit block: when the record was created, changed and deleted, and by which users, who are
     * held as ids only.
     */
    private Instant createdDate;
    private Instant modifiedDate;
    private Instant deletedDate;
    private Long createdById;
    private Long modifiedById;
    private Long deletedById;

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

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPathImage() {
        return pathImage;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public TBCodeStatusEnum getStatus() {
        return status;
    }

    public void setStatus(TBCodeStatusEnum status) {
        this.status = status;
    }

    public Instant getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Instant expiredDate) {
        this.expiredDate = expiredDate;
    }

    public TBCropDTO getTbCrop() {
        return tbCrop;
    }

    public void setTbCrop(TBCropDTO tbCrop) {
        this.tbCrop = tbCrop;
    }

    public Set<TBCodeDetailsDTO> getTbCodeDetails() {
        return tbCodeDetails;
    }

    public void setTbCodeDetails(Set<TBCodeDetailsDTO> tbCodeDetails) {
        this.tbCodeDetails = tbCodeDetails;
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

    /**
     * Matches on id alone: the classes must be identical and both ids non-null and equal. For
     * example, two DTOs with id 7 but different codes are equal, while two unsaved DTOs with null
     * ids stay distinct in a Set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBCodeDTO tBCodeDTO = (TBCodeDTO) o;
        if (tBCodeDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBCodeDTO.getId());
    }

    /**
     * Hashes only the id, which keeps it consistent with equals; Objects.hashCode returns 0 for a
     * null id, so all unsaved DTOs share that hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints the scalar and audit fields but leaves out tbCrop and tbCodeDetails, so a log line
     * never walks into the nested DTOs.
     */
    @Override
    public String toString() {
        return "TBCodeDTO{" +
            "id=" + getId() +
            ", code='" + getCode() + "'" +
            ", quantity=" + getQuantity() +
            ", description='" + getDescription() + "'" +
            ", pathImage='" + getPathImage() + "'" +
            ", status=" + getStatus() +
            ", expiredDate='" + getExpiredDate() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
