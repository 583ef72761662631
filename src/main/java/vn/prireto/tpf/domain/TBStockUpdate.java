/*
 * Maps a tb_stock_update row to a cached JPA entity, also an Elasticsearch document. It holds a
 * timestamp, an integer action code, a quantity and a description. It also has lazy links to a
 * TBSuppliesOrder, a TBSuppliesInWarehouse, a TBActivity and a TBBlockDetails, and the class
 * itself sets no rule on which of them must be present. Values are filled through void setters or
 * chained methods that return this, and equality rests on the database-generated id.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBStockUpdate.
 */
@Entity
@Table(name = "tb_stock_update")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbstockupdate")
public class TBStockUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "update_date")
	private Instant updateDate;

	/**
	 * Stored and printed as a raw nullable integer; this class gives its values no meaning or
	 * range.
	 */
	@Column(name = "action")
	private Integer action;

	/**
	 * A nullable Double, so null is kept apart from 0.0, and stored values follow floating-point
	 * rounding.
	 */
	@Column(name = "quantity")
	private Double quantity;

	@Column(name = "description")
	private String description;

	/**
	 * Each of these many-to-one links is loaded lazily and has no explicit join column, so its
	 * foreign key name follows JPA's default naming for the property.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBSuppliesOrder tbSuppliesOrder;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBSuppliesInWarehouse tbSuppliesInWarehouse;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBActivity tbActivity;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBBlockDetails tbBlockDetails;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Instant getUpdateDate() {
		return updateDate;
	}

	public TBStockUpdate updateDate(Instant updateDate) {
		this.updateDate = updateDate;
		return this;
	}

	public void setUpdateDate(Instant updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getAction() {
		return action;
	}

	public TBStockUpdate action(Integer action) {
		this.action = action;
		return this;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	public Double getQuantity() {
		return quantity;
	}

	public TBStockUpdate quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getDescription() {
		return description;
	}

	public TBStockUpdate description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public TBSuppliesOrder getTbSuppliesOrder() {
		return tbSuppliesOrder;
	}

	/**
	 * Returns this; for example, new TBStockUpdate().quantity(2.5).tbSuppliesOrder(order) sets
	 * both fields on one object.
	 */
	public TBStockUpdate tbSuppliesOrder(TBSuppliesOrder tBSuppliesOrder) {
		this.tbSuppliesOrder = tBSuppliesOrder;
		return this;
	}

	public void setTbSuppliesOrder(TBSuppliesOrder tBSuppliesOrder) {
		this.tbSuppliesOrder = tBSuppliesOrder;
	}

	public TBSuppliesInWarehouse getTbSuppliesInWarehouse() {
		return tbSuppliesInWarehouse;
	}

	public TBStockUpdate tbSuppliesInWarehouse(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
		this.tbSuppliesInWarehouse = tBSuppliesInWarehouse;
		return this;
	}

	public void setTbSuppliesInWarehouse(TBSuppliesInWarehouse tBSuppliesInWarehouse) {
		this.tbSuppliesInWarehouse = tBSuppliesInWarehouse;
	}

	public TBActivity getTbActivity() {
		return tbActivity;
	}

	public TBStockUpdate tbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
		return this;
	}

	public void setTbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
	}

	public TBBlockDetails getTbBlockDetails() {
		return tbBlockDetails;
	}

	public TBStockUpdate tbBlockDetails(TBBlockDetails tBBlockDetails) {
		this.tbBlockDetails = tBBlockDetails;
		return this;
	}

	public void setTbBlockDetails(TBBlockDetails tBBlockDetails) {
		this.tbBlockDetails = tBBlockDetails;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBStockUpdate tBStockUpdate = (TBStockUpdate) o;
		// A null id on either side gives false, so an unsaved update equals only itself through
		// the identity check above.
		if (tBStockUpdate.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBStockUpdate.getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Only the scalar columns are printed; the four lazy links are left out so printing cannot
		// trigger their loading.
		return "TBStockUpdate{" + "id=" + getId() + ", updateDate='" + getUpdateDate() + "'" + ", action="
				+ getAction() + ", quantity=" + getQuantity() + ", description='" + getDescription() + "'" + "}";
	}
}
