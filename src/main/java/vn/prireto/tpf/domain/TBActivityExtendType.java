/*
 * Maps one row of tb_activity_extend_type to a cached Hibernate entity that is also indexed in
 * Elasticsearch. Besides plain columns, it holds lazy many-to-one links to its activity type and
 * to the users that created, modified and deleted it. Each column has a getter, a setter and a
 * fluent method that sets the value and returns this for chaining. Identity is by database id
 * only.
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
 * A TBActivityExtendType.
 */
@Entity
@Table(name = "tb_activity_extend_type")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbactivityextendtype")
public class TBActivityExtendType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * Holds 1 (Constants.OBJECT_TYPE) when the extend type belongs to an object parameter.
	 */
	@Column(name = "object_type")
	private Integer objectType;

	@Column(name = "jhi_condition")
	private String condition;

	@Column(name = "external_table")
	private String externalTable;

	@Column(name = "is_guideline_using")
	private Boolean isGuidelineUsing;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBActivityType tbActivityType;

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

	/**
	 * Fluent setter with the same effect as setName but returning this, e.g. new
	 * TBActivityExtendType().name("x").objectType(1).
	 */
	public TBActivityExtendType name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getObjectType() {
		return objectType;
	}

	public TBActivityExtendType objectType(Integer objectType) {
		this.objectType = objectType;
		return this;
	}

	public void setObjectType(Integer objectType) {
		this.objectType = objectType;
	}

	public String getCondition() {
		return condition;
	}

	public TBActivityExtendType condition(String condition) {
		this.condition = condition;
		return this;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getExternalTable() {
		return externalTable;
	}

	public TBActivityExtendType externalTable(String externalTable) {
		this.externalTable = externalTable;
		return this;
	}

	public void setExternalTable(String externalTable) {
		this.externalTable = externalTable;
	}

	public Boolean getIsGuidelineUsing() {
		return isGuidelineUsing;
	}

	public TBActivityExtendType isGuidelineUsing(Boolean isGuidelineUsing) {
		this.isGuidelineUsing = isGuidelineUsing;
		return this;
	}

	public void setIsGuidelineUsing(Boolean isGuidelineUsing) {
		this.isGuidelineUsing = isGuidelineUsing;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBActivityExtendType createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBActivityExtendType modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBActivityExtendType deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBActivityType getTbActivityType() {
		return tbActivityType;
	}

	public TBActivityExtendType tbActivityType(TBActivityType tBActivityType) {
		this.tbActivityType = tBActivityType;
		return this;
	}

	public void setTbActivityType(TBActivityType tBActivityType) {
		this.tbActivityType = tBActivityType;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBActivityExtendType createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBActivityExtendType modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBActivityExtendType deletedBy(TBDetailUser tBDetailUser) {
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
		TBActivityExtendType tBActivityExtendType = (TBActivityExtendType) o;
		// An entity without an id equals only itself, so two new instances with identical fields
		// compare unequal until both are saved and share an id.
		if (tBActivityExtendType.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBActivityExtendType.getId());
	}

	@Override
	public int hashCode() {
		// The hash is 0 while id is null and changes once an id is assigned, so an instance placed
		// in a hash set before saving may not be found there afterwards.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints only plain columns and leaves the lazy relations out, so printing never triggers
		// their loading.
		return "TBActivityExtendType{" + "id=" + getId() + ", name='" + getName() + "'"
				+ ", objectType=" + getObjectType() + ", condition='" + getCondition() + "'"
				+ ", externalTable='" + getExternalTable() + "'" + ", isGuidelineUsing=" + getIsGuidelineUsing()
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
