/*
 * Maps rows of tb_guideline_activity, each linking one TBActivityType and one TBGuidelineDetails
 * and storing an external table name as plain text. The rows sit in Hibernate's nonstrict
 * read-write second-level cache and are marked as Spring Data Elasticsearch documents. Each field
 * has a getter, a setter and a fluent method that sets it and returns this for chaining, and
 * identity rests only on the database id.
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
 * A TBGuidelineActivity.
 */
@Entity
@Table(name = "tb_guideline_activity")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbguidelineactivity")
public class TBGuidelineActivity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills id through an identity column, so it stays null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBActivityType tbActivityType;

    @ManyToOne
    @JsonIgnoreProperties("")
    private TBGuidelineDetails tbGuidelineDetails;
    
    /**
     * externalTable is a free String column, not a relation to another entity.
     */
    @Column(name = "external_table")
    private String externalTable;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TBGuidelineDetails getTbGuidelineDetails() {
        return tbGuidelineDetails;
    }

    public TBGuidelineActivity tbGuidelineDetails(TBGuidelineDetails tbGuidelineDetails) {
        this.tbGuidelineDetails = tbGuidelineDetails;
        return this;
    }

    public void setTbGuidelineDetails(TBGuidelineDetails tbGuidelineDetails) {
        this.tbGuidelineDetails = tbGuidelineDetails;
    }

    public TBActivityType getTbActivityType() {
        return tbActivityType;
    }

    public TBGuidelineActivity tbActivityType(TBActivityType tbActivityType) {
        this.tbActivityType = tbActivityType;
        return this;
    }

    public void setTbActivityType(TBActivityType tbActivityType) {
        this.tbActivityType = tbActivityType;
    }
    
    public String getExternalTable() {
		return externalTable;
	}

	public TBGuidelineActivity externalTable(String externalTable) {
		this.externalTable = externalTable;
		return this;
	}

	public void setExternalTable(String externalTable) {
		this.externalTable = externalTable;
	}

	/**
	 * Two instances are equal when they are the same object, or when they share a class and both
	 * have the same non-null id; two distinct unsaved instances with null ids are never equal.
	 */
	@Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        TBGuidelineActivity tBGuidelineActivity = (TBGuidelineActivity) o;
        if(tBGuidelineActivity.getId() == null || getId() == null) {
            return false;
        }

        return Objects.equals(getId(), tBGuidelineActivity.getId());
    }

    /**
     * Only the id is hashed, and Objects.hashCode gives 0 for null, so the hash moves once an id
     * is assigned, for example from 0 to 5 when the id becomes 5.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints only id and externalTable and never calls the association getters, so the linked
     * activity type and details do not appear in the output.
     */
    @Override
    public String toString() {
        return "TBGuidelineActivity{" +
            "id=" + getId() +
            ", externalTable='" + getExternalTable() + "'" +
            "}";
    }
}
