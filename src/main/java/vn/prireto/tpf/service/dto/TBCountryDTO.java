/*
 * Holds one country as an id and a name; equality and hashing use only the id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBCountry entity.
 */
public class TBCountryDTO implements Serializable {

    private Long id;
    private String name;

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

    /**
     * A country whose id is null equals only itself. Two countries with id 3 are equal even if
     * their names differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBCountryDTO tBCountryDTO = (TBCountryDTO) o;
        if (tBCountryDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBCountryDTO.getId());
    }

    /**
     * Objects.hashCode gives 0 for a null id, so this always agrees with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBCountryDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            "}";
    }
}
