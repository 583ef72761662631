/*
 * Carries one named reading with a numeric value, as a plain bean with getters, setters and a
 * string form; it has no equals or hashCode, so two instances compare by identity.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * One environmental parameter value of an environment update activity.
 */
public class ActivityEnvDetailDTO implements Serializable {

    private String name;
    /**
     * Boxed Double, so it can be null; toString then prints index=null.
     */
    private Double index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getIndex() {
        return index;
    }

    public void setIndex(Double index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "ActivityEnvDetailDTO{" +
            "name='" + getName() + "'" +
            ", index=" + getIndex() +
            "}";
    }
}
