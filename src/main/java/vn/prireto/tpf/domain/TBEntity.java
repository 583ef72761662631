/*
 * Maps tb_entity rows: a named record with a level, an areaM2 value (column area_m2), a QR code
 * string and a status string, linked to an entity type, an address, a customer and optionally
 * another TBEntity, so rows can form chains of references. Three date and user pairs record who
 * created, last modified and deleted the row. This class only stores those pairs and nothing in it
 * fills them, so callers set each one. Persistence runs through JPA with Hibernate's second-level
 * cache, and the same objects are indexed in Elasticsearch under smf_tbentity. Equality and
 * hashing follow the database id only.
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
 * A TBEntity.
 */
@Entity
@Table(name = "tb_entity")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbentity")
public class TBEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database generates the key during the insert, so id is null on a new
	 * instance until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * Field level maps to column jhi_level, not level; renaming the field leaves the column name
	 * unchanged.
	 */
	@Column(name = "jhi_level")
	private Integer level;

	@Column(name = "area_m2")
	private Double areaM2;

	@Column(name = "qr_code")
	private String qrCode;

	@Column(name = "status")
	private String status;

	/**
	 * The created, modified and deleted dates are plain nullable columns; no listener or callback
	 * in this class stamps them.
	 */
	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Lazy, as are all the links below: each target loads only when first accessed inside an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEntityType tbEntityType;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBAddress tbAddress;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	/**
	 * Refers to another TBEntity through a lazy foreign key; nothing here stops a row from
	 * pointing at itself or forming a loop, so code that walks this chain needs its own stop
	 * condition.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEntity tbEntity;

	/**
	 * The three audit users each reference TBDetailUser through their own join column (created_by,
	 * modified_by, deleted_by), so one user may fill several of them.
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

	public TBEntity name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getLevel() {
		return level;
	}

	/**
	 * Fluent setters like this one return this, e.g. new TBEntity().name("A").level(1) sets both
	 * fields in one expression.
	 */
	public TBEntity level(Integer level) {
		this.level = level;
		return this;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Double getAreaM2() {
		return areaM2;
	}

	public TBEntity areaM2(Double areaM2) {
		this.areaM2 = areaM2;
		return this;
	}

	public void setAreaM2(Double areaM2) {
		this.areaM2 = areaM2;
	}

	public String getQrCode() {
		return qrCode;
	}

	public TBEntity qrCode(String qrCode) {
		this.qrCode = qrCode;
		return this;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public String getStatus() {
		return status;
	}

	public TBEntity status(String status) {
		this.status = status;
		return this;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBEntity createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBEntity modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBEntity deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBEntityType getTbEntityType() {
		return tbEntityType;
	}

	public TBEntity tbEntityType(TBEntityType tBEntityType) {
		this.tbEntityType = tBEntityType;
		return this;
	}

	public void setTbEntityType(TBEntityType tBEntityType) {
		this.tbEntityType = tBEntityType;
	}

	public TBAddress getTbAddress() {
		return tbAddress;
	}

	public TBEntity tbAddress(TBAddress tBAddress) {
		this.tbAddress = tBAddress;
		return this;
	}

	public void setTbAddress(TBAddress tBAddress) {
		this.tbAddress = tBAddress;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBEntity tbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
	}

	public TBEntity getTbEntity() {
		return tbEntity;
	}

	public TBEntity tbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
		return this;
	}

	public void setTbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBEntity createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBEntity modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBEntity deletedBy(TBDetailUser tBDetailUser) {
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
		TBEntity tBEntity = (TBEntity) o;
		// A null id on either side gives false, so two unsaved instances compare unequal unless
		// they are the same object.
		if (tBEntity.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBEntity.getId());
	}

	@Override
	public int hashCode() {
		// Objects.hashCode yields 0 for a null id, so the hash changes once the database assigns
		// the key; put instances into hash-based sets only after saving.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints scalar fields only; the seven lazy associations are left out so printing cannot
		// trigger their loading or fail outside a session.
		return "TBEntity{" + "id=" + getId() + ", name='" + getName() + "'" + ", level=" + getLevel()
				+ ", areaM2=" + getAreaM2() + ", qrCode='" + getQrCode() + "'" + ", status='" + getStatus() + "'"
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
