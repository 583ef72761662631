/*
 * Carries an address: free address text, plus the id and name of each level from country down to
 * ward. Unlike the DTOs that compare by id, equality here covers every field, so two instances
 * with the same id but different names are unequal.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for an address.
 */
public class TBAddressDTO implements Serializable {

    private Long id;

    /**
     * Free text kept apart from the structured ids; nothing here checks it against the country,
     * city, district or ward.
     */
    private String address;

    private Long tbCountryId;

    /**
     * The display name is stored next to tbCountryId and set separately, and equals compares both,
     * so an outdated name makes otherwise matching addresses differ.
     */
    private String tbCountryName;

    private Long tbCityId;

    private String tbCityName;

    private Long tbDistrictId;


    private String tbDistrictName;

    private Long tbWardId;

    private String tbWardName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getTbCountryId() {
        return tbCountryId;
    }

    public void setTbCountryId(Long tBCountryId) {
        this.tbCountryId = tBCountryId;
    }

    public Long getTbCityId() {
        return tbCityId;
    }

    public void setTbCityId(Long tBCityId) {
        this.tbCityId = tBCityId;
    }

    public Long getTbDistrictId() {
        return tbDistrictId;
    }

    public void setTbDistrictId(Long tBDistrictId) {
        this.tbDistrictId = tBDistrictId;
    }

    public Long getTbWardId() {
        return tbWardId;
    }

    public void setTbWardId(Long tBWardId) {
        this.tbWardId = tBWardId;
    }

    public String getTbCountryName() {
        return tbCountryName;
    }

    public void setTbCountryName(String tbCountryName) {
        this.tbCountryName = tbCountryName;
    }

    public String getTbCityName() {
        return tbCityName;
    }

    public void setTbCityName(String tbCityName) {
        this.tbCityName = tbCityName;
    }

    public String getTbDistrictName() {
        return tbDistrictName;
    }

    public void setTbDistrictName(String tbDistrictName) {
        this.tbDistrictName = tbDistrictName;
    }

    public String getTbWardName() {
        return tbWardName;
    }

    public void setTbWardName(String tbWardName) {
        this.tbWardName = tbWardName;
    }

    /**
     * Compares field by field with Objects.equals, so two nulls in the same field count as equal,
     * and an address without an id can equal another with the same content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBAddressDTO tBAddressDTO = (TBAddressDTO) o;

        return Objects.equals(id, tBAddressDTO.id) &&
            Objects.equals(address, tBAddressDTO.address) &&
            Objects.equals(tbCountryId, tBAddressDTO.tbCountryId) &&
            Objects.equals(tbCountryName, tBAddressDTO.tbCountryName) &&
            Objects.equals(tbCityId, tBAddressDTO.tbCityId) &&
            Objects.equals(tbCityName, tBAddressDTO.tbCityName) &&
            Objects.equals(tbDistrictId, tBAddressDTO.tbDistrictId) &&
            Objects.equals(tbDistrictName, tBAddressDTO.tbDistrictName) &&
            Objects.equals(tbWardId, tBAddressDTO.tbWardId) &&
            Objects.equals(tbWardName, tBAddressDTO.tbWardName);

    }

    /**
     * Hashes the same ten fields that equals compares; changing any of them while the object is a
     * HashSet element or HashMap key leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, address, tbCountryId, tbCountryName, tbCityId, tbCityName, tbDistrictId, tbDistrictName, tbWardId, tbWardName);
    }

    /**
     * Prints the id of each level but no names, so two unequal addresses that differ only in a
     * name print the same text.
     */
    @Override
    public String toString() {
        return "TBAddressDTO{" +
            "id=" + this.getId() +
            ", address='" + this.getAddress() + "'" +
            ", tbCountry=" + this.getTbCountryId() +
            ", tbCity=" + this.getTbCityId() +
            ", tbDistrict=" + this.getTbDistrictId() +
            ", tbWard=" + this.getTbWardId() +
            "}";
    }
}
