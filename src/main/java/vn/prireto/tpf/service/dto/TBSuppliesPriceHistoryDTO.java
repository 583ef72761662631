/*
 * Carries one price history entry between layers: its id, the priceForm instant, the price and the
 * ids of the linked order and in-warehouse supplies record. Identity rests on the id alone, so
 * equality and hashing ignore price and time.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for TBSuppliesPriceHistory.
 */
public class TBSuppliesPriceHistoryDTO implements Serializable {

    private Long id;

    private Instant priceForm;

    private Double price;

    private Long tbSuppliesOrderId;

    private Long tbSuppliesInWarehouseId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getPriceForm() {
        return priceForm;
    }

    public void setPriceForm(Instant priceForm) {
        this.priceForm = priceForm;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Long getTbSuppliesOrderId() {
        return tbSuppliesOrderId;
    }

    public void setTbSuppliesOrderId(Long tBSuppliesOrderId) {
        this.tbSuppliesOrderId = tBSuppliesOrderId;
    }

    public Long getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(Long tBSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tBSuppliesInWarehouseId;
    }

    /**
     * An instance equals itself even without an id, but two distinct DTOs are equal only when both
     * ids are non-null and the same. For example, two DTOs with id 5 and prices 10.0 and 12.0 are
     * equal, while two new DTOs with null ids are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBSuppliesPriceHistoryDTO tBSuppliesPriceHistoryDTO = (TBSuppliesPriceHistoryDTO) o;
        if (tBSuppliesPriceHistoryDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesPriceHistoryDTO.getId());
    }

    /**
     * Hashes only the id and gives 0 when it is null; this stays consistent with equals, because a
     * DTO with a null id equals only itself.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints every field, nulls included; the linked ids appear under the labels tbSuppliesOrder
     * and tbSuppliesInWarehouse.
     */
    @Override
    public String toString() {
        return "TBSuppliesPriceHistoryDTO{" +
            "id=" + getId() +
            ", priceForm='" + getPriceForm() + "'" +
            ", price=" + getPrice() +
            ", tbSuppliesOrder=" + getTbSuppliesOrderId() +
            ", tbSuppliesInWarehouse=" + getTbSuppliesInWarehouseId() +
            "}";
    }
}
