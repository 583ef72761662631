/*
 * Pairs a group's id, name and constant name with a list of permission DTOs. equals and hashCode
 * use the id alone, and toString leaves the list out, so the permission list never affects
 * comparison or printing.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A function group with the permissions of its functions.
 */
public class GroupPermissionsDTO implements Serializable {

    private Long id;
    private String name;
    private String constantName;
    /**
     * The setter stores the given list itself, with no copy, and nothing in this class fills it,
     * so it is null until set.
     */
    private List<TBPermissionDTO> permissionDTOList;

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

    public String getConstantName() {
        return constantName;
    }

    public void setConstantName(String constantName) {
        this.constantName = constantName;
    }

    public List<TBPermissionDTO> getPermissionDTOList() {
        return permissionDTOList;
    }

    public void setPermissionDTOList(List<TBPermissionDTO> permissionDTOList) {
        this.permissionDTOList = permissionDTOList;
    }

    /**
     * A null id on either side makes distinct instances unequal, even when name and constant name
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupPermissionsDTO groupPermissionsDTO = (GroupPermissionsDTO) o;
        if (groupPermissionsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), groupPermissionsDTO.getId());
    }

    /**
     * Uses id alone, matching equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "GroupPermissionsDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", constantName='" + getConstantName() + "'" +
            "}";
    }
}
