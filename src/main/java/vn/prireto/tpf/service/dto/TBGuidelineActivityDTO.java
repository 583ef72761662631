/*
 * Carries one guideline activity as plain mutable fields: its own id, the id of the guideline
 * details it belongs to, an activity type id with that type's name and description, and an
 * externalTable string. Identity rests on id alone, because equals and hashCode both read only
 * getId(). Two instances therefore match when they share a non-null id, whatever their other
 * fields hold.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Data transfer object for a guideline activity.
 */
public class TBGuidelineActivityDTO implements Serializable {

    private Long id;

    private Long tbGuidelineDetailsId;
    
    private Long tbActivityTypeId;

    private String externalTable;

    private String activityTypeName;

    private String activityTypeDescription;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTbGuidelineDetailsId() {
        return tbGuidelineDetailsId;
    }

    public void setTbGuidelineDetailsId(Long tbGuidelineDetailsId) {
        this.tbGuidelineDetailsId = tbGuidelineDetailsId;
    }

    public String getExternalTable() {
        return externalTable;
    }

    public void setExternalTable(String externalTable) {
        this.externalTable = externalTable;
    }

    public Long getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(Long tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getActivityTypeDescription() {
        return activityTypeDescription;
    }

    public void setActivityTypeDescription(String activityTypeDescription) {
        this.activityTypeDescription = activityTypeDescription;
    }

    /**
     * An object with a null id equals only itself, so several unsaved instances kept in a set stay
     * distinct. Using getClass() instead of instanceof means an instance of a subclass never
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBGuidelineActivityDTO tBGuidelineActivityDTO = (TBGuidelineActivityDTO) o;
        if (tBGuidelineActivityDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBGuidelineActivityDTO.getId());
    }

    /**
     * Hashes only the id, which keeps it consistent with equals; every instance with a null id
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Every value except id is wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "TBGuidelineActivityDTO{" +
            "id=" + getId() +
            ", externalTable='" + getExternalTable() + "'" +
            ", tbGuidelineDetailsId='" + getTbGuidelineDetailsId() + "'" +
            ", tbActivityTypeId='" + getTbActivityTypeId() + "'" +
            ", activityTypeName='" + getActivityTypeName() + "'" +
            ", activityTypeDescription='" + getActivityTypeDescription() + "'" +
            "}";
    }
}
