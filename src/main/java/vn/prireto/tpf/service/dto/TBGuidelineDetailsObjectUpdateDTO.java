/*
 * Carries one TBGuidelineDetailsObjectUpdate record as a string index plus two related ids.
 * Equality and hashing depend only on id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBGuidelineDetailsObjectUpdate entity.
 */
public class TBGuidelineDetailsObjectUpdateDTO implements Serializable {

    /**
     * Sole basis of equals and hashCode; null until assigned.
     */
    private Long id;

    /**
     * Kept as a String, so ordering by it is textual: "10" sorts before "9".
     */
    private String index;

    /**
     * Related records are held by id only, not as nested objects.
     */
    private Long tbObjectParameterId;

    private Long tbGuidelineActivityId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public Long getTbObjectParameterId() {
        return tbObjectParameterId;
    }

    public void setTbObjectParameterId(Long tbObjectParameterId) {
        this.tbObjectParameterId = tbObjectParameterId;
    }

    public Long getTbGuidelineActivityId() {
        return tbGuidelineActivityId;
    }

    public void setTbGuidelineActivityId(Long tbGuidelineActivityId) {
        this.tbGuidelineActivityId = tbGuidelineActivityId;
    }

    /**
     * Equal only when both ids are non-null and equal. Distinct instances without ids never match,
     * although an instance always equals itself through the this == o check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBGuidelineDetailsObjectUpdateDTO tBGuidelineDetailsObjectUpdateDTO = (TBGuidelineDetailsObjectUpdateDTO) o;
        if (tBGuidelineDetailsObjectUpdateDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBGuidelineDetailsObjectUpdateDTO.getId());
    }

    /**
     * Objects.hashCode maps a null id to 0, keeping this consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * index is quoted and prints as 'null' when absent.
     */
    @Override
    public String toString() {
        return "TBGuidelineDetailsObjectUpdateDTO{" +
            "id=" + getId() +
            ", index='" + getIndex() + "'" +
            ", tbObjectParameterId=" + getTbObjectParameterId() +
            ", tbGuidelineActivityId=" + getTbGuidelineActivityId() +
            "}";
    }
}
