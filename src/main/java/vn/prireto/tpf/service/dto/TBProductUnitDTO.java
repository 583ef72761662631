/*
 * Carries a product unit's id, key and name as plain values; identity rests on id alone, so equals
 * and hashCode ignore key and name while toString prints all three.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBProductUnit entity.
 */
public class TBProductUnitDTO implements Serializable {

    private Long id;

    private String key;

    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBProductUnitDTO tBProductUnitDTO = (TBProductUnitDTO) o;
        // A unit with a null id never equals another instance, even one with the same key and
        // name.
        if (tBProductUnitDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBProductUnitDTO.getId());
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null id; consistent with equals because equal units share the same id.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Key and name print inside single quotes; an unset one shows as 'null'.
        return "TBProductUnitDTO{" +
            "id=" + getId() +
            ", key='" + getKey() + "'" +
            ", name='" + getName() + "'" +
            "}";
    }
}
