/*
 * Carries one update to a product block: the required update date, action, quantity and entity id,
 * plus an optional description, detail reference, dates, level, unit and crop. Its Bean Validation
 * annotations take effect only when a caller validates the object, and the getters and setters
 * hold no logic.
 */
package vn.prireto.tpf.service.dto;

import java.time.Instant;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;
import javax.validation.constraints.PositiveOrZero;

public class ProductBlockUpdateDTO {
    /**
     * Required, so validation rejects a null date; nothing here orders it against the harvest or
     * expiry dates.
     */
    @NotNull
    private Instant updateDate;

    @NotNull
    @PositiveOrZero
    private Integer action;

    /**
     * Must be greater than zero, so 0.0 and negative amounts fail validation, while a fractional
     * amount such as 2.5 is accepted.
     */
    @NotNull
    @Positive
    private Double quantity;

    private String description;

    @Positive
    private Long productBlockDetailsId;

    private TBProductBlockDetailsDTO productBlockDetailsDTO;

    private Instant harvestDate;

    private Instant expDate;

    /**
     * Optional, like the unit and crop ids below: null passes, and any value given must be 1 or
     * more.
     */
    @Positive
    private Integer productLevel;

    @Positive
    private Long productUnitId;

    @Positive
    private Long cropId;

    @NotNull
    @Positive
    private Long entityId;

    public Instant getUpdateDate() {
        return updateDate;
    }
    public void setUpdateDate(Instant updateDate) {
        this.updateDate = updateDate;
    }
    public Integer getAction() {
        return action;
    }
    public void setAction(Integer action) {
        this.action = action;
    }
    public Double getQuantity() {
        return quantity;
    }
    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public Long getProductBlockDetailsId() {
        return productBlockDetailsId;
    }
    public void setProductBlockDetailsId(Long productBlockDetailsId) {
        this.productBlockDetailsId = productBlockDetailsId;
    }
    public TBProductBlockDetailsDTO getProductBlockDetailsDTO() {
        return productBlockDetailsDTO;
    }
    public void setProductBlockDetailsDTO(TBProductBlockDetailsDTO productBlockDetailsDTO) {
        this.productBlockDetailsDTO = productBlockDetailsDTO;
    }
    public Instant getHarvestDate() {
        return harvestDate;
    }
    public void setHarvestDate(Instant harvestDate) {
        this.harvestDate = harvestDate;
    }
    public Instant getExpDate() {
        return expDate;
    }
    public void setExpDate(Instant expDate) {
        this.expDate = expDate;
    }
    public Integer getProductLevel() {
        return productLevel;
    }
    public void setProductLevel(Integer productLevel) {
        this.productLevel = productLevel;
    }
    public Long getProductUnitId() {
        return productUnitId;
    }
    public void setProductUnitId(Long productUnitId) {
        this.productUnitId = productUnitId;
    }
    public Long getCropId() {
        return cropId;
    }
    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }
    public Long getEntityId() {
        return entityId;
    }
    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }
}
