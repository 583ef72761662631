/*
 * Maps a row of tb_guideline_period to a JPA entity that names a span of days through a start and
 * an end value and belongs lazily to one guideline. The Hibernate cache annotation allows
 * instances into the second-level cache, and the Spring Data Elasticsearch annotation ties the
 * type to index smf_tbguidelineperiod. Each field has a plain setter and a fluent method returning
 * the instance, and equality rests only on the database-generated id.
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
 * A TBGuidelinePeriod.
 */
@Entity
@Table(name = "tb_guideline_period")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbguidelineperiod")
public class TBGuidelinePeriod implements Serializable {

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
	 * Both bounds are boxed Integers that may be null, and nothing in this class checks one
	 * against the other.
	 */
	@Column(name = "age_day_start")
	private Integer ageDayStart;

	@Column(name = "age_day_end")
	private Integer ageDayEnd;

	/**
	 * Fetched lazily on first access; its foreign-key column name comes from the JPA default for
	 * this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBGuideline tbGuideline;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public TBGuidelinePeriod name(String name) {
		this.name = name;
		return this;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAgeDayStart() {
		return ageDayStart;
	}

	public TBGuidelinePeriod ageDayStart(Integer ageDayStart) {
		this.ageDayStart = ageDayStart;
		return this;
	}

	public void setAgeDayStart(Integer ageDayStart) {
		this.ageDayStart = ageDayStart;
	}

	public Integer getAgeDayEnd() {
		return ageDayEnd;
	}

	public TBGuidelinePeriod ageDayEnd(Integer ageDayEnd) {
		this.ageDayEnd = ageDayEnd;
		return this;
	}

	public void setAgeDayEnd(Integer ageDayEnd) {
		this.ageDayEnd = ageDayEnd;
	}

	public TBGuideline getTbGuideline() {
		return tbGuideline;
	}

	public TBGuidelinePeriod tbGuideline(TBGuideline tBGuideline) {
		this.tbGuideline = tBGuideline;
		return this;
	}

	public void setTbGuideline(TBGuideline tBGuideline) {
		this.tbGuideline = tBGuideline;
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
		TBGuidelinePeriod tBGuidelinePeriod = (TBGuidelinePeriod) o;
		// If either id is null the result is false, so two unsaved periods with the same bounds
		// are still unequal.
		if (tBGuidelinePeriod.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBGuidelinePeriod.getId());
	}

	@Override
	public int hashCode() {
		// Built from the id alone, giving 0 while the id is null.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString() {
		// The guideline reference is left out, so printing never loads it.
		return "TBGuidelinePeriod{" + "id=" + getId() + ", name='" + getName() + "'" + ", ageDayStart="
				+ getAgeDayStart() + ", ageDayEnd=" + getAgeDayEnd() + "}";
	}
}
