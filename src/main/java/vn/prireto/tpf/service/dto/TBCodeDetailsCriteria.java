/*
 * Bundles optional JHipster filters for querying code details: id, two string codes, a scan count,
 * a status, three instants and the ids of the users who created, modified or deleted a record. It
 * is a plain holder filled through the no-argument constructor and the setters, and each filter is
 * null until it is set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;

/**
 * Criteria class holding the filtering options for code details.
 */
public class TBCodeDetailsCriteria implements Serializable {

    /**
     * Fixed serialization version; if it is changed, serialized copies made under the old value
     * can no longer be read back.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter tbCode;

    private StringFilter code;

    /**
     * Numeric filter on the scan counter, held as an Integer rather than a Long like the id
     * filters.
     */
    private IntegerFilter numberScan;

    private StringFilter status;

    private InstantFilter expiredDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    /**
     * There is no equals, hashCode or toString override. Two criteria objects with identical
     * filters are therefore unequal unless they are the same instance, and their text form is the
     * default class name and hash.
     */
    public TBCodeDetailsCriteria() {
    }

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getTbCode() {
        return tbCode;
    }

    public void setTbCode(StringFilter tbCode) {
        this.tbCode = tbCode;
    }

    public StringFilter getCode() {
        return code;
    }

    public void setCode(StringFilter code) {
        this.code = code;
    }

    public IntegerFilter getNumberScan() {
        return numberScan;
    }

    public void setNumberScan(IntegerFilter numberScan) {
        this.numberScan = numberScan;
    }

    public StringFilter getStatus() {
        return status;
    }

    public void setStatus(StringFilter status) {
        this.status = status;
    }

    public InstantFilter getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(InstantFilter expiredDate) {
        this.expiredDate = expiredDate;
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
}
