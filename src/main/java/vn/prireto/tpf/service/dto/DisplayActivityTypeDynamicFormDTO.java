/*
 * Holds two separate, unrelated lists for building a dynamic form: object parameters and activity
 * extend types. Unlike DynamicActivityTypeChildDTO, nothing here ties an extend type to a
 * particular parameter.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

public class DisplayActivityTypeDynamicFormDTO implements Serializable {

    private List<TBObjectParameterDTO> objectParameterDTOList;
    private List<TBActivityExtendTypeDTO> activityExtendTypeDTOList;

    public List<TBObjectParameterDTO> getObjectParameterDTOList() {
        return objectParameterDTOList;
    }

    public void setObjectParameterDTOList(List<TBObjectParameterDTO> objectParameterDTOList) {
        this.objectParameterDTOList = objectParameterDTOList;
    }

    public List<TBActivityExtendTypeDTO> getActivityExtendTypeDTOList() {
        return activityExtendTypeDTOList;
    }

    public void setActivityExtendTypeDTOList(List<TBActivityExtendTypeDTO> activityExtendTypeDTOList) {
        this.activityExtendTypeDTOList = activityExtendTypeDTOList;
    }
}
