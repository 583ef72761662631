/*
 * Maps one row of tb_maintenance_details to a JPA entity that Spring Data Elasticsearch also
 * writes to the index smf_tbmaintenancedetails, and that Hibernate keeps in its second-level
 * cache. A row holds a start time, a duration, free-text action and description, an integer status
 * and three audit timestamps. It also holds lazy links to three TBDetailUser records (created,
 * modified and deleted by), one TBEquipmentOfCustomer and one TBMaintenanceSchedule. Every
 * property except id has both a void JavaBean setter and a same-named method that returns this, so
 * values can be filled in one chained expression. Equality and hashing rest on the
 * database-generated id alone.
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
 * A TBMaintenanceDetails.
 */
@Entity
@Table(name = "tb_maintenance_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbmaintenancedetails")
public class TBMaintenanceDetails implements Serializable {

	/**
	 * Fixed serialization stamp; if it is changed, instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * An Instant is a point on the UTC timeline with no zone attached. Nothing in this class
	 * compares it with durationInMins or with the audit dates.
	 */
	@Column(name = "start_time")
	private Instant startTime;

	@Column(name = "duration_in_mins")
	private Integer durationInMins;

	@Column(name = "action")
	private String action;

	@Column(name = "description")
	private String description;

	/**
	 * Plain integer code with no allowed set defined in this class, so any Integer, including
	 * null, is stored exactly as given.
	 */
	@Column(name = "status")
	private Integer status;

	/**
	 * None of the three audit timestamps is filled by this class itself; they hold whatever
	 * callers set, and stay null otherwise.
	 */
	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * The join column is named explicitly. With LAZY fetching, the user row is read only on first
	 * access, which needs an open persistence session; outside one, Hibernate throws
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

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEquipmentOfCustomer tbEquipmentOfCustomer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBMaintenanceSchedule tbMaintenanceSchedule;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Instant getStartTime() {
		return startTime;
	}

	/**
	 * Chainable twin of setStartTime: it assigns the field and returns this. For example, new
	 * TBMaintenanceDetails().startTime(t).durationInMins(30).status(1) sets three fields in one
	 * expression.
	 */
	public TBMaintenanceDetails startTime(Instant startTime) {
		this.startTime = startTime;
		return this;
	}

	public void setStartTime(Instant startTime) {
		this.startTime = startTime;
	}

	public Integer getDurationInMins() {
		return durationInMins;
	}

	public TBMaintenanceDetails durationInMins(Integer durationInMins) {
		this.durationInMins = durationInMins;
		return this;
	}

	public void setDurationInMins(Integer durationInMins) {
		this.durationInMins = durationInMins;
	}

	public String getAction() {
		return action;
	}

	public TBMaintenanceDetails action(String action) {
		this.action = action;
		return this;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDescription() {
		return description;
	}

	public TBMaintenanceDetails description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getStatus() {
		return status;
	}

	public TBMaintenanceDetails status(Integer status) {
		this.status = status;
		return this;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBMaintenanceDetails createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBMaintenanceDetails modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBMaintenanceDetails deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBMaintenanceDetails createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBMaintenanceDetails modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBMaintenanceDetails deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	public TBEquipmentOfCustomer getTbEquipmentOfCustomer() {
		return tbEquipmentOfCustomer;
	}

	public TBMaintenanceDetails tbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
		this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
		return this;
	}

	public void setTbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
		this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
	}

	public TBMaintenanceSchedule getTbMaintenanceSchedule() {
		return tbMaintenanceSchedule;
	}

	public TBMaintenanceDetails tbMaintenanceSchedule(TBMaintenanceSchedule tBMaintenanceSchedule) {
		this.tbMaintenanceSchedule = tBMaintenanceSchedule;
		return this;
	}

	public void setTbMaintenanceSchedule(TBMaintenanceSchedule tBMaintenanceSchedule) {
		this.tbMaintenanceSchedule = tBMaintenanceSchedule;
	}

	/**
	 * Equality needs both ids to be non-null and equal. Two unsaved instances with null ids are
	 * therefore unequal, and an unsaved instance equals only itself through the identity check.
	 * Ids 7 and 7 compare equal; the getClass() test also demands the exact same runtime class.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBMaintenanceDetails tBMaintenanceDetails = (TBMaintenanceDetails) o;
		if (tBMaintenanceDetails.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBMaintenanceDetails.getId());
	}

	/**
	 * Hashes the id only, to stay consistent with equals. A null id gives 0 and id 5 gives
	 * Long.hashCode(5) = 5, so the value changes once the database assigns an id.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Prints only the scalar columns and leaves out all five lazy associations, so logging an
	 * entity never forces them to load. Text and time values are wrapped in single quotes; numbers
	 * are not.
	 */
	@Override
	public String toString() {
		return "TBMaintenanceDetails{" + "id=" + getId() + ", startTime='" + getStartTime() + "'"
				+ ", durationInMins=" + getDurationInMins() + ", action='" + getAction() + "'" + ", description='"
				+ getDescription() + "'" + ", status=" + getStatus() + ", createdDate='" + getCreatedDate() + "'"
				+ ", modifiedDate='" + getModifiedDate() + "'" + ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
