/*
 * Holds the filter set for querying TBGuideline records, one JHipster filter object per searchable
 * column or related id. A caller fills in only the fields it wants to constrain and leaves the
 * rest null. The getters and setters pass the filter objects through by reference. equals,
 * hashCode and toString all cover the same thirteen fields, so two criteria objects with matching
 * filters compare and hash alike.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBGuideline entity.
 */
public class TBGuidelineCriteria implements Serializable {

    /**
     * Fixed serialization version, so instances written by one build can be read by another;
     * changing it makes previously serialized criteria fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * LongFilter comes from JHipster's RangeFilter, so besides equals, in and specified it also
     * supports greaterThan, lessThan and their OrEqual forms.
     */
    private LongFilter id;

    /**
     * StringFilter extends the basic equals, in and specified checks with contains and
     * doesNotContain.
     */
    private StringFilter code;

    private StringFilter name;

    private StringFilter description;

    /**
     * IntegerFilter is a range filter, so a caller can bound duration from both sides, for example
     * greaterThanOrEqual 10 with lessThan 30.
     */
    private IntegerFilter duration;

    /**
     * InstantFilter compares java.time.Instant values, so date ranges are given as absolute
     * instants rather than local dates.
     */
    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    /**
     * Filters on a bare id value with a LongFilter, so one filter can match one id (equals),
     * several (in), or only presence or absence (specified).
     */
    private LongFilter tbCustomerId;

    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    /**
     * The DTO carries a whole set of TBSuppliesDTO, but this criteria holds a single LongFilter on
     * supplies ids.
     */
    private LongFilter tbSuppliesId;

    /**
     * Each getter returns the stored filter object itself, so mutating the result changes this
     * criteria too.
     */
    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getCode() {
        return code;
    }

    public void setCode(StringFilter code) {
        this.code = code;
    }

    public StringFilter getName() {
        return name;
    }

    public void setName(StringFilter name) {
        this.name = name;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public IntegerFilter getDuration() {
        return duration;
    }

    public void setDuration(IntegerFilter duration) {
        this.duration = duration;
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

    public LongFilter getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(LongFilter tbSuppliesId) {
        this.tbSuppliesId = tbSuppliesId;
    }

    /**
     * Compares all thirteen filters with Objects.equals, which counts two null fields as a match
     * and otherwise defers to each filter's own equals; two empty criteria are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBGuidelineCriteria that = (TBGuidelineCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(code, that.code) &&
            Objects.equals(name, that.name) &&
            Objects.equals(description, that.description) &&
            Objects.equals(duration, that.duration) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById) &&
            Objects.equals(tbSuppliesId, that.tbSuppliesId);
    }

    /**
     * Hashes the same fields that equals compares, which keeps equal criteria on equal hash codes
     * when they are used as map or cache keys.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        code,
        name,
        description,
        duration,
        createdDate,
        modifiedDate,
        deletedDate,
        tbCustomerId,
        createdById,
        modifiedById,
        deletedById,
        tbSuppliesId
        );
    }

    /**
     * Writes only the non-null filters, each followed by a comma and space. With nothing set the
     * result is "TBGuidelineCriteria{}". With only name set it is "TBGuidelineCriteria{name=" plus
     * the filter's own text plus ", }".
     */
    @Override
    public String toString() {
        return "TBGuidelineCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (code != null ? "code=" + code + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (duration != null ? "duration=" + duration + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
                (tbSuppliesId != null ? "tbSuppliesId=" + tbSuppliesId + ", " : "") +
            "}";
    }

}
