/*
 * Maps one row of tb_supplies_using_details, recording a use of supplies: a dosage, a quantity, a
 * cost, how-to-use text and links to a TBEquipmentOfCustomer, a TBSuppliesInWarehouse, a
 * TBBlockDetails, a TBActivity and a TBGuidelineActivity. Each field has a getter, a void setter
 * and a fluent variant returning this so calls chain, for example new
 * TBSuppliesUsingDetails().quantity(3.0).cost(45.0). The entity is kept in Hibernate's
 * second-level cache and mapped to an Elasticsearch index. Equality and hashing rest only on the
 * database-generated id.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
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
 * A TBSuppliesUsingDetails.
 */
@Entity
@Table(name = "tb_supplies_using_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbsuppliesusingdetails")
public class TBSuppliesUsingDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this on insert, so it is null on every instance not yet persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Free text, unlike quantity, so no numeric check is applied to it.
     */
    @Column(name = "dosage")
    private String dosage;

    /**
     * Boxed Double, so an unset quantity reads back as null rather than 0.
     */
    @Column(name = "quantity")
    private Double quantity;

    /**
     * The Java field is cost but the column is jhi_cost, so native SQL must use the column name
     * while JPQL and Criteria use cost.
     */
    @Column(name = "jhi_cost")
    private Double cost;

    @Column(name = "how_to_use")
    private String howToUse;

    /**
     * Each of the five links below is a separate many-to-one; several can be set on one row, and
     * none is required by this class.
     */
    @ManyToOne
    @JsonIgnoreProperties("")
    private TBEquipmentOfCustomer tbEquipmentOfCustomer;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBSuppliesInWarehouse tbSuppliesInWarehouse;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBBlockDetails tbBlockDetails;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBActivity tbActivity;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBGuidelineActivity tbGuidelineActivity;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDosage() {
        return dosage;
    }

    public TBSuppliesUsingDetails dosage(String dosage) {
        this.dosage = dosage;
        return this;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public Double getQuantity() {
        return quantity;
    }

    public TBSuppliesUsingDetails quantity(Double quantity) {
        this.quantity = quantity;
        return this;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getCost() {
        return cost;
    }

    public TBSuppliesUsingDetails cost(Double cost) {
        this.cost = cost;
        return this;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public String getHowToUse() {
        return howToUse;
    }

    public TBSuppliesUsingDetails howToUse(String howToUse) {
        this.howToUse = howToUse;
        return this;
    }

    public void setHowToUse(String howToUse) {
        this.howToUse = howToUse;
    }

    public TBEquipmentOfCustomer getTbEquipmentOfCustomer() {
        return tbEquipmentOfCustomer;
    }

    public TBSuppliesUsingDetails tbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
        return this;
    }

    public void setTbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
        this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
    }

    public TBBlockDetails getTbBlockDetails() {
        return tbBlockDetails;
    }

    /**
     * Returns this, so it can be chained with the other fluent setters.
     */
    public TBSuppliesUsingDetails tbBlockDetails(TBBlockDetails tbBlockDetails) {
        this.tbBlockDetails = tbBlockDetails;
        return this;
    }

    public void setTbBlockDetails(TBBlockDetails tbBlockDetails) {
        this.tbBlockDetails = tbBlockDetails;
    }

    public TBSuppliesInWarehouse getTbSuppliesInWarehouse() {
        return tbSuppliesInWarehouse;
    }

    public TBSuppliesUsingDetails tbSuppliesInWarehouse(TBSuppliesInWarehouse tbSuppliesInWarehouse) {
        this.tbSuppliesInWarehouse = tbSuppliesInWarehouse;
        return this;
    }

    public void setTbSuppliesInWarehouse(TBSuppliesInWarehouse tbSuppliesInWarehouse) {
        this.tbSuppliesInWarehouse = tbSuppliesInWarehouse;
    }

    public TBActivity getTbActivity() {
        return tbActivity;
    }

    public TBSuppliesUsingDetails tbActivity(TBActivity tbActivity) {
        this.tbActivity = tbActivity;
        return this;
    }

    public void setTbActivity(TBActivity tbActivity) {
        this.tbActivity = tbActivity;
    }

    public TBGuidelineActivity getTbGuidelineActivity() {
        return tbGuidelineActivity;
    }

    public TBSuppliesUsingDetails tbGuidelineActivity(TBGuidelineActivity tbGuidelineActivity) {
        this.tbGuidelineActivity = tbGuidelineActivity;
        return this;
    }

    public void setTbGuidelineActivity(TBGuidelineActivity tbGuidelineActivity) {
        this.tbGuidelineActivity = tbGuidelineActivity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBSuppliesUsingDetails tBSuppliesUsingDetails = (TBSuppliesUsingDetails) o;
        // If either id is null, as for objects not yet saved, the two are never equal, even with
        // all other fields identical.
        if (tBSuppliesUsingDetails.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesUsingDetails.getId());
    }

    @Override
    public int hashCode() {
        // Based only on the id, so the hash of a new instance changes once the database assigns
        // the id; add it to hash-based sets after saving.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Lists the scalar fields only; none of the five linked entities is printed.
        return "TBSuppliesUsingDetails{" +
                "id=" + getId() +
                ", dosage='" + getDosage() + "'" +
                ", quantity=" + getQuantity() +
                ", cost=" + getCost() +
                ", howToUse='" + getHowToUse() + "'" +
                "}";
    }
}
