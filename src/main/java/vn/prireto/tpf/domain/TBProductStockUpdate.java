/*
 * Maps one row of tb_product_stock_update to a JPA entity, indexed in Elasticsearch as
 * smf_tbproductstockupdate and cached by Hibernate. A row records a dated change with an integer
 * action code, a quantity and a description. It links lazily to the TBProductBlockDetails it
 * concerns and to a TBActivity. The updating user is kept as a raw Long id rather than as a mapped
 * relationship. Identity for equals and hashCode comes from the generated id.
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
 * A TBProductStockUpdate.
 */
@Entity
@Table(name = "tb_product_stock_update")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbproductstockupdate")
public class TBProductStockUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled by the database on insert (IDENTITY); it is null before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "update_date")
	private Instant updateDate;

	/**
	 * Integer action code with no allowed values defined in this class. It is stored apart from
	 * quantity, so the quantity's sign and the action are not tied together here.
	 */
	@Column(name = "action")
	private Integer action;

	/**
	 * A Double, so repeated additions accumulate binary rounding; for example, adding 0.1 three
	 * times gives 0.30000000000000004.
	 */
	@Column(name = "quantity")
	private Double quantity;

	@Column(name = "description")
	private String description;

	/**
	 * Plain numeric reference to the updater, not a mapped association, so JPA never loads or
	 * checks the referenced record.
	 */
	@Column(name = "update_by")
	private Long updateBy;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBActivity tbActivity;

	/**
	 * Lazy link to the block whose stock this row changes; this class does not modify that block's
	 * own quantity.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBProductBlockDetails tbProductBlockDetails;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Instant getUpdateDate() {
		return updateDate;
	}

	public TBProductStockUpdate updateDate(Instant updateDate) {
		this.updateDate = updateDate;
		return this;
	}

	public void setUpdateDate(Instant updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getAction() {
		return action;
	}

	public TBProductStockUpdate action(Integer action) {
		this.action = action;
		return this;
	}

	public void setAction(Integer action) {
		this.action = action;
	}

	public Double getQuantity() {
		return quantity;
	}

	public TBProductStockUpdate quantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getDescription() {
		return description;
	}

	public TBProductStockUpdate description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getUpdateBy() {
		return updateBy;
	}

	public TBProductStockUpdate updateBy(Long updateBy) {
		this.updateBy = updateBy;
		return this;
	}

	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}

	public TBActivity getTbActivity() {
		return tbActivity;
	}

	public TBProductStockUpdate tbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
		return this;
	}

	public void setTbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
	}

	public TBProductBlockDetails getTbProductBlockDetails() {
		return tbProductBlockDetails;
	}

	public TBProductStockUpdate tbProductBlockDetails(TBProductBlockDetails tBProductBlockDetails) {
		this.tbProductBlockDetails = tBProductBlockDetails;
		return this;
	}

	public void setTbProductBlockDetails(TBProductBlockDetails tBProductBlockDetails) {
		this.tbProductBlockDetails = tBProductBlockDetails;
	}

	/**
	 * Two updates are equal only when both have a non-null id and the ids are the same; a new
	 * instance equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBProductStockUpdate tBProductStockUpdate = (TBProductStockUpdate) o;
		if (tBProductStockUpdate.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBProductStockUpdate.getId());
	}

	/**
	 * Hashes the id alone: 0 while unsaved, and 4 for id 4.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Prints the scalar columns and skips both lazy associations, so it never triggers a database
	 * read.
	 */
	@Override
	public String toString() {
		return "TBProductStockUpdate{" + "id=" + getId() + ", updateDate='" + getUpdateDate() + "'" + ", action="
				+ getAction() + ", quantity=" + getQuantity() + ", description='" + getDescription() + "'"
				+ ", updateBy=" + getUpdateBy() + "}";
	}
}
