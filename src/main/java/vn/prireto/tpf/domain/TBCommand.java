/*
 * Maps one tb_command row to a JPA entity with a name, a key and a description and no
 * associations. Hibernate caches it and Spring Data Elasticsearch indexes it as smf_tbcommand.
 * Each field has a plain and a fluent setter, and equality follows the generated id.
 */
package vn.prireto.tpf.domain;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.springframework.data.elasticsearch.annotations.Document;

/**
 * A TBCommand.
 */
@Entity
@Table(name = "tb_command")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbcommand")
public class TBCommand implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * The Java field key is stored in column jhi_key, so SQL written directly against the table
	 * must use jhi_key, while JPA queries use the property name.
	 */
	@Column(name = "jhi_key")
	private String key;

	@Column(name = "description")
	private String description;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public TBCommand name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public TBCommand key(String key) {
		this.key = key;
		return this;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public TBCommand description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBCommand tBCommand = (TBCommand) o;
		// A command with a null id never equals another instance, whether saved or not.
		if (tBCommand.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBCommand.getId());
	}

	@Override
	public int hashCode() {
		// Only the id is hashed, so it is 0 while unsaved, and two commands sharing an id but with
		// different names hash alike.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Includes every column, since there are no associations to leave out.
		return "TBCommand{" + "id=" + getId() + ", name='" + getName() + "'" + ", key='" + getKey() + "'"
				+ ", description='" + getDescription() + "'" + "}";
	}
}
