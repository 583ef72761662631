/*
 * Maps tb_environmental_parameter rows: a named parameter with a key string, a unit, a
 * description, an owning customer, and created, modified and deleted date-and-user pairs.
 * TBEnvironmentUpdate rows refer to it through a lazy many-to-one link. Rows are stored through
 * JPA, held in Hibernate's second-level cache with the nonstrict read-write strategy, and indexed
 * in Elasticsearch under smf_tbenvironmentalparameter. The fluent methods return this, so several
 * fields can be set in one expression before saving, and equality follows the id alone.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBEnvironmentalParameter.
 */
@Entity
@Table(name = "tb_environmental_parameter")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbenvironmentalparameter")
public class TBEnvironmentalParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation: the database assigns the key during insert, so it is null on a new
	 * instance.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * Field key maps to column jhi_key; no unique constraint is declared here, so this mapping
	 * does not stop two parameters from sharing a key.
	 */
	@Column(name = "jhi_key")
	private String key;

	@Column(name = "unit")
	private String unit;

	@Column(name = "description")
	private String description;

	/**
	 * The three audit dates are plain nullable columns that nothing in this class sets
	 * automatically.
	 */
	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Lazy link to the owning customer; it loads on first access within an open persistence
	 * context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	/**
	 * Each audit user gets its own join column in this table (created_by, modified_by,
	 * deleted_by), all pointing at TBDetailUser, so one user may appear in several.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "created_by")
	private TBDetailUser createdBy;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "modified_by")
	private TBDetailUser modifiedBy;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "deleted_by")
	private TBDetailUser deletedBy;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public TBEnvironmentalParameter name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Returns this, e.g. new TBEnvironmentalParameter().name("n").key("k").unit("u") sets three
	 * columns in one expression.
	 */
	public TBEnvironmentalParameter key(String key) {
		this.key = key;
		return this;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUnit() {
		return unit;
	}

	public TBEnvironmentalParameter unit(String unit) {
		this.unit = unit;
		return this;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getDescription() {
		return description;
	}

	public TBEnvironmentalParameter description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBEnvironmentalParameter createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBEnvironmentalParameter modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBEnvironmentalParameter deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBEnvironmentalParameter tbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBEnvironmentalParameter createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBEnvironmentalParameter modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBEnvironmentalParameter deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBEnvironmentalParameter tBEnvironmentalParameter = (TBEnvironmentalParameter) o;
		// A null id on either side gives false, so instances not yet saved match only themselves.
		if (tBEnvironmentalParameter.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBEnvironmentalParameter.getId());
	}

	@Override
	public int hashCode() {
		// Hash is 0 until the id exists, so it changes after the first save; add instances to
		// hash-based sets only after that.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints scalar columns only, leaving out the customer and audit users so printing does
		// not load them.
		return "TBEnvironmentalParameter{" + "id=" + getId() + ", name='" + getName() + "'" + ", key='" + getKey() + "'"
				+ ", unit='" + getUnit() + "'" + ", description='" + getDescription() + "'"
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
