package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Pairs one object parameter with the list of activity extend types attached to it, as the element
 * type of DynamicActivityTypeDTO's tbObjectParameterList. Equality and hashing cover both fields,
 * so nested lists of these objects compare by value. The parameter and the list are compared
 * through their own equals methods.
 */
public class DynamicActivityTypeChildDTO implements Serializable {

    private TBObjectParameterDTO tbObjectParameterDTO;

    private List<TBActivityExtendTypeDTO> tbActivityExtendTypeDTOList;

    public TBObjectParameterDTO getTbObjectParameterDTO() {
        return tbObjectParameterDTO;
    }

    public void setTbObjectParameterDTO(TBObjectParameterDTO tbObjectParameterDTO) {
        this.tbObjectParameterDTO = tbObjectParameterDTO;
    }

    public List<TBActivityExtendTypeDTO> getTbActivityExtendTypeDTOList() {
        return tbActivityExtendTypeDTOList;
    }

    public void setTbActivityExtendTypeDTOList(List<TBActivityExtendTypeDTO> tbActivityExtendTypeDTOList) {
        this.tbActivityExtendTypeDTOList = tbActivityExtendTypeDTOList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DynamicActivityTypeChildDTO that = (DynamicActivityTypeChildDTO) o;
        // Goes through the getters rather than the fields. List.equals checks order, so the same
        // extend types in a different order make the pairs unequal.
        return Objects.equals(getTbObjectParameterDTO(), that.getTbObjectParameterDTO())
            && Objects.equals(getTbActivityExtendTypeDTOList(), that.getTbActivityExtendTypeDTOList());
    }

    @Override
    public int hashCode() {
        // Uses the same two values as equals, so equal objects always get equal hash codes.
        return Objects.hash(getTbObjectParameterDTO(), getTbActivityExtendTypeDTOList());
    }

    @Override
    public String toString() {
        // Prints nested objects with their own toString. A large extend-type list makes this
        // string long.
        return "DynamicActivityTypeChildDTO{" +
            "tbObjectParameterDTO=" + tbObjectParameterDTO +
            ", tbActivityExtendTypeDTOList=" + tbActivityExtendTypeDTOList +
            '}';
    }
}
