/*
 * Describes a place for devices by id, name, free-text type and a customer id, and is the object
 * nested inside DevicesDTO. Identity rests on id alone through equals and hashCode.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A location where devices can be placed.
 */
public class LocationDevicesDTO implements Serializable {

    private Long id;
    private String name;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String type;
    private Long customerId;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Equal only to itself or to another location with the same non-null id; name, type and
     * customer id are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocationDevicesDTO locationDevicesDTO = (LocationDevicesDTO) o;
        if (locationDevicesDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), locationDevicesDTO.getId());
    }

    /**
     * Id hash, 0 when id is null.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // All four fields are printed, text ones in quotes.
        return "LocationDevicesDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", type='" + getType() + "'" +
            ", customerId=" + getCustomerId() +
            "}";
    }
}
