/*
 * Carries an environment update for one crop: the execution instant, a single media string, a
 * description, the executor and a list of TBEnvironmentUpdateDTO entries. Unlike ActivityEnvDTO it
 * has no activity id and is Serializable. It has no equals or hashCode, so identity decides
 * equality.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

public class ActivityEnvironmentUpdateDTO implements Serializable {
    private Long cropId;
    private Instant executeDate;
    private String media;
    private String description;
    private String executeBy;
    /**
     * Its elements are only serializable if TBEnvironmentUpdateDTO is too. The setter stores the
     * caller's list itself.
     */
    private List<TBEnvironmentUpdateDTO> environmentUpdates;

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }


    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExecuteBy() {
        return executeBy;
    }

    public void setExecuteBy(String executeBy) {
        this.executeBy = executeBy;
    }

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public List<TBEnvironmentUpdateDTO> getEnvironmentUpdates() {
        return environmentUpdates;
    }

    public void setEnvironmentUpdates(List<TBEnvironmentUpdateDTO> environmentUpdates) {
        this.environmentUpdates = environmentUpdates;
    }
}
