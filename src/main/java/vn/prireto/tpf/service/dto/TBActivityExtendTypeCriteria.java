/*
 * Holds one JHipster filter per queryable attribute of an activity extend type: its id, name,
 * external table, integer object type, condition, guideline-use flag, activity type id, three
 * instant dates and three user ids. All 13 fields are null until set through their setters. equals
 * and hashCode cover all 13, and toString lists only those that are set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.BooleanFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for activity extend types.
 */
public class TBActivityExtendTypeCriteria implements Serializable {

    /**
     * A fixed serial version keeps the serialized identity stable across recompiles while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter name;
    private StringFilter externalTable;
    /**
     * IntegerFilter, so object types are matched as whole numbers; range conditions such as
     * greaterThan are available on this filter type.
     */
    private IntegerFilter objectType;
    /**
     * Matched as text by a StringFilter, with conditions such as contains.
     */
    private StringFilter condition;
    /**
     * BooleanFilter supports equality and specified checks on the flag, not ranges.
     */
    private BooleanFilter isGuidelineUsing;
    /**
     * Only the activity type's id is filtered, as a number.
     */
    private LongFilter activityTypeId;
    /**
     * InstantFilter, unlike the LongFilter dates of CasbinCriteria, compares the dates as points
     * in time and allows range conditions.
     */
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    private InstantFilter deletedDate;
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

    public StringFilter getExternalTable() {
        return externalTable;
    }

    public void setExternalTable(StringFilter externalTable) {
        this.externalTable = externalTable;
    }

    public IntegerFilter getObjectType() {
        return objectType;
    }

    public void setObjectType(IntegerFilter objectType) {
        this.objectType = objectType;
    }

    public StringFilter getCondition() {
        return condition;
    }

    public void setCondition(StringFilter condition) {
        this.condition = condition;
    }

    public BooleanFilter getIsGuidelineUsing() {
        return isGuidelineUsing;
    }

    public void setIsGuidelineUsing(BooleanFilter isGuidelineUsing) {
        this.isGuidelineUsing = isGuidelineUsing;
    }

    public LongFilter getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(LongFilter activityTypeId) {
        this.activityTypeId = activityTypeId;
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

    /**
     * Two criteria are equal only when all 13 filters are equal under Objects.equals, where two
     * nulls count as equal, so fresh criteria with nothing set are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class check, so a subclass instance is never equal to this class even with
        // matching filters.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBActivityExtendTypeCriteria that = (TBActivityExtendTypeCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(externalTable, that.externalTable) &&
            Objects.equals(objectType, that.objectType) &&
            Objects.equals(condition, that.condition) &&
            Objects.equals(isGuidelineUsing, that.isGuidelineUsing) &&
            Objects.equals(activityTypeId, that.activityTypeId) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    /**
     * Hashes the same 13 fields, in the same order, that equals compares, keeping equal criteria
     * on equal hash codes; changing a filter after using the object as a map key moves its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        name,
        externalTable,
        objectType,
        condition,
        isGuidelineUsing,
        activityTypeId,
        createdDate,
        modifiedDate,
        deletedDate,
        createdById,
        modifiedById,
        deletedById
        );
    }

    /**
     * Adds a part only for a non-null filter and ends each part with ", ", so with name and
     * isGuidelineUsing set the result reads TBActivityExtendTypeCriteria{name=<filter>,
     * isGuidelineUsing=<filter>, } and with nothing set it reads TBActivityExtendTypeCriteria{}.
     */
    @Override
    public String toString() {
        return "TBActivityExtendTypeCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (externalTable != null ? "externalTable=" + externalTable + ", " : "") +
                (objectType != null ? "objectType=" + objectType + ", " : "") +
                (condition != null ? "condition=" + condition + ", " : "") +
                (isGuidelineUsing != null ? "isGuidelineUsing=" + isGuidelineUsing + ", " : "") +
                (activityTypeId != null ? "activityTypeId=" + activityTypeId + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
