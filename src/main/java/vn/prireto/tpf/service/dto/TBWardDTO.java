/*
 * Carries a ward's id, its name and the id of the district it belongs to, and treats two wards as
 * equal only by id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBWard entity.
 */
public class TBWardDTO implements Serializable {

    private Long id;

    private String name;

    private Long tbDistrictId;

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

    public Long getTbDistrictId() {
        return tbDistrictId;
    }

    public void setTbDistrictId(Long tbDistrictId) {
        this.tbDistrictId = tbDistrictId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBWardDTO tBWardDTO = (TBWardDTO) o;
        // Two DTOs whose ids are still null are never equal, even when all other fields match.
        // Only the same instance gets past the identity check above.
        if (tBWardDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBWardDTO.getId());
    }

    @Override
    public int hashCode() {
        // Uses only the id, so it agrees with equals. A null id hashes to 0.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBWardDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", tbDistrictId=" + getTbDistrictId() +
            "}";
    }
}
