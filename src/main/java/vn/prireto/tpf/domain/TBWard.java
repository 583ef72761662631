/*
 * Maps one ward to the tb_ward table and to an Elasticsearch index, with a name and a lazy
 * many-to-one link to its district. Getters, void setters and chainable fluent setters share the
 * same two fields, and equality rests only on the generated id.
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
 * A TBWard.
 */
@Entity
@Table(name = "tb_ward")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
@Document(indexName = "smf_tbward")
public class TBWard implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "name")
    private String name;

    /**
     * Many wards can point to one district; the district is read from the database only when first
     * accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JsonIgnoreProperties("")
    private TBDistrict tbDistrict;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public TBWard name(String name) {
        this.name = name;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TBDistrict getTbDistrict() {
        return tbDistrict;
    }

    public TBWard tbDistrict(TBDistrict tBDistrict) {
        this.tbDistrict = tBDistrict;
        return this;
    }

    public void setTbDistrict(TBDistrict tBDistrict) {
        this.tbDistrict = tBDistrict;
    }

    /**
     * Two distinct wards are equal only when both have non-null, matching ids; a new ward equals
     * only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBWard tBWard = (TBWard) o;
        if (tBWard.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBWard.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // The district is not printed, so calling this never triggers a lazy load.
        return "TBWard{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            "}";
    }
}
