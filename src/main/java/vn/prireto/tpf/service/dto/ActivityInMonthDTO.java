/*
 * Pairs a date string with an activity count. Equality and hashing depend on the date alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

public class ActivityInMonthDTO implements Serializable {

    private String date;

    /**
     * A nullable Long count. It takes no part in equals or hashCode.
     */
    private Long countActivity;

    public Long getCountActivity() {
        return countActivity;
    }

    public void setCountActivity(Long countActivity) {
        this.countActivity = countActivity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityInMonthDTO activityInMonthDTO = (ActivityInMonthDTO) o;
        // A null date on either side makes the objects unequal, even when both dates are null. The
        // identity check above is the only way such an object equals anything.
        if(activityInMonthDTO.getDate() == null || getDate() == null) {
            return false;
        }
        // Compares only the date, so two entries with the same date string and counts 3 and 5 are
        // equal. A HashSet would keep only one of them.
        return Objects.equals(getDate(), activityInMonthDTO.getDate());
    }

    @Override
    public int hashCode() {
        // A null date hashes to 0. That stays consistent because null-date objects equal only
        // themselves.
        return Objects.hashCode(getDate());
    }

    @Override
    public String toString() {
        // Labels the date as id and wraps the count in single quotes.
        return "ActivityInMonthDTO{" +
            "id=" + getDate() +
            ", countActivity='" + getCountActivity() + "'" +
            "}";
    }
}
