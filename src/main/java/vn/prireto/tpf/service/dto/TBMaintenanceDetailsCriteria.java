/*
 * Holds the filter set for querying maintenance detail records. It covers start time and duration,
 * text action and description, an integer status, the created, modified and deleted timestamps,
 * and ids for equipment, schedule and the creating, modifying and deleting users. Callers set only
 * the filters they need and leave the rest null. Getters and setters hand the filter objects over
 * by reference. equals and hashCode compare and hash all fourteen fields, and toString prints
 * those that are set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for maintenance details.
 */
public class TBMaintenanceDetailsCriteria implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A LongFilter on the record id, supporting equals, in, specified and range operators.
     */
    private LongFilter id;
    /**
     * InstantFilter, so a time window is expressed as bounds on absolute instants, for example
     * greaterThanOrEqual one instant with lessThan another.
     */
    private InstantFilter startTime;
    /**
     * IntegerFilter range, so for example greaterThan 60 selects entries whose durationInMins
     * exceeds 60.
     */
    private IntegerFilter durationInMins;
    /**
     * StringFilter, so action can be matched exactly or by substring through contains.
     */
    private StringFilter action;
    private StringFilter description;
    /**
     * An IntegerFilter on a numeric status code; it can match one code, a set of codes via in, or
     * a range.
     */
    private IntegerFilter status;
    /**
     * Each of the three timestamp filters is independent, so a caller can, for example, filter on
     * deletedDate with specified alone.
     */
    private InstantFilter createdDate;
    private InstantFilter modifiedDate;
    private InstantFilter deletedDate;
    /**
     * Equipment is filtered by id only, through a LongFilter.
     */
    private LongFilter tbEquipmentOfCustomerId;
    /**
     * Like the equipment filter, this matches schedule ids and does not carry nested schedule
     * data.
     */
    private LongFilter tbMaintenanceScheduleId;
    /**
     * The three user-id filters (created, modified, deleted) are separate LongFilters, so each can
     * be constrained on its own.
     */
    private LongFilter createdById;
    private LongFilter modifiedById;
    private LongFilter deletedById;

    /**
     * Getters return the stored filter objects themselves, so changing a returned filter changes
     * this criteria.
     */
    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public InstantFilter getStartTime() {
        return startTime;
    }

    public void setStartTime(InstantFilter startTime) {
        this.startTime = startTime;
    }

    public IntegerFilter getDurationInMins() {
        return durationInMins;
    }

    public void setDurationInMins(IntegerFilter durationInMins) {
        this.durationInMins = durationInMins;
    }

    public StringFilter getAction() {
        return action;
    }

    public void setAction(StringFilter action) {
        this.action = action;
    }

    public StringFilter getDescription() {
        return description;
    }

    public void setDescription(StringFilter description) {
        this.description = description;
    }

    public IntegerFilter getStatus() {
        return status;
    }

    public void setStatus(IntegerFilter status) {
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

    public LongFilter getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(LongFilter tbEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tbEquipmentOfCustomerId;
    }

    public LongFilter getTbMaintenanceScheduleId() {
        return tbMaintenanceScheduleId;
    }

    public void setTbMaintenanceScheduleId(LongFilter tbMaintenanceScheduleId) {
        this.tbMaintenanceScheduleId = tbMaintenanceScheduleId;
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
     * Compares all fourteen filters with Objects.equals, where two nulls count as a match and
     * non-null filters use their own equals; two criteria with no filters set are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBMaintenanceDetailsCriteria that = (TBMaintenanceDetailsCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(startTime, that.startTime) &&
            Objects.equals(durationInMins, that.durationInMins) &&
            Objects.equals(action, that.action) &&
            Objects.equals(description, that.description) &&
            Objects.equals(status, that.status) &&
            Objects.equals(createdDate, that.createdDate) &&
            Objects.equals(modifiedDate, that.modifiedDate) &&
            Objects.equals(deletedDate, that.deletedDate) &&
            Objects.equals(tbEquipmentOfCustomerId, that.tbEquipmentOfCustomerId) &&
            Objects.equals(tbMaintenanceScheduleId, that.tbMaintenanceScheduleId) &&
            Objects.equals(createdById, that.createdById) &&
            Objects.equals(modifiedById, that.modifiedById) &&
            Objects.equals(deletedById, that.deletedById);
    }

    /**
     * Hashes the same fourteen fields that equals compares, so equal criteria give equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        startTime,
        durationInMins,
        action,
        description,
        status,
        createdDate,
        modifiedDate,
        deletedDate,
        tbEquipmentOfCustomerId,
        tbMaintenanceScheduleId,
        createdById,
        modifiedById,
        deletedById
        );
    }

    /**
     * Prints only the non-null filters, each followed by ", ". An empty criteria gives
     * "TBMaintenanceDetailsCriteria{}". One with only status set gives
     * "TBMaintenanceDetailsCriteria{status=" plus the filter's own text plus ", }".
     */
    @Override
    public String toString() {
        return "TBMaintenanceDetailsCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (startTime != null ? "startTime=" + startTime + ", " : "") +
                (durationInMins != null ? "durationInMins=" + durationInMins + ", " : "") +
                (action != null ? "action=" + action + ", " : "") +
                (description != null ? "description=" + description + ", " : "") +
                (status != null ? "status=" + status + ", " : "") +
                (createdDate != null ? "createdDate=" + createdDate + ", " : "") +
                (modifiedDate != null ? "modifiedDate=" + modifiedDate + ", " : "") +
                (deletedDate != null ? "deletedDate=" + deletedDate + ", " : "") +
                (tbEquipmentOfCustomerId != null ? "tbEquipmentOfCustomerId=" + tbEquipmentOfCustomerId + ", " : "") +
                (tbMaintenanceScheduleId != null ? "tbMaintenanceScheduleId=" + tbMaintenanceScheduleId + ", " : "") +
                (createdById != null ? "createdById=" + createdById + ", " : "") +
                (modifiedById != null ? "modifiedById=" + modifiedById + ", " : "") +
                (deletedById != null ? "deletedById=" + deletedById + ", " : "") +
            "}";
    }
}
