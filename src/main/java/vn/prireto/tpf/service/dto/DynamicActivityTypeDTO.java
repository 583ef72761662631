/*
 * Describes an activity type for dynamic forms: its id, name and description, a list of
 * parameter-with-extend-types pairs, and a flat list of extend types. Equality, hashing and
 * toString use only the id and the two lists, not the name or description. So two instances with
 * the same id and lists but different names count as equal.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DynamicActivityTypeDTO implements Serializable {

    private Long tbActivityTypeId;
    private String tbActivityTypeName;
    private String tbActivityTypeDescription;

    /**
     * Despite its name, the elements are DynamicActivityTypeChildDTO pairs, not bare parameters.
     * Each pair brings its own extend-type list.
     */
    private List<DynamicActivityTypeChildDTO> tbObjectParameterList;

    /**
     * A flat list of extend types held apart from the per-parameter lists in
     * tbObjectParameterList.
     */
    private List<TBActivityExtendTypeDTO> formChildList;

    public Long getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(Long tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }

    public List<DynamicActivityTypeChildDTO> getTbObjectParameterList() {
        return tbObjectParameterList;
    }

    public void setTbObjectParameterList(List<DynamicActivityTypeChildDTO> tbObjectParameterList) {
        this.tbObjectParameterList = tbObjectParameterList;
    }

    public List<TBActivityExtendTypeDTO> getFormChildList() {
        return formChildList;
    }

    public void setFormChildList(List<TBActivityExtendTypeDTO> formChildList) {
        this.formChildList = formChildList;
    }

    public String getTbActivityTypeName() {
        return tbActivityTypeName;
    }

    public void setTbActivityTypeName(String tbActivityTypeName) {
        this.tbActivityTypeName = tbActivityTypeName;
    }

    public String getTbActivityTypeDescription() {
        return tbActivityTypeDescription;
    }

    public void setTbActivityTypeDescription(String tbActivityTypeDescription) {
        this.tbActivityTypeDescription = tbActivityTypeDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DynamicActivityTypeDTO that = (DynamicActivityTypeDTO) o;
        // Leaves out tbActivityTypeName and tbActivityTypeDescription. A rename therefore does not
        // change equality, and an object stays findable in a HashSet after such a change.
        return Objects.equals(getTbActivityTypeId(), that.getTbActivityTypeId())
            && Objects.equals(getTbObjectParameterList(), that.getTbObjectParameterList())
            && Objects.equals(getFormChildList(), that.getFormChildList());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares. Adding name or description to one
        // without the other would break the equals and hashCode contract.
        return Objects.hash(getTbActivityTypeId(), getTbObjectParameterList(), getFormChildList());
    }

    @Override
    public String toString() {
        // Omits name and description, so log output shows only the id and the nested lists.
        return "DynamicActivityTypeDTO{" +
            "tbActivityTypeId=" + tbActivityTypeId +
            ", tbObjectParameterList=" + tbObjectParameterList +
            ", formChildList=" + formChildList +
            '}';
    }
}
