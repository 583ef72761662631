/*
 * Carries one guideline details record: an age-day window given by its start and end, the owning
 * guideline id, a customer id, and a guideline period with its id and name. Every field is a
 * nullable wrapper with plain accessors. Equality and hashing depend only on id, so two records
 * with the same id count as one however their other fields differ.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Data transfer object for guideline details.
 */
public class TBGuidelineDetailsDTO implements Serializable {

    private Long id;

    private Integer ageDayStart;

    private Integer ageDayEnd;

    private Long tbGuidelineId;
    
    private Long tbCustomerId;

    private Long tbGuidelinePeriodId;
    
    private String tbGuidelinePeriodName;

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
    
    public Long getTbGuidelinePeriodId() {
		return tbGuidelinePeriodId;
	}
    
    public String getTbGuidelinePeriodName() {
		return tbGuidelinePeriodName;
	}

    public void setTbGuidelinePeriodName(String tbGuidelinePeriodName) {
		this.tbGuidelinePeriodName = tbGuidelinePeriodName;
	}

	public void setTbGuidelinePeriodId(Long tBGuidelinePeriodId) {
		this.tbGuidelinePeriodId = tBGuidelinePeriodId;
	}

	public Long getTbCustomerId() {
		return tbCustomerId;
	}

	public void setTbCustomerId(Long tbCustomerId) {
		this.tbCustomerId = tbCustomerId;
	}

	/**
	 * Returns false whenever either id is null, so two new records with identical fields still
	 * differ. With ids 7 and 7, they match even if their age windows differ.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBGuidelineDetailsDTO tBGuidelineDetailsDTO = (TBGuidelineDetailsDTO) o;
        if (tBGuidelineDetailsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBGuidelineDetailsDTO.getId());
    }

    /**
     * Only the id is hashed, matching equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints the period id but not tbGuidelinePeriodName. The labels tbGuideline, tbCustomer and
     * tbGuidelinePeriod hold id values, not nested objects.
     */
    @Override
    public String toString() {
        return "TBGuidelineDetailsDTO{" +
            "id=" + getId() +
            ", ageDayStart=" + getAgeDayStart() +
            ", ageDayEnd=" + getAgeDayEnd() +
            ", tbGuideline=" + getTbGuidelineId() +
            ", tbCustomer=" + getTbCustomerId() +
            ", tbGuidelinePeriod=" + getTbGuidelinePeriodId() +
            "}";
    }
}
