/*
 * Gathers optional JHipster filters, one per activity attribute, for building activity queries.
 * Each filter is a plain mutable field reached through its getter and setter. equals and hashCode
 * cover all fifteen fields, and toString lists only the ones that are set.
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
 * Filtering options for activity queries, one typed filter per attribute.
 */
@SuppressWarnings("common-java:DuplicatedBlocks")
public class TBActivityCriteria implements Serializable {

    /**
     * Explicit version for Java serialization; it stays 1 unless the serialized form of the class
     * changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * LongFilter supports equality, membership, specified and numeric range conditions on the id.
     */
    private LongFilter id;
    /**
     * An IntegerFilter, so range conditions such as greaterThan apply to ageDay.
     */
    private IntegerFilter ageDay;
    private LongFilter cropId;
    /**
     * A DoubleFilter allows range conditions on cost, for example greaterThanOrEqual 100.0
     * together with lessThan 500.0.
     */
    private DoubleFilter totalCost;
    /**
     * A StringFilter, so text conditions such as contains or equals apply to this field and to
     * externalTable, rather than ranges.
     */
    private StringFilter media;
    private StringFilter externalTable;
    /**
     * An InstantFilter; combining greaterThanOrEqual with lessThan selects a half-open time window
     * on the execution date.
     */
    private InstantFilter executeDate;
    private StringFilter description;
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    /**
     * Its specified flag can select rows that have a deletion date or rows that lack one.
     */
    private InstantFilter deletedDate;
    /**
     * Filters on the referenced deleter, creator and modifier ids.
     */
    private LongFilter deletedById;
    private LongFilter createdById;
    private LongFilter modifiedById;
    /**
     * Filters on the id of the linked activity type.
     */
    private LongFilter activityTypeId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public IntegerFilter getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(IntegerFilter ageDay) {
        this.ageDay = ageDay;
    }

    public LongFilter getCropId() {
        return cropId;
    }

    public void setCropId(LongFilter cropId) {
        this.cropId = cropId;
    }

    public DoubleFilter getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(DoubleFilter totalCost) {
        this.totalCost = totalCost;
    }

    public StringFilter getMedia() {
        return media;
    }

    public void setMedia(StringFilter media) {
        this.media = media;
    }

    public StringFilter getExternalTable() {
        return externalTable;
    }

    public void setExternalTable(StringFilter externalTable) {
        this.externalTable = externalTable;
    }
    public InstantFilter getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(InstantFilter executeDate) {
        this.executeDate = executeDate;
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

    public LongFilter getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(LongFilter deletedById) {
        this.deletedById = deletedById;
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

    public LongFilter getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(LongFilter activityTypeId) {
        this.activityTypeId = activityTypeId;
    }


    /**
     * Compares all fifteen filters with Objects.equals, so two criteria match only if every filter
     * is equal, null ones included; this depends on each filter class defining its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBActivityCriteria that = (TBActivityCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(ageDay, that.ageDay) &&
            Objects.equals(cropId, that.cropId) &&
            Objects.equals(totalCost, that.totalCost) &&
            Objects.equals(media, that.media) &&
            Objects.equals(externalTable, that.externalTable) &&
            Objects.equals(executeDate, that.executeDate) &&
            Objects.equals(description, that.description) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(deletedById, that.deletedById) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(activityTypeId, that.activityTypeId);
    }

    /**
     * Hashes the same fifteen fields that equals compares, so equal criteria always share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        ageDay,
        cropId,
        totalCost,
        media,
        externalTable,
        executeDate,
        description,
        createdDate,
        modifiedDate,
        deletedDate,
        deletedById,
        createdById,
        modifiedById,
        activityTypeId
        );
    }

    /**
     * Appends each set filter as name=value followed by a comma and space and skips null ones, so
     * criteria with no filters print as TBActivityCriteria{}.
     */
    @Override
    public String toString() {
        return "TBActivityCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (ageDay != null ? "ageDay=" + ageDay + ", " : "") +
                (cropId != null ? "cropId=" + cropId + ", " : "") +
                (totalCost != null ? "totalCost=" + totalCost + ", " : "") +
                (media != null ? "media=" + media + ", " : "") +
                (externalTable != null ? "externalTable=" + externalTable + ", " : "") +
                (executeDate != null ? "executeDate=" + executeDate + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (activityTypeId != null ? "activityTypeId=" + activityTypeId + ", " : "") +
            "}";
    }

}
