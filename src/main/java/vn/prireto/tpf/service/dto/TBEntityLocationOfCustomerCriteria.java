/*
 * Holds optional filters for querying customer entity locations: a LongFilter for the record id,
 * DoubleFilters for pixel X and Y, and LongFilters for the customer and entity ids. Beyond storing
 * the filters, it only gives value-based equals, hashCode and toString over all five.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for the TBEntityLocationOfCustomer entity.
 */
public class TBEntityLocationOfCustomerCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * DoubleFilter is a JHipster range filter, so it can carry greater-than and less-than bounds
     * as well as equality for a pixel value.
     */
    private DoubleFilter pixelX;

    private DoubleFilter pixelY;

    private LongFilter tbCustomerId;

    private LongFilter tbEntityId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public DoubleFilter getPixelX() {
        return pixelX;
    }

    public void setPixelX(DoubleFilter pixelX) {
        this.pixelX = pixelX;
    }

    public DoubleFilter getPixelY() {
        return pixelY;
    }

    public void setPixelY(DoubleFilter pixelY) {
        this.pixelY = pixelY;
    }

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    public LongFilter getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(LongFilter tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TBEntityLocationOfCustomerCriteria that = (TBEntityLocationOfCustomerCriteria) o;
        // Each filter is compared with Objects.equals, so a null filter matches only another null
        // filter, and two criteria are equal only when all five match.
        return (
            Objects.equals(id, that.id) &&
            Objects.equals(pixelX, that.pixelX) &&
            Objects.equals(pixelY, that.pixelY) &&
            Objects.equals(tbCustomerId, that.tbCustomerId) &&
            Objects.equals(tbEntityId, that.tbEntityId)
        );
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, pixelX, pixelY, tbCustomerId, tbEntityId);
    }

    @Override
    public String toString() {
        // Null filters are left out, and each set filter ends in ", ". With only pixelX set, the
        // result is TBEntityLocationOfCustomerCriteria{pixelX=..., }.
        return "TBEntityLocationOfCustomerCriteria{" +
            (id != null ? "id=" + id + ", " : "") +
            (pixelX != null ? "pixelX=" + pixelX + ", " : "") +
            (pixelY != null ? "pixelY=" + pixelY + ", " : "") +
            (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
            (tbEntityId != null ? "tbEntityId=" + tbEntityId + ", " : "") +
            "}";
    }

}
