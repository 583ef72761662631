/*
 * Carries one TBLocationOfCustomer record: a latitude, a longitude and a customer id. Equality and
 * hashing depend only on id.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBLocationOfCustomer entity.
 */
public class TBLocationOfCustomerDTO implements Serializable {

    /**
     * Sole input to equals and hashCode; null until assigned.
     */
    private Long id;

    /**
     * Boxed Double with no range check in this class, so any value, including null, is stored as
     * given.
     */
    private Double latitude;

    private Double longitude;

    /**
     * The customer is held by id, not as a nested object.
     */
    private Long tbCustomerId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getTbCustomerId() {
        return tbCustomerId;
    }

    public void setTbCustomerId(Long tbCustomerId) {
        this.tbCustomerId = tbCustomerId;
    }

    /**
     * Equal only when both ids are non-null and equal; coordinates are ignored, so two records at
     * the same point but with different ids are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBLocationOfCustomerDTO tBLocationOfCustomerDTO = (TBLocationOfCustomerDTO) o;
        if (tBLocationOfCustomerDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBLocationOfCustomerDTO.getId());
    }

    /**
     * A null id hashes to 0, in line with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    /**
     * Coordinates print unquoted and show null when unset.
     */
    @Override
    public String toString() {
        return "TBLocationOfCustomerDTO{" +
            "id=" + getId() +
            ", latitude=" + getLatitude() +
            ", longitude=" + getLongitude() +
            ", tbCustomerId=" + getTbCustomerId() +
            "}";
    }
}
