/*
 * Carries one supplies-in-warehouse record as plain mutable values: a quantity, status and
 * description, three Instant timestamps, the tbEntity and tbSupplies ids each paired with a name
 * string, a unit, and the createdById, modifiedById and deletedById ids. Nothing is computed or
 * checked, and each setter stores its argument as given, null included. Identity rests on id
 * alone, so equals and hashCode only tell records apart once an id has been assigned. toString
 * prints every field.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBSuppliesInWarehouse entity.
 */
public class TBSuppliesInWarehouseDTO implements Serializable {

    private Long id;

    /**
     * Kept as a Double, so fractional amounts such as 2.5 fit, unlike the whole-number Long ids.
     * Nothing here bounds the value or rejects a negative one.
     */
    private Double quantity;

    private String status;

    private String description;

    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    private Long tbEntityId;

    /**
     * Stored independently of tbEntityId, so setting one does not update the other. Callers must
     * fill both to keep them in step.
     */
    private String tbEntityName;

    private Long tbSuppliesId;

    /**
     * Same pairing as tbEntityName: a separate value next to tbSuppliesId that no code here links
     * to it.
     */
    private String tbSuppliesName;

    private String unit;

    private Long createdById;

    private Long modifiedById;

    private Long deletedById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public Long getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(Long tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public String getTbEntityName() {
        return tbEntityName;
    }

    public void setTbEntityName(String tbEntityName) {
        this.tbEntityName = tbEntityName;
    }

    public Long getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(Long tbSuppliesId) {
        this.tbSuppliesId = tbSuppliesId;
    }

    public String getTbSuppliesName() {
        return tbSuppliesName;
    }

    public void setTbSuppliesName(String tbSuppliesName) {
        this.tbSuppliesName = tbSuppliesName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
        // The same instance counts as equal even when id is null, so a fresh object still equals
        // itself and equals stays reflexive.
        if (this == o) {
            return true;
        }
        // Exact class comparison rather than instanceof means a subclass instance never equals a
        // base instance, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO = (TBSuppliesInWarehouseDTO) o;
        // Two records that both lack an id are treated as different, because a record without an
        // id has no identity yet. Passing two nulls to Objects.equals would instead make every new
        // DTO equal to every other.
        if (tBSuppliesInWarehouseDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesInWarehouseDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals, so every object without an id hashes to 0. Changing the
        // id after the object is stored in a HashSet, or used as a HashMap key, leaves it in the
        // wrong bucket.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Null fields print as the word null, inside quotes for strings and instants (for example
        // status='null'), while numbers and ids appear unquoted.
        return "TBSuppliesInWarehouseDTO{" +
            "id=" + getId() +
            ", quantity=" + getQuantity() +
            ", status='" + getStatus() + "'" +
            ", description='" + getDescription() + "'" +
            ", createdDate='" + getCreatedDate() + "'" +
            ", modifiedDate='" + getModifiedDate() + "'" +
            ", deletedDate='" + getDeletedDate() + "'" +
            ", tbEntityId=" + getTbEntityId() +
            ", tbEntityName='" + getTbEntityName() + "'" +
            ", tbSuppliesId=" + getTbSuppliesId() +
            ", tbSuppliesName='" + getTbSuppliesName() + "'" +
            ", unit='" + getUnit() + "'" +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
