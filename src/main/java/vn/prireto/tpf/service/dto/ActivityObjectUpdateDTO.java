/*
 * Carries an edit to an object-update activity: activity and crop ids, the execution instant, a
 * numeric crop rate, a description, media to delete and a list of detail entries. It is
 * Serializable and has no equals or hashCode, so instances compare by identity.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

public class ActivityObjectUpdateDTO implements Serializable {
    private Long activityId;
    private Instant executeDate;
    private Long cropId;
    /**
     * A nullable Long here, whereas ActivityCropStatusDTO keeps cropRate as a String.
     */
    private Long cropRate;
    private String description;
    /**
     * Lists strings that name media to delete, as in ActivityEnvDTO. The setter stores the given
     * list reference.
     */
    private List<String> media_del;
    /**
     * Each element is an ActivityObjectUpdateDetailDTO. The list may be null if it is never set.
     */
    private List<ActivityObjectUpdateDetailDTO> objectUpdateDetail;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public Long getCropRate() {
        return cropRate;
    }

    public void setCropRate(Long cropRate) {
        this.cropRate = cropRate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ActivityObjectUpdateDetailDTO> getObjectUpdateDetail() {
        return objectUpdateDetail;
    }

    public void setObjectUpdateDetail(List<ActivityObjectUpdateDetailDTO> objectUpdateDetail) {
        this.objectUpdateDetail = objectUpdateDetail;
    }

    public List<String> getMedia_del() {
        return media_del;
    }

    public void setMedia_del(List<String> media_del) {
        this.media_del = media_del;
    }
}
