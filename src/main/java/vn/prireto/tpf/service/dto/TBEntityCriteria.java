/*
 * Gathers optional jhipster filters for searching entity records, one per column. They cover text
 * fields, the area and level numbers, three timestamps, and the ids of linked records such as
 * parent, address, creator, modifier, deleter, customer and type. Each filter type matches its
 * column's Java type, so an InstantFilter can bound dates and a DoubleFilter a range of areas.
 * Every field starts null and is set through its setter. equals, hashCode and toString all read
 * the same sixteen fields in the same order.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBEntity entity.
 */
public class TBEntityCriteria implements Serializable {

    /**
     * Fixed stream version. Changing it would make instances serialized earlier fail to read back
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * Text filter on the QR code value, usable for exact or partial lookups.
     */
    private StringFilter qrCode;

    private StringFilter name;

    /**
     * A DoubleFilter, so besides equality it can bound the value from above and below.
     */
    private DoubleFilter areaM2;

    /**
     * Whole-number filter that takes ranges as well as exact values.
     */
    private IntegerFilter level;

    /**
     * A StringFilter, so it can match exact text, a list of values, or a substring.
     */
    private StringFilter status;

    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    /**
     * Matches the parent's id as a plain number, so a caller can select by parent without loading
     * it.
     */
    private LongFilter parentId;

    private LongFilter tbAddressId;

    /**
     * These three user-id filters pair by name with the three timestamp filters: creator, modifier
     * and deleter.
     */
    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    private LongFilter tbCustomerId;

    /**
     * Filters by type id, so records can be narrowed to one or several types through the filter's
     * value list.
     */
    private LongFilter tbEntityTypeId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getQrCode() {
        return qrCode;
    }

    public void setQrCode(StringFilter qrCode) {
        this.qrCode = qrCode;
    }

    public StringFilter getName() {
        return name;
    }

    public void setName(StringFilter name) {
        this.name = name;
    }

    public DoubleFilter getAreaM2() {
        return areaM2;
    }

    public void setAreaM2(DoubleFilter areaM2) {
        this.areaM2 = areaM2;
    }

    public IntegerFilter getLevel() {
        return level;
    }

    public void setLevel(IntegerFilter level) {
        this.level = level;
    }

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
    }

    public InstantFilter getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(InstantFilter createdDate) {
        this.createdDate = createdDate;
    }

    public InstantFilter getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(InstantFilter modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public InstantFilter getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(InstantFilter deletedDate) {
        this.deletedDate = deletedDate;
    }

    public LongFilter getParentId() {
        return parentId;
    }

    public void setParentId(LongFilter parentId) {
        this.parentId = parentId;
    }

    public LongFilter getTbAddressId() {
        return tbAddressId;
    }

    public void setTbAddressId(LongFilter tbAddressId) {
        this.tbAddressId = tbAddressId;
    }

    public LongFilter getCreatedById() {
        return createdById;
    }

    public void setCreatedById(LongFilter createdById) {
        this.createdById = createdById;
    }

    public LongFilter getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(LongFilter modifiedById) {
        this.modifiedById = modifiedById;
    }

    public LongFilter getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(LongFilter deletedById) {
        this.deletedById = deletedById;
    }

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public LongFilter getTbEntityTypeId() {
        return tbEntityTypeId;
    }

    public void setTbEntityTypeId(LongFilter tbEntityTypeId) {
        this.tbEntityTypeId = tbEntityTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The getClass check makes a subclass instance unequal. After that every one of the
        // sixteen filters must match, and two criteria with all fields null are equal.
        final TBEntityCriteria that = (TBEntityCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(qrCode, that.qrCode) &&
            Objects.equals(name, that.name) &&
            Objects.equals(areaM2, that.areaM2) &&
            Objects.equals(level, that.level) &&
            Objects.equals(status, that.status) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(parentId, that.parentId) &&
            Objects.equals(tbAddressId, that.tbAddressId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(tbEntityTypeId, that.tbEntityTypeId);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal criteria give equal hashes
        // and behave correctly as map keys.
        return Objects.hash(
        id,
        qrCode,
        name,
        areaM2,
        level,
        status,
        createdDate,
        modifiedDate,
        deletedDate,
        parentId,
        tbAddressId,
        createdById,
        modifiedById,
        deletedById,
        tbCustomerId,
        tbEntityTypeId
        );
    }

    @Override
    public String toString() {
        // Only non-null filters appear, each followed by ', '. An empty criteria prints
        // TBEntityCriteria{}, and one with only level set prints TBEntityCriteria{level=..., }.
        return "TBEntityCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (qrCode != null ? "qrCode=" + qrCode + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (areaM2 != null ? "areaM2=" + areaM2 + ", " : "") +
                (level != null ? "level=" + level + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (parentId != null ? "parentId=" + parentId + ", " : "") +
                (tbAddressId != null ? "tbAddressId=" + tbAddressId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
                (tbEntityTypeId != null ? "tbEntityTypeId=" + tbEntityTypeId + ", " : "") +
            "}";
    }

}
