/*
 * Holds one named value of an object update together with its description and unit, as a bean with
 * getters, setters and a string form.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * One parameter value of an object update activity.
 */
public class ActivityObjectUpdateDetailDTO implements Serializable {

    private String name;
    private String description;
    private String unit;
    /**
     * Kept as a String, unlike the Double index of ActivityEnvDetailDTO, so it takes any text and
     * no numeric check happens here.
     */
    private String index;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // Each text field is wrapped in single quotes, so an unset one prints as 'null'.
        return "ActivityObjectUpdateDetailDTO{" +
            "name='" + getName() + "'" +
            ", description='" + getDescription() + "'" +
            ", unit='" + getUnit() + "'" +
            ", index='" + getIndex() + "'" +
            "}";
    }
}
