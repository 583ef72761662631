/*
 * Carries one crop type together with the activity types linked to it, for transfer between
 * layers. It holds the crop type's id, name and a checked flag, plus a list of activity-type ids
 * and a string-keyed map of booleans. The setters store the given list and map references as they
 * are, so a caller who changes them later also changes this object. Equality and hashing cover all
 * five fields, so the object can serve as a set element or map key only while none of them
 * changes.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ActivityByCropTypeDTO implements Serializable {
    private Long tbCropTypeId;
    private String tbCropTypeName;
    /**
     * May be null, since it has no initializer. Order counts under List.equals, so ids [1, 2] and
     * [2, 1] make two DTOs unequal.
     */
    private List<Long> tbActivityTypeIds;
    /**
     * Declared as the concrete HashMap rather than Map, so the setter accepts no other Map
     * implementation. The getter returns this same map, not a copy.
     */
    private HashMap<String, Boolean> tbActivityTypeGetList;
    /**
     * A primitive, so it defaults to false and can never be null, unlike the other four fields.
     */
    private boolean tbCropTypeChecked;

    public Long getTbCropTypeId() {
        return tbCropTypeId;
    }

    public void setTbCropTypeId(Long tbCropTypeId) {
        this.tbCropTypeId = tbCropTypeId;
    }


    public List<Long> getTbActivityTypeIds() {
        return tbActivityTypeIds;
    }

    public void setTbActivityTypeIds(List<Long> tbActivityTypeIds) {
        this.tbActivityTypeIds = tbActivityTypeIds;
    }

    public boolean isTbCropTypeChecked() {
        return tbCropTypeChecked;
    }

    public void setTbCropTypeChecked(boolean tbCropTypeChecked) {
        this.tbCropTypeChecked = tbCropTypeChecked;
    }

    public String getTbCropTypeName() {
        return tbCropTypeName;
    }

    public void setTbCropTypeName(String tbCropTypeName) {
        this.tbCropTypeName = tbCropTypeName;
    }

    public HashMap<String, Boolean> getTbActivityTypeGetList() {
        return tbActivityTypeGetList;
    }

    public void setTbActivityTypeGetList(HashMap<String, Boolean> tbActivityTypeGetList) {
        this.tbActivityTypeGetList = tbActivityTypeGetList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityByCropTypeDTO that = (ActivityByCropTypeDTO) o;
        // Compares the primitive flag first, with no boxing. The other fields go through
        // Objects.equals, so two nulls match and a null never matches a non-null value.
        return tbCropTypeChecked == that.tbCropTypeChecked &&
                Objects.equals(tbCropTypeId, that.tbCropTypeId) &&
                Objects.equals(tbCropTypeName, that.tbCropTypeName) &&
                Objects.equals(tbActivityTypeIds, that.tbActivityTypeIds) &&
                Objects.equals(tbActivityTypeGetList, that.tbActivityTypeGetList);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, which keeps equal objects on equal hash codes. The
        // boolean is boxed before hashing.
        return Objects.hash(tbCropTypeId, tbCropTypeName, tbActivityTypeIds, tbActivityTypeGetList,
                tbCropTypeChecked);
    }

    @Override
    public String toString() {
        // Quotes only the name. The list and map print through their own toString, so a null field
        // shows as the text null.
        return "ActivityByCropTypeDTO{" +
                "tbCropTypeId=" + tbCropTypeId +
                ", tbCropTypeName='" + tbCropTypeName + '\'' +
                ", tbActivityTypeIds=" + tbActivityTypeIds +
                ", tbActivityTypeGetList=" + tbActivityTypeGetList +
                ", tbCropTypeChecked=" + tbCropTypeChecked +
                '}';
    }
}
