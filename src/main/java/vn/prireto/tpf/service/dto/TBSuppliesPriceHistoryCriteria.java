/*
 * Holds optional JHipster filters for querying price history entries: an id, a timestamp, a price
 * and the ids of the linked order and in-warehouse supplies record. Setters store each filter as
 * given and getters return it unchanged. Equality and hashing cover all five fields, and toString
 * shows only those that are set.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class holding the filtering options for TBSuppliesPriceHistory.
 */
public class TBSuppliesPriceHistoryCriteria implements Serializable {
    /**
     * Serialization version; keep it unchanged so that criteria serialized earlier still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    /**
     * Instant range filter on the priceForm timestamp, so results can be bounded by a start time,
     * an end time or both.
     */
    private InstantFilter priceForm;

    /**
     * Decimal range filter on the price; it can hold a lower and an upper bound at the same time.
     */
    private DoubleFilter price;

    /**
     * Id filters that match on the related record's id, not on its contents.
     */
    private LongFilter tbSuppliesOrderId;

    private LongFilter tbSuppliesInWarehouseId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public InstantFilter getPriceForm() {
        return priceForm;
    }

    public void setPriceForm(InstantFilter priceForm) {
        this.priceForm = priceForm;
    }

    public DoubleFilter getPrice() {
        return price;
    }

    public void setPrice(DoubleFilter price) {
        this.price = price;
    }

    public LongFilter getTbSuppliesOrderId() {
        return tbSuppliesOrderId;
    }

    public void setTbSuppliesOrderId(LongFilter tbSuppliesOrderId) {
        this.tbSuppliesOrderId = tbSuppliesOrderId;
    }

    public LongFilter getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(LongFilter tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }

    /**
     * Requires the exact same class (getClass, not instanceof), then compares all five filters
     * with Objects.equals, so a field that is null on both sides counts as matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBSuppliesPriceHistoryCriteria that = (TBSuppliesPriceHistoryCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(priceForm, that.priceForm) &&
            Objects.equals(price, that.price) &&
            Objects.equals(tbSuppliesOrderId, that.tbSuppliesOrderId) &&
            Objects.equals(tbSuppliesInWarehouseId, that.tbSuppliesInWarehouseId);
    }

    /**
     * Uses the same five fields as equals, so equal criteria always get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        priceForm,
        price,
        tbSuppliesOrderId,
        tbSuppliesInWarehouseId
        );
    }

    /**
     * Each set filter adds "field=value, ". With only price set the output is
     * TBSuppliesPriceHistoryCriteria{price=<filter text>, }.
     */
    @Override
    public String toString() {
        return "TBSuppliesPriceHistoryCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (priceForm != null ? "priceForm=" + priceForm + ", " : "") +
                (price != null ? "price=" + price + ", " : "") +
                (tbSuppliesOrderId != null ? "tbSuppliesOrderId=" + tbSuppliesOrderId + ", " : "") +
                (tbSuppliesInWarehouseId != null ? "tbSuppliesInWarehouseId=" + tbSuppliesInWarehouseId + ", " : "") +
            "}";
    }

}
