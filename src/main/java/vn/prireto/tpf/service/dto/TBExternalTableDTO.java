/*
 * Carries one external-table record as plain values, with the id as its only identity. equals and
 * hashCode look at the id alone, while toString prints all six fields. No serialVersionUID is
 * declared, so the runtime derives one from the class shape.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBExternalTable entity.
 */
public class TBExternalTableDTO implements Serializable {

    private Long id;

    private String name;

    private String description;

    private String relationTable;

    private String foreignKey;

    private Integer objectType;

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

    public String getRelationTable() {
        return relationTable;
    }

    public void setRelationTable(String relationTable) {
        this.relationTable = relationTable;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public void setForeignKey(String foreignKey) {
        this.foreignKey = foreignKey;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBExternalTableDTO tBExternalTableDTO = (TBExternalTableDTO) o;
        // Either id being null yields false, so two unsaved DTOs are never equal unless they are
        // the same instance.
        if (tBExternalTableDTO.getId() == null || getId() == null) {
            return false;
        }
        // Other fields are ignored. Two DTOs with id 3 but different names compare equal.
        return Objects.equals(getId(), tBExternalTableDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which is 0 for a null id. Changing the id while the DTO is in a
        // hash-based collection strands it under its old hash.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBExternalTableDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", description='" + getDescription() + "'" +
            ", relationTable='" + getRelationTable() + "'" +
            ", foreignKey='" + getForeignKey() + "'" +
            ", objectType=" + getObjectType() +
            "}";
    }
}
