/*
 * Holds a device's id, name, equipment id, status text, serial and a nested location object.
 * Identity rests on id alone, and the location takes part in neither equals nor toString.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A device (equipment of customer) to create or update, with its location.
 */
public class DevicesDTO implements Serializable {

    private Long id;
    private String name;
    /**
     * Only the id of the equipment is kept, not the equipment object.
     */
    private Long tbEquipmentId;
    private String status;
    private String serial;
    /**
     * Stored by reference; the setter keeps the caller's instance, so changes to it show through
     * here.
     */
    private LocationDevicesDTO location;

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

    public Long getTbEquipmentId() {
        return tbEquipmentId;
    }

    public void setTbEquipmentId(Long tbEquipmentId) {
        this.tbEquipmentId = tbEquipmentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public LocationDevicesDTO getLocation() {
        return location;
    }

    public void setLocation(LocationDevicesDTO location) {
        this.location = location;
    }

    /**
     * The same instance is equal; otherwise both ids must be non-null and equal, so two devices
     * without ids but with identical fields are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DevicesDTO devicesDTO = (DevicesDTO) o;
        if (devicesDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), devicesDTO.getId());
    }

    /**
     * Hash of id alone, 0 when id is null, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Leaves out location; to log it, call its own toString.
        return "DevicesDTO{" +
            "id=" + getId() +
            ", name='" + getName() + "'" +
            ", tbEquipmentId=" + getTbEquipmentId() +
            ", status='" + getStatus() + "'" +
            ", serial='" + getSerial() + "'" +
            "}";
    }
}
