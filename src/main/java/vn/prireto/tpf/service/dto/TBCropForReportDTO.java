/*
 * Holds one report row that pairs a crop's id and code with the id and name of a related entity.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * A crop and its net house, as listed in reports.
 */
public class TBCropForReportDTO implements Serializable {

    private Long cropId;
    private String cropCode;
    private Long entityId;
    private String entityName;

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public String getCropCode() {
        return cropCode;
    }

    public void setCropCode(String cropCode) {
        this.cropCode = cropCode;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
     * Prints all four fields. Because equals and hashCode are not overridden, two rows holding the
     * same values still count as distinct in sets.
     */
    @Override
    public String toString() {
        return "TBCropForReportDTO{" +
            "cropId=" + getCropId() +
            ", cropCode='" + getCropCode() + "'" +
            ", entityId=" + getEntityId() +
            ", entityName='" + getEntityName() + "'" +
            "}";
    }
}
