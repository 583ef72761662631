/*
 * Holds optional JHipster filters for querying limits. It covers id, upper and lower limit values,
 * and the ids of the guideline details, object parameter and environmental parameter a limit
 * belongs to. A null field sets no condition, while a set filter carries its own comparisons. All
 * six filters take part in equals, hashCode and toString, so criteria built from equal filters in
 * the same slots compare equal and hash alike.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for limits.
 */
public class TBLimitsCriteria implements Serializable {

    /**
     * Fixed serialization version; changing it stops instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * The bounds are separate DoubleFilters. A query can, for example, ask for an upperLimit at
     * most some value independently of lowerLimit, and nothing here ties the two filters together.
     */
    private DoubleFilter upperLimit;

    private DoubleFilter lowerLimit;

    private LongFilter tbGuidelineDetailsId;

    private LongFilter tbObjectParameterId;

    private LongFilter tbEnvironmentalParameterId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public DoubleFilter getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(DoubleFilter upperLimit) {
        this.upperLimit = upperLimit;
    }

    public DoubleFilter getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(DoubleFilter lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public LongFilter getTbGuidelineDetailsId() {
        return tbGuidelineDetailsId;
    }

    public void setTbGuidelineDetailsId(LongFilter tbGuidelineDetailsId) {
        this.tbGuidelineDetailsId = tbGuidelineDetailsId;
    }

    public LongFilter getTbObjectParameterId() {
        return tbObjectParameterId;
    }

    public void setTbObjectParameterId(LongFilter tbObjectParameterId) {
        this.tbObjectParameterId = tbObjectParameterId;
    }

    public LongFilter getTbEnvironmentalParameterId() {
        return tbEnvironmentalParameterId;
    }

    public void setTbEnvironmentalParameterId(LongFilter tbEnvironmentalParameterId) {
        this.tbEnvironmentalParameterId = tbEnvironmentalParameterId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares the six filters in declaration order through Objects.equals; a null filter
        // equals only another null.
        final TBLimitsCriteria that = (TBLimitsCriteria) o;
        return 
            Objects.equals(id, that.id) &&
            Objects.equals(upperLimit, that.upperLimit) &&
            Objects.equals(lowerLimit, that.lowerLimit) &&
            Objects.equals(tbGuidelineDetailsId, that.tbGuidelineDetailsId) &&
            Objects.equals(tbObjectParameterId, that.tbObjectParameterId) &&
            Objects.equals(tbEnvironmentalParameterId, that.tbEnvironmentalParameterId);
    }

    /**
     * Hashes the same six fields that equals compares, so equal criteria always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        upperLimit,
        lowerLimit,
        tbGuidelineDetailsId,
        tbObjectParameterId,
        tbEnvironmentalParameterId
        );
    }

    /**
     * Skips null filters. With lowerLimit and tbGuidelineDetailsId set, the output lists those two
     * in declaration order, each followed by ", ", before the closing brace.
     */
    @Override
    public String toString() {
        return "TBLimitsCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (upperLimit != null ? "upperLimit=" + upperLimit + ", " : "") +
                (lowerLimit != null ? "lowerLimit=" + lowerLimit + ", " : "") +
                (tbGuidelineDetailsId != null ? "tbGuidelineDetailsId=" + tbGuidelineDetailsId + ", " : "") +
                (tbObjectParameterId != null ? "tbObjectParameterId=" + tbObjectParameterId + ", " : "") +
                (tbEnvironmentalParameterId != null ? "tbEnvironmentalParameterId=" + tbEnvironmentalParameterId + ", " : "") +
            "}";
    }

}
