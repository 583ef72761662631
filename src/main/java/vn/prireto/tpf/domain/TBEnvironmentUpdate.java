/*
 * Maps tb_environment_update rows, each holding a numeric index and a times count and tying
 * together an activity, an environmental parameter and an item of customer equipment. All three
 * links are lazy many-to-one references, so one activity, parameter or equipment row can be named
 * by many such rows. Rows are stored through JPA, held in Hibernate's second-level cache with the
 * nonstrict read-write strategy, and indexed in Elasticsearch under smf_tbenvironmentupdate.
 * Equality and hashing use only the generated id.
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
 * A TBEnvironmentUpdate.
 */
@Entity
@Table(name = "tb_environment_update")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbenvironmentupdate")
public class TBEnvironmentUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this key on insert; until then it is null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Field index maps to column jhi_index; as a nullable Double, an unset value reads back as
	 * null, not 0.
	 */
	@Column(name = "jhi_index")
	private Double index;

	/**
	 * Nullable Integer, so code that unboxes it to int must handle null first.
	 */
	@Column(name = "times")
	private Integer times;

	/**
	 * Lazy references load on first access, which needs an open persistence context; Hibernate
	 * throws LazyInitializationException if one is touched after the context closes.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBActivity tbActivity;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEnvironmentalParameter tbEnvironmentalParameter;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBEquipmentOfCustomer tbEquipmentOfCustomer;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getIndex() {
		return index;
	}

	/**
	 * Returns this for chaining, e.g. new TBEnvironmentUpdate().index(21.5).times(3).
	 */
	public TBEnvironmentUpdate index(Double index) {
		this.index = index;
		return this;
	}

	public void setIndex(Double index) {
		this.index = index;
	}

	public Integer getTimes() {
		return times;
	}

	public TBEnvironmentUpdate times(Integer times) {
		this.times = times;
		return this;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public TBActivity getTbActivity() {
		return tbActivity;
	}

	public TBEnvironmentUpdate tbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
		return this;
	}

	public void setTbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
	}

	public TBEnvironmentalParameter getTbEnvironmentalParameter() {
		return tbEnvironmentalParameter;
	}

	public TBEnvironmentUpdate tbEnvironmentalParameter(TBEnvironmentalParameter tBEnvironmentalParameter) {
		this.tbEnvironmentalParameter = tBEnvironmentalParameter;
		return this;
	}

	public void setTbEnvironmentalParameter(TBEnvironmentalParameter tBEnvironmentalParameter) {
		this.tbEnvironmentalParameter = tBEnvironmentalParameter;
	}

	public TBEquipmentOfCustomer getTbEquipmentOfCustomer() {
		return tbEquipmentOfCustomer;
	}

	public TBEnvironmentUpdate tbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
		this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
		return this;
	}

	public void setTbEquipmentOfCustomer(TBEquipmentOfCustomer tBEquipmentOfCustomer) {
		this.tbEquipmentOfCustomer = tBEquipmentOfCustomer;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBEnvironmentUpdate tBEnvironmentUpdate = (TBEnvironmentUpdate) o;
		// Unsaved rows have a null id and therefore equal no other instance, even one with the
		// same index and times.
		if (tBEnvironmentUpdate.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBEnvironmentUpdate.getId());
	}

	@Override
	public int hashCode() {
		// Returns 0 while id is null and changes once the key is assigned.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Only id, index and times are printed, so logging an instance never loads its three lazy
		// links.
		return "TBEnvironmentUpdate{" + "id=" + getId() + ", index=" + getIndex() + ", times=" + getTimes() + "}";
	}
}
