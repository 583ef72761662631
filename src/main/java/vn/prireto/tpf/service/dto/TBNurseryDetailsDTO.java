/*
 * Carries one nursery-details record: an id, a worker name, a tray number held as text and the id
 * of its linked activity, with equality based on the id alone.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the TBNurseryDetails entity.
 */
public class TBNurseryDetailsDTO implements Serializable {

    private Long id;

    private String workerName;

    /**
     * Stored as a String, so values with leading zeros or letters are kept exactly as typed and no
     * numeric check is made.
     */
    private String trayNumber;

    /**
     * Links to the owning activity by id only; null means no activity is set.
     */
    private Long tbActivityId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getTrayNumber() {
        return trayNumber;
    }

    public void setTrayNumber(String trayNumber) {
        this.trayNumber = trayNumber;
    }

    public Long getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(Long tbActivityId) {
        this.tbActivityId = tbActivityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBNurseryDetailsDTO tBNurseryDetailsDTO = (TBNurseryDetailsDTO) o;
        // Two distinct instances with null ids are never equal; only the identical reference is,
        // through the check above.
        if (tBNurseryDetailsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBNurseryDetailsDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hash comes from the id alone, so every instance without an id hashes to 0.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        return "TBNurseryDetailsDTO{" +
            "id=" + getId() +
            ", workerName='" + getWorkerName() + "'" +
            ", trayNumber='" + getTrayNumber() + "'" +
            ", tbActivityId=" + getTbActivityId() +
            "}";
    }
}
