/*
 * Maps one tb_crop row to a JPA entity holding a code, a qrCode kept unique by ux_tb_crop_qr_code,
 * an areaM2 Double, an ageDayStartAt Integer, start and end instants, a free-text status, a
 * description and audit instants. Lazy many-to-one links tie it to a TBCropType, TBEntity,
 * TBSupplies and TBGuideline, and to the users who created, modified and deleted it. A
 * many-to-many set of TBDetailUser is stored through the tb_assignment join table, which this
 * entity controls. Hibernate caches the entity, Spring Data Elasticsearch indexes it as
 * smf_tbcrop, and equality follows the generated id.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.time.Instant;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBCrop.
 */
@Entity
@Table(name = "tb_crop", uniqueConstraints = @UniqueConstraint(name = "ux_tb_crop_qr_code", columnNames = "qr_code"))
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbcrop")
public class TBCrop implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "code")
	private String code;

	/**
	 * The table holds each qrCode at most once, so saving a second crop with an existing value
	 * fails with a constraint violation when the insert or update is flushed.
	 */
	@Column(name = "qr_code")
	private String qrCode;

	@Column(name = "area_m2")
	private Double areaM2;

	@Column(name = "age_day_start_at")
	private Integer ageDayStartAt;

	@Column(name = "start_date")
	private Instant startDate;

	@Column(name = "end_date")
	private Instant endDate;

	/**
	 * A plain String, unlike the enum status of TBCode, so any text is accepted and stored exactly
	 * as given.
	 */
	@Column(name = "status")
	private String status;

	@Column(name = "description")
	private String description;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * This link and the three after it are lazy proxies: the getter returns them without a query,
	 * and reading their fields needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCropType tbCropType;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEntity tbEntity;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBSupplies tbSupplies;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBGuideline tbGuideline;

	/**
	 * This side owns the relation because there is no mappedBy, so adding or removing a user here
	 * and flushing inserts or deletes tb_assignment rows keyed by tb_crops_id and
	 * tb_detail_users_id. The set is loaded lazily, as many-to-many defaults to, and is skipped in
	 * JSON output.
	 */
	@ManyToMany
	@JoinTable(name = "tb_assignment", joinColumns = @JoinColumn(name = "tb_crops_id", referencedColumnName = "id"), inverseJoinColumns = @JoinColumn(name = "tb_detail_users_id", referencedColumnName = "id"))
	@JsonIgnore
	private Set<TBDetailUser> tbDetailUsers = new HashSet<>();

	/**
	 * The three audit links use the created_by, modified_by and deleted_by columns, and none of
	 * them is filled automatically by this class.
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

	public String getCode() {
		return code;
	}

	public TBCrop code(String code) {
		this.code = code;
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getQrCode() {
		return qrCode;
	}

	public TBCrop qrCode(String qrCode) {
		this.qrCode = qrCode;
		return this;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public Double getAreaM2() {
		return areaM2;
	}

	public TBCrop areaM2(Double areaM2) {
		this.areaM2 = areaM2;
		return this;
	}

	public void setAreaM2(Double areaM2) {
		this.areaM2 = areaM2;
	}

	public Integer getAgeDayStartAt() {
		return ageDayStartAt;
	}

	/**
	 * Fluent setter with no range check; a negative or null ageDayStartAt is stored as given.
	 */
	public TBCrop ageDayStartAt(Integer ageDayStartAt) {
		this.ageDayStartAt = ageDayStartAt;
		return this;
	}

	public void setAgeDayStartAt(Integer ageDayStartAt) {
		this.ageDayStartAt = ageDayStartAt;
	}

	public Instant getStartDate() {
		return startDate;
	}

	public TBCrop startDate(Instant startDate) {
		this.startDate = startDate;
		return this;
	}

	public void setStartDate(Instant startDate) {
		this.startDate = startDate;
	}

	public Instant getEndDate() {
		return endDate;
	}

	public TBCrop endDate(Instant endDate) {
		this.endDate = endDate;
		return this;
	}

	public void setEndDate(Instant endDate) {
		this.endDate = endDate;
	}

	public String getStatus() {
		return status;
	}

	public TBCrop status(String status) {
		this.status = status;
		return this;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public TBCrop description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBCrop createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBCrop modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBCrop deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBCropType getTbCropType() {
		return tbCropType;
	}

	public TBCrop tbCropType(TBCropType tBCropType) {
		this.tbCropType = tBCropType;
		return this;
	}

	public void setTbCropType(TBCropType tBCropType) {
		this.tbCropType = tBCropType;
	}

	public TBEntity getTbEntity() {
		return tbEntity;
	}

	public TBCrop tbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
		return this;
	}

	public void setTbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
	}

	public TBSupplies getTbSupplies() {
		return tbSupplies;
	}

	public TBCrop tbSupplies(TBSupplies tBSupplies) {
		this.tbSupplies = tBSupplies;
		return this;
	}

	public void setTbSupplies(TBSupplies tBSupplies) {
		this.tbSupplies = tBSupplies;
	}

	public TBGuideline getTbGuideline() {
		return tbGuideline;
	}

	public TBCrop tbGuideline(TBGuideline tBGuideline) {
		this.tbGuideline = tBGuideline;
		return this;
	}

	public void setTbGuideline(TBGuideline tBGuideline) {
		this.tbGuideline = tBGuideline;
	}

	public Set<TBDetailUser> getTbDetailUsers() {
		return tbDetailUsers;
	}

	/**
	 * Stores the given set object itself; because this side owns tb_assignment, the crop's join
	 * rows follow the new set on the next flush.
	 */
	public TBCrop tbDetailUsers(Set<TBDetailUser> tBDetailUsers) {
		this.tbDetailUsers = tBDetailUsers;
		return this;
	}

	public void setTbDetailUsers(Set<TBDetailUser> tBDetailUsers) {
		this.tbDetailUsers = tBDetailUsers;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBCrop createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBCrop modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBCrop deletedBy(TBDetailUser tBDetailUser) {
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
		TBCrop tBCrop = (TBCrop) o;
		// Returning false for a missing id keeps Objects.equals below from matching two unsaved
		// crops whose ids are both null.
		if (tBCrop.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBCrop.getId());
	}

	@Override
	public int hashCode() {
		// The hash is that of the id: a crop with id 12 hashes to 12 before and after edits to its
		// code or dates, and to 0 while unsaved.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Scalar fields only; the seven single references and the user set are left out, so
		// printing never loads them.
		return "TBCrop{" + "id=" + getId() + ", code='" + getCode() + "'" + ", qrCode='" + getQrCode() + "'"
				+ ", areaM2=" + getAreaM2() + ", ageDayStartAt=" + getAgeDayStartAt()
				+ ", startDate='" + getStartDate() + "'" + ", endDate='" + getEndDate() + "'"
				+ ", status='" + getStatus() + "'" + ", description='" + getDescription() + "'"
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
