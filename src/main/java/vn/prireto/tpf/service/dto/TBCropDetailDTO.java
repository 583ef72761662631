/*
 * Carries the detailed view of one crop as a single serializable bundle: the crop record itself,
 * its activity list and timeline, key dates, plant counts, seed incubation time and an address.
 * The class only stores and returns what callers set and has no logic of its own. Because equals
 * and hashCode are not overridden, two instances are equal only when they are the same object.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

public class TBCropDetailDTO implements Serializable {
    private TBCropDTO tbCropDTO;
    private ActivityTimelineDTO activityTimeline;
    /**
     * The setter keeps the caller's list object itself rather than a copy, so later changes to
     * that list show up through getActivities.
     */
    private List<TBActivityDTO> activities;
    private Instant plantingDate;
    private Instant sowingDate;
    /**
     * Boxed Double and Integer fields start as null and stay null until set; unboxing a null
     * result from their getters into a primitive throws NullPointerException.
     */
    private Double seedIncubationTime;
    private Integer numberPlants;
    private Integer numberCurrentPlants;
    private Instant endOfFarmingDate;
    private TBAddressDTO tbAddressDTO;

    public TBCropDTO getTbCropDTO() {
        return tbCropDTO;
    }

    public void setTbCropDTO(TBCropDTO tbCropDTO) {
        this.tbCropDTO = tbCropDTO;
    }

    public Instant getSowingDate() {
        return sowingDate;
    }

    public void setSowingDate(Instant sowingDate) {
        this.sowingDate = sowingDate;
    }

    public Instant getPlantingDate() {
        return plantingDate;
    }

    public void setPlantingDate(Instant plantingDate) {
        this.plantingDate = plantingDate;
    }

    public Double getSeedIncubationTime() {
        return seedIncubationTime;
    }

    public void setSeedIncubationTime(Double seedIncubationTime) {
        this.seedIncubationTime = seedIncubationTime;
    }

    public Integer getNumberPlants() {
        return numberPlants;
    }

    public void setNumberPlants(Integer numberPlants) {
        this.numberPlants = numberPlants;
    }

    public Integer getNumberCurrentPlants() {
        return numberCurrentPlants;
    }

    public void setNumberCurrentPlants(Integer numberCurrentPlants) {
        this.numberCurrentPlants = numberCurrentPlants;
    }

    public Instant getEndOfFarmingDate() {
        return endOfFarmingDate;
    }

    public void setEndOfFarmingDate(Instant endOfFarmingDate) {
        this.endOfFarmingDate = endOfFarmingDate;
    }

    public List<TBActivityDTO> getActivities() {
        return activities;
    }

    public void setActivities(List<TBActivityDTO> activities) {
        this.activities = activities;
    }

    public ActivityTimelineDTO getActivityTimeline() {
        return activityTimeline;
    }

    public void setActivityTimeline(ActivityTimelineDTO activityTimeline) {
        this.activityTimeline = activityTimeline;
    }

    public TBAddressDTO getTbAddressDTO() { return tbAddressDTO; }

    public void setTbAddressDTO(TBAddressDTO tbAddressDTO) { this.tbAddressDTO = tbAddressDTO; }
}
