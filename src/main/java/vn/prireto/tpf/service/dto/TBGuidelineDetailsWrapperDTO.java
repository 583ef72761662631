/*
 * Bundles a guideline details record with two lists. activityGuidelines is typed as plain Object
 * and can hold entries of any type; limits holds TBLimitsDTO entries. The setters store the very
 * list references they receive and the getters return them, so a change made through either
 * reference shows in the other. Equality and hashing use id only, and toString leaves out both
 * lists and the period id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Guideline details together with their activity guidelines and limits.
 */
public class TBGuidelineDetailsWrapperDTO implements Serializable {

    private Long id;

    private Integer ageDayStart;

    private Integer ageDayEnd;

    private Long tbGuidelineId;
    
    private Long tbGuidelinePeriodId;
    
    private List<Object> activityGuidelines;
    
    private List<TBLimitsDTO> limits;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAgeDayStart() {
        return ageDayStart;
    }

    public void setAgeDayStart(Integer ageDayStart) {
        this.ageDayStart = ageDayStart;
    }

    public Integer getAgeDayEnd() {
        return ageDayEnd;
    }

    public void setAgeDayEnd(Integer ageDayEnd) {
        this.ageDayEnd = ageDayEnd;
    }

    public Long getTbGuidelineId() {
        return tbGuidelineId;
    }

    public void setTbGuidelineId(Long tBGuidelineId) {
        this.tbGuidelineId = tBGuidelineId;
    }

    /**
     * A null id on either side gives false, and the lists play no part. Two wrappers with id 3
     * therefore match even when their limits differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBGuidelineDetailsWrapperDTO tBGuidelineDetailsDTO = (TBGuidelineDetailsWrapperDTO) o;
        if (tBGuidelineDetailsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBGuidelineDetailsDTO.getId());
    }

    /**
     * Hashes only the id, consistent with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBGuidelineDetailsDTO{" +
            "id=" + getId() +
            ", ageDayStart=" + getAgeDayStart() +
            ", ageDayEnd=" + getAgeDayEnd() +
            ", tbGuideline=" + getTbGuidelineId() +
            "}";
    }

	public List<Object> getActivityGuidelines() {
		return activityGuidelines;
	}

	public void setActivityGuidelines(List<Object> activityGuidelines) {
		this.activityGuidelines = activityGuidelines;
	}

	public List<TBLimitsDTO> getLimits() {
		return limits;
	}

	public void setLimits(List<TBLimitsDTO> limits) {
		this.limits = limits;
	}

	public Long getTbGuidelinePeriodId() {
		return tbGuidelinePeriodId;
	}

	public void setTbGuidelinePeriodId(Long tbGuidelinePeriodId) {
		this.tbGuidelinePeriodId = tbGuidelinePeriodId;
	}
}
