/*
 * JPA entity for a row of tb_activity. A row holds an age in days, a total cost, a media string,
 * an external table name, an execution time, a description and audit times, all as Instant values.
 * It refers lazily to its activity type, its crop and the users who created, modified and deleted
 * it. Every field has a getter, a void setter and a fluent variant that returns this. Rows go into
 * Hibernate's second-level cache and are mapped to an Elasticsearch index, and equality rests only
 * on the database id.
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
 * A TBActivity.
 */
@Entity
@Table(name = "tb_activity")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbactivity")
public class TBActivity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation means the database assigns the key at insert, so getId returns null on a
	 * new instance until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Boxed types let the column hold SQL NULL. A caller that unboxes getAgeDay or getTotalCost
	 * into int or double gets a NullPointerException when the value is null.
	 */
	@Column(name = "age_day")
	private Integer ageDay;

	@Column(name = "total_cost")
	private Double totalCost;

	@Column(name = "media")
	private String media;

	@Column(name = "external_table")
	private String externalTable;

	/**
	 * Unlike Casbin's Long dates, each date here is a java.time.Instant, a point on the UTC
	 * timeline that carries no zone.
	 */
	@Column(name = "execute_date")
	private Instant executeDate;

	@Column(name = "description")
	private String description;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * With LAZY, Hibernate stores a proxy here and loads the user only on first access. That
	 * access needs an open session; after the session closes it raises
	 * LazyInitializationException.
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

	/**
	 * Kept lazy like the other links, so loading a list of activities does not also load each
	 * activity type.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "activity_type")
	private TBActivityType activityType;

	/**
	 * The crop is referenced through tb_crop_id. Passing null to crop or setCrop clears that
	 * foreign key when the entity is next flushed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	@JoinColumn(name = "tb_crop_id")
	private TBCrop crop;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getAgeDay() {
		return ageDay;
	}

	/**
	 * Fluent setter returning this. For example, new TBActivity().ageDay(30).totalCost(12.5)
	 * builds an activity with both fields set in one expression.
	 */
	public TBActivity ageDay(Integer ageDay) {
		this.ageDay = ageDay;
		return this;
	}

	public void setAgeDay(Integer ageDay) {
		this.ageDay = ageDay;
	}

	public Double getTotalCost() {
		return totalCost;
	}

	public TBActivity totalCost(Double totalCost) {
		this.totalCost = totalCost;
		return this;
	}

	public void setTotalCost(Double totalCost) {
		this.totalCost = totalCost;
	}

	public String getMedia() {
		return media;
	}

	public TBActivity media(String media) {
		this.media = media;
		return this;
	}

	public void setMedia(String media) {
		this.media = media;
	}

	public String getExternalTable() {
		return externalTable;
	}

	public TBActivity externalTable(String externalTable) {
		this.externalTable = externalTable;
		return this;
	}

	public void setExternalTable(String externalTable) {
		this.externalTable = externalTable;
	}

	public Instant getExecuteDate() {
		return executeDate;
	}

	public TBActivity executeDate(Instant executeDate) {
		this.executeDate = executeDate;
		return this;
	}

	public void setExecuteDate(Instant executeDate) {
		this.executeDate = executeDate;
	}

	public String getDescription() {
		return description;
	}

	public TBActivity description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBActivity createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBActivity modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBActivity deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	/**
	 * The audit-user setters only store the reference. Nothing in this class fills createdBy,
	 * modifiedBy, deletedBy or their matching dates automatically.
	 */
	public TBActivity deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBActivity createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBActivity modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBActivityType getActivityType() {
		return activityType;
	}

	public TBActivity activityType(TBActivityType tBActivityType) {
		this.activityType = tBActivityType;
		return this;
	}

	public void setActivityType(TBActivityType tBActivityType) {
		this.activityType = tBActivityType;
	}

	public TBCrop getCrop() {
		return crop;
	}

	public TBActivity crop(TBCrop tBCrop) {
		this.crop = tBCrop;
		return this;
	}

	public void setCrop(TBCrop tBCrop) {
		this.crop = tBCrop;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires exactly the same runtime class, so a subclass instance such as a Hibernate
		// proxy of TBActivity does not equal a plain instance with the same id.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBActivity tBActivity = (TBActivity) o;
		// Unsaved activities with null ids are never equal to each other, even with identical
		// fields; only the same reference matches before an id exists.
		if (tBActivity.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBActivity.getId());
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, so every unsaved activity shares hash 0 and its hash changes once
		// the database assigns the id.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Leaves out the lazy links to users, activity type and crop, so printing an activity
		// never triggers a proxy load or a LazyInitializationException outside a session.
		return "TBActivity{" + "id=" + getId() + ", ageDay=" + getAgeDay() + ", totalCost=" + getTotalCost() + ", media='"
				+ getMedia() + "'" + ", executeDate='" + getExecuteDate() + "'" + ", description='" + getDescription()
				+ "'" + ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
