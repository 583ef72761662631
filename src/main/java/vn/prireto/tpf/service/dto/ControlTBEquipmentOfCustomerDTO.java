/*
 * Bundles a numeric status code and a message with an equipment-of-customer DTO; there is no
 * equals or hashCode, so instances compare by identity.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * The outcome of switching an equipment of customer on or off.
 */
public class ControlTBEquipmentOfCustomerDTO implements Serializable {

    /**
     * Boxed Integer, so it may be null if never set; toString then prints statusCode=null.
     */
    private Integer statusCode;
    private String message;
    private TBEquipmentOfCustomerDTO tbEquipmentOfCustomerDTO;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TBEquipmentOfCustomerDTO getTbEquipmentOfCustomerDTO() {
        return tbEquipmentOfCustomerDTO;
    }

    public void setTbEquipmentOfCustomerDTO(TBEquipmentOfCustomerDTO tbEquipmentOfCustomerDTO) {
        this.tbEquipmentOfCustomerDTO = tbEquipmentOfCustomerDTO;
    }

    @Override
    public String toString() {
        // The nested DTO is printed through its own toString.
        return "ControlTBEquipmentOfCustomerDTO{" +
            "statusCode=" + getStatusCode() +
            ", message='" + getMessage() + "'" +
            ", tbEquipmentOfCustomerDTO=" + getTbEquipmentOfCustomerDTO() +
            "}";
    }
}
