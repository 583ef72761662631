/*
 * Bundles an edit to an environment activity: the activity and crop ids, the execution instant, a
 * description, a list of ActivityEnvDetailDTO entries and a list of strings in media_del.
 * Accessors only store and return these references.
 */
package vn.prireto.tpf.service.dto;

import java.time.Instant;
import java.util.List;

/**
 * Unlike most of its sibling DTOs, it does not implement Serializable, so Java serialization of an
 * instance would fail.
 */
public class ActivityEnvDTO {
    private Long activityId;
    private Instant executeDate;
    private Long cropId;
    private String description;
    private List<ActivityEnvDetailDTO> envDetail;

    /**
     * Holds strings that identify media to remove. The snake_case name gives the accessors the
     * names getMedia_del and setMedia_del.
     */
    private List<String> media_del;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ActivityEnvDetailDTO> getEnvDetail() {
        return envDetail;
    }

    public void setEnvDetail(List<ActivityEnvDetailDTO> envDetail) {
        this.envDetail = envDetail;
    }

    public List<String> getMedia_del() {
        return media_del;
    }

    public void setMedia_del(List<String> media_del) {
        this.media_del = media_del;
    }
}
