/*
 * Maps one row of tb_nursery_details to a JPA entity, indexed in Elasticsearch as
 * smf_tbnurserydetails and cached by Hibernate. A row holds a worker name and a tray number as
 * free text, and links lazily to one TBActivity. Equality and hashing depend only on the generated
 * id.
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
 * A TBNurseryDetails.
 */
@Entity
@Table(name = "tb_nursery_details")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbnurserydetails")
public class TBNurseryDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert (IDENTITY); it is null before the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "worker_name")
	private String workerName;

	/**
	 * Stored as a String, so tray values such as 007 keep their leading zeros and are never parsed
	 * as numbers.
	 */
	@Column(name = "tray_number")
	private String trayNumber;

	@ManyToOne(fetch = FetchType.LAZY)
	@JsonIgnoreProperties("")
	private TBActivity tbActivity;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getWorkerName() {
		return workerName;
	}

	public TBNurseryDetails workerName(String workerName) {
		this.workerName = workerName;
		return this;
	}

	public void setWorkerName(String workerName) {
		this.workerName = workerName;
	}

	public String getTrayNumber() {
		return trayNumber;
	}

	public TBNurseryDetails trayNumber(String trayNumber) {
		this.trayNumber = trayNumber;
		return this;
	}

	public void setTrayNumber(String trayNumber) {
		this.trayNumber = trayNumber;
	}

	public TBActivity getTbActivity() {
		return tbActivity;
	}

	public TBNurseryDetails tbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
		return this;
	}

	public void setTbActivity(TBActivity tBActivity) {
		this.tbActivity = tBActivity;
	}

	/**
	 * Equal only when both ids are non-null and match; any unsaved instance is equal solely to
	 * itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TBNurseryDetails tBNurseryDetails = (TBNurseryDetails) o;
		if (tBNurseryDetails.getId() == null || getId() == null) {
			return false;
		}
		return Objects.equals(getId(), tBNurseryDetails.getId());
	}

	/**
	 * Hash of the id alone: 0 while unsaved, then the id's Long hash, for example 3 for id 3.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Leaves out tbActivity, so printing the entity never loads that association.
	 */
	@Override
	public String toString() {
		return "TBNurseryDetails{" + "id=" + getId() + ", workerName='" + getWorkerName() + "'" + ", trayNumber='"
				+ getTrayNumber() + "'" + "}";
	}
}
