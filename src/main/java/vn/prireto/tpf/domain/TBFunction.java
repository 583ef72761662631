/*
 * Maps a row of tb_function to a JPA entity that stores a name, a request type, a path and a
 * method as plain strings, together with a lazy reference to a function group. The Hibernate cache
 * annotation allows instances into the second-level cache, and the Spring Data Elasticsearch
 * annotation ties the type to index smf_tbfunction. Each field has a plain setter and a fluent
 * method returning the instance, and equality rests only on the database-generated id.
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
 * A TBFunction.
 */
@Entity
@Table(name = "tb_function")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbfunction")
public class TBFunction implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database on insert; null on a new instance until it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * The request type, path and method are unchecked strings; this class does not validate their
	 * format.
	 */
	@Column(name = "type_request")
	private String typeRequest;

	@Column(name = "path")
	private String path;

	@Column(name = "method")
	private String method;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBFunctionGroup tbFunctionGroup;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public TBFunction name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeRequest() {
		return typeRequest;
	}

	public TBFunction typeRequest(String typeRequest) {
		this.typeRequest = typeRequest;
		return this;
	}

	public void setTypeRequest(String typeRequest) {
		this.typeRequest = typeRequest;
	}

	public String getPath() {
		return path;
	}

	public TBFunction path(String path) {
		this.path = path;
		return this;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMethod() {
		return method;
	}

	public TBFunction method(String method) {
		this.method = method;
		return this;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public TBFunctionGroup getTbFunctionGroup() {
		return tbFunctionGroup;
	}

	public TBFunction tbFunctionGroup(TBFunctionGroup tBFunctionGroup) {
		this.tbFunctionGroup = tBFunctionGroup;
		return this;
	}

	public void setTbFunctionGroup(TBFunctionGroup tBFunctionGroup) {
		this.tbFunctionGroup = tBFunctionGroup;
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
		TBFunction tBFunction = (TBFunction) o;
		// If either id is null the result is false, so two unsaved functions with the same path
		// and method are still unequal.
		if (tBFunction.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBFunction.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone, giving 0 while the id is null.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// The function group reference is left out, so printing never loads it.
		return "TBFunction{" + "id=" + getId() + ", name='" + getName() + "'" + ", typeRequest='" + getTypeRequest()
				+ "'" + ", path='" + getPath() + "'" + ", method='" + getMethod() + "'" + "}";
	}
}
