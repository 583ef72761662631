/*
 * Maps a row of tb_equipment_of_customer to a JPA entity describing one piece of equipment held by
 * a customer: its name, serial, QR code, an integer mode and a text status. It links lazily to an
 * equipment record, a customer, an entity record and, through three separate join columns, to the
 * users who created, modified and deleted it, alongside the matching timestamps. The Hibernate
 * cache annotation allows instances into the second-level cache, and the Spring Data Elasticsearch
 * annotation ties the type to index smf_tbequipmentofcustomer. Each field has a plain setter and a
 * fluent method returning the instance, and equality rests only on the database-generated id.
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
 * A TBEquipmentOfCustomer.
 */
@Entity
@Table(name = "tb_equipment_of_customer")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbequipmentofcustomer")
public class TBEquipmentOfCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database on insert; null on a new instance until it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	@Column(name = "serial")
	private String serial;

	@Column(name = "qr_code")
	private String qrCode;

	/**
	 * The field is called mode, but it is read from and written to the column jhi_mode.
	 */
	@Column(name = "jhi_mode")
	private Integer mode;

	/**
	 * Stored as free text; this class checks no set of allowed values.
	 */
	@Column(name = "status")
	private String status;

	/**
	 * Neither these three timestamps nor the three user references below are set anywhere in this
	 * class; whatever writes the record must fill them in.
	 */
	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEquipment tbEquipment;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEntity tbEntity;

	/**
	 * The three references to the user type each name their own join column, so created_by,
	 * modified_by and deleted_by hold separate foreign keys to that table.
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
	 * Fluent form of setName: the same assignment, but it returns this so several fields can be
	 * set in one chained expression.
	 */
	public TBEquipmentOfCustomer name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSerial() {
		return serial;
	}

	public TBEquipmentOfCustomer serial(String serial) {
		this.serial = serial;
		return this;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getQrCode() {
		return qrCode;
	}

	public TBEquipmentOfCustomer qrCode(String qrCode) {
		this.qrCode = qrCode;
		return this;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public Integer getMode() {
		return mode;
	}

	public TBEquipmentOfCustomer mode(Integer mode) {
		this.mode = mode;
		return this;
	}

	public void setMode(Integer mode) {
		this.mode = mode;
	}

	public String getStatus() {
		return status;
	}

	public TBEquipmentOfCustomer status(String status) {
		this.status = status;
		return this;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBEquipmentOfCustomer createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBEquipmentOfCustomer modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBEquipmentOfCustomer deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBEquipment getTbEquipment() {
		return tbEquipment;
	}

	public TBEquipmentOfCustomer tbEquipment(TBEquipment tBEquipment) {
		this.tbEquipment = tBEquipment;
		return this;
	}

	public void setTbEquipment(TBEquipment tBEquipment) {
		this.tbEquipment = tBEquipment;
	}

	public TBCustomer getTbCustomer() {
		return tbCustomer;
	}

	public TBEquipmentOfCustomer tbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tBCustomer) {
		this.tbCustomer = tBCustomer;
	}

	public TBEntity getTbEntity() {
		return tbEntity;
	}

	public TBEquipmentOfCustomer tbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
		return this;
	}

	public void setTbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBEquipmentOfCustomer createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBEquipmentOfCustomer modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBEquipmentOfCustomer deletedBy(TBDetailUser tBDetailUser) {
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
		// Demands the exact same runtime class, so an instance of a subclass is never equal to one
		// of this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBEquipmentOfCustomer tBEquipmentOfCustomer = (TBEquipmentOfCustomer) o;
		// If either id is null the result is false, so two unsaved records with the same serial
		// and name still differ.
		if (tBEquipmentOfCustomer.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBEquipmentOfCustomer.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone: 0 while the id is null, and equal instances share an id and
		// hence a hash.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Covers the id and every scalar column, but none of the six references, so printing
		// triggers no lazy loading.
		return "TBEquipmentOfCustomer{" + "id=" + getId() + ", name='" + getName() + "'"
				+ ", serial='" + getSerial() + "'" + ", qrCode='" + getQrCode() + "'" + ", mode=" + getMode()
				+ ", status='" + getStatus() + "'" + ", createdDate='" + getCreatedDate() + "'"
				+ ", modifiedDate='" + getModifiedDate() + "'" + ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
