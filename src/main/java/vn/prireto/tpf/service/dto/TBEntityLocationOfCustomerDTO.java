/*
 * Places one entity record at a pixel position for one customer. Both links are bare Long ids and
 * the position is two Double coordinates. Fields are mutable and nullable, and equals and hashCode
 * use only id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBEntityLocationOfCustomer entity.
 */
public class TBEntityLocationOfCustomerDTO implements Serializable {

    private Long id;

    /**
     * Boxed Double, so an unset coordinate stays null rather than reading as 0.0.
     */
    private Double pixelX;

    private Double pixelY;

    /**
     * Only the id is kept, so no linked entity record is loaded to build or read this object.
     */
    private Long tbEntityId;

    private Long tbCustomerId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getPixelX() {
        return pixelX;
    }

    public void setPixelX(Double pixelX) {
        this.pixelX = pixelX;
    }

    public Double getPixelY() {
        return pixelY;
    }

    public void setPixelY(Double pixelY) {
        this.pixelY = pixelY;
    }

    public Long getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(Long tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO = (TBEntityLocationOfCustomerDTO) o;
        // Positions with no id are never equal, so two unsaved markers at the same pixels both
        // stay in a HashSet, each hashing to 0.
        if (tBEntityLocationOfCustomerDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBEntityLocationOfCustomerDTO.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Coordinates print as Double text, e.g. pixelX=12.5, and a null one prints as null.
        return "TBEntityLocationOfCustomerDTO{" +
            "id=" + getId() +
            ", pixelX=" + getPixelX() +
            ", pixelY=" + getPixelY() +
            ", tbEntityId=" + getTbEntityId() +
            ", tbCustomerId=" + getTbCustomerId() +
            "}";
    }
}
