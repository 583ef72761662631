/*
 * Maps one row of tb_supplies_price_history: a price, an Instant priceForm, and optional links to
 * a TBSuppliesOrder and a TBSuppliesInWarehouse. Each field has a getter, a void setter and a
 * fluent variant that returns this, so calls chain, for example new
 * TBSuppliesPriceHistory().price(12.5).priceForm(now). Instances are held in Hibernate's
 * second-level cache and mapped to an Elasticsearch index. Equality and hashing depend only on the
 * database-assigned id.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBSuppliesPriceHistory.
 */
@Entity
@Table(name = "tb_supplies_price_history")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbsuppliespricehistory")
public class TBSuppliesPriceHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY the database generates the id on insert, so it stays null for a new instance
     * until it is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "price_form")
    private Instant priceForm;

    @Column(name = "price")
    private Double price;

    /**
     * Many history rows may point at the same order, and nothing here forces the link to be set.
     */
    @ManyToOne
    @JsonIgnoreProperties("")
    private TBSuppliesOrder tbSuppliesOrder;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBSuppliesInWarehouse tbSuppliesInWarehouse;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getPriceForm() {
        return priceForm;
    }

    public TBSuppliesPriceHistory priceForm(Instant priceForm) {
        this.priceForm = priceForm;
        return this;
    }

    public void setPriceForm(Instant priceForm) {
        this.priceForm = priceForm;
    }

    public Double getPrice() {
        return price;
    }

    public TBSuppliesPriceHistory price(Double price) {
        this.price = price;
        return this;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public TBSuppliesOrder getTbSuppliesOrder() {
        return tbSuppliesOrder;
    }

    public TBSuppliesPriceHistory tbSuppliesOrder(TBSuppliesOrder tBSuppliesOrder) {
        this.tbSuppliesOrder = tBSuppliesOrder;
        return this;
    }

    public void setTbSuppliesOrder(TBSuppliesOrder tBSuppliesOrder) {
        this.tbSuppliesOrder = tBSuppliesOrder;
    }

    public TBSuppliesInWarehouse getTbSuppliesInWarehouse() {
        return tbSuppliesInWarehouse;
    }

    public TBSuppliesPriceHistory tbSuppliesInWarehouse(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        this.tbSuppliesInWarehouse = tBSuppliesInWarehouse;
        return this;
    }

    public void setTbSuppliesInWarehouse(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
        this.tbSuppliesInWarehouse = tBSuppliesInWarehouse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBSuppliesPriceHistory tBSuppliesPriceHistory = (TBSuppliesPriceHistory) o;
        // An instance whose id is still null is never equal to another object, so two unsaved
        // objects with identical prices stay distinct; only the same reference, handled above,
        // matches.
        if (tBSuppliesPriceHistory.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesPriceHistory.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so a new instance hashes as null before insert and by its id
        // afterwards; it should be placed in hash-based collections once saved.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Prints only the id, priceForm and price; the two linked entities are left out.
        return "TBSuppliesPriceHistory{" +
                "id=" + getId() +
                ", priceForm='" + getPriceForm() + "'" +
                ", price=" + getPrice() +
                "}";
    }
}
