/*
 * Carries one maintenance-details record between layers as plain mutable state: an id, a start
 * instant with a minute count, action and description text, an integer status, three audit
 * timestamps, and the ids of the linked equipment, schedule and audit users. Related records are
 * held by id only, not as nested objects, so callers resolve them separately. Identity for equals
 * and hashCode rests solely on the id, so a record compares equal to another distinct instance
 * only once both have the same non-null id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBMaintenanceDetails entity.
 */
public class TBMaintenanceDetailsDTO implements Serializable {

    /**
     * Null until a value is assigned; equals treats a null id as having no identity.
     */
    private Long id;

    private Instant startTime;

    /**
     * Boxed so an absent duration stays null rather than reading as zero; nothing here checks that
     * it is positive or relates it to startTime.
     */
    private Integer durationInMins;

    private String action;

    private String description;

    /**
     * Plain integer code; this class enforces no range or set of allowed values.
     */
    private Integer status;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * Foreign keys stored as bare ids; null means no link is set, and nothing here confirms that
     * the referenced records exist.
     */
    private Long tbEquipmentOfCustomerId;

    private Long tbMaintenanceScheduleId;

    /**
     * Ids of who created, modified and deleted the record, each paired with the matching timestamp
     * field above; their setters change them independently of those timestamps.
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

    public Instant getStartTime() {
        return startTime;
    }

    public void setStartTime(Instant startTime) {
        this.startTime = startTime;
    }

    public Integer getDurationInMins() {
        return durationInMins;
    }

    public void setDurationInMins(Integer durationInMins) {
        this.durationInMins = durationInMins;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public Long getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(Long tbEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tbEquipmentOfCustomerId;
    }

    public Long getTbMaintenanceScheduleId() {
        return tbMaintenanceScheduleId;
    }

    public void setTbMaintenanceScheduleId(Long tbMaintenanceScheduleId) {
        this.tbMaintenanceScheduleId = tbMaintenanceScheduleId;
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBMaintenanceDetailsDTO tBMaintenanceDetailsDTO = (TBMaintenanceDetailsDTO) o;
        // A null id on either side makes two distinct instances unequal even if every other field
        // matches, so unsaved DTOs never merge in a Set; only the same reference, caught by the
        // identity check above, is equal to itself.
        if (tBMaintenanceDetailsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBMaintenanceDetailsDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, consistent with equals; all DTOs with a null id hash to 0 and share
        // one bucket.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Text and Instant fields are wrapped in single quotes and numbers are not; null values
        // still print, e.g. action='null' and status=null.
        return "TBMaintenanceDetailsDTO{" +
            "id=" + getId() +
            ", startTime='" + getStartTime() + "'" +
            ", durationInMins=" + getDurationInMins() +
            ", action='" + getAction() + "'" +
            ", description='" + getDescription() + "'" +
            ", status=" + getStatus() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbEquipmentOfCustomerId=" + getTbEquipmentOfCustomerId() +
            ", tbMaintenanceScheduleId=" + getTbMaintenanceScheduleId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
