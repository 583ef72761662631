/*
 * Carries one TBGuideline record between layers as plain fields. References to a customer and to
 * the creating, modifying and deleting users are flattened to Long ids. Related supplies are held
 * as a set of nested TBSuppliesDTO. Identity rests on id alone: equals and hashCode ignore every
 * other field, and toString prints every field except the supplies set.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;
import java.util.Set;

/**
 * A DTO for the TBGuideline entity.
 */
public class TBGuidelineDTO implements Serializable {

    /**
     * Sole input to equals and hashCode; it stays null until a value is assigned, and while it is
     * null this DTO equals only itself.
     */
    private Long id;

    private String code;

    private String name;

    private String description;

    /**
     * Boxed Integer, so an absent duration is null rather than 0.
     */
    private Integer duration;

    /**
     * Instant values are absolute points on the UTC timeline and carry no time zone.
     */
    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * Only the customer's id is held here, not a nested customer object.
     */
    private Long tbCustomerId;

    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    /**
     * Stored exactly as passed to the setter, so changes made later to the caller's set show
     * through this DTO; it is null until set.
     */
    private Set<TBSuppliesDTO> tbSupplies;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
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

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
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

    /**
     * Returns the live set, not a copy, so adding to it alters this DTO.
     */
    public Set<TBSuppliesDTO> getTbSupplies() {
        return tbSupplies;
    }

    public void setTbSupplies(Set<TBSuppliesDTO> tbSupplies) {
        this.tbSupplies = tbSupplies;
    }

    /**
     * Two DTOs are equal only when both have the same non-null id; for example, two instances with
     * id 7 but different names are equal. Two distinct instances with null ids are never equal,
     * though the this == o check still makes an instance equal to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBGuidelineDTO tBGuidelineDTO = (TBGuidelineDTO) o;
        if (tBGuidelineDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBGuidelineDTO.getId());
    }

    /**
     * Objects.hashCode gives 0 for a null id, so all DTOs without an id share one hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * The tbSupplies set is left out. String and Instant fields are wrapped in single quotes, and
     * a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "TBGuidelineDTO{" +
            "id=" + getId() +
            ", code='" + getCode() + "'" +
            ", name='" + getName() + "'" +
            ", description='" + getDescription() + "'" +
            ", duration=" + getDuration() +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbCustomerId=" + getTbCustomerId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
