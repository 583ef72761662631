/*
 * Holds one city as an id, a name and the id of its country, with equality and hashing decided by
 * the id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBCity entity.
 */
public class TBCityDTO implements Serializable {

    private Long id;
    private String name;
    private Long tbCountryId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTbCountryId() {
        return tbCountryId;
    }

    public void setTbCountryId(Long tbCountryId) {
        this.tbCountryId = tbCountryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBCityDTO tBCityDTO = (TBCityDTO) o;
        // Cities without an id never equal each other, so unsaved cities stay distinct in a set.
        if (tBCityDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBCityDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id only, and a null id gives 0.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // The name is quoted, so a missing name prints name='null'.
        return "TBCityDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", tbCountryId=" + getTbCountryId() +
            "}";
    }
}
