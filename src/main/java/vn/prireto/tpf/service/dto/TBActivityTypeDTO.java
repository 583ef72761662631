/*
 * Holds one activity type as flat mutable properties and links to a parent activity type, a
 * customer and users only through Long ids. Every field is boxed, so null stands for an unset
 * value, and each of the three Boolean flags can be true, false or null. Equality and hashing use
 * the id alone, while toString lists every field for logging.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBActivityType entity.
 */
public class TBActivityTypeDTO implements Serializable {

    private Long id;
    private String name;
    private String description;
    private String urlLogo;
    private Boolean isGuidelineUsing;
    /**
     * Nullable flag. Testing it with Boolean.TRUE.equals(getIsCanDelete()) avoids the
     * NullPointerException that unboxing an unset value would raise.
     */
    private Boolean isCanDelete;
    /**
     * This field and parentId have no matching filter in TBActivityTypeCriteria, so that criteria
     * class cannot search on them.
     */
    private Boolean afterHarvest;
    /**
     * Refers to another activity type by id only. Nothing here relates it to this DTO's own id.
     */
    private Long parentId;
    private Long customerId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlLogo() {
        return urlLogo;
    }

    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }

    public Boolean getIsGuidelineUsing() {
        return isGuidelineUsing;
    }

    public void setIsGuidelineUsing(Boolean isGuidelineUsing) {
        this.isGuidelineUsing = isGuidelineUsing;
    }

    public Boolean getIsCanDelete() {
        return isCanDelete;
    }

    public void setIsCanDelete(Boolean isCanDelete) {
        this.isCanDelete = isCanDelete;
    }

    public Boolean getAfterHarvest() {
        return afterHarvest;
    }

    public void setAfterHarvest(Boolean afterHarvest) {
        this.afterHarvest = afterHarvest;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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
        TBActivityTypeDTO tBActivityTypeDTO = (TBActivityTypeDTO) o;
        // Without ids, two different instances are never equal even when every other field
        // matches. For example, two new DTOs with the same name and id null compare false.
        if (tBActivityTypeDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBActivityTypeDTO.getId());
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, matching equals; a null id gives 0.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Quoted fields show an unset value as 'null' inside the quotes, while unquoted ones show
        // a bare null.
        return "TBActivityTypeDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", description='" + getDescription() + "'" +
            ", urlLogo='" + getUrlLogo() + "'" +
            ", isGuidelineUsing=" + getIsGuidelineUsing() +
            ", isCanDelete=" + getIsCanDelete() +
            ", afterHarvest=" + getAfterHarvest() +
            ", parentId=" + getParentId() +
            ", customerId=" + getCustomerId() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
