/*
 * Carries one activity between layers: its own values, audit dates, the ids of linked records, and
 * display names and a type description kept beside those ids. Identity rests on the id alone,
 * because equals needs a non-null id on both sides and hashCode hashes only the id, so changes to
 * other fields never change equality.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for an activity.
 */
public class TBActivityDTO implements Serializable {

    /**
     * Null until the activity has an id; while it is null, the instance equals only itself.
     */
    private Long id;

    private Integer ageDay;

    private Long cropId;

    /**
     * A Double, so summed costs can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double totalCost;

    private String media;

    private String externalTable;

    /**
     * An Instant, which is an absolute point in time with no zone attached.
     */
    private Instant executeDate;

    private String description;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    private Long deletedById;

    private Long createdById;

    /**
     * The name fields sit beside their id fields and are set independently; nothing here keeps
     * createdByName in step with createdById.
     */
    private String createdByName;

    private Long modifiedById;

    private String modifiedByName;

    private Long activityTypeId;

    private String activityTypeName;

    /**
     * Set separately from activityTypeId, and left out of equals, hashCode and toString.
     */
    private String activityTypeDescription;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(Integer ageDay) {
        this.ageDay = ageDay;
    }

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getExternalTable() {
        return externalTable;
    }

    public void setExternalTable(String externalTable) {
        this.externalTable = externalTable;
    }

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public Long getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(Long tBDetailUserId) {
        this.deletedById = tBDetailUserId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Long tBDetailUserId) {
        this.createdById = tBDetailUserId;
    }

    public Long getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(Long tBDetailUserId) {
        this.modifiedById = tBDetailUserId;
    }

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Long tBActivityTypeId) {
        this.activityTypeId = tBActivityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String
    getModifiedByName() {
        return modifiedByName;
    }

    public void setModifiedByName(String modifiedByName) {
        this.modifiedByName = modifiedByName;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getActivityTypeDescription() {
        return activityTypeDescription;
    }

    public void setActivityTypeDescription(String activityTypeDescription) {

        this.activityTypeDescription = activityTypeDescription;
    }

    /**
     * Returns true for the same instance first; otherwise both ids must be non-null and equal, so
     * two DTOs without ids but with identical fields are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBActivityDTO tBActivityDTO = (TBActivityDTO) o;
        if (this.id == null
            || tBActivityDTO.getId() == null
            || this.getId() == null) {
            return false;
        }
        return Objects.equals(this.getId(), tBActivityDTO.getId());
    }

    /**
     * Uses only the id, which matches equals; a null id hashes to 0, so every instance without an
     * id gets the same hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    /**
     * Lists the linked ids but none of the name or type-description fields, and shows the deleter,
     * creator, modifier and type under short labels without the Id suffix.
     */
    @Override
    public String toString() {
        return "TBActivityDTO{" +
            "id=" + this.getId() +
            ", ageDay=" + this.getAgeDay() +
            ", cropId=" + this.getCropId() +
            ", totalCost=" + this.getTotalCost() +
            ", media='" + this.getMedia() + "'" +
            ", externalTable='" + this.getExternalTable() + "'" +
            ", executeDate='" + this.getExecuteDate() + "'" +
            ", description='" + this.getDescription() + "'" +
            ", createdDate='" + this.getCreatedDate() + "'" +
            ", modifiedDate='" + this.getModifiedDate() + "'" +
            ", deletedDate='" + this.getDeletedDate() + "'" +
            ", deletedBy=" + this.getDeletedById() +
            ", createdBy=" + this.getCreatedById() +
            ", modifiedBy=" + this.getModifiedById() +
            ", activityType=" + this.getActivityTypeId() +
            "}";
    }
}
