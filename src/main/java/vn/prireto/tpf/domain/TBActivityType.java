/*
 * Maps one row of tb_activity_type to a cached Hibernate entity that is also indexed in
 * Elasticsearch. Plain columns and flags sit beside lazy many-to-one links to a customer and to
 * the creating, modifying and deleting users. Each property has a getter, a setter and a fluent
 * chaining method. The parent is a bare id rather than a mapped relation, and identity is the
 * database id alone.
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
 * A TBActivityType.
 */
@Entity
@Table(name = "tb_activity_type")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbactivitytype")
public class TBActivityType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	@Column(name = "description")
	private String description;

	@Column(name = "url_logo")
	private String urlLogo;

	/**
	 * A raw id column, not a mapped relation: setting it loads nothing, Hibernate checks nothing
	 * about it, and the parent must be fetched separately.
	 */
	@Column(name = "parent_id")
	private Long parentId;

	@Column(name = "is_can_delete")
	private Boolean isCanDelete;

	@Column(name = "is_guideline_using")
	private Boolean isGuidelineUsing;

	@Column(name = "is_after_harvest")
	private Boolean isAfterHarvest;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Joined on tb_customer_id. The link is lazy, so reading the customer's fields outside a
	 * session can raise Hibernate's lazy-initialization error unless it was loaded first.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "tb_customer_id")
	private TBCustomer customer;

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

	public TBActivityType name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public TBActivityType description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrlLogo() {
		return urlLogo;
	}

	public TBActivityType urlLogo(String urlLogo) {
		this.urlLogo = urlLogo;
		return this;
	}

	public void setUrlLogo(String urlLogo) {
		this.urlLogo = urlLogo;
	}

	public Long getParentId() {
		return parentId;
	}

	public TBActivityType parentId(Long parentId) {
		this.parentId = parentId;
		return this;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Boolean getIsCanDelete() {
		return isCanDelete;
	}

	/**
	 * Sets the flag fluently; the getter is getIsCanDelete, so the bean property is named
	 * isCanDelete.
	 */
	public TBActivityType isCanDelete(Boolean isCanDelete) {
		this.isCanDelete = isCanDelete;
		return this;
	}

	public void setIsCanDelete(Boolean isCanDelete) {
		this.isCanDelete = isCanDelete;
	}

	public Boolean getIsGuidelineUsing() {
		return isGuidelineUsing;
	}

	public TBActivityType isGuidelineUsing(Boolean isGuidelineUsing) {
		this.isGuidelineUsing = isGuidelineUsing;
		return this;
	}

	public void setIsGuidelineUsing(Boolean isGuidelineUsing) {
		this.isGuidelineUsing = isGuidelineUsing;
	}

	/**
	 * The accessors are named getAfterHarvest and setAfterHarvest, so the bean property is
	 * afterHarvest although the field is isAfterHarvest. isAfterHarvest(Boolean) takes an
	 * argument, so it is the fluent setter, not a getter.
	 */
	public Boolean getAfterHarvest() {
		return isAfterHarvest;
	}

	public TBActivityType isAfterHarvest(Boolean isAfterHarvest) {
		this.isAfterHarvest = isAfterHarvest;
		return this;
	}

	public void setAfterHarvest(Boolean isAfterHarvest) {
		this.isAfterHarvest = isAfterHarvest;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBActivityType createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBActivityType modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBActivityType deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBCustomer getCustomer() {
		return customer;
	}

	public TBActivityType customer(TBCustomer tBCustomer) {
		this.customer = tBCustomer;
		return this;
	}

	public void setCustomer(TBCustomer tBCustomer) {
		this.customer = tBCustomer;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBActivityType createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBActivityType modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBActivityType deletedBy(TBDetailUser tBDetailUser) {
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
		TBActivityType tBActivityType = (TBActivityType) o;
		// A null id on either side gives false, unless both references are the same object, which
		// the check above already returned true for.
		if (tBActivityType.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBActivityType.getId());
	}

	@Override
	public int hashCode() {
		// Depends on id only, so it is 0 while the entity is unsaved and changes once an id is
		// assigned.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Includes the parent id and the flags but no relation, so no lazy load is triggered.
		return "TBActivityType{" + "id=" + getId() + ", name='" + getName() + "'"
				+ ", description='" + getDescription() + "'" + ", urlLogo='" + getUrlLogo() + "'"
				+ ", parentId=" + getParentId() + ", isCanDelete=" + getIsCanDelete()
				+ ", isGuidelineUsing=" + getIsGuidelineUsing() + ", isAfterHarvest=" + getAfterHarvest()
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
