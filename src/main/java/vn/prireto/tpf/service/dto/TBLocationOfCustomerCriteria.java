/*
 * Holds the filter set for querying TBLocationOfCustomer records by id, latitude, longitude and
 * customer id. Null fields stay unset. equals, hashCode and toString cover all four filters.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.LongFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for locations of customers.
 */
public class TBLocationOfCustomerCriteria implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading previously serialized criteria.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A LongFilter range filter on the record id.
     */
    private LongFilter id;
    /**
     * DoubleFilter is a range filter, so a bounding box can be expressed as greaterThanOrEqual and
     * lessThanOrEqual on latitude together with the same on longitude.
     */
    private DoubleFilter latitude;
    private DoubleFilter longitude;
    /**
     * Matches customers by id through equals, in, or range operators.
     */
    private LongFilter tbCustomerId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public DoubleFilter getLatitude() {
        return latitude;
    }

    public void setLatitude(DoubleFilter latitude) {
        this.latitude = latitude;
    }

    public DoubleFilter getLongitude() {
        return longitude;
    }

    public void setLongitude(DoubleFilter longitude) {
        this.longitude = longitude;
    }

    public LongFilter getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(LongFilter tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    /**
     * Compares all four filters with Objects.equals, so two empty criteria are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBLocationOfCustomerCriteria that = (TBLocationOfCustomerCriteria) o;
        return
            Objects.equals(id, that.id) &&
            Objects.equals(latitude, that.latitude) &&
            Objects.equals(longitude, that.longitude) &&
            Objects.equals(tbCustomerId, that.tbCustomerId);
    }

    /**
     * Hashes the same four filters that equals uses.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
        id,
        latitude,
        longitude,
        tbCustomerId
        );
    }

    /**
     * Only set filters print, each followed by ", "; an empty criteria prints
     * "TBLocationOfCustomerCriteria{}".
     */
    @Override
    public String toString() {
        return "TBLocationOfCustomerCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (latitude != null ? "latitude=" + latitude + ", " : "") +
                (longitude != null ? "longitude=" + longitude + ", " : "") +
                (tbCustomerId != null ? "tbCustomerId=" + tbCustomerId + ", " : "") +
            "}";
    }
}
