/*
 * Carries plain report parameters: a customer id, a date range, and a supply type by id and name.
 * Unlike the filter-based criteria classes it holds raw values and defines no equals or hashCode,
 * so two instances compare by identity.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Criteria of the report of supplies imported into and exported from warehouses.
 */
public class ReportImportExportSuppliesInWareHouseCriteria implements Serializable {

    private Long customerId;
    /**
     * java.util.Date is mutable and the getter and setter pass the same instance through, so a
     * caller changing it changes this criteria.
     */
    private Date startDate;
    private Date endDate;
    private Long supplyTypeId;
    private String supplyTypeName;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Long getSupplyTypeId() {
        return supplyTypeId;
    }

    public void setSupplyTypeId(Long supplyTypeId) {
        this.supplyTypeId = supplyTypeId;
    }

    public String getSupplyTypeName() {
        return supplyTypeName;
    }

    public void setSupplyTypeName(String supplyTypeName) {
        this.supplyTypeName = supplyTypeName;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which renders them in the JVM default time zone.
        return "ReportImportExportSuppliesInWareHouseCriteria{" +
            "customerId=" + getCustomerId() +
            ", startDate='" + getStartDate() + "'" +
            ", endDate='" + getEndDate() + "'" +
            ", supplyTypeId=" + getSupplyTypeId() +
            ", supplyTypeName='" + getSupplyTypeName() + "'" +
            "}";
    }
}
