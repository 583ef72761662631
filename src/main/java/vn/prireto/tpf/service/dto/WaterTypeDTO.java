/*
 * Plain two-string holder with no id, equals or hashCode, so instances compare by identity only.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

public class WaterTypeDTO implements Serializable {

    private String waterTypeName;
    private String waterTypeDescription;

    public String getWaterTypeName() {
        return waterTypeName;
    }

    public void setWaterTypeName(String waterTypeName) {
        this.waterTypeName = waterTypeName;
    }

    public String getWaterTypeDescription() {
        return waterTypeDescription;
    }

    public void setWaterTypeDescription(String waterTypeDescription) {
        this.waterTypeDescription = waterTypeDescription;
    }
}
