/*
 * Carries a control type's id, name and description, with identity resting on the id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBControlType entity.
 */
public class TBControlTypeDTO implements Serializable {

    private Long id;
    private String name;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Equal only for the same class with both ids non-null and equal; name and description are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBControlTypeDTO tBControlTypeDTO = (TBControlTypeDTO) o;
        if (tBControlTypeDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBControlTypeDTO.getId());
    }

    /**
     * Id-only hash, 0 for a null id, consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Prints every field; a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "TBControlTypeDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", description='" + getDescription() + "'" +
            "}";
    }
}
