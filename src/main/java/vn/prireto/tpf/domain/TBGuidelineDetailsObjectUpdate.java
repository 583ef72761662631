/*
 * Maps a row of tb_guideline_details_object_update to a JPA entity holding a string index and lazy
 * references to an object parameter and a guideline activity. The Hibernate cache annotation
 * allows instances into the second-level cache, and the Spring Data Elasticsearch annotation ties
 * the type to index smf_tbguidelinedetailsobjectupdate. Each field has a plain setter and a fluent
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
 * A TBGuidelineDetailsObjectUpdate.
 */
@Entity
@Table(name = "tb_guideline_details_object_update")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbguidelinedetailsobjectupdate")
public class TBGuidelineDetailsObjectUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled in by the database on insert; null on a new instance until it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Held as a String in the column jhi_index, so any ordering on it compares text, not numbers:
	 * "10" sorts before "9".
	 */
	@Column(name = "jhi_index")
	private String index;

	/**
	 * Both references are fetched lazily on first access, and their foreign-key column names come
	 * from the JPA default for each field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBObjectParameter tbObjectParameter;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBGuidelineActivity tbGuidelineActivity;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIndex() {
		return index;
	}

	public TBGuidelineDetailsObjectUpdate index(String index) {
		this.index = index;
		return this;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public TBObjectParameter getTbObjectParameter() {
		return tbObjectParameter;
	}

	public TBGuidelineDetailsObjectUpdate tbObjectParameter(TBObjectParameter tBObjectParameter) {
		this.tbObjectParameter = tBObjectParameter;
		return this;
	}

	public void setTbObjectParameter(TBObjectParameter tBObjectParameter) {
		this.tbObjectParameter = tBObjectParameter;
	}

	public TBGuidelineActivity getTbGuidelineActivity() {
		return tbGuidelineActivity;
	}

	public TBGuidelineDetailsObjectUpdate tbGuidelineActivity(TBGuidelineActivity tBGuidelineActivity) {
		this.tbGuidelineActivity = tBGuidelineActivity;
		return this;
	}

	public void setTbGuidelineActivity(TBGuidelineActivity tBGuidelineActivity) {
		this.tbGuidelineActivity = tBGuidelineActivity;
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
		TBGuidelineDetailsObjectUpdate tBGuidelineDetailsObjectUpdate = (TBGuidelineDetailsObjectUpdate) o;
		// An instance without an id equals nothing but itself.
		if (tBGuidelineDetailsObjectUpdate.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBGuidelineDetailsObjectUpdate.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone, giving 0 while the id is null.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// Shows only id and index; neither reference is touched, so no lazy load happens.
		return "TBGuidelineDetailsObjectUpdate{" + "id=" + getId() + ", index='" + getIndex() + "'" + "}";
	}
}
