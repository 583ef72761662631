/*
 * Gathers the inputs of a code-creation request: a crop id, a quantity, a description, an image
 * path and an expiry instant. The class has no equals or hashCode, so instances compare by
 * identity. Nothing here validates the values; for example, quantity may be null, zero or
 * negative.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;

/**
 * The request to create a TBCode.
 */
public class TBCodeCreationDTO implements Serializable {

    private Long tBCropId;
    /**
     * Boxed Integer: unboxing it to an int while it is unset throws a NullPointerException.
     */
    private Integer quantity;
    private String description;
    private String pathImage;
    private Instant expiredDate;

    /**
     * The accessors keep the field's lowercase "t" prefix as gettBCropId and settBCropId, so code
     * that reaches this property through its getter or setter name must use that exact spelling.
     */
    public Long gettBCropId() {
        return tBCropId;
    }

    public void settBCropId(Long tBCropId) {
        this.tBCropId = tBCropId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPathImage() {
        return pathImage;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public Instant getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Instant expiredDate) {
        this.expiredDate = expiredDate;
    }

    @Override
    public String toString() {
        return "TBCodeCreationDTO{" +
            "tBCropId=" + gettBCropId() +
            ", quantity=" + getQuantity() +
            ", description='" + getDescription() + "'" +
            ", pathImage='" + getPathImage() + "'" +
            ", expiredDate='" + getExpiredDate() + "'" +
            "}";
    }
}
