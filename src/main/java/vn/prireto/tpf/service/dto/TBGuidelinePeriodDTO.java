/*
 * Carries one TBGuidelinePeriod record: a name, an age-day start and end, and the owning guideline
 * id. Identity rests on id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBGuidelinePeriod entity.
 */
public class TBGuidelinePeriodDTO implements Serializable {

    /**
     * Sole input to equals and hashCode; null until assigned.
     */
    private Long id;

    private String name;

    /**
     * Boxed, so an unset start is null; the setters store values as given and do not compare start
     * with end.
     */
    private Integer ageDayStart;

    private Integer ageDayEnd;

    /**
     * Only the guideline's id is kept, not a nested guideline object.
     */
    private Long tbGuidelineId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setTbGuidelineId(Long tbGuidelineId) {
        this.tbGuidelineId = tbGuidelineId;
    }

    /**
     * Matches only when both ids are present and equal. For example, ids 3 and 3 match even when
     * names differ, while two instances with null ids do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBGuidelinePeriodDTO tBGuidelinePeriodDTO = (TBGuidelinePeriodDTO) o;
        if (tBGuidelinePeriodDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBGuidelinePeriodDTO.getId());
    }

    /**
     * A null id hashes to 0, in line with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * name is single-quoted; the numeric fields print unquoted and show null when absent.
     */
    @Override
    public String toString() {
        return "TBGuidelinePeriodDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", ageDayStart=" + getAgeDayStart() +
            ", ageDayEnd=" + getAgeDayEnd() +
            ", tbGuidelineId=" + getTbGuidelineId() +
            "}";
    }
}
