/*
 * Pairs a unit key with a unit value as two mutable strings. The class defines no equals or
 * hashCode, so two instances holding the same key and value still compare unequal.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * A unit offered for activity types.
 */
public class TBActivityTypeUnitDTO implements Serializable {

    private String unitKey;
    private String unitValue;

    public String getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    @Override
    public String toString() {
        return "TBActivityTypeUnitDTO{" +
            "unitKey='" + getUnitKey() + "'" +
            ", unitValue='" + getUnitValue() + "'" +
            "}";
    }
}
