/*
 * Maps tb_equipment rows: a named equipment record with an sku, a manufacturer and a specs string,
 * linked to an equipment type and an owning customer. It also carries created, modified and
 * deleted date-and-user pairs that this class stores but never fills itself. Rows are stored
 * through JPA, held in Hibernate's second-level cache with the nonstrict read-write strategy, and
 * indexed in Elasticsearch under smf_tbequipment. The fluent methods return this for chained
 * setup, and equality and hashing depend only on the generated id.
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
 * A TBEquipment.
 */
@Entity
@Table(name = "tb_equipment")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbequipment")
public class TBEquipment implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates the key during insert, so a new instance has a null id until it is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * No unique constraint is declared, so this mapping lets several rows share an sku.
	 */
	@Column(name = "sku")
	private String sku;

	@Column(name = "manufacturer")
	private String manufacturer;

	@Column(name = "specs")
	private String specs;

	/**
	 * Plain nullable audit dates; callers set them, since no callback here does.
	 */
	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Lazy, like the customer and audit-user links: each loads only when accessed inside an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEquipmentType tbEquipmentType;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	/**
	 * Created, modified and deleted users use separate join columns on this table, each pointing
	 * at TBDetailUser.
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

	/**
	 * Returns this so setup chains, e.g. new
	 * TBEquipment().name("Pump").sku("P-1").manufacturer("M").
	 */
	public TBEquipment name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSku() {
		return sku;
	}

	public TBEquipment sku(String sku) {
		this.sku = sku;
		return this;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public TBEquipment manufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
		return this;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getSpecs() {
		return specs;
	}

	public TBEquipment specs(String specs) {
		this.specs = specs;
		return this;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBEquipment createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBEquipment modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBEquipment deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBEquipmentType getTbEquipmentType() {
		return tbEquipmentType;
	}

	public TBEquipment tbEquipmentType(TBEquipmentType tBEquipmentType) {
		this.tbEquipmentType = tBEquipmentType;
		return this;
	}

	public void setTbEquipmentType(TBEquipmentType tBEquipmentType) {
		this.tbEquipmentType = tBEquipmentType;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBEquipment tbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBEquipment createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBEquipment modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBEquipment deletedBy(TBDetailUser tBDetailUser) {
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
		TBEquipment tBEquipment = (TBEquipment) o;
		// Two instances with null ids are unequal unless they are the same object, so new unsaved
		// rows never collide.
		if (tBEquipment.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBEquipment.getId());
	}

	@Override
	public int hashCode() {
		// Objects.hashCode gives 0 for a null id and a different value after saving, so the hash
		// changes across the first persist.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints scalar columns only; the equipment type, customer and audit users are left out so
		// printing does not load them.
		return "TBEquipment{" + "id=" + getId() + ", name='" + getName() + "'" + ", sku='" + getSku() + "'"
				+ ", manufacturer='" + getManufacturer() + "'" + ", specs='" + getSpecs() + "'"
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
