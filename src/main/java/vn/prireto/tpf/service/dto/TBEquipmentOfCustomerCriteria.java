/*
 * Holds one optional filter per property of an equipment-of-customer record. The id and the ids of
 * related records use LongFilter, text columns use StringFilter, mode uses IntegerFilter and the
 * three timestamps use InstantFilter. Accessors store and return filters unchanged with no
 * validation or defaults, so any field may be null. equals, hashCode and toString all walk the
 * same fifteen fields, which keeps equality and hashing consistent. A field added later must go
 * into all three, or two criteria differing only in that field will compare equal.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBEquipmentOfCustomer entity.
 */
public class TBEquipmentOfCustomerCriteria implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes criteria serialized under the
     * old value unreadable by this class.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter qrCode;

    private StringFilter name;

    private StringFilter status;

    private IntegerFilter mode;

    private StringFilter serial;

    /**
     * The three timestamp filters take Instant bounds, which are points on the UTC time line with
     * no zone attached.
     */
    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    /**
     * Related records are filtered by their numeric id rather than by the related object. The same
     * holds for tbEntityId, tbCustomerId and the createdById, modifiedById and deletedById filters
     * below.
     */
    private LongFilter tbEquipmentId;

    private LongFilter tbEntityId;

    private LongFilter tbCustomerId;

    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    /**
     * Each setter stores the given filter reference as is, including null, without copying it.
     */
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

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
    }

    public IntegerFilter getMode() {
        return mode;
    }

    public void setMode(IntegerFilter mode) {
        this.mode = mode;
    }

    public StringFilter getSerial() {
        return serial;
    }

    public void setSerial(StringFilter serial) {
        this.serial = serial;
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

    public LongFilter getTbEquipmentId() {
        return tbEquipmentId;
    }

    public void setTbEquipmentId(LongFilter tbEquipmentId) {
        this.tbEquipmentId = tbEquipmentId;
    }

    public LongFilter getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(LongFilter tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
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

    @Override
    public boolean equals(Object o) {
        // Same-instance shortcut, which also returns true before any field is read.
        if (this == o) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals a plain instance, even with identical filters.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBEquipmentOfCustomerCriteria that = (TBEquipmentOfCustomerCriteria) o;
        // Compares field by field with Objects.equals, so two null filters count as equal and
        // otherwise the filter's own equals decides. For example, two criteria with every field
        // null are equal.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(qrCode, that.qrCode) &&
            Objects.equals(name, that.name) &&
            Objects.equals(status, that.status) &&
            Objects.equals(mode, that.mode) &&
            Objects.equals(serial, that.serial) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbEquipmentId, that.tbEquipmentId) &&
            Objects.equals(tbEntityId, that.tbEntityId) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal criteria always produce equal
        // hashes. Criteria with every field null all share one fixed hash value.
        return Objects.hash(
        id,
        qrCode,
        name,
        status,
        mode,
        serial,
        createdDate,
        modifiedDate,
        deletedDate,
        tbEquipmentId,
        tbEntityId,
        tbCustomerId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Lists only non-null filters, each followed by ", ". With only name set the text is
        // TBEquipmentOfCustomerCriteria{name=<filter text>, }, and with nothing set it is
        // TBEquipmentOfCustomerCriteria{}.
        return "TBEquipmentOfCustomerCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (qrCode != null ? "qrCode=" + qrCode + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (mode != null ? "mode=" + mode + ", " : "") +
                (serial != null ? "serial=" + serial + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbEquipmentId != null ? "tbEquipmentId=" + tbEquipmentId + ", " : "") +
                (tbEntityId != null ? "tbEntityId=" + tbEntityId + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }

}
