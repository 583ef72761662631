/*
 * Carries one activity-extend-type record as plain mutable properties, and refers to the related
 * activity type and users only by their Long ids, never as objects. Every field is a boxed type,
 * so any of them can be null, and null means the value was never set. Equality and hashing depend
 * on the id alone, so assign the id before placing an instance in a hash-based set or map.
 * toString prints every field and is meant for logs.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBActivityExtendType entity.
 */
public class TBActivityExtendTypeDTO implements Serializable {

    private Long id;
    private String name;
    private String externalTable;
    /**
     * Raw integer stored exactly as given; nothing here checks its range, so any int value or null
     * is accepted.
     */
    private Integer objectType;
    private String condition;
    /**
     * Boxed Boolean with three states: true, false or null. Code that unboxes
     * getIsGuidelineUsing() in an if or with ! throws a NullPointerException when the flag was
     * never set.
     */
    private Boolean isGuidelineUsing;
    /**
     * Holds only the key of the related activity type, not the entity, so the DTO stays flat and
     * serializes without pulling in the related record.
     */
    private Long activityTypeId;
    private Instant createdDate;
    private Instant modifiedDate;
    private Instant deletedDate;
    private Long createdById;
    private Long modifiedById;
    private Long deletedById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExternalTable() {
        return externalTable;
    }

    public void setExternalTable(String externalTable) {
        this.externalTable = externalTable;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public Boolean getIsGuidelineUsing() {
        return isGuidelineUsing;
    }

    public void setIsGuidelineUsing(Boolean isGuidelineUsing) {
        this.isGuidelineUsing = isGuidelineUsing;
    }

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBActivityExtendTypeDTO tBActivityExtendTypeDTO = (TBActivityExtendTypeDTO) o;
        // A DTO without an id never equals another instance; the same-instance case is already
        // handled by the identity check above. For example, two new DTOs with id null and
        // identical names compare false, so unsaved DTOs stay separate in a set.
        if (tBActivityExtendTypeDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBActivityExtendTypeDTO.getId());
    }

    @Override
    public int hashCode() {
        // Only the id feeds the hash, which keeps it consistent with equals, and a null id hashes
        // to 0. Changing the id after the object is stored in a HashSet makes later lookups miss
        // it.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Strings and instants are wrapped in single quotes and numbers and flags are not, so a
        // missing name prints as name='null' while a missing id prints id=null.
        return "TBActivityExtendTypeDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", externalTable='" + getExternalTable() + "'" +
            ", objectType=" + getObjectType() +
            ", condition='" + getCondition() + "'" +
            ", isGuidelineUsing=" + getIsGuidelineUsing() +
            ", activityTypeId=" + getActivityTypeId() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
