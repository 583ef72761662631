/*
 * Gathers three independent lists for a timeline view: guideline-detail wrappers, each with its
 * activity guidelines, plus activities and guideline periods. Nothing here links or orders the
 * lists against each other. Each list is stored and returned as the same reference.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

public class ActivityTimelineDTO implements Serializable {
    private List<GuidelineDetailWrapperDTO> guidelineDetails;
    private List<TBActivityDTO> activities;
    private List<TBGuidelinePeriodDTO> guidelinePeriods;

    public List<TBActivityDTO> getActivities() {
        return activities;
    }

    public void setActivities(List<TBActivityDTO> activities) {
        this.activities = activities;
    }

    public List<GuidelineDetailWrapperDTO> getGuidelineDetails() {
        return guidelineDetails;
    }

    public void setGuidelineDetails(List<GuidelineDetailWrapperDTO> guidelineDetails) {
        this.guidelineDetails = guidelineDetails;
    }

    public List<TBGuidelinePeriodDTO> getGuidelinePeriods() {
        return guidelinePeriods;
    }

    public void setGuidelinePeriods(List<TBGuidelinePeriodDTO> guidelinePeriods) {
        this.guidelinePeriods = guidelinePeriods;
    }
}
