/*
 * Represents a block details record as a selectable option, reduced to its id, its code and the
 * supplies-in-warehouse id it carries. Equality and hashing follow the id alone, so options with
 * the same id collapse to one entry in a set.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A block details entry offered as an option.
 */
public class TBBlockDetailsOptionDTO implements Serializable {

    private Long id;
    private String code;
    private Long tbSuppliesInWarehouseId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(Long tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TBBlockDetailsOptionDTO tBBlockDetailsOptionDTO = (TBBlockDetailsOptionDTO) o;
        // Options without an id are never equal to each other. Two options with id 7 are equal
        // even if their codes differ.
        if (tBBlockDetailsOptionDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBBlockDetailsOptionDTO.getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because null-id options never
        // compare equal.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBBlockDetailsOptionDTO{" +
            "id=" + getId() +
            ", code='" + getCode() + "'" +
            ", tbSuppliesInWarehouseId=" + getTbSuppliesInWarehouseId() +
            "}";
    }
}
