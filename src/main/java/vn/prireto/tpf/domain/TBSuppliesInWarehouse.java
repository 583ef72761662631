/*
 * Maps a tb_supplies_in_warehouse row to a cached JPA entity, also an Elasticsearch document. It
 * records a quantity of one TBSupplies item held under one TBEntity, with a free-text status, a
 * description, three timestamp columns and the users linked to them. Both main links and the three
 * user links are loaded lazily. Fields are set with void setters or with chained methods that
 * return this. Equality and hashing use only the generated id, and toString prints just the scalar
 * columns.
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
 * A TBSuppliesInWarehouse.
 */
@Entity
@Table(name = "tb_supplies_in_warehouse")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbsuppliesinwarehouse")
public class TBSuppliesInWarehouse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database fills this on insert through an identity column, so a new instance has a null
	 * id until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Nullable Double, so null is kept apart from 0.0; nothing in this class keeps the value
	 * non-negative.
	 */
	@Column(name = "quantity")
	private Double quantity;

	/**
	 * A free-form String; this class accepts any text, including null, with no fixed set of
	 * values.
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
	 * Lazy links fetch the user only on first access, which requires an open persistence session;
	 * their join column names are given explicitly.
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
	private TBEntity tbEntity;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBSupplies tbSupplies;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getQuantity() {
		return quantity;
	}

	public TBSuppliesInWarehouse quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getStatus() {
		return status;
	}

	public TBSuppliesInWarehouse status(String status) {
		this.status = status;
		return this;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public TBSuppliesInWarehouse description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBSuppliesInWarehouse createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBSuppliesInWarehouse modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBSuppliesInWarehouse deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBSuppliesInWarehouse createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBSuppliesInWarehouse modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBSuppliesInWarehouse deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	public TBEntity getTbEntity() {
		return tbEntity;
	}

	public TBSuppliesInWarehouse tbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
		return this;
	}

	public void setTbEntity(TBEntity tBEntity) {
		this.tbEntity = tBEntity;
	}

	public TBSupplies getTbSupplies() {
		return tbSupplies;
	}

	/**
	 * Returns this; for example, new TBSuppliesInWarehouse().tbSupplies(item).quantity(3.0) links
	 * the item and sets its amount in one chain.
	 */
	public TBSuppliesInWarehouse tbSupplies(TBSupplies tBSupplies) {
		this.tbSupplies = tBSupplies;
		return this;
	}

	public void setTbSupplies(TBSupplies tBSupplies) {
		this.tbSupplies = tBSupplies;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact getClass() match means a subclass instance is never equal to one of this
		// class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBSuppliesInWarehouse tBSuppliesInWarehouse = (TBSuppliesInWarehouse) o;
		// A null id on either side gives false, so unsaved rows differ even when every other field
		// matches.
		if (tBSuppliesInWarehouse.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBSuppliesInWarehouse.getId());
	}

	@Override
	public int hashCode() {
		// The hash is 0 while the id is null and then tracks the id, so equal objects always have
		// equal hashes.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Only scalar columns appear, so printing never touches the lazy supply, entity or user
		// links.
		return "TBSuppliesInWarehouse{" + "id=" + getId() + ", quantity=" + getQuantity() + ", status='" + getStatus()
				+ "'" + ", description='" + getDescription() + "'" + ", createdDate='" + getCreatedDate() + "'"
				+ ", modifiedDate='" + getModifiedDate() + "'" + ", deletedDate='" + getDeletedDate() + "'" + "}";
	}
}
