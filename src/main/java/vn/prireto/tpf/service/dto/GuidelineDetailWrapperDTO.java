/*
 * Pairs one guideline detail with the list of activity guidelines that belong to it.
 * ActivityTimelineDTO uses it as the element type of its guidelineDetails list.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

public class GuidelineDetailWrapperDTO implements Serializable {
    private TBGuidelineDetailsDTO guidelineDetail;
    private List<ActivityGuidelineDTO> activityGuidelines;

    public TBGuidelineDetailsDTO getGuidelineDetail() {
        return guidelineDetail;
    }

    public void setGuidelineDetail(TBGuidelineDetailsDTO guidelineDetail) {
        this.guidelineDetail = guidelineDetail;
    }

    public List<ActivityGuidelineDTO> getActivityGuidelines() {
        return activityGuidelines;
    }

    public void setActivityGuidelines(List<ActivityGuidelineDTO> activityGuidelines) {
        this.activityGuidelines = activityGuidelines;
    }
}
