/*
 * Bundles optional filters for searching addresses by id, by address text and by four location
 * ids: country, city, district and ward. Each filter is an independent field. equals, hashCode and
 * toString all walk the same six fields in the same order, so adding a filter means updating all
 * three.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for addresses.
 */
public class TBAddressCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private LongFilter id;
    private StringFilter address;
    /**
     * The four location levels are separate id filters, and nothing here requires them to agree
     * with each other.
     */
    private LongFilter tbCountryId;
    private LongFilter tbCityId;
    private LongFilter tbDistrictId;
    private LongFilter tbWardId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getAddress() {
        return address;
    }

    public void setAddress(StringFilter address) {
        this.address = address;
    }

    public LongFilter getTbCountryId() {
        return tbCountryId;
    }

    public void setTbCountryId(LongFilter tbCountryId) {
        this.tbCountryId = tbCountryId;
    }

    public LongFilter getTbCityId() {
        return tbCityId;
    }

    public void setTbCityId(LongFilter tbCityId) {
        this.tbCityId = tbCityId;
    }

    public LongFilter getTbDistrictId() {
        return tbDistrictId;
    }

    public void setTbDistrictId(LongFilter tbDistrictId) {
        this.tbDistrictId = tbDistrictId;
    }

    public LongFilter getTbWardId() {
        return tbWardId;
    }

    public void setTbWardId(LongFilter tbWardId) {
        this.tbWardId = tbWardId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBAddressCriteria that = (TBAddressCriteria) o;
        // Value equality: two criteria match when each pair of filters is equal or both null.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(address, that.address) &&
            Objects.equals(tbCountryId, that.tbCountryId) &&
            Objects.equals(tbCityId, that.tbCityId) &&
            Objects.equals(tbDistrictId, that.tbDistrictId) &&
            Objects.equals(tbWardId, that.tbWardId);
    }

    @Override
    public int hashCode() {
        // Builds the hash from the same six fields that equals compares, so equal criteria always
        // hash alike.
        return Objects.hash(
        id,
        address,
        tbCountryId,
        tbCityId,
        tbDistrictId,
        tbWardId
        );
    }

    @Override
    public String toString() {
        // Null filters are skipped and each printed one ends with ", ". With only address set the
        // output reads TBAddressCriteria{address=<filter>, }.
        return "TBAddressCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (address != null ? "address=" + address + ", " : "") +
                (tbCountryId != null ? "tbCountryId=" + tbCountryId + ", " : "") +
                (tbCityId != null ? "tbCityId=" + tbCityId + ", " : "") +
                (tbDistrictId != null ? "tbDistrictId=" + tbDistrictId + ", " : "") +
                (tbWardId != null ? "tbWardId=" + tbWardId + ", " : "") +
            "}";
    }
}
