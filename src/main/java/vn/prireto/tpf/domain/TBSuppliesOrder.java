/*
 * Maps one supplies order to the tb_supplies_order table and to an Elasticsearch index, holding
 * its status, dates, total price, description, audit stamps and links to users and a vendor. Each
 * field has a plain getter and setter, plus a fluent variant that returns the same instance so
 * calls can be chained. Identity rests only on the database id, which the database assigns on
 * insert. Associations are loaded lazily and are left out of toString.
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
 * A TBSuppliesOrder.
 */
@Entity
@Table(name = "tb_supplies_order")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbsuppliesorder")
public class TBSuppliesOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates the id on insert, so it stays null on a new instance until the entity
	 * is persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Status is a free string; nothing in this class limits it to a fixed set of values.
	 */
	@Column(name = "status")
	private String status;

	@Column(name = "order_date")
	private Instant orderDate;

	@Column(name = "receive_date")
	private Instant receiveDate;

	/**
	 * The total is stored as given and is never recomputed here from any detail lines.
	 */
	@Column(name = "total_price")
	private Long totalPrice;

	@Column(name = "description")
	private String description;

	@Column(name = "created_date")
	private Instant createdDate;

	@Column(name = "modified_date")
	private Instant modifiedDate;

	@Column(name = "deleted_date")
	private Instant deletedDate;

	/**
	 * Lazy many-to-one on the created_by column, so the user row is read only on first access,
	 * which needs an open persistence session.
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
	 * Without a JoinColumn, the foreign key column name follows the JPA default, derived from the
	 * field name and the vendor's id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBVendor tbVendor;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Fluent setter: assigns and returns this, so a caller can write order.status(s).totalPrice(p)
	 * in one chain; setStatus does the same assignment for bean-style callers.
	 */
	public TBSuppliesOrder status(String status) {
		this.status = status;
		return this;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Instant getOrderDate() {
		return orderDate;
	}

	public TBSuppliesOrder orderDate(Instant orderDate) {
		this.orderDate = orderDate;
		return this;
	}

	public void setOrderDate(Instant orderDate) {
		this.orderDate = orderDate;
	}

	public Instant getReceiveDate() {
		return receiveDate;
	}

	public TBSuppliesOrder receiveDate(Instant receiveDate) {
		this.receiveDate = receiveDate;
		return this;
	}

	public void setReceiveDate(Instant receiveDate) {
		this.receiveDate = receiveDate;
	}

	public Long getTotalPrice() {
		return totalPrice;
	}

	public TBSuppliesOrder totalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}

	public void setTotalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getDescription() {
		return description;
	}

	public TBSuppliesOrder description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Instant getCreatedDate() {
		return createdDate;
	}

	public TBSuppliesOrder createdDate(Instant createdDate) {
		this.createdDate = createdDate;
		return this;
	}

	public void setCreatedDate(Instant createdDate) {
		this.createdDate = createdDate;
	}

	public Instant getModifiedDate() {
		return modifiedDate;
	}

	public TBSuppliesOrder modifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
		return this;
	}

	public void setModifiedDate(Instant modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public Instant getDeletedDate() {
		return deletedDate;
	}

	public TBSuppliesOrder deletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
		return this;
	}

	public void setDeletedDate(Instant deletedDate) {
		this.deletedDate = deletedDate;
	}

	public TBDetailUser getCreatedBy() {
		return createdBy;
	}

	public TBSuppliesOrder createdBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
		return this;
	}

	public void setCreatedBy(TBDetailUser tBDetailUser) {
		this.createdBy = tBDetailUser;
	}

	public TBDetailUser getModifiedBy() {
		return modifiedBy;
	}

	public TBSuppliesOrder modifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
		return this;
	}

	public void setModifiedBy(TBDetailUser tBDetailUser) {
		this.modifiedBy = tBDetailUser;
	}

	public TBDetailUser getDeletedBy() {
		return deletedBy;
	}

	public TBSuppliesOrder deletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
		return this;
	}

	public void setDeletedBy(TBDetailUser tBDetailUser) {
		this.deletedBy = tBDetailUser;
	}

	public TBVendor getTbVendor() {
		return tbVendor;
	}

	public TBSuppliesOrder tbVendor(TBVendor tBVendor) {
		this.tbVendor = tBVendor;
		return this;
	}

	public void setTbVendor(TBVendor tBVendor) {
		this.tbVendor = tBVendor;
	}

	/**
	 * The same instance is always equal to itself; otherwise both ids must be non-null and equal,
	 * so two distinct unsaved orders are never equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass is compared exactly, so an instance of a subclass is never equal to a plain
		// TBSuppliesOrder.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBSuppliesOrder tBSuppliesOrder = (TBSuppliesOrder) o;
		if (tBSuppliesOrder.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBSuppliesOrder.getId());
	}

	/**
	 * Objects.hashCode gives 0 for a null id, so the hash changes once an id is assigned; avoid
	 * keeping an unsaved order in a hash-based set across persisting.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Only scalar fields are printed, so building the string never reads the lazy user or
		// vendor links.
		return "TBSuppliesOrder{" + "id=" + getId() + ", status='" + getStatus() + "'" + ", orderDate='"
				+ getOrderDate() + "'" + ", receiveDate='" + getReceiveDate() + "'" + ", totalPrice="
				+ getTotalPrice() + ", description='" + getDescription() + "'" + ", createdDate='" + getCreatedDate()
				+ "'" + ", modifiedDate='" + getModifiedDate() + "'" + ", deletedDate='" + getDeletedDate() + "'"
				+ "}";
	}
}
