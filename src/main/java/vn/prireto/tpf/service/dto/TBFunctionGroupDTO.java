/*
 * Carries a function group's id and name, with equality and hashing based on the id alone and the
 * name ignored.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBFunctionGroup entity.
 */
public class TBFunctionGroupDTO implements Serializable {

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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBFunctionGroupDTO tBFunctionGroupDTO = (TBFunctionGroupDTO) o;
        // A null id on either side makes the result false, so an unsaved group equals only itself.
        if (tBFunctionGroupDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBFunctionGroupDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, giving 0 for null, which matches equals.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBFunctionGroupDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            "}";
    }
}
