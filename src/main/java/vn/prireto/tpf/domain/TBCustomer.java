/*
 * Maps one tb_customer row to a JPA entity holding name, slugName, phone, email, an areaM2 Double,
 * an apiKey string, an Integer isActivated and audit instants. It also holds lazy links to a
 * TBAddress and a TBDashboardType and to the users who created, modified and deleted the row.
 * Hibernate caches it under NONSTRICT_READ_WRITE and Spring Data Elasticsearch indexes it as
 * smf_tbcustomer. Each field has a plain and a fluent setter, and equality rests on the generated
 * id.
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
 * A TBCustomer.
 */
@Entity
@Table(name = "tb_customer")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbcustomer")
public class TBCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * Stored as given; this class derives nothing from name, so keeping slugName in step with name
	 * is up to the caller.
	 */
	@Column(name = "slug_name")
	private String slugName;

	@Column(name = "phone")
	private String phone;

	@Column(name = "email")
	private String email;

	@Column(name = "area_m2")
	private Double areaM2;

	@Column(name = "api_key")
	private String apiKey;

	/**
	 * The field isActivated is stored in column status, so SQL against the table filters on status
	 * while JPA queries use isActivated. Being an Integer, it accepts any number or null, and no
	 * values are enforced here.
	 */
	@Column(name = "status")
	private Integer isActivated;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Lazy links: the address and the dashboard type come back as proxies and are read from the
	 * database only when touched inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBAddress tbAddress;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBDashboardType tbDashboardType;

	/**
	 * Each audit link has its own join column (created_by, modified_by, deleted_by), and this
	 * class never sets them on its own.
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

	public TBCustomer name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSlugName() {
		return slugName;
	}

	public TBCustomer slugName(String slugName) {
		this.slugName = slugName;
		return this;
	}

	public void setSlugName(String slugName) {
		this.slugName = slugName;
	}

	public String getPhone() {
		return phone;
	}

	public TBCustomer phone(String phone) {
		this.phone = phone;
		return this;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public TBCustomer email(String email) {
		this.email = email;
		return this;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Double getAreaM2() {
		return areaM2;
	}

	public TBCustomer areaM2(Double areaM2) {
		this.areaM2 = areaM2;
		return this;
	}

	public void setAreaM2(Double areaM2) {
		this.areaM2 = areaM2;
	}

	public String getApiKey() {
		return apiKey;
	}

	public TBCustomer apiKey(String apiKey) {
		this.apiKey = apiKey;
		return this;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public Integer getIsActivated() {
		return isActivated;
	}

	/**
	 * Fluent setter, e.g. customer.isActivated(1).modifiedDate(Instant.now()) updates both fields
	 * in one chain, and neither value is checked.
	 */
	public TBCustomer isActivated(Integer isActivated) {
		this.isActivated = isActivated;
		return this;
	}

	public void setIsActivated(Integer isActivated) {
		this.isActivated = isActivated;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBCustomer createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBCustomer modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBCustomer deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBAddress getTbAddress() {
		return tbAddress;
	}

	public TBCustomer tbAddress(TBAddress tBAddress) {
		this.tbAddress = tBAddress;
		return this;
	}

	public void setTbAddress(TBAddress tBAddress) {
		this.tbAddress = tBAddress;
	}

	public TBDashboardType getTbDashboardType() {
		return tbDashboardType;
	}

	public TBCustomer tbDashboardType(TBDashboardType tBDashboardType) {
		this.tbDashboardType = tBDashboardType;
		return this;
	}

	public void setTbDashboardType(TBDashboardType tBDashboardType) {
		this.tbDashboardType = tBDashboardType;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBCustomer createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBCustomer modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBCustomer deletedBy(TBDetailUser tBDetailUser) {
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
		TBCustomer tBCustomer = (TBCustomer) o;
		// Without this guard Objects.equals below would find two unsaved customers equal, because
		// both ids are null.
		if (tBCustomer.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBCustomer.getId());
	}

	@Override
	public int hashCode() {
		// The hash is that of the id alone, so it stays stable across edits to any other field but
		// moves from 0 to the id's hash once the insert assigns an id.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints every scalar column and no association, so logging a detached customer does not
		// try to load its address, dashboard type or audit users.
		return "TBCustomer{" + "id=" + getId() + ", name='" + getName() + "'" + ", slugName='" + getSlugName() + "'"
				+ ", phone='" + getPhone() + "'" + ", email='" + getEmail() + "'" + ", areaM2=" + getAreaM2()
				+ ", apiKey='" + getApiKey() + "'" + ", isActivated=" + getIsActivated()
				+ ", createdDate='" + getCreatedDate() + "'" + ", modifiedDate='" + getModifiedDate() + "'"
				+ ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
