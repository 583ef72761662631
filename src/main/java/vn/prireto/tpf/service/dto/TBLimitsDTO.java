/*
 * Carries one TBLimits record: an upper and a lower bound plus three related ids. It also includes
 * an environment name and unit as plain strings, which sit beside those ids in the same object.
 * Equality and hashing use id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBLimits entity.
 */
public class TBLimitsDTO implements Serializable {

    /**
     * Sole basis of equals and hashCode; null until assigned.
     */
    private Long id;

    /**
     * Stored as given; this class does not compare it with lowerLimit or check it for null.
     */
    private Double upperLimit;

    /**
     * Boxed, so a missing bound is null rather than 0.0.
     */
    private Double lowerLimit;

    /**
     * Related records are held only by their ids.
     */
    private Long tbGuidelineDetailsId;

    private Long tbObjectParameterId;

    private Long tbEnvironmentalParameterId;

    /**
     * Plain text held alongside tbEnvironmentalParameterId; no shown code links the two.
     */
    private String environmentName;

    private String environmentUnit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public Long getTbGuidelineDetailsId() {
        return tbGuidelineDetailsId;
    }

    public void setTbGuidelineDetailsId(Long tbGuidelineDetailsId) {
        this.tbGuidelineDetailsId = tbGuidelineDetailsId;
    }

    public Long getTbObjectParameterId() {
        return tbObjectParameterId;
    }

    public void setTbObjectParameterId(Long tbObjectParameterId) {
        this.tbObjectParameterId = tbObjectParameterId;
    }

    public Long getTbEnvironmentalParameterId() {
        return tbEnvironmentalParameterId;
    }

    public void setTbEnvironmentalParameterId(Long tbEnvironmentalParameterId) {
        this.tbEnvironmentalParameterId = tbEnvironmentalParameterId;
    }

    public String getEnvironmentName() {
        return environmentName;
    }

    public void setEnvironmentName(String environmentName) {
        this.environmentName = environmentName;
    }

    public String getEnvironmentUnit() {
        return environmentUnit;
    }

    public void setEnvironmentUnit(String environmentUnit) {
        this.environmentUnit = environmentUnit;
    }

    /**
     * Equal only when both ids are non-null and equal. Two limits with id 5 match even if their
     * bounds differ, while unsaved instances match only themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBLimitsDTO tBLimitsDTO = (TBLimitsDTO) o;
        if (tBLimitsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBLimitsDTO.getId());
    }

    /**
     * A null id hashes to 0, consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints all eight fields; the two environment strings are single-quoted.
     */
    @Override
    public String toString() {
        return "TBLimitsDTO{" +
            "id=" + getId() +
            ", upperLimit=" + getUpperLimit() +
            ", lowerLimit=" + getLowerLimit() +
            ", tbGuidelineDetailsId=" + getTbGuidelineDetailsId() +
            ", tbObjectParameterId=" + getTbObjectParameterId() +
            ", tbEnvironmentalParameterId=" + getTbEnvironmentalParameterId() +
            ", environmentName='" + getEnvironmentName() + "'" +
            ", environmentUnit='" + getEnvironmentUnit() + "'" +
            "}";
    }
}
