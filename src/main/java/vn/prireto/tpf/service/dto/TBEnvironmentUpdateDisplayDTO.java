/*
 * Holds one display row: a named reading with its numeric value, a Boolean outcome, an execution
 * instant and an activity id. Its fields are mutable and nullable, and only id takes part in
 * equality and hashing.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * The latest value of each environmental parameter of a crop, with its status against the guideline limits.
 */
public class TBEnvironmentUpdateDisplayDTO implements Serializable {

    private Long id;

    private Long activityId;

    private String name;

    /**
     * Numeric reading as a boxed Double, so a missing value is null, not 0.0.
     */
    private Double index;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when not set.
     */
    private Boolean status;

    private Instant executeDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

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

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBEnvironmentUpdateDisplayDTO tBEnvironmentUpdateDisplayDTO = (TBEnvironmentUpdateDisplayDTO) o;
        // Two rows lacking an id are unequal even when every other field matches.
        if (tBEnvironmentUpdateDisplayDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBEnvironmentUpdateDisplayDTO.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // status and index print bare, e.g. status=false, while name and executeDate are quoted.
        return "TBEnvironmentUpdateDisplayDTO{" +
            "id=" + getId() +
            ", activityId=" + getActivityId() +
            ", name='" + getName() + "'" +
            ", index=" + getIndex() +
            ", status=" + getStatus() +
            ", executeDate='" + getExecuteDate() + "'" +
            "}";
    }
}
