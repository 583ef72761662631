/*
 * Holds a seed unit and its description as two plain strings. It defines no equality of its own,
 * so two instances with the same values are still different objects.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * A DTO for a seed unit.
 */
public class UnitDTO implements Serializable {

    private String unit;

    private String description;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "UnitDTO{" +
            "unit='" + getUnit() + "'" +
            ", description='" + getDescription() + "'" +
            "}";
    }
}
