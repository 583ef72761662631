/*
 * Pairs a crop id string with a list of per-crop report entries. Equality, hashing and text output
 * are value-based over both fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TBCropForReportListDTO implements Serializable {
    /**
     * Held as a single String, not a list; nothing in this class parses or checks its contents.
     */
    private String cropIds;
    private List<TBCropForReportDTO> tbCropForReportDTOList;

    public String getCropIds() {
        return cropIds;
    }

    public void setCropIds(String cropIds) {
        this.cropIds = cropIds;
    }

    public List<TBCropForReportDTO> getTbCropForReportDTOList() {
        return tbCropForReportDTOList;
    }

    public void setTbCropForReportDTOList(List<TBCropForReportDTO> tbCropForReportDTOList) {
        this.tbCropForReportDTOList = tbCropForReportDTOList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TBCropForReportListDTO that = (TBCropForReportListDTO) o;
        // Objects.equals treats two null fields as equal, and List equality compares elements in
        // order, so the same entries in another order make the objects unequal.
        return Objects.equals(cropIds, that.cropIds) &&
            Objects.equals(tbCropForReportDTOList, that.tbCropForReportDTOList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cropIds, tbCropForReportDTOList);
    }

    @Override
    public String toString() {
        return "TBCropForReportListDTO{" +
            "cropIds='" + cropIds + '\'' +
            ", tbCropForReportDTOList=" + tbCropForReportDTOList +
            '}';
    }
}
