/*
 * Collects optional jhipster filters for searching environmental parameters. They filter by id, by
 * four text columns, by three timestamps, and by the ids of the customer and of the users who
 * created, modified or deleted a record. Each field begins null and is set through its setter.
 * equals, hashCode and toString read all twelve fields in the same order, so adding a filter means
 * touching all three.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBEnvironmentalParameter entity.
 */
public class TBEnvironmentalParameterCriteria implements Serializable {

    /**
     * Fixed serial version, so the stream form stays readable across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * Text filter on the key column; StringFilter allows substring matching as well as exact and
     * list matches.
     */
    private StringFilter key;

    private StringFilter name;

    /**
     * Matches the unit text as stored, so a spelling must agree exactly unless a substring test is
     * used.
     */
    private StringFilter unit;

    private StringFilter description;

    /**
     * Each of the three InstantFilter fields can hold a lower and an upper bound, so one filter
     * can select a time window.
     */
    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    /**
     * Customer link as a LongFilter on its id, so one or several customer ids can be given through
     * the filter's equals or in values.
     */
    private LongFilter tbCustomerId;

    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getKey() {
        return key;
    }

    public void setKey(StringFilter key) {
        this.key = key;
    }

    public StringFilter getName() {
        return name;
    }

    public void setName(StringFilter name) {
        this.name = name;
    }

    public StringFilter getUnit() {
        return unit;
    }

    public void setUnit(StringFilter unit) {
        this.unit = unit;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The getClass comparison rejects subclasses. All twelve filters must then match through
        // the null-aware Objects.equals, so two criteria with nothing set are equal.
        final TBEnvironmentalParameterCriteria that = (TBEnvironmentalParameterCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(key, that.key) &&
            Objects.equals(name, that.name) &&
            Objects.equals(unit, that.unit) &&
            Objects.equals(description, that.description) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields as equals, so equal criteria always have equal hashes.
        return Objects.hash(
        id,
        key,
        name,
        unit,
        description,
        createdDate,
        modifiedDate,
        deletedDate,
        tbCustomerId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Null filters are left out and each printed one ends with ', '; e.g. only key set gives
        // TBEnvironmentalParameterCriteria{key=..., }.
        return "TBEnvironmentalParameterCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (key != null ? "key=" + key + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (unit != null ? "unit=" + unit + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }

}
