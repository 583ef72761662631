/*
 * Carries one environment update as plain mutable fields. These hold the index value and times
 * count, the linked environmental parameter's id with its name, unit and description, the activity
 * id, and the customer equipment id with its name. Identity rests on id alone: equals and hashCode
 * read only id. toString prints the numbers and the three linked ids but none of the text fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for environment updates.
 */
public class TBEnvironmentUpdateDTO implements Serializable {

    private Long id;

    private Double index;

    private Integer times;


    /**
     * Id of the linked environmental parameter. The three strings below it are written through
     * their own setters, and nothing in this class keeps them in step with this id.
     */
    private Long tbEnvironmentalId;
    private String tbEnvironmentalName;
    private String tbEnvironmentalUnit;
    private String tbEnvironmentalDescription;
    private Long tbActivityId;

    /**
     * Customer equipment id. tbEquipmentOfCustomerName is set separately and is not tied to this
     * id here.
     */
    private Long tbEquipmentOfCustomerId;
    private String tbEquipmentOfCustomerName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getIndex() {
        return index;
    }

    public void setIndex(Double index) {
        this.index = index;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Long getTbEnvironmentalId() {
        return tbEnvironmentalId;
    }

    /**
     * The parameter name differs from the field, but the value lands in tbEnvironmentalId and is
     * read back by getTbEnvironmentalId.
     */
    public void setTbEnvironmentalId(Long tBEnvironmentalParameterId) {
        this.tbEnvironmentalId = tBEnvironmentalParameterId;
    }

    public Long getTbActivityId() {
        return tbActivityId;
    }

    public void setTbActivityId(Long tBActivityId) {
        this.tbActivityId = tBActivityId;
    }

    public Long getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(Long tbEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tbEquipmentOfCustomerId;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, even when its id is null.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBEnvironmentUpdateDTO tBEnvironmentUpdateDTO = (TBEnvironmentUpdateDTO) o;
        // Two distinct DTOs are never equal while either id is null, so two unsaved DTOs with
        // identical contents still differ.
        if (tBEnvironmentUpdateDTO.getId() == null || getId() == null) {
            return false;
        }
        // Only the id is compared, so two DTOs with id 7 are equal even if every other field
        // differs.
        return Objects.equals(getId(), tBEnvironmentUpdateDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to match equals. Every DTO with a null id hashes to 0 through
        // Objects.hashCode.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Prints the linked ids under shortened labels such as tbActivity=, and leaves out the
        // name, unit and description strings.
        return "TBEnvironmentUpdateDTO{" +
            "id=" + getId() +
            ", index=" + getIndex() +
            ", times=" + getTimes() +
            ", tbEnvironmental=" + getTbEnvironmentalId() +
            ", tbActivity=" + getTbActivityId() +
            ", tbEquipmentOfCustomer=" + getTbEquipmentOfCustomerId() +
            "}";
    }

    public String getTbEnvironmentalName() {
        return tbEnvironmentalName;
    }

    public void setTbEnvironmentalName(String tbEnvironmentalName) {
        this.tbEnvironmentalName = tbEnvironmentalName;
    }

    public String getTbEnvironmentalUnit() {
        return tbEnvironmentalUnit;
    }

    public void setTbEnvironmentalUnit(String tbEnvironmentalUnit) {
        this.tbEnvironmentalUnit = tbEnvironmentalUnit;
    }

    public String getTbEnvironmentalDescription() {
        return tbEnvironmentalDescription;
    }

    public void setTbEnvironmentalDescription(String tbEnvironmentalDescription) {
        this.tbEnvironmentalDescription = tbEnvironmentalDescription;
    }

    public String getTbEquipmentOfCustomerName() {
        return tbEquipmentOfCustomerName;
    }

    public void setTbEquipmentOfCustomerName(String tbEquipmentOfCustomerName) {
        this.tbEquipmentOfCustomerName = tbEquipmentOfCustomerName;
    }
}
