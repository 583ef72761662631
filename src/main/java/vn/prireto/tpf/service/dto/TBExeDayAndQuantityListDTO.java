/*
 * Pairs a crop id string with a list of TBExeDayAndQuantityDTO entries, so both move together as
 * one serializable object. Unlike the id-based DTOs beside it, equality here is by value over both
 * fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TBExeDayAndQuantityListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as one String rather than a list of ids. Its content is neither parsed nor checked in
     * this class.
     */
    private String cropIds;

    private List<TBExeDayAndQuantityDTO> tbExeDayAndQuantityDTOList;

    /**
     * Static accessor that returns the constant 1L serial version.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCropIds() {
        return cropIds;
    }

    public void setCropIds(String cropIds) {
        this.cropIds = cropIds;
    }

    public List<TBExeDayAndQuantityDTO> getTbExeDayAndQuantityDTOList() {
        // Returns the stored list itself, so changes the caller makes to it are visible through
        // this DTO.
        return tbExeDayAndQuantityDTOList;
    }

    public void setTbExeDayAndQuantityDTOList(List<TBExeDayAndQuantityDTO> tbExeDayAndQuantityDTOList) {
        this.tbExeDayAndQuantityDTOList = tbExeDayAndQuantityDTOList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TBExeDayAndQuantityListDTO that = (TBExeDayAndQuantityListDTO) o;
        // List.equals compares elements pairwise in order, so the same entries in a different
        // order make two DTOs unequal. A null list equals only another null list.
        return Objects.equals(cropIds, that.cropIds) &&
                Objects.equals(tbExeDayAndQuantityDTOList, that.tbExeDayAndQuantityDTOList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cropIds, tbExeDayAndQuantityDTOList);
    }

    @Override
    public String toString() {
        return "TBExeDayAndQuantityListDTO{" +
                "cropIds='" + cropIds + '\'' +
                ", tbExeDayAndQuantityDTOList=" + tbExeDayAndQuantityDTOList +
                '}';
    }
}
