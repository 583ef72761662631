/*
 * Gathers one row of a farm results report. It holds the activity, crop and parameter ids, a
 * membrane house name and lot code, and the nursery, planting and harvest dates. It also holds the
 * nursery, planting and plant-removal numbers, in and out quantities, a pass rate and a count of
 * cultivation days. Every value is supplied through setters, and the class derives none of them
 * from the others. equals, hashCode and toString each cover all fifteen fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.sql.Date;
import java.util.Objects;

public class TBFarmResultReportDTO implements Serializable {

    private Long activityId;

    private Long cropId;

    private Long parameterId;

    private String membraneHouseName;

    private String lotCode;

    /**
     * java.sql.Date is used for the three dates; its equals compares the underlying millisecond
     * time.
     */
    private Date nurseryDay;

    private Date plantingDay;

    private Date harvestDay;

    /**
     * The plant numbers are held as Double, so fractional values are accepted and null means no
     * value was set.
     */
    private Double nurseryNumber;

    private Double plantingNumber;

    private Double plantRemovalNumber;

    /**
     * inQuantity and outQuantity are stored independently, and nothing here checks one against the
     * other.
     */
    private Double inQuantity;

    private Double outQuantity;

    /**
     * Stored exactly as given; no range such as 0 to 1 or 0 to 100 is enforced.
     */
    private Double passRate;

    /**
     * Integer day count set directly. It is not computed from nurseryDay, plantingDay or
     * harvestDay in this class.
     */
    private Integer numberDaysCultivation;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public Long getParameterId() {
        return parameterId;
    }

    public void setParameterId(Long parameterId) {
        this.parameterId = parameterId;
    }

    public String getMembraneHouseName() {
        return membraneHouseName;
    }

    public void setMembraneHouseName(String membraneHouseName) {
        this.membraneHouseName = membraneHouseName;
    }

    public String getLotCode() {
        return lotCode;
    }

    public void setLotCode(String lotCode) {
        this.lotCode = lotCode;
    }

    /**
     * Returns the stored Date object itself. Because java.sql.Date is mutable, a caller who calls
     * setTime on it changes this DTO as well, and the same holds for the other two dates.
     */
    public Date getNurseryDay() {
        return nurseryDay;
    }

    /**
     * Keeps the reference it is given, so later changes to that Date object by the caller show up
     * here.
     */
    public void setNurseryDay(Date nurseryDay) {
        this.nurseryDay = nurseryDay;
    }

    public Date getPlantingDay() {
        return plantingDay;
    }

    public void setPlantingDay(Date plantingDay) {
        this.plantingDay = plantingDay;
    }

    public Date getHarvestDay() {
        return harvestDay;
    }

    public void setHarvestDay(Date harvestDay) {
        this.harvestDay = harvestDay;
    }

    public Double getNurseryNumber() {
        return nurseryNumber;
    }

    public void setNurseryNumber(Double nurseryNumber) {
        this.nurseryNumber = nurseryNumber;
    }

    public Double getPlantingNumber() {
        return plantingNumber;
    }

    public void setPlantingNumber(Double plantingNumber) {
        this.plantingNumber = plantingNumber;
    }

    public Double getPlantRemovalNumber() {
        return plantRemovalNumber;
    }

    public void setPlantRemovalNumber(Double plantRemovalNumber) {
        this.plantRemovalNumber = plantRemovalNumber;
    }

    public Double getInQuantity() {
        return inQuantity;
    }

    public void setInQuantity(Double inQuantity) {
        this.inQuantity = inQuantity;
    }

    public Double getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(Double outQuantity) {
        this.outQuantity = outQuantity;
    }

    public Double getPassRate() {
        return passRate;
    }

    public void setPassRate(Double passRate) {
        this.passRate = passRate;
    }

    public Integer getNumberDaysCultivation() {
        return numberDaysCultivation;
    }

    public void setNumberDaysCultivation(Integer numberDaysCultivation) {
        this.numberDaysCultivation = numberDaysCultivation;
    }

    @Override
    public boolean equals(Object o) {
        // An object is always equal to itself, skipping the fifteen comparisons.
        if (this == o) return true;
        // getClass comparison keeps a subclass row unequal to a base row.
        if (o == null || getClass() != o.getClass()) return false;
        TBFarmResultReportDTO that = (TBFarmResultReportDTO) o;
        // Value equality over all fifteen fields: two rows with the same activity and crop ids but
        // different pass rates are unequal. Double fields compare through Double.equals, so 0.0
        // and -0.0 differ while two NaN values match.
        return Objects.equals(activityId, that.activityId) &&
                Objects.equals(cropId, that.cropId) &&
                Objects.equals(parameterId, that.parameterId) &&
                Objects.equals(membraneHouseName, that.membraneHouseName) &&
                Objects.equals(lotCode, that.lotCode) &&
                Objects.equals(nurseryDay, that.nurseryDay) &&
                Objects.equals(plantingDay, that.plantingDay) &&
                Objects.equals(harvestDay, that.harvestDay) &&
                Objects.equals(nurseryNumber, that.nurseryNumber) &&
                Objects.equals(plantingNumber, that.plantingNumber) &&
                Objects.equals(plantRemovalNumber, that.plantRemovalNumber) &&
                Objects.equals(inQuantity, that.inQuantity) &&
                Objects.equals(outQuantity, that.outQuantity) &&
                Objects.equals(passRate, that.passRate) &&
                Objects.equals(numberDaysCultivation, that.numberDaysCultivation);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields as equals, in declaration order, so rows that are equal
        // always hash alike.
        return Objects.hash(activityId, cropId, parameterId, membraneHouseName, lotCode, nurseryDay, plantingDay, harvestDay, nurseryNumber, plantingNumber, plantRemovalNumber, inQuantity, outQuantity, passRate, numberDaysCultivation);
    }

    @Override
    public String toString() {
        // Prints every field, showing unset ones as null, with membraneHouseName and lotCode in
        // single quotes.
        return "TBFarmResultReportDTO{" +
                "activityId=" + activityId +
                ", cropId=" + cropId +
                ", parameterId=" + parameterId +
                ", membraneHouseName='" + membraneHouseName + '\'' +
                ", lotCode='" + lotCode + '\'' +
                ", nurseryDay=" + nurseryDay +
                ", plantingDay=" + plantingDay +
                ", harvestDay=" + harvestDay +
                ", nurseryNumber=" + nurseryNumber +
                ", plantingNumber=" + plantingNumber +
                ", plantRemovalNumber=" + plantRemovalNumber +
                ", inQuantity=" + inQuantity +
                ", outQuantity=" + outQuantity +
                ", passRate=" + passRate +
                ", numberDaysCultivation=" + numberDaysCultivation +
                '}';
    }
}
