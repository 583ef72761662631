/*
 * Collects optional per-field filters for querying object parameters, one JHipster filter per
 * attribute: LongFilter for the id and linked ids, StringFilter for text, InstantFilter for the
 * audit timestamps and BooleanFilter for the two flags. A null field places no condition on that
 * attribute, while a set one carries conditions such as equals, in or specified. Equality, hashing
 * and toString are all built from the full set of sixteen filters, with toString skipping the null
 * ones.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.BooleanFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for object parameters.
 */
public class TBObjectParameterCriteria implements Serializable {

    /**
     * Explicit serialization version, so the stream id stays the same when filters are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    /**
     * Text filters support contains as well as exact equals, e.g. contains on name for a partial
     * match.
     */
    private StringFilter name;
    private StringFilter unit;
    private StringFilter description;
    /**
     * Timestamp filters take range bounds, so greaterThanOrEqual with lessThan on createdDate
     * selects a half-open window.
     */
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    /**
     * Its specified condition separates records by deletedDate: specified=false matches those
     * where it is null, and specified=true those where it is set.
     */
    private InstantFilter deletedDate;
    /**
     * Linked records are filtered by numeric id; in with a list such as [3, 7] matches either id.
     */
    private LongFilter activityTypeId;
    private LongFilter tbActivityExtendTypeId;
    /**
     * Boolean flags accept equals true or false, and specified to test for null.
     */
    private BooleanFilter isGuidelineUsing;
    private BooleanFilter isMandatory;
    private LongFilter tbControlTypeId;
    private StringFilter groupName;
    /**
     * Audit user ids are filtered like the other linked ids, with equals, in and range bounds.
     */
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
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

    public LongFilter getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(LongFilter activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public LongFilter getTbActivityExtendTypeId() {
        return tbActivityExtendTypeId;
    }

    public void setTbActivityExtendTypeId(LongFilter tbActivityExtendTypeId) {
        this.tbActivityExtendTypeId = tbActivityExtendTypeId;
    }

    public BooleanFilter getIsGuidelineUsing() {
        return isGuidelineUsing;
    }

    public void setIsGuidelineUsing(BooleanFilter isGuidelineUsing) {
        this.isGuidelineUsing = isGuidelineUsing;
    }

    public BooleanFilter getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(BooleanFilter isMandatory) {
        this.isMandatory = isMandatory;
    }

    public LongFilter getTbControlTypeId() {
        return tbControlTypeId;
    }

    public void setTbControlTypeId(LongFilter tbControlTypeId) {
        this.tbControlTypeId = tbControlTypeId;
    }

    public StringFilter getGroupName() {
        return groupName;
    }

    public void setGroupName(StringFilter groupName) {
        this.groupName = groupName;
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
        // Equal only when all sixteen filters match pairwise; a filter set on one side and null on
        // the other makes the two criteria unequal.
        final TBObjectParameterCriteria that = (TBObjectParameterCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(unit, that.unit) &&
            Objects.equals(description, that.description) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(activityTypeId, that.activityTypeId) &&
            Objects.equals(tbActivityExtendTypeId, that.tbActivityExtendTypeId) &&
            Objects.equals(isGuidelineUsing, that.isGuidelineUsing) &&
            Objects.equals(isMandatory, that.isMandatory) &&
            Objects.equals(tbControlTypeId, that.tbControlTypeId) &&
            Objects.equals(groupName, that.groupName) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares; a new field has to be added to
        // equals, hashCode and toString together, or equal criteria could hash differently.
        return Objects.hash(
        id,
        name,
        unit,
        description,
        createdDate,
        modifiedDate,
        deletedDate,
        activityTypeId,
        tbActivityExtendTypeId,
        isGuidelineUsing,
        isMandatory,
        tbControlTypeId,
        groupName,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Null filters are skipped, so criteria with only name set print as
        // TBObjectParameterCriteria{name=..., }; the text for each set filter comes from that
        // filter's own toString.
        return "TBObjectParameterCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (unit != null ? "unit=" + unit + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (activityTypeId != null ? "activityTypeId=" + activityTypeId + ", " : "") +
                (tbActivityExtendTypeId != null ? "tbActivityExtendTypeId=" + tbActivityExtendTypeId + ", " : "") +
                (isGuidelineUsing != null ? "isGuidelineUsing=" + isGuidelineUsing + ", " : "") +
                (isMandatory != null ? "isMandatory=" + isMandatory + ", " : "") +
                (tbControlTypeId != null ? "tbControlTypeId=" + tbControlTypeId + ", " : "") +
                (groupName != null ? "groupName=" + groupName + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
