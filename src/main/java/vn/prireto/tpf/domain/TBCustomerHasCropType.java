/*
 * Links one TBCustomer to a TBCropType and a TBActivityType as a row in tb_customer_has_crop_type.
 * The entity is held in Hibernate's second-level cache and marked for the
 * smf_tbcustomerhascroptype Elasticsearch index. The three references can be set through plain
 * setters or through fluent methods that return this for chaining. Identity rests only on the
 * database id, so two unsaved objects never count as equal.
 */
package vn.prireto.tpf.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBCustomerHasCropType.
 */
@Entity
@Table(name = "tb_customer_has_crop_type")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbcustomerhascroptype")
public class TBCustomerHasCropType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Many-to-one links that use the JPA default eager fetch, so loading a link row also loads its
	 * crop type, customer and activity type. No join column is named, so the default JPA naming
	 * applies.
	 */
	@ManyToOne
	@JsonIgnoreProperties("")
	private TBCropType tbCropType;

	@ManyToOne
	@JsonIgnoreProperties("")
	private TBCustomer tbCustomer;

	@ManyToOne
	@JsonIgnoreProperties("")
	private TBActivityType tbActivityType;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TBCropType getTbCropType() {
		return this.tbCropType;
	}

	/**
	 * Fluent form of setTbCropType that sets the same field and returns this, for example new
	 * TBCustomerHasCropType().tbCropType(t).tbCustomer(c).
	 */
	public TBCustomerHasCropType tbCropType(TBCropType tbCropType) {
		this.tbCropType = tbCropType;
		return this;
	}

	public void setTbCropType(TBCropType tbCropType) {
		this.tbCropType = tbCropType;
	}

	public TBCustomer getTbCustomer() {
		return this.tbCustomer;
	}

	public TBCustomerHasCropType tbCustomer(TBCustomer tbCustomer) {
		this.tbCustomer = tbCustomer;
		return this;
	}

	public void setTbCustomer(TBCustomer tbCustomer) {
		this.tbCustomer = tbCustomer;
	}

	public TBActivityType getTbActivityType() {
		return this.tbActivityType;
	}

	public TBCustomerHasCropType tbActivityType(TBActivityType tbActivityType) {
		this.tbActivityType = tbActivityType;
		return this;
	}

	public void setTbActivityType(TBActivityType tbActivityType) {
		this.tbActivityType = tbActivityType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass instead of using instanceof means a Hibernate proxy subclass is never
		// equal to a plain instance, even when both have the same id.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBCustomerHasCropType tBCustomerHasCropType = (TBCustomerHasCropType) o;
		// Unsaved rows have a null id, so two distinct transient objects are unequal here even
		// when every field matches.
		if (tBCustomerHasCropType.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBCustomerHasCropType.getId());
	}

	@Override
	public int hashCode() {
		// Hashes only the id, which gives 0 while the id is null, so the hash changes once the
		// database assigns the identity value. An unsaved instance placed in a HashSet may not be
		// found after it is persisted.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Prints each association through its own toString, producing text such as
		// TBCustomerHasCropType{id=5tbCustomer=...tbActivityType=...tbCropType=...}.
		return "TBCustomerHasCropType{" + "id=" + getId() + "tbCustomer=" + getTbCustomer() + "tbActivityType=" + getTbActivityType() + "tbCropType=" + getTbCropType() + "}";
	}
}
