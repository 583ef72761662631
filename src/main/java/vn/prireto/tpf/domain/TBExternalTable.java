/*
 * Maps a row of table tb_external to a JPA entity holding a name, a description, the names of a
 * related table and a foreign key, and an integer object type. It has no associations, so every
 * field is a plain column read with the row. The Hibernate cache annotation allows instances into
 * the second-level cache, and the Spring Data Elasticsearch annotation ties the type to index
 * smf_tbexternaltable. Equality rests only on the database-generated id.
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
 * A TBExternalTable.
 */
@Entity
@Table(name = "tb_external")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbexternaltable")
public class TBExternalTable implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database on insert; null on a new instance until it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "name")
	private String name;

	@Column(name = "description")
	private String description;

	/**
	 * The related table name and the foreign key below are kept as text only; no JPA mapping is
	 * built from them, so nothing checks that they name a real table or column.
	 */
	@Column(name = "relation_table")
	private String relationTable;

	@Column(name = "foreign_key")
	private String foreignKey;

	@Column(name = "object_type")
	private Integer objectType;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns this after assigning, so fields can be set in a chain such as
	 * name(a).description(b).
	 */
	public TBExternalTable name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public TBExternalTable description(String description) {
		this.description = description;
		return this;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRelationTable() {
		return relationTable;
	}

	public TBExternalTable relationTable(String relationTable) {
		this.relationTable = relationTable;
		return this;
	}

	public void setRelationTable(String relationTable) {
		this.relationTable = relationTable;
	}

	public String getForeignKey() {
		return foreignKey;
	}

	public TBExternalTable foreignKey(String foreignKey) {
		this.foreignKey = foreignKey;
		return this;
	}

	public void setForeignKey(String foreignKey) {
		this.foreignKey = foreignKey;
	}

	public Integer getObjectType() {
		return objectType;
	}

	public TBExternalTable objectType(Integer objectType) {
		this.objectType = objectType;
		return this;
	}

	public void setObjectType(Integer objectType) {
		this.objectType = objectType;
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
		TBExternalTable tBExternalTable = (TBExternalTable) o;
		// An instance without an id equals nothing but itself, whatever its other fields hold.
		if (tBExternalTable.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBExternalTable.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone, giving 0 while the id is null.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Since there are no references, every stored field appears in the text.
		return "TBExternalTable{" + "id=" + getId() + ", name='" + getName() + "'" + ", description='"
				+ getDescription() + "'" + ", relationTable='" + getRelationTable() + "'" + ", foreignKey='"
				+ getForeignKey() + "'" + ", objectType=" + getObjectType() + "}";
	}
}
