/*
 * Holds optional JHipster filters for querying guideline details by id, start and end age day,
 * guideline id and guideline period id. Each field is a filter object rather than a value. A null
 * field adds no condition, while a set one carries its own operators, such as equality or range
 * bounds. equals, hashCode and toString cover id, ageDayStart, ageDayEnd and tbGuidelineId;
 * tbGuidelinePeriodId takes no part in them.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for guideline details.
 */
public class TBGuidelineDetailsCriteria implements Serializable {

    /**
     * Fixed serialization version; changing it stops instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private IntegerFilter ageDayStart;

    private IntegerFilter ageDayEnd;

    private LongFilter tbGuidelineId;
    
    private LongFilter tbGuidelinePeriodId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public IntegerFilter getAgeDayStart() {
        return ageDayStart;
    }

    public void setAgeDayStart(IntegerFilter ageDayStart) {
        this.ageDayStart = ageDayStart;
    }

    public IntegerFilter getAgeDayEnd() {
        return ageDayEnd;
    }

    public void setAgeDayEnd(IntegerFilter ageDayEnd) {
        this.ageDayEnd = ageDayEnd;
    }

    public LongFilter getTbGuidelineId() {
        return tbGuidelineId;
    }

    public void setTbGuidelineId(LongFilter tbGuidelineId) {
        this.tbGuidelineId = tbGuidelineId;
    }
    
    public LongFilter getTbGuidelinePeriodId() {
        return tbGuidelinePeriodId;
    }

    public void setTbGuidelinePeriodId(LongFilter tbGuidelinePeriodId) {
        this.tbGuidelinePeriodId = tbGuidelinePeriodId;
    }

    /**
     * Compares the four filters in order with Objects.equals, so two null filters in the same slot
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBGuidelineDetailsCriteria that = (TBGuidelineDetailsCriteria) o;
        return 
            Objects.equals(id, that.id) &&
            Objects.equals(ageDayStart, that.ageDayStart) &&
            Objects.equals(ageDayEnd, that.ageDayEnd) &&
            Objects.equals(tbGuidelineId, that.tbGuidelineId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        ageDayStart,
        ageDayEnd,
        tbGuidelineId
        );
    }

    /**
     * Skips null filters and appends ", " after each present one. With only id set, the result is
     * the class name and a brace, then "id=" with the filter's own text, then a trailing comma and
     * space before "}".
     */
    @Override
    public String toString() {
        return "TBGuidelineDetailsCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (ageDayStart != null ? "ageDayStart=" + ageDayStart + ", " : "") +
                (ageDayEnd != null ? "ageDayEnd=" + ageDayEnd + ", " : "") +
                (tbGuidelineId != null ? "tbGuidelineId=" + tbGuidelineId + ", " : "") +
            "}";
    }

}
