/*
 * Bundles optional JHipster filters for searching environment updates into one serializable query
 * object. The filters cover the update's id, its index value and times count, and the ids of a
 * linked environmental parameter, activity and customer equipment. Each filter stays null until
 * its setter is called. equals, hashCode and toString all read the same six fields, so two
 * criteria built from equal filters compare and hash alike.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class for filtering environment updates.
 * Each field holds a type specific filter.
 */
public class TBEnvironmentUpdateCriteria implements Serializable {

    /**
     * Serialization version of the criteria object, kept fixed so serialized instances stay
     * readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * DoubleFilter, so conditions on the index value are expressed as double values, including the
     * range operations that filter type offers.
     */
    private DoubleFilter index;

    /**
     * IntegerFilter, so the times count is matched as an integer value or range.
     */
    private IntegerFilter times;

    private LongFilter tbEnvironmentalParameterId;

    private LongFilter tbActivityId;

    private LongFilter tbEquipmentOfCustomerId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }


    public DoubleFilter getIndex() {
        return index;
    }

    public void setIndex(DoubleFilter index) {
        this.index = index;
    }

    public IntegerFilter getTimes() {
        return times;
    }

    public void setTimes(IntegerFilter times) {
        this.times = times;
    }

    public LongFilter getTbEnvironmentalParameterId() {
        return tbEnvironmentalParameterId;
    }

    public void setTbEnvironmentalParameterId(LongFilter tbEnvironmentalParameterId) {
        this.tbEnvironmentalParameterId = tbEnvironmentalParameterId;
    }

    public LongFilter getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(LongFilter tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    public LongFilter getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(LongFilter tbEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tbEquipmentOfCustomerId;
    }

    @Override
    public boolean equals(Object o) {
        // A criteria object is always equal to itself, which skips the field comparisons below.
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps a subclass instance from ever
        // equalling a base instance, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBEnvironmentUpdateCriteria that = (TBEnvironmentUpdateCriteria) o;
        // Each pair is compared with Objects.equals, so two null filters count as equal, and a set
        // filter never equals an unset one.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(index, that.index) &&
            Objects.equals(times, that.times) &&
            Objects.equals(tbEnvironmentalParameterId, that.tbEnvironmentalParameterId) &&
            Objects.equals(tbActivityId, that.tbActivityId) &&
            Objects.equals(tbEquipmentOfCustomerId, that.tbEquipmentOfCustomerId);
    }

    @Override
    public int hashCode() {
        // Built from the same six fields that equals compares, so equal criteria always give equal
        // hashes. When every filter is null it returns the same fixed value each time.
        return Objects.hash(
        id,
        index,
        times,
        tbEnvironmentalParameterId,
        tbActivityId,
        tbEquipmentOfCustomerId
        );
    }

    @Override
    public String toString() {
        // Prints only the filters that are set, each followed by a comma and a space. With only
        // times set the text is TBEnvironmentUpdateCriteria{times=<filter>, }, and with nothing
        // set it is TBEnvironmentUpdateCriteria{}.
        return "TBEnvironmentUpdateCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (index != null ? "index=" + index + ", " : "") +
                (times != null ? "times=" + times + ", " : "") +
                (tbEnvironmentalParameterId != null ? "tbEnvironmentalId=" + tbEnvironmentalParameterId + ", " : "") +
                (tbActivityId != null ? "tbActivityId=" + tbActivityId + ", " : "") +
                (tbEquipmentOfCustomerId != null ? "tbEnvironmentOfCustomerId=" + tbEquipmentOfCustomerId + ", " : "") +
            "}";
    }

}
