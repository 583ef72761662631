/*
 * Holds one row pairing a crop and an activity (ids and activity name) with a quantity and an
 * execution date. Unlike the id-keyed DTOs, it has no id of its own and compares by value over all
 * five fields. Two rows with the same content are therefore interchangeable as keys in sets and
 * maps.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.sql.Date;
import java.util.Objects;

/**
 * The execution day and quantity of an activity of a crop, for the farm result report.
 */
public class TBExeDayAndQuantityDTO implements Serializable {

    private Long cropId;

    private Long activityId;

    private String activityName;

    private Double quantity;

    /**
     * The setter keeps the caller's java.sql.Date reference, so later changes to that mutable
     * object also change this field.
     */
    private Date executeDate;

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Date getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Date executeDate) {
        this.executeDate = executeDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBExeDayAndQuantityDTO that = (TBExeDayAndQuantityDTO) o;
        // quantity is compared through Double.equals, so NaN equals NaN, while 0.0 and -0.0 are
        // unequal. executeDate is compared by its millisecond value.
        return
            Objects.equals(cropId, that.cropId) &&
            Objects.equals(activityId, that.activityId) &&
            Objects.equals(activityName, that.activityName) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(executeDate, that.executeDate);
    }

    @Override
    public int hashCode() {
        // Hashes all five fields, matching equals. Changing any field while the object sits in a
        // hash-based collection leaves it under a stale hash.
        return Objects.hash(cropId, activityId, activityName, quantity, executeDate);
    }

    @Override
    public String toString() {
        return "TBExeDayAndQuantityDTO{" +
            "cropId=" + getCropId() +
            ", activityId=" + getActivityId() +
            ", activityName='" + getActivityName() + "'" +
            ", quantity=" + getQuantity() +
            ", executeDate='" + getExecuteDate() + "'" +
            "}";
    }
}
