/*
 * Pairs an activity type, given by id and display name, with a list of activity DTOs under its own
 * id; values move in and out only through the getters and setters.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A DTO for an activity that a guideline detail prescribes, with the crop's activities of that type.
 */
public class ActivityGuidelineDTO implements Serializable {

    private Long id;

    private Long tbActivityTypeId;

    private String activityTypeName;

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through this object.
     */
    private List<TBActivityDTO> activities;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(Long tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public List<TBActivityDTO> getActivities() {
        return activities;
    }

    public void setActivities(List<TBActivityDTO> activities) {
        this.activities = activities;
    }

    @Override
    public String toString() {
        // The activities part is built from the list's own toString, which calls toString on each
        // element; a null list prints as null.
        return "ActivityGuidelineDTO{" +
            "id=" + getId() +
            ", tbActivityTypeId=" + getTbActivityTypeId() +
            ", activityTypeName='" + getActivityTypeName() + "'" +
            ", activities=" + getActivities() +
            "}";
    }
}
