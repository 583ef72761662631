/*
 * Carries one rule record's plain values: its id, pType, v0 to v5, three dates held as Long
 * numbers, a role id, a function id and three user ids. Identity rests on id alone: equals and
 * hashCode ignore every other field, while toString prints all 16.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the Casbin entity.
 */
public class CasbinDTO implements Serializable {

    /**
     * Null until the record has an id; while it is null, this object equals only itself.
     */
    private Long id;
    private String pType;
    private String v0;
    private String v1;
    private String v2;
    private String v3;
    private String v4;
    private String v5;
    /**
     * Held as Long rather than a date type, and the class fixes no unit or epoch for these
     * numbers.
     */
    private Long createdDate;
    private Long modifiedDate;
    private Long deletedDate;
    /**
     * Plain id links, with no role or function object held behind them.
     */
    private Long tbRoleId;
    private Long tbFunctionId;
    private Long createdById;
    private Long modifiedById;
    private Long deletedById;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public String getV0() {
        return v0;
    }

    public void setV0(String v0) {
        this.v0 = v0;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getV2() {
        return v2;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    public String getV3() {
        return v3;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public String getV4() {
        return v4;
    }

    public void setV4(String v4) {
        this.v4 = v4;
    }

    public String getV5() {
        return v5;
    }

    public void setV5(String v5) {
        this.v5 = v5;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Long getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(Long deletedDate) {
        this.deletedDate = deletedDate;
    }

    public Long getTbRoleId() {
        return tbRoleId;
    }

    public void setTbRoleId(Long tbRoleId) {
        this.tbRoleId = tbRoleId;
    }

    public Long getTbFunctionId() {
        return tbFunctionId;
    }

    public void setTbFunctionId(Long tbFunctionId) {
        this.tbFunctionId = tbFunctionId;
    }

    public Long getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Long createdById) {
        this.createdById = createdById;
    }

    public Long getModifiedById() {
        return modifiedById;
    }

    public void setModifiedById(Long modifiedById) {
        this.modifiedById = modifiedById;
    }

    public Long getDeletedById() {
        return deletedById;
    }

    public void setDeletedById(Long deletedById) {
        this.deletedById = deletedById;
    }

    /**
     * Compares by id only: the same instance is always equal, a null id on either side gives
     * false, and otherwise two DTOs with the same id are equal even when pType or the v fields
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass keeps subclasses from equalling this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CasbinDTO casbinDTO = (CasbinDTO) o;
        // Without this check two distinct new DTOs, both with a null id, would be equal through
        // Objects.equals(null, null).
        if (casbinDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), casbinDTO.getId());
    }

    /**
     * Hashes id alone, matching equals; a null id hashes to 0, so all id-less DTOs share one hash
     * but stay unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Text fields are quoted and print 'null' when unset; number fields print bare, e.g.
     * createdDate=null.
     */
    @Override
    public String toString() {
        return "CasbinDTO{" +
            "id=" + getId() +
            ", pType='" + getpType() + "'" +
            ", v0='" + getV0() + "'" +
            ", v1='" + getV1() + "'" +
            ", v2='" + getV2() + "'" +
            ", v3='" + getV3() + "'" +
            ", v4='" + getV4() + "'" +
            ", v5='" + getV5() + "'" +
            ", createdDate=" + getCreatedDate() +
            ", modifiedDate=" + getModifiedDate() +
            ", deletedDate=" + getDeletedDate() +
            ", tbRoleId=" + getTbRoleId() +
            ", tbFunctionId=" + getTbFunctionId() +
            ", createdById=" + getCreatedById() +
            ", modifiedById=" + getModifiedById() +
            ", deletedById=" + getDeletedById() +
            "}";
    }
}
