/*
 * Groups one customer id with a list of ActivityByCropTypeDTO entries. Equality, hashing and text
 * output are value-based over both fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TBCustomerHasCropTypeUpdateDTO implements Serializable {
    private Long tbCustomerId;
    /**
     * The list is stored as passed, not copied, so later edits by the caller change what this
     * object holds and also its hash code.
     */
    private List<ActivityByCropTypeDTO> activityTypeByCropTypeDTOList;

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public List<ActivityByCropTypeDTO> getActivityTypeByCropTypeDTOList() {
        return activityTypeByCropTypeDTOList;
    }

    public void setActivityTypeByCropTypeDTOList(List<ActivityByCropTypeDTO> activityTypeByCropTypeDTOList) {
        this.activityTypeByCropTypeDTOList = activityTypeByCropTypeDTOList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TBCustomerHasCropTypeUpdateDTO that = (TBCustomerHasCropTypeUpdateDTO) o;
        // List equality depends on element order and on the equals defined by
        // ActivityByCropTypeDTO.
        return Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(activityTypeByCropTypeDTOList, that.activityTypeByCropTypeDTOList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tbCustomerId, activityTypeByCropTypeDTOList);
    }

    @Override
    public String toString() {
        return "TBCustomerHasCropTypeUpdateDTO{" +
            "tbCustomerId=" + tbCustomerId +
            ", activityTypeByCropTypeDTOList=" + activityTypeByCropTypeDTOList +
            '}';
    }
}
