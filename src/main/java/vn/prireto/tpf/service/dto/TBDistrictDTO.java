/*
 * Carries one district's id, name and city id as mutable, nullable fields; equality and hashing
 * rest on id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBDistrict entity.
 */
public class TBDistrictDTO implements Serializable {

    private Long id;

    private String name;

    private Long tbCityId;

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

    public Long getTbCityId() {
        return tbCityId;
    }

    public void setTbCityId(Long tbCityId) {
        this.tbCityId = tbCityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBDistrictDTO tBDistrictDTO = (TBDistrictDTO) o;
        // Unless both sides have an id the objects are unequal, so two new districts with the same
        // name and city never match.
        if (tBDistrictDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBDistrictDTO.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Only name is quoted; ids print bare, e.g. tbCityId=3.
        return "TBDistrictDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", tbCityId=" + getTbCityId() +
            "}";
    }
}
