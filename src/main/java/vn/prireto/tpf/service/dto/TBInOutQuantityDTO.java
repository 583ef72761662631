/*
 * Holds a crop id with an in quantity and an out quantity as a plain value object. Unlike the
 * entity DTOs, equality compares all three fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * The in and out quantities of a crop, for the farm result report.
 */
public class TBInOutQuantityDTO implements Serializable {

    /**
     * Part of value equality, not a standalone identity; two objects with the same cropId but
     * different quantities are unequal.
     */
    private Long cropId;

    /**
     * Boxed Double, so a missing quantity is null rather than 0.0.
     */
    private Double inQuantity;

    private Double outQuantity;

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public Double getInQuantity() {
        return inQuantity;
    }

    public void setInQuantity(Double inQuantity) {
        this.inQuantity = inQuantity;
    }

    public Double getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(Double outQuantity) {
        this.outQuantity = outQuantity;
    }

    /**
     * Compares every field with Objects.equals, which uses Double.equals for the quantities. That
     * makes NaN equal to NaN but 0.0 unequal to -0.0, so an out quantity of -0.0 does not match
     * one of 0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBInOutQuantityDTO that = (TBInOutQuantityDTO) o;
        return
            Objects.equals(cropId, that.cropId) &&
            Objects.equals(inQuantity, that.inQuantity) &&
            Objects.equals(outQuantity, that.outQuantity);
    }

    /**
     * Objects.hash over the same three fields keeps hashing consistent with equals, including the
     * Double edge cases.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cropId, inQuantity, outQuantity);
    }

    /**
     * All values print unquoted, and null fields show as null.
     */
    @Override
    public String toString() {
        return "TBInOutQuantityDTO{" +
            "cropId=" + getCropId() +
            ", inQuantity=" + getInQuantity() +
            ", outQuantity=" + getOutQuantity() +
            "}";
    }
}
