/*
 * Maps rows of tb_guideline_details, each holding an ageDayStart to ageDayEnd Integer range and
 * many-to-one links to a TBGuideline and a TBGuidelinePeriod. It uses the same nonstrict
 * read-write cache and Elasticsearch document marking as TBGuidelineActivity. Fluent methods set a
 * field and return this, and identity rests only on the database id.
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
 * A TBGuidelineDetails.
 */
@Entity
@Table(name = "tb_guideline_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbguidelinedetails")
public class TBGuidelineDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills id through an identity column, so it is null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Both bounds are boxed Integers, so either may be null, and the setters store whatever value
     * is passed without comparing start with end.
     */
    @Column(name = "age_day_start")
    private Integer ageDayStart;

    @Column(name = "age_day_end")
    private Integer ageDayEnd;

    /**
     * Both links are many-to-one, so many detail rows may share one guideline or one period.
     */
    @ManyToOne
    @JsonIgnoreProperties("")
    private TBGuideline tbGuideline;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBGuidelinePeriod tbGuidelinePeriod;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAgeDayStart() {
        return ageDayStart;
    }

    /**
     * The fluent forms chain, so new TBGuidelineDetails().ageDayStart(1).ageDayEnd(7) builds a 1
     * to 7 range in one expression.
     */
    public TBGuidelineDetails ageDayStart(Integer ageDayStart) {
        this.ageDayStart = ageDayStart;
        return this;
    }

    public void setAgeDayStart(Integer ageDayStart) {
        this.ageDayStart = ageDayStart;
    }

    public Integer getAgeDayEnd() {
        return ageDayEnd;
    }

    public TBGuidelineDetails ageDayEnd(Integer ageDayEnd) {
        this.ageDayEnd = ageDayEnd;
        return this;
    }

    public void setAgeDayEnd(Integer ageDayEnd) {
        this.ageDayEnd = ageDayEnd;
    }

    public TBGuideline getTbGuideline() {
        return tbGuideline;
    }

    public TBGuidelineDetails tbGuideline(TBGuideline tBGuideline) {
        this.tbGuideline = tBGuideline;
        return this;
    }

    public void setTbGuideline(TBGuideline tBGuideline) {
        this.tbGuideline = tBGuideline;
    }

    public TBGuidelinePeriod getTbGuidelinePeriod() {
        return tbGuidelinePeriod;
    }

    public TBGuidelineDetails tbGuidelinePeriod(TBGuidelinePeriod tBGuidelinePeriod) {
        this.tbGuidelinePeriod = tBGuidelinePeriod;
        return this;
    }

    public void setTbGuidelinePeriod(TBGuidelinePeriod tBGuidelinePeriod) {
        this.tbGuidelinePeriod = tBGuidelinePeriod;
    }

    /**
     * Equal only when the two are the same object, or the same class with equal non-null ids; two
     * distinct unsaved instances are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        TBGuidelineDetails tBGuidelineDetails = (TBGuidelineDetails) o;
        if(tBGuidelineDetails.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBGuidelineDetails.getId());
    }

    /**
     * The hash comes from the id alone and is 0 while the id is null, so it changes when
     * persistence assigns one.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints id and both bounds, for example TBGuidelineDetails{id=3, ageDayStart=1, ageDayEnd=7},
     * and leaves out the guideline and period.
     */
    @Override
    public String toString() {
        return "TBGuidelineDetails{" +
            "id=" + getId() +
            ", ageDayStart=" + getAgeDayStart() +
            ", ageDayEnd=" + getAgeDayEnd() +
            "}";
    }
}
