/*
 * Carries one function record as plain values, linking to its group only by tbFunctionGroupId.
 * Identity is the id alone: equals and hashCode ignore the other five fields, while toString
 * prints all of them.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBFunction entity.
 */
public class TBFunctionDTO implements Serializable {

    private Long id;

    private String name;

    private String typeRequest;

    private String path;

    private String method;

    private Long tbFunctionGroupId;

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

    public String getTypeRequest() {
        return typeRequest;
    }

    public void setTypeRequest(String typeRequest) {
        this.typeRequest = typeRequest;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Long getTbFunctionGroupId() {
        return tbFunctionGroupId;
    }

    public void setTbFunctionGroupId(Long tbFunctionGroupId) {
        this.tbFunctionGroupId = tbFunctionGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBFunctionDTO tBFunctionDTO = (TBFunctionDTO) o;
        // A null id on either side returns false, so unsaved DTOs equal only themselves.
        if (tBFunctionDTO.getId() == null || getId() == null) {
            return false;
        }
        // Only ids matter. DTOs with id 7 but different paths are equal.
        return Objects.equals(getId(), tBFunctionDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, with 0 for null. The id must not change while the DTO is held in a
        // hash-based collection.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBFunctionDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", typeRequest='" + getTypeRequest() + "'" +
            ", path='" + getPath() + "'" +
            ", method='" + getMethod() + "'" +
            ", tbFunctionGroupId=" + getTbFunctionGroupId() +
            "}";
    }
}
