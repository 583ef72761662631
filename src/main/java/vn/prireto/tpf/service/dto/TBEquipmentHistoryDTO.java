/*
 * Holds one equipment history entry for transfer. Its fields are an event text, the instant it
 * occurred, an integer status, and the ids of a linked command, detail user and customer
 * equipment. It also carries a device name and a command description as extra text. All fields are
 * mutable and unchecked, and equals and hashCode depend on id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.Objects;

/**
 * A DTO for equipment history entries.
 */
public class TBEquipmentHistoryDTO implements Serializable {

    private Long id;

    private String event;

    /**
     * Stored as java.time.Instant, a point on the UTC timeline with no time zone attached.
     */
    private Instant dateOccurred;

    private Integer status;


    private Long tbCommandId;

    private Long tbDetailUserId;

    private Long tbEquipmentOfCustomerId;

    /**
     * Written through its setter, and left out of equals, hashCode and toString, as is
     * tbCommandDescription.
     */
    private String deviceName;

    private String tbCommandDescription;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Instant getDateOccurred() {
        return dateOccurred;
    }

    public void setDateOccurred(Instant dateOccurred) {
        this.dateOccurred = dateOccurred;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getTbCommandId() {
        return tbCommandId;
    }

    public void setTbCommandId(Long tBCommandId) {
        this.tbCommandId = tBCommandId;
    }

    public Long getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(Long tBEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tBEquipmentOfCustomerId;
    }

    public Long getTbDetailUserId() {
        return tbDetailUserId;
    }

    public void setTbDetailUserId(Long tbDetailUserId) {
        this.tbDetailUserId = tbDetailUserId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTbCommandDescription() {
        return tbCommandDescription;
    }

    public void setTbCommandDescription(String tbCommandDescription) {
        this.tbCommandDescription = tbCommandDescription;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself regardless of its id.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBEquipmentHistoryDTO tBEquipmentHistoryDTO = (TBEquipmentHistoryDTO) o;
        // Distinct entries with a null id on either side are unequal, so two new entries with the
        // same event and date still differ.
        if (tBEquipmentHistoryDTO.getId() == null || getId() == null) {
            return false;
        }
        // Only the ids decide the result: entries with equal ids match even if event, status or
        // any other field differs.
        return Objects.equals(getId(), tBEquipmentHistoryDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, consistent with equals. A null id gives 0.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Wraps event, date and status in single quotes and prints the linked ids bare. deviceName
        // and tbCommandDescription do not appear.
        return "TBEquipmentHistoryDTO{" +
            "id=" + getId() +
            ", event='" + getEvent() + "'" +
            ", dateOccurred='" + getDateOccurred() + "'" +
            ", status='" + getStatus() + "'" +
            ", tbCommand=" + getTbCommandId() +
            ", tbDetailUser=" + getTbDetailUserId() +
            ", tbEquipmentOfCustomer=" + getTbEquipmentOfCustomerId() +
            "}";
    }
}
