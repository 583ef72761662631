/*
 * Carries the state of one maintenance schedule. That state is an id, a description, repeat
 * settings with one Integer per weekday, a day of month, two fields for when the series ends, and
 * created, modified and deleted timestamps, each with a matching id. Every field is a nullable
 * wrapper type and none is checked here, so any range or consistency rule must be enforced
 * elsewhere. Identity rests on id alone: equals and hashCode ignore every other field, while
 * toString prints them all.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

public class TBMaintenanceScheduleDTO implements Serializable {

    private Long id;

    private String description;

    /**
     * The repeat fields are Integer, not boolean, so each can hold null or any number; nothing
     * here limits them to particular values.
     */
    private Integer isRepeat;

    private String repeatEvery;

    private Integer isRepeatOnSunday;

    private Integer isRepeatOnMonday;

    private Integer isRepeatOnTuesday;

    private Integer isRepeatOnWednesday;

    private Integer isRepeatOnThursday;

    private Integer isRepeatOnFriday;

    private Integer isRepeatOnSaturday;

    /**
     * dayOfMonth is stored unchecked, so a value outside any calendar range is accepted as given.
     */
    private Integer dayOfMonth;

    /**
     * endsOn and endsAfterXOccurrences are independent fields, and setting one does not clear the
     * other.
     */
    private Instant endsOn;

    private Integer endsAfterXOccurrences;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * The three ...ById fields hold only Long ids, not nested objects.
     */
    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(Integer isRepeat) {
        this.isRepeat = isRepeat;
    }

    public String getRepeatEvery() {
        return repeatEvery;
    }

    public void setRepeatEvery(String repeatEvery) {
        this.repeatEvery = repeatEvery;
    }

    public Integer getIsRepeatOnSunday() {
        return isRepeatOnSunday;
    }

    public void setIsRepeatOnSunday(Integer isRepeatOnSunday) {
        this.isRepeatOnSunday = isRepeatOnSunday;
    }

    public Integer getIsRepeatOnMonday() {
        return isRepeatOnMonday;
    }

    public void setIsRepeatOnMonday(Integer isRepeatOnMonday) {
        this.isRepeatOnMonday = isRepeatOnMonday;
    }

    public Integer getIsRepeatOnTuesday() {
        return isRepeatOnTuesday;
    }

    public void setIsRepeatOnTuesday(Integer isRepeatOnTuesday) {
        this.isRepeatOnTuesday = isRepeatOnTuesday;
    }

    public Integer getIsRepeatOnWednesday() {
        return isRepeatOnWednesday;
    }

    public void setIsRepeatOnWednesday(Integer isRepeatOnWednesday) {
        this.isRepeatOnWednesday = isRepeatOnWednesday;
    }

    public Integer getIsRepeatOnThursday() {
        return isRepeatOnThursday;
    }

    public void setIsRepeatOnThursday(Integer isRepeatOnThursday) {
        this.isRepeatOnThursday = isRepeatOnThursday;
    }

    public Integer getIsRepeatOnFriday() {
        return isRepeatOnFriday;
    }

    public void setIsRepeatOnFriday(Integer isRepeatOnFriday) {
        this.isRepeatOnFriday = isRepeatOnFriday;
    }

    public Integer getIsRepeatOnSaturday() {
        return isRepeatOnSaturday;
    }

    public void setIsRepeatOnSaturday(Integer isRepeatOnSaturday) {
        this.isRepeatOnSaturday = isRepeatOnSaturday;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public Instant getEndsOn() {
        return endsOn;
    }

    public void setEndsOn(Instant endsOn) {
        this.endsOn = endsOn;
    }

    public Integer getEndsAfterXOccurrences() {
        return endsAfterXOccurrences;
    }

    public void setEndsAfterXOccurrences(Integer endsAfterXOccurrences) {
        this.endsAfterXOccurrences = endsAfterXOccurrences;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TBMaintenanceScheduleDTO tBMaintenanceScheduleDTO = (TBMaintenanceScheduleDTO) o;
        // A DTO with a null id equals only itself. Two unsaved schedules with identical content
        // still compare unequal, because there is no id to show they are the same record.
        if (tBMaintenanceScheduleDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBMaintenanceScheduleDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which matches equals. Every DTO with a null id hashes to 0, and
        // changing the id of a DTO already stored in a hash-based collection leaves it under the
        // old hash.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Unlike the criteria class, this prints every field, with null ones shown as the text
        // null, and wraps String and Instant values in single quotes. The last three entries are
        // labelled createdBy, modifiedBy and deletedBy, but they print the id fields.
        return "TBMaintenanceScheduleDTO{" +
            "id=" + getId() +
            ", description='" + getDescription() + "'" +
            ", isRepeat=" + getIsRepeat() +
            ", repeatEvery='" + getRepeatEvery() + "'" +
            ", isRepeatOnSunday=" + getIsRepeatOnSunday() +
            ", isRepeatOnMonday=" + getIsRepeatOnMonday() +
            ", isRepeatOnTuesday=" + getIsRepeatOnTuesday() +
            ", isRepeatOnWednesday=" + getIsRepeatOnWednesday() +
            ", isRepeatOnThursday=" + getIsRepeatOnThursday() +
            ", isRepeatOnFriday=" + getIsRepeatOnFriday() +
            ", isRepeatOnSaturday=" + getIsRepeatOnSaturday() +
            ", dayOfMonth=" + getDayOfMonth() +
            ", endsOn='" + getEndsOn() + "'" +
            ", endsAfterXOccurrences=" + getEndsAfterXOccurrences() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", createdBy=" + getCreatedById() +
            ", modifiedBy=" + getModifiedById() +
            ", deletedBy=" + getDeletedById() +
            "}";
    }
}
