/*
 * Maps one row of tb_limits to a JPA entity with an optional upper and lower bound, linked to
 * guideline details, an object parameter and an environmental parameter. Hibernate keeps instances
 * in its second-level cache with nonstrict read-write semantics, and the Elasticsearch annotation
 * binds the class to the smf_tblimits index. Each value has a getter, a void setter and a fluent
 * setter that returns this, so new TBLimits().lowerLimit(2.0).upperLimit(10.0) builds an instance
 * in one expression. Identity for equals and hashCode rests on the database id alone.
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
 * Limits
 */
@Entity
@Table(name = "tb_limits")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tblimits")
public class TBLimits implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id on insert through an identity column, so it is null until the
     * entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Boxed Double, so null means no bound was stored; nothing in this class compares it with
     * lowerLimit.
     */
    @Column(name = "upper_limit")
    private Double upperLimit;

    @Column(name = "lower_limit")
    private Double lowerLimit;

    /**
     * All three associations use the default eager fetch of a many-to-one, so loading a limit also
     * loads these related rows unless a query says otherwise.
     */
    @ManyToOne
    @JsonIgnoreProperties("")
    private TBGuidelineDetails tbGuidelineDetails;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBObjectParameter tbObjectParameter;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBEnvironmentalParameter tbEnvironmentalParameter;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getUpperLimit() {
        return this.upperLimit;
    }

    public TBLimits upperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
        return this;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Double getLowerLimit() {
        return this.lowerLimit;
    }

    public TBLimits lowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
        return this;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public TBGuidelineDetails getTbGuidelineDetails() {
        return this.tbGuidelineDetails;
    }

    public TBLimits tbGuidelineDetails(TBGuidelineDetails tBGuidelineDetails) {
        this.tbGuidelineDetails = tBGuidelineDetails;
        return this;
    }

    public void setTbGuidelineDetails(TBGuidelineDetails tBGuidelineDetails) {
        this.tbGuidelineDetails = tBGuidelineDetails;
    }

    public TBObjectParameter getTbObjectParameter() {
        return this.tbObjectParameter;
    }

    public TBLimits tbObjectParameter(TBObjectParameter tBObjectParameter) {
        this.tbObjectParameter = tBObjectParameter;
        return this;
    }

    public void setTbObjectParameter(TBObjectParameter tBObjectParameter) {
        this.tbObjectParameter = tBObjectParameter;
    }

    public TBEnvironmentalParameter getTbEnvironmentalParameter() {
        return this.tbEnvironmentalParameter;
    }

    public TBLimits tbEnvironmentalParameter(TBEnvironmentalParameter tBEnvironmentalParameter) {
        this.tbEnvironmentalParameter = tBEnvironmentalParameter;
        return this;
    }

    public void setTbEnvironmentalParameter(TBEnvironmentalParameter tBEnvironmentalParameter) {
        this.tbEnvironmentalParameter = tBEnvironmentalParameter;
    }

    /**
     * Equal only for the same reference or when both ids are non-null and match; two unsaved
     * limits with null ids never compare equal, and the exact-class check rejects any subclass
     * instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBLimits tBLimits = (TBLimits) o;
        if (tBLimits.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBLimits.getId());
    }

    /**
     * Hashes the id only, so every unsaved instance hashes to 0 and the value changes once an id
     * is assigned, e.g. id 7 hashes to 7.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints only the id and the two bounds, leaving out the associations so printing does not
     * walk into related entities.
     */
    @Override
    public String toString() {
        return "TBLimits{" +
            "id=" + getId() +
            ", upperLimit=" + getUpperLimit() +
            ", lowerLimit=" + getLowerLimit() +
            "}";
    }
}
