/*
 * Bundles the data for creating one code detail: its code, a scan count, a status and audit data.
 * The parent code travels as a whole TBCodeDTO rather than as an id. All state is set through
 * plain accessors with no validation, and equality and hashing use the id only.
 */
package vn.prireto.tpf.service.dto;

import vn.prireto.tpf.domain.TBCodeStatusEnum;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A TBCodeDetails to create, with its TBCode.
 */
public class TBCodeDetailsCreationDTO implements Serializable {

    private Long id;
    private String code;
    /**
     * Boxed count of scans, so null is possible and is distinct from zero.
     */
    private Integer numberScan;
    private TBCodeStatusEnum status;
    /**
     * The whole parent code DTO, including its own crop and detail set, stored by reference.
     */
    private TBCodeDTO tbCode;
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

    public Integer getNumberScan() {
        return numberScan;
    }

    public void setNumberScan(Integer numberScan) {
        this.numberScan = numberScan;
    }

    public TBCodeStatusEnum getStatus() {
        return status;
    }

    public void setStatus(TBCodeStatusEnum status) {
        this.status = status;
    }

    public TBCodeDTO getTbCode() {
        return tbCode;
    }

    public void setTbCode(TBCodeDTO tbCode) {
        this.tbCode = tbCode;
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
     * Uses the same id rule as the other DTOs: two objects are equal only when their classes match
     * and both ids are non-null and equal. An object whose id is null equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBCodeDetailsCreationDTO tBCodeDetailsCreationDTO = (TBCodeDetailsCreationDTO) o;
        if (tBCodeDetailsCreationDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBCodeDetailsCreationDTO.getId());
    }

    /**
     * Id-only hash, 0 for a null id, which agrees with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Leaves tbCode out, so printing a detail does not also print every field of its parent code.
     */
    @Override
    public String toString() {
        return "TBCodeDetailsCreationDTO{" +
            "id=" + getId() +
            ", code='" + getCode() + "'" +
            ", numberScan=" + getNumberScan() +
            ", status=" + getStatus() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
