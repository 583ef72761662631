/*
 * Holds the filter set for querying TBGuidelineDetailsObjectUpdate records: one filter on its own
 * id, one on its string index, and two on related ids. Fields left null stay unset. equals,
 * hashCode and toString each cover all four filters.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBGuidelineDetailsObjectUpdate entity.
 */
public class TBGuidelineDetailsObjectUpdateCriteria implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * A StringFilter because index is a String in the DTO, so it supports contains and
     * doesNotContain but no numeric ranges.
     */
    private StringFilter index;

    /**
     * A LongFilter range filter, so it can match exact ids, id sets via in, or id ranges.
     */
    private LongFilter tbObjectParameterId;

    private LongFilter tbGuidelineActivityId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getIndex() {
        return index;
    }

    public void setIndex(StringFilter index) {
        this.index = index;
    }

    public LongFilter getTbObjectParameterId() {
        return tbObjectParameterId;
    }

    public void setTbObjectParameterId(LongFilter tbObjectParameterId) {
        this.tbObjectParameterId = tbObjectParameterId;
    }

    public LongFilter getTbGuidelineActivityId() {
        return tbGuidelineActivityId;
    }

    public void setTbGuidelineActivityId(LongFilter tbGuidelineActivityId) {
        this.tbGuidelineActivityId = tbGuidelineActivityId;
    }

    /**
     * Field-by-field comparison through Objects.equals, where two nulls count as equal, so two
     * empty criteria match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBGuidelineDetailsObjectUpdateCriteria that = (TBGuidelineDetailsObjectUpdateCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(index, that.index) &&
            Objects.equals(tbObjectParameterId, that.tbObjectParameterId) &&
            Objects.equals(tbGuidelineActivityId, that.tbGuidelineActivityId);
    }

    /**
     * Uses the same four fields as equals, so equal criteria hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        index,
        tbObjectParameterId,
        tbGuidelineActivityId
        );
    }

    /**
     * Only non-null filters appear, each followed by ", "; an empty criteria prints
     * "TBGuidelineDetailsObjectUpdateCriteria{}".
     */
    @Override
    public String toString() {
        return "TBGuidelineDetailsObjectUpdateCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (index != null ? "index=" + index + ", " : "") +
                (tbObjectParameterId != null ? "tbObjectParameterId=" + tbObjectParameterId + ", " : "") +
                (tbGuidelineActivityId != null ? "tbGuidelineActivityId=" + tbGuidelineActivityId + ", " : "") +
            "}";
    }

}
