/*
 * Groups a single guideline with its detail list and period list. The lists are held as given
 * references, and nothing here checks that they belong to that guideline.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

public class GuidelineWrapperDTO implements Serializable {
    private TBGuidelineDTO guideline;
    private List<TBGuidelineDetailsDTO> guidelineDetails;
    private List<TBGuidelinePeriodDTO> guidelinePeriods;

    public TBGuidelineDTO getGuideline() {
        return guideline;
    }

    public void setGuideline(TBGuidelineDTO guideline) {
        this.guideline = guideline;
    }

    public List<TBGuidelineDetailsDTO> getGuidelineDetails() {
        return guidelineDetails;
    }

    public void setGuidelineDetails(List<TBGuidelineDetailsDTO> guidelineDetails) {
        this.guidelineDetails = guidelineDetails;
    }

    public List<TBGuidelinePeriodDTO> getGuidelinePeriods() {
        return guidelinePeriods;
    }

    public void setGuidelinePeriods(List<TBGuidelinePeriodDTO> guidelinePeriods) {
        this.guidelinePeriods = guidelinePeriods;
    }
}
