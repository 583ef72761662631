/*
 * Holds optional JHipster filters for searching order detail lines by id, quantity, price, parent
 * order id and supplies id. Each setter stores the filter it receives. equals, hashCode and
 * toString cover all five fields, so two criteria match only when every filter matches.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for supplies order details.
 */
public class TBSuppliesOrderDetailsCriteria implements Serializable {

    /**
     * Fixed version id for Java serialization. Changing it breaks reading instances written under
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;
    /**
     * A DoubleFilter because quantity is a Double in TBSuppliesOrderDetailsDTO, while price uses
     * LongFilter to match its Long field.
     */
    private DoubleFilter quantity;
    private LongFilter price;
    /**
     * Corresponds to the tbSuppliesOrderId field of TBSuppliesOrderDetailsDTO, so detail lines are
     * narrowed by the id of the order they belong to.
     */
    private LongFilter tbSuppliesOrderId;
    private LongFilter tbSuppliesId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public DoubleFilter getQuantity() {
        return quantity;
    }

    public void setQuantity(DoubleFilter quantity) {
        this.quantity = quantity;
    }

    public LongFilter getPrice() {
        return price;
    }

    public void setPrice(LongFilter price) {
        this.price = price;
    }

    public LongFilter getTbSuppliesOrderId() {
        return tbSuppliesOrderId;
    }

    public void setTbSuppliesOrderId(LongFilter tbSuppliesOrderId) {
        this.tbSuppliesOrderId = tbSuppliesOrderId;
    }

    public LongFilter getTbSuppliesId() {
        return tbSuppliesId;
    }

    public void setTbSuppliesId(LongFilter tbSuppliesId) {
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
        final TBSuppliesOrderDetailsCriteria that = (TBSuppliesOrderDetailsCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(price, that.price) &&
            Objects.equals(tbSuppliesOrderId, that.tbSuppliesOrderId) &&
            Objects.equals(tbSuppliesId, that.tbSuppliesId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        quantity,
        price,
        tbSuppliesOrderId,
        tbSuppliesId
        );
    }

    @Override
    public String toString() {
        // Omits null filters and leaves a trailing ", " after the last present one, for example
        // TBSuppliesOrderDetailsCriteria{price=..., }.
        return "TBSuppliesOrderDetailsCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (quantity != null ? "quantity=" + quantity + ", " : "") +
                (price != null ? "price=" + price + ", " : "") +
                (tbSuppliesOrderId != null ? "tbSuppliesOrderId=" + tbSuppliesOrderId + ", " : "") +
                (tbSuppliesId != null ? "tbSuppliesId=" + tbSuppliesId + ", " : "") +
            "}";
    }
}
