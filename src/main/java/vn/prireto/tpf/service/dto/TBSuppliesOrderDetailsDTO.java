/*
 * Carries one order detail line: its id, a fractional quantity, a whole-number price, and the ids
 * of its order and its supplies. Setters store values as given, and identity rests on id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBSuppliesOrderDetails entity.
 */
public class TBSuppliesOrderDetailsDTO implements Serializable {

    private Long id;

    private Double quantity;

    /**
     * Nothing here multiplies price by quantity or relates it to the order's totalPrice; each
     * value stands alone.
     */
    private Long price;

    private Long tbSuppliesOrderId;

    private Long tbSuppliesId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getTbSuppliesOrderId() {
        return tbSuppliesOrderId;
    }

    public void setTbSuppliesOrderId(Long tbSuppliesOrderId) {
        this.tbSuppliesOrderId = tbSuppliesOrderId;
    }

    public Long getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(Long tbSuppliesId) {
        this.tbSuppliesId = tbSuppliesId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO = (TBSuppliesOrderDetailsDTO) o;
        // Lines lacking an id never equal one another, so several new lines can sit in a HashSet
        // together without collapsing into one.
        if (tBSuppliesOrderDetailsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesOrderDetailsDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hash comes from id only, so all lines without an id share hash 0 yet stay distinct under
        // equals.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBSuppliesOrderDetailsDTO{" +
            "id=" + getId() +
            ", quantity=" + getQuantity() +
            ", price=" + getPrice() +
            ", tbSuppliesOrderId=" + getTbSuppliesOrderId() +
            ", tbSuppliesId=" + getTbSuppliesId() +
            "}";
    }
}
