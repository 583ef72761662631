/*
 * Carries one entity record for transfer: its own values (QR code, name, area, level, status,
 * color) and audit timestamps. It also holds ids of related records such as the parent, address,
 * customer, entity type and the users who created, modified or deleted it, plus lists of users and
 * crops and a device count. Identity rests on id alone, so equals and hashCode ignore every other
 * field.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * A DTO for the TBEntity entity.
 */
public class TBEntityDTO implements Serializable {

    private Long id;

    private String qrCode;

    private String name;

    private Double areaM2;

    private Integer level;

    private String status;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * Id of the parent record only; toString labels it tbEntity.
     */
    private Long parentId;

    private Long tbAddressId;

    /**
     * createdById, modifiedById and deletedById are all set from parameters named tBDetailUserId,
     * but each setter writes only its own field.
     */
    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    private Long tbCustomerId;

    private Long tbEntityTypeId;

    private Integer color;

    /**
     * Unlike the id fields, detailUserDTOS and tbCropDTOS hold whole nested DTOs, and their
     * setters keep the given list references without copying.
     */
    private List<TBDetailUserDTO> detailUserDTOS;

    private List<TBCropDTO> tbCropDTOS;

    /**
     * Boxed Long, so it is null until set, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long totalDevice;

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

    public Double getAreaM2() {
        return areaM2;
    }

    public void setAreaM2(Double areaM2) {
        this.areaM2 = areaM2;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getTbAddressId() {
        return this.tbAddressId;
    }

    public void setTbAddressId(Long tBAddressId) {
        this.tbAddressId = tBAddressId;
    }

    public Long getCreatedById() {
        return this.createdById;
    }

    public void setCreatedById(Long tBDetailUserId) {
        this.createdById = tBDetailUserId;
    }

    public Long getModifiedById() {
        return this.modifiedById;
    }

    public void setModifiedById(Long tBDetailUserId) {
        this.modifiedById = tBDetailUserId;
    }

    public Long getDeletedById() {
        return this.deletedById;
    }

    public void setDeletedById(Long tBDetailUserId) {
        this.deletedById = tBDetailUserId;
    }

    public Long getTbCustomerId() {
        return this.tbCustomerId;
    }

    public void setTbCustomerId(Long tBCustomerId) {
        this.tbCustomerId = tBCustomerId;
    }

    public Long getTbEntityTypeId() {
        return this.tbEntityTypeId;
    }

    public void setTbEntityTypeId(Long tbEntityTypeId) {
        this.tbEntityTypeId = tbEntityTypeId;
    }

    public List<TBDetailUserDTO> getDetailUserDTOS() {
        return detailUserDTOS;
    }

    public void setDetailUserDTOS(List<TBDetailUserDTO> detailUserDTOS) {
        this.detailUserDTOS = detailUserDTOS;
    }

    public List<TBCropDTO> getTbCropDTOS() {
        return tbCropDTOS;
    }

    public void setTbCropDTOS(List<TBCropDTO> tbCropDTOS) {
        this.tbCropDTOS = tbCropDTOS;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Long getTotalDevice() {
        return totalDevice;
    }

    public void setTotalDevice(Long totalDevice) {
        this.totalDevice = totalDevice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBEntityDTO tBEntityDTO = (TBEntityDTO) o;
        // A DTO without an id is never equal to another instance, even one that also lacks an id,
        // because the reference check above is its only way to true. For example, two unsaved DTOs
        // with identical fields compare unequal.
        if (tBEntityDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBEntityDTO.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, and equal DTOs always share an id, so the
        // contract with equals holds. Changing the id of an object already in a HashSet leaves it
        // stored under its old hash.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Skips both lists, tbEntityTypeId and totalDevice. String and date values print inside
        // single quotes, so a null name shows as 'null'.
        return "TBEntityDTO{" +
            "id=" + getId() +
            ", qrCode='" + getQrCode() + "'" +
            ", name='" + getName() + "'" +
            ", areaM2=" + getAreaM2() +
            ", level=" + getLevel() +
            ", status='" + getStatus() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbEntity=" + getParentId() +
            ", tbAddress=" + getTbAddressId() +
            ", createdBy=" + getCreatedById() +
            ", modifiedBy=" + getModifiedById() +
            ", deletedBy=" + getDeletedById() +
            ", tbCustomer=" + getTbCustomerId() +
            ", color=" + getColor() +
            "}";
    }
}
