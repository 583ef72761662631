/*
 * Maps a tb_product_block_details_report row holding a code, three Double product-level figures
 * and a creation instant, linked to one TBProductBlockDetails and one TBCrop. The entity is cached
 * in the Hibernate second-level cache and mapped to an Elasticsearch index. Fields are filled
 * through setters or through chained fluent methods. Equals and hashCode depend only on the
 * database-generated id.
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
 * NONSTRICT_READ_WRITE caching updates the second-level cache without locks, so a concurrent
 * reader can briefly see the previous state of a row.
 */
@Entity
@Table(name = "tb_product_block_details_report")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbproductblockdetailsreport")
public class TBProductBlockDetailsReport implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database identity column on insert, so it stays null on a new instance until
     * then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "code")
    private String code;

    /**
     * The three levels are boxed Double values, so each is null when its column is null.
     * Arithmetic on them needs a null check first, because unboxing null throws a
     * NullPointerException.
     */
    @Column(name = "product_level_1")
    private Double productLevel1;

    @Column(name = "product_level_2")
    private Double productLevel2;

    @Column(name = "product_level_3")
    private Double productLevel3;

    @Column(name = "create_date")
    private Instant createDate;

    /**
     * Both associations use the JPA default for many-to-one, which is eager, so loading a report
     * also loads its block details and its crop.
     */
    @ManyToOne
    @JsonIgnoreProperties("")
    private TBProductBlockDetails tbProductBlockDetails;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBCrop tbCrop;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    /**
     * Fluent setter returning this, e.g. new
     * TBProductBlockDetailsReport().code(c).productLevel1(2.5).tbCrop(crop).
     */
    public TBProductBlockDetailsReport code(String code) {
        this.code = code;
        return this;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getProductLevel1() {
        return productLevel1;
    }

    public TBProductBlockDetailsReport productLevel1(Double productLevel1) {
        this.productLevel1 = productLevel1;
        return this;
    }

    public void setProductLevel1(Double productLevel1) {
        this.productLevel1 = productLevel1;
    }

    public Double getProductLevel2() {
        return productLevel2;
    }

    public TBProductBlockDetailsReport productLevel2(Double productLevel2) {
        this.productLevel2 = productLevel2;
        return this;
    }

    public void setProductLevel2(Double productLevel2) {
        this.productLevel2 = productLevel2;
    }

    public Double getProductLevel3() {
        return productLevel3;
    }

    public TBProductBlockDetailsReport productLevel3(Double productLevel3) {
        this.productLevel3 = productLevel3;
        return this;
    }

    public void setProductLevel3(Double productLevel3) {
        this.productLevel3 = productLevel3;
    }

    public Instant getCreateDate() {
        return createDate;
    }

    public TBProductBlockDetailsReport createDate(Instant createDate) {
        this.createDate = createDate;
        return this;
    }

    public void setCreateDate(Instant createDate) {
        this.createDate = createDate;
    }

    public TBProductBlockDetails getTbProductBlockDetails() {
        return tbProductBlockDetails;
    }

    public TBProductBlockDetailsReport tbProductBlockDetails(TBProductBlockDetails tBProductBlockDetails) {
        this.tbProductBlockDetails = tBProductBlockDetails;
        return this;
    }

    public void setTbProductBlockDetails(TBProductBlockDetails tBProductBlockDetails) {
        this.tbProductBlockDetails = tBProductBlockDetails;
    }

    public TBCrop getTbCrop() {
        return tbCrop;
    }

    public TBProductBlockDetailsReport tbCrop(TBCrop tBCrop) {
        this.tbCrop = tBCrop;
        return this;
    }

    public void setTbCrop(TBCrop tBCrop) {
        this.tbCrop = tBCrop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBProductBlockDetailsReport tBProductBlockDetailsReport = (TBProductBlockDetailsReport) o;
        // An unsaved instance (null id) is equal to nothing except itself by reference.
        if (tBProductBlockDetailsReport.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBProductBlockDetailsReport.getId());
    }

    @Override
    public int hashCode() {
        // Uses only the id, so the hash is 0 before insert and becomes the id's hash afterwards.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Lists scalar fields only; the block-details and crop associations are left out of the
        // text, so no related entity is loaded.
        return "TBProductBlockDetailsReport{" +
            "id=" + getId() +
            ", code='" + getCode() + "'" +
            ", productLevel1=" + getProductLevel1() +
            ", productLevel2=" + getProductLevel2() +
            ", productLevel3=" + getProductLevel3() +
            ", createDate='" + getCreateDate() + "'" +
            "}";
    }
}
