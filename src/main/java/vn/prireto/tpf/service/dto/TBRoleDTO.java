/*
 * Carries one role as plain values: name, description, two Boolean flags, an integer roleLevel,
 * three instants and four ids under their own names. Nothing is validated or derived; each setter
 * stores its argument as given. Identity rests on id alone, so equals and hashCode ignore the
 * other twelve fields, while toString prints all thirteen.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBRole entity.
 */
public class TBRoleDTO implements Serializable {

    private Long id;

    private String name;

    /**
     * Boxed Boolean, so besides true and false it can be null; the same holds for isAllCrop below.
     */
    private Boolean isAllCustomer;

    private Boolean isAllCrop;

    /**
     * No range is enforced here; any Integer, or null, is stored.
     */
    private Integer roleLevel;

    private String description;

    /**
     * The three Instant fields are set independently; the class neither compares nor orders them.
     */
    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    /**
     * This field and the three after it hold plain Long ids; no object is loaded or linked from
     * them.
     */
    private Long tbCustomerId;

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

    public Boolean getIsAllCustomer() {
        return isAllCustomer;
    }

    public void setIsAllCustomer(Boolean isAllCustomer) {
        this.isAllCustomer = isAllCustomer;
    }

    public Boolean getIsAllCrop() {
        return isAllCrop;
    }

    public void setIsAllCrop(Boolean isAllCrop) {
        this.isAllCrop = isAllCrop;
    }

    public Integer getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(Integer roleLevel) {
        this.roleLevel = roleLevel;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBRoleDTO tBRoleDTO = (TBRoleDTO) o;
        // A null id on either side gives false, so two roles without ids are never equal to each
        // other, though an instance still equals itself through the identity check.
        if (tBRoleDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBRoleDTO.getId());
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id; roles that are equal share one id, so they share one hash.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Text and Instant values print in single quotes and Boolean and numeric values without;
        // unset values print as null, for example deletedDate='null'.
        return "TBRoleDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", isAllCustomer=" + getIsAllCustomer() +
            ", isAllCrop=" + getIsAllCrop() +
            ", roleLevel=" + getRoleLevel() +
            ", description='" + getDescription() + "'" +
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
