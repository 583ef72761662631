/*
 * Holds one optional JHipster filter for each searchable attribute of a maintenance schedule, and
 * any of them may be null. The fields match TBMaintenanceScheduleDTO one for one, with each plain
 * type swapped for its filter type: Long becomes LongFilter, String becomes StringFilter, Integer
 * becomes IntegerFilter and Instant becomes InstantFilter. The class has no logic beyond
 * accessors. equals, hashCode and toString walk the same twenty fields in the same order, so a
 * field added here must be added to all three.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

public class TBMaintenanceScheduleCriteria implements Serializable {
    /**
     * A fixed value lets a serialized criteria object still be read after the class is recompiled,
     * as long as its fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * LongFilter is a JHipster range filter. Besides equals and in, it can carry greaterThan,
     * lessThan and their OrEqual forms, plus specified for a null or not-null test.
     */
    private LongFilter id;

    /**
     * StringFilter adds contains and doesNotContain to equals, in and specified, so a search can
     * match part of the description text.
     */
    private StringFilter description;

    /**
     * The Integer filters on the repeat and day fields can combine equals, in and range bounds.
     * For example, equals set to 1 matches only rows whose stored value is exactly 1.
     */
    private IntegerFilter isRepeat;

    /**
     * repeatEvery is text in this model, so it is matched with string conditions, not numeric
     * ranges.
     */
    private StringFilter repeatEvery;

    private IntegerFilter isRepeatOnSunday;

    private IntegerFilter isRepeatOnMonday;

    private IntegerFilter isRepeatOnTuesday;

    private IntegerFilter isRepeatOnWednesday;

    private IntegerFilter isRepeatOnThursday;

    private IntegerFilter isRepeatOnFriday;

    private IntegerFilter isRepeatOnSaturday;

    private IntegerFilter dayOfMonth;

    /**
     * InstantFilter takes Instant bounds. A search for schedules ending within a period sets
     * greaterThanOrEqual and lessThan instead of a single equals value.
     */
    private InstantFilter endsOn;

    private IntegerFilter endsAfterXOccurrences;

    private InstantFilter createdDate;

    private InstantFilter modifiedDate;

    private InstantFilter deletedDate;

    /**
     * The three ...ById filters test plain Long id values, the same values the DTO carries in
     * createdById, modifiedById and deletedById.
     */
    private LongFilter createdById;

    private LongFilter modifiedById;

    private LongFilter deletedById;

    /**
     * Getters return the stored filter object itself, so changing the returned filter changes this
     * criteria. A null result means no filter was set for that attribute.
     */
    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public IntegerFilter getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(IntegerFilter isRepeat) {
        this.isRepeat = isRepeat;
    }

    public StringFilter getRepeatEvery() {
        return repeatEvery;
    }

    public void setRepeatEvery(StringFilter repeatEvery) {
        this.repeatEvery = repeatEvery;
    }

    public IntegerFilter getIsRepeatOnSunday() {
        return isRepeatOnSunday;
    }

    public void setIsRepeatOnSunday(IntegerFilter isRepeatOnSunday) {
        this.isRepeatOnSunday = isRepeatOnSunday;
    }

    public IntegerFilter getIsRepeatOnMonday() {
        return isRepeatOnMonday;
    }

    public void setIsRepeatOnMonday(IntegerFilter isRepeatOnMonday) {
        this.isRepeatOnMonday = isRepeatOnMonday;
    }

    public IntegerFilter getIsRepeatOnTuesday() {
        return isRepeatOnTuesday;
    }

    public void setIsRepeatOnTuesday(IntegerFilter isRepeatOnTuesday) {
        this.isRepeatOnTuesday = isRepeatOnTuesday;
    }

    public IntegerFilter getIsRepeatOnWednesday() {
        return isRepeatOnWednesday;
    }

    public void setIsRepeatOnWednesday(IntegerFilter isRepeatOnWednesday) {
        this.isRepeatOnWednesday = isRepeatOnWednesday;
    }

    public IntegerFilter getIsRepeatOnThursday() {
        return isRepeatOnThursday;
    }

    public void setIsRepeatOnThursday(IntegerFilter isRepeatOnThursday) {
        this.isRepeatOnThursday = isRepeatOnThursday;
    }

    public IntegerFilter getIsRepeatOnFriday() {
        return isRepeatOnFriday;
    }

    public void setIsRepeatOnFriday(IntegerFilter isRepeatOnFriday) {
        this.isRepeatOnFriday = isRepeatOnFriday;
    }

    public IntegerFilter getIsRepeatOnSaturday() {
        return isRepeatOnSaturday;
    }

    public void setIsRepeatOnSaturday(IntegerFilter isRepeatOnSaturday) {
        this.isRepeatOnSaturday = isRepeatOnSaturday;
    }

    public IntegerFilter getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(IntegerFilter dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public InstantFilter getEndsOn() {
        return endsOn;
    }

    public void setEndsOn(InstantFilter endsOn) {
        this.endsOn = endsOn;
    }

    public IntegerFilter getEndsAfterXOccurrences() {
        return endsAfterXOccurrences;
    }

    public void setEndsAfterXOccurrences(IntegerFilter endsAfterXOccurrences) {
        this.endsAfterXOccurrences = endsAfterXOccurrences;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass instead of instanceof means a subclass instance never equals a
        // TBMaintenanceScheduleCriteria, even when every filter matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBMaintenanceScheduleCriteria that = (TBMaintenanceScheduleCriteria) o;
        // Objects.equals counts two null filters as equal and a null against a set filter as
        // unequal, so an empty criteria equals only another empty one.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(description, that.description) &&
            Objects.equals(isRepeat, that.isRepeat) &&
            Objects.equals(repeatEvery, that.repeatEvery) &&
            Objects.equals(isRepeatOnSunday, that.isRepeatOnSunday) &&
            Objects.equals(isRepeatOnMonday, that.isRepeatOnMonday) &&
            Objects.equals(isRepeatOnTuesday, that.isRepeatOnTuesday) &&
            Objects.equals(isRepeatOnWednesday, that.isRepeatOnWednesday) &&
            Objects.equals(isRepeatOnThursday, that.isRepeatOnThursday) &&
            Objects.equals(isRepeatOnFriday, that.isRepeatOnFriday) &&
            Objects.equals(isRepeatOnSaturday, that.isRepeatOnSaturday) &&
            Objects.equals(dayOfMonth, that.dayOfMonth) &&
            Objects.equals(endsOn, that.endsOn) &&
            Objects.equals(endsAfterXOccurrences, that.endsAfterXOccurrences) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    @Override
    public int hashCode() {
        // Hashing the same twenty fields keeps the contract with equals: criteria that compare
        // equal give the same hash.
        return Objects.hash(
        id,
        description,
        isRepeat,
        repeatEvery,
        isRepeatOnSunday,
        isRepeatOnMonday,
        isRepeatOnTuesday,
        isRepeatOnWednesday,
        isRepeatOnThursday,
        isRepeatOnFriday,
        isRepeatOnSaturday,
        dayOfMonth,
        endsOn,
        endsAfterXOccurrences,
        createdDate,
        modifiedDate,
        deletedDate,
        createdById,
        modifiedById,
        deletedById
        );
    }

    @Override
    public String toString() {
        // Only non-null filters are printed, each followed by a comma and space. A criteria with
        // only id set prints as TBMaintenanceScheduleCriteria{id=<filter>, }, and an empty one
        // prints as TBMaintenanceScheduleCriteria{}.
        return "TBMaintenanceScheduleCriteria{" +
            (id != null ? "id=" + id + ", " : "") +
            (description != null ? "description=" + description + ", " : "") +
            (isRepeat != null ? "isRepeat=" + isRepeat + ", " : "") +
            (repeatEvery != null ? "repeatEvery=" + repeatEvery + ", " : "") +
            (isRepeatOnSunday != null ? "isRepeatOnSunday=" + isRepeatOnSunday + ", " : "") +
            (isRepeatOnMonday != null ? "isRepeatOnMonday=" + isRepeatOnMonday + ", " : "") +
            (isRepeatOnTuesday != null ? "isRepeatOnTuesday=" + isRepeatOnTuesday + ", " : "") +
            (isRepeatOnWednesday != null ? "isRepeatOnWednesday=" + isRepeatOnWednesday + ", " : "") +
            (isRepeatOnThursday != null ? "isRepeatOnThursday=" + isRepeatOnThursday + ", " : "") +
            (isRepeatOnFriday != null ? "isRepeatOnFriday=" + isRepeatOnFriday + ", " : "") +
            (isRepeatOnSaturday != null ? "isRepeatOnSaturday=" + isRepeatOnSaturday + ", " : "") +
            (dayOfMonth != null ? "dayOfMonth=" + dayOfMonth + ", " : "") +
            (endsOn != null ? "endsOn=" + endsOn + ", " : "") +
            (endsAfterXOccurrences != null ? "endsAfterXOccurrences=" + endsAfterXOccurrences + ", " : "") +
            (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
            (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
            (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
            (createdById != null ? "createdById=" + createdById + ", " : "") +
            (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
            (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }

}
