/*
 * Maps one row of tb_object_update to a JPA entity, indexed in Elasticsearch as smf_tbobjectupdate
 * and cached by Hibernate. A row pairs one TBObjectParameter with one TBActivity through lazy
 * links, and stores a string index and an integer times value. Equality depends only on the
 * generated id.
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
 * A TBObjectUpdate.
 */
@Entity
@Table(name = "tb_object_update")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbobjectupdate")
public class TBObjectUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert (IDENTITY); it is null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Field index maps to column jhi_index. A column named just index would clash with the SQL
	 * keyword INDEX in dialects such as MySQL.
	 */
	@Column(name = "jhi_index")
	private String index;

	/**
	 * Integer wrapper, so null is stored when unset rather than 0.
	 */
	@Column(name = "times")
	private Integer times;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBObjectParameter tbObjectParameter;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBActivity tbActivity;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIndex() {
		return index;
	}

	public TBObjectUpdate index(String index) {
		this.index = index;
		return this;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public Integer getTimes() {
		return times;
	}

	public TBObjectUpdate times(Integer times) {
		this.times = times;
		return this;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public TBObjectParameter getTbObjectParameter() {
		return tbObjectParameter;
	}

	public TBObjectUpdate tbObjectParameter(TBObjectParameter tBObjectParameter) {
		this.tbObjectParameter = tBObjectParameter;
		return this;
	}

	public void setTbObjectParameter(TBObjectParameter tBObjectParameter) {
		this.tbObjectParameter = tBObjectParameter;
	}

	public TBActivity getTbActivity() {
		return tbActivity;
	}

	public TBObjectUpdate tbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
		return this;
	}

	public void setTbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
	}

	/**
	 * Unsaved instances, whose ids are null, are never equal to one another; persisted ones are
	 * equal when their ids match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBObjectUpdate tBObjectUpdate = (TBObjectUpdate) o;
		if (tBObjectUpdate.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBObjectUpdate.getId());
	}

	/**
	 * Id-only hash: 0 while unsaved, then the id's Long hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Omits both associations, so printing never loads them.
	 */
	@Override
	public String toString() {
		return "TBObjectUpdate{" + "id=" + getId() + ", index='" + getIndex() + "'" + ", times=" + getTimes() + "}";
	}
}
