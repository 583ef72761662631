/*
 * Holds a command's id, name, key and description as a plain mutable bean whose identity is its
 * id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBCommand entity.
 */
public class TBCommandDTO implements Serializable {

    private Long id;
    private String name;
    private String key;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Two commands are equal only when both ids are non-null and the same. Name, key and
     * description play no part, so two commands with the same key but null ids are different
     * objects for equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBCommandDTO tBCommandDTO = (TBCommandDTO) o;
        if (tBCommandDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBCommandDTO.getId());
    }

    /**
     * Hash of the id alone, 0 when it is null, matching equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBCommandDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", key='" + getKey() + "'" +
            ", description='" + getDescription() + "'" +
            "}";
    }
}
