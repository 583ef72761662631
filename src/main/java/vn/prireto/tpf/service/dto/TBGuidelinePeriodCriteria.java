/*
 * Holds the filter set for querying TBGuidelinePeriod records by id, name, an age-day start and
 * end, and a related guideline id. Null fields stay unset. equals, hashCode and toString cover all
 * five filters.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBGuidelinePeriod entity.
 */
public class TBGuidelinePeriodCriteria implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter name;

    /**
     * IntegerFilter supports ranges, so a caller can, for example, ask for ageDayStart
     * lessThanOrEqual 14 and ageDayEnd greaterThanOrEqual 14.
     */
    private IntegerFilter ageDayStart;

    /**
     * Filtered independently of ageDayStart; nothing here ties the two filters together.
     */
    private IntegerFilter ageDayEnd;

    /**
     * A LongFilter on the guideline id, which is usable with equals or in to pick the periods of
     * one or several guidelines.
     */
    private LongFilter tbGuidelineId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getName() {
        return name;
    }

    public void setName(StringFilter name) {
        this.name = name;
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

    /**
     * Compares all five filters with Objects.equals, so matching nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBGuidelinePeriodCriteria that = (TBGuidelinePeriodCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(name, that.name) &&
            Objects.equals(ageDayStart, that.ageDayStart) &&
            Objects.equals(ageDayEnd, that.ageDayEnd) &&
            Objects.equals(tbGuidelineId, that.tbGuidelineId);
    }

    /**
     * Hashes the same five fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        name,
        ageDayStart,
        ageDayEnd,
        tbGuidelineId
        );
    }

    /**
     * Prints only the filters that are set, each followed by ", "; with none set the output is
     * "TBGuidelinePeriodCriteria{}".
     */
    @Override
    public String toString() {
        return "TBGuidelinePeriodCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (name != null ? "name=" + name + ", " : "") +
                (ageDayStart != null ? "ageDayStart=" + ageDayStart + ", " : "") +
                (ageDayEnd != null ? "ageDayEnd=" + ageDayEnd + ", " : "") +
                (tbGuidelineId != null ? "tbGuidelineId=" + tbGuidelineId + ", " : "") +
            "}";
    }

}
