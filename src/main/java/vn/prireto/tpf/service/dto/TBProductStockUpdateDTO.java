/*
 * Carries one stock update record as plain values: when it happened, an integer action, a
 * quantity, a description, an updateBy id, and ids of an activity and of a product block details
 * record. Three further fields hold that block details record's code, quantity and entity name
 * next to its id. Identity rests on id alone: equals and hashCode ignore every other field, while
 * toString prints all eleven. No field is validated or derived inside the class.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for the TBProductStockUpdate entity.
 */
public class TBProductStockUpdateDTO implements Serializable {

    private Long id;

    /**
     * Instant is a point on the UTC timeline; toString prints it in ISO-8601 form inside single
     * quotes, or 'null' when unset.
     */
    private Instant updateDate;

    /**
     * A raw Integer; nothing in this class limits which values are allowed, and null is accepted.
     */
    private Integer action;

    /**
     * Boxed Double so an absent quantity can be null; it plays no part in equals or hashCode.
     */
    private Double quantity;

    private String description;

    /**
     * Holds a numeric id under the name updateBy; no object is linked from here.
     */
    private Long updateBy;

    private Long tbActivityId;

    private Long tbProductBlockDetailsId;

    /**
     * This field and the two after it are set independently of tbProductBlockDetailsId; the class
     * does nothing to keep the four in step.
     */
    private String tbProductBlockDetailsCode;

    private Double tbProductBlockDetailsQuantity;

    private String tbProductBlockDetailsEntityName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Instant updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Long getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(Long tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    public Long getTbProductBlockDetailsId() {
        return tbProductBlockDetailsId;
    }

    public void setTbProductBlockDetailsId(Long tbProductBlockDetailsId) {
        this.tbProductBlockDetailsId = tbProductBlockDetailsId;
    }

    public String getTbProductBlockDetailsCode() {
        return tbProductBlockDetailsCode;
    }

    public void setTbProductBlockDetailsCode(String tbProductBlockDetailsCode) {
        this.tbProductBlockDetailsCode = tbProductBlockDetailsCode;
    }

    public Double getTbProductBlockDetailsQuantity() {
        return tbProductBlockDetailsQuantity;
    }

    public void setTbProductBlockDetailsQuantity(Double tbProductBlockDetailsQuantity) {
        this.tbProductBlockDetailsQuantity = tbProductBlockDetailsQuantity;
    }

    public String getTbProductBlockDetailsEntityName() {
        return tbProductBlockDetailsEntityName;
    }

    public void setTbProductBlockDetailsEntityName(String tbProductBlockDetailsEntityName) {
        this.tbProductBlockDetailsEntityName = tbProductBlockDetailsEntityName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Reached only when o has exactly this class, so the cast cannot fail.
        TBProductStockUpdateDTO tBProductStockUpdateDTO = (TBProductStockUpdateDTO) o;
        // A null id on either side makes the result false, so two DTOs without ids are unequal
        // even when every other field matches; the same instance is still equal to itself through
        // the identity check above.
        if (tBProductStockUpdateDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBProductStockUpdateDTO.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null id, and DTOs that are equal share a non-null id,
        // so the hash stays consistent with equals.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // String and Instant values are wrapped in single quotes and numbers are not; a null
        // prints as null, so an unset description shows as description='null'.
        return "TBProductStockUpdateDTO{" +
            "id=" + getId() +
            ", updateDate='" + getUpdateDate() + "'" +
            ", action=" + getAction() +
            ", quantity=" + getQuantity() +
            ", description='" + getDescription() + "'" +
            ", updateBy=" + getUpdateBy() +
            ", tbActivityId=" + getTbActivityId() +
            ", tbProductBlockDetailsId=" + getTbProductBlockDetailsId() +
            ", tbProductBlockDetailsCode='" + getTbProductBlockDetailsCode() + "'" +
            ", tbProductBlockDetailsQuantity=" + getTbProductBlockDetailsQuantity() +
            ", tbProductBlockDetailsEntityName='" + getTbProductBlockDetailsEntityName() + "'" +
            "}";
    }
}
