/*
 * Collects optional filters for querying object-update records by id, index text, times count and
 * the ids of the linked object parameter and activity. Null filters add no condition, and equals,
 * hashCode and toString all cover the five fields.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for object updates.
 */
public class TBObjectUpdateCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;
    /**
     * Index is matched as text, so it allows partial matching with contains but offers no range
     * bounds.
     */
    private StringFilter index;
    /**
     * Integer range filter; for example greaterThan=2 selects records whose times is 3 or more.
     */
    private IntegerFilter times;
    /**
     * Linked records are filtered by their numeric id, with equals or in for several ids.
     */
    private LongFilter tbObjectParameterId;
    private LongFilter tbActivityId;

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

    public IntegerFilter getTimes() {
        return times;
    }

    public void setTimes(IntegerFilter times) {
        this.times = times;
    }

    public LongFilter getTbObjectParameterId() {
        return tbObjectParameterId;
    }

    public void setTbObjectParameterId(LongFilter tbObjectParameterId) {
        this.tbObjectParameterId = tbObjectParameterId;
    }

    public LongFilter getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(LongFilter tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBObjectUpdateCriteria that = (TBObjectUpdateCriteria) o;
        // Compares all five filters with Objects.equals, so two criteria with nothing set are
        // equal.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(index, that.index) &&
            Objects.equals(times, that.times) &&
            Objects.equals(tbObjectParameterId, that.tbObjectParameterId) &&
            Objects.equals(tbActivityId, that.tbActivityId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal criteria hash alike.
        return Objects.hash(
        id,
        index,
        times,
        tbObjectParameterId,
        tbActivityId
        );
    }

    @Override
    public String toString() {
        // Omits null filters, so empty criteria print as TBObjectUpdateCriteria{}.
        return "TBObjectUpdateCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (index != null ? "index=" + index + ", " : "") +
                (times != null ? "times=" + times + ", " : "") +
                (tbObjectParameterId != null ? "tbObjectParameterId=" + tbObjectParameterId + ", " : "") +
                (tbActivityId != null ? "tbActivityId=" + tbActivityId + ", " : "") +
            "}";
    }
}
