/*
 * Pairs one guideline activity with the guideline object updates and supplies usage details that
 * go with it. Both lists start null and are package-private, so code in this package can read or
 * replace them without the setters. The setters keep the caller's list reference, and there is no
 * equals or hashCode override.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

public class TBCommonActivityGDDTO implements Serializable {

    private TBGuidelineActivityDTO tbGuidelineActivityDTO;

    List<TBGuidelineDetailsObjectUpdateDTO> tbGDObjectUpdateDTOList;
    List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs;

    public TBGuidelineActivityDTO getTbGuidelineActivityDTO() {
        return tbGuidelineActivityDTO;
    }

    public void setTbGuidelineActivityDTO(TBGuidelineActivityDTO tbGuidelineActivityDTO) {
        this.tbGuidelineActivityDTO = tbGuidelineActivityDTO;
    }

    public List<TBGuidelineDetailsObjectUpdateDTO> getTbGDObjectUpdateDTOList() {
        return tbGDObjectUpdateDTOList;
    }

    public void setTbGDObjectUpdateDTOList(List<TBGuidelineDetailsObjectUpdateDTO> tbGDObjectUpdateDTOList) {
        this.tbGDObjectUpdateDTOList = tbGDObjectUpdateDTOList;
    }

    public List<TBSuppliesUsingDetailsDTO> getTbSuppliesUsingDetailsDTOs() {
        return tbSuppliesUsingDetailsDTOs;
    }

    public void setTbSuppliesUsingDetailsDTOs(List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs) {
        this.tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsDTOs;
    }
}
