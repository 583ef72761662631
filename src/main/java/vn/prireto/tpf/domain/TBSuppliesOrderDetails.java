/*
 * Maps one line of a supplies order to the tb_supplies_order_details table and to an Elasticsearch
 * index: a quantity and a price for one supplies item within one order. Both links are lazy
 * many-to-one references, and identity rests only on the generated id.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBSuppliesOrderDetails.
 */
@Entity
@Table(name = "tb_supplies_order_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbsuppliesorderdetails")
public class TBSuppliesOrderDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Quantity is a Double, so fractional amounts are allowed; price is a Long and is not
	 * multiplied by quantity anywhere in this class.
	 */
	@Column(name = "quantity")
	private Double quantity;

	@Column(name = "price")
	private Long price;

	/**
	 * This detail side holds the foreign key to its order; many detail rows may point to the same
	 * order.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBSuppliesOrder tbSuppliesOrder;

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

	public TBSuppliesOrderDetails quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public Long getPrice() {
		return price;
	}

	public TBSuppliesOrderDetails price(Long price) {
		this.price = price;
		return this;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public TBSuppliesOrder getTbSuppliesOrder() {
		return tbSuppliesOrder;
	}

	public TBSuppliesOrderDetails tbSuppliesOrder(TBSuppliesOrder tBSuppliesOrder) {
		this.tbSuppliesOrder = tBSuppliesOrder;
		return this;
	}

	public void setTbSuppliesOrder(TBSuppliesOrder tBSuppliesOrder) {
		this.tbSuppliesOrder = tBSuppliesOrder;
	}

	public TBSupplies getTbSupplies() {
		return tbSupplies;
	}

	public TBSuppliesOrderDetails tbSupplies(TBSupplies tBSupplies) {
		this.tbSupplies = tBSupplies;
		return this;
	}

	public void setTbSupplies(TBSupplies tBSupplies) {
		this.tbSupplies = tBSupplies;
	}

	/**
	 * Distinct instances compare equal only when both ids are non-null and the same; an unsaved
	 * line equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBSuppliesOrderDetails tBSuppliesOrderDetails = (TBSuppliesOrderDetails) o;
		if (tBSuppliesOrderDetails.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBSuppliesOrderDetails.getId());
	}

	/**
	 * Returns 0 while the id is null and a different value after persisting.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints only id, quantity and price, so neither lazy association is touched.
		return "TBSuppliesOrderDetails{" + "id=" + getId() + ", quantity=" + getQuantity() + ", price=" + getPrice()
				+ "}";
	}
}
