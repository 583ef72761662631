/*
 * Carries one supplies-usage record between layers. It holds the record's own values (dosage,
 * quantity, cost, howToUse) and the ids of linked records. Some of those ids are paired with a
 * text field read alongside them: equipmentName, supplyName with supplyUnit, tbEntityName, and
 * tbBlockDetailsCode. Equality and hashing depend on id alone. toString prints only the record's
 * own values and two of the linked ids.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DTO for the {@link vn.prireto.tpf.domain.TBSuppliesUsingDetails} entity.
 */
public class TBSuppliesUsingDetailsDTO implements Serializable {
    
    /**
     * The only field that equals and hashCode read, so two DTOs with the same id compare equal
     * even if every other field differs.
     */
    private Long id;

    private String dosage;

    private Double quantity;

    private Double cost;

    private String howToUse;


    /**
     * Paired with equipmentName below; the setter accepts a differently cased parameter but
     * assigns this field.
     */
    private Long tbEquipmentOfCustomerId;

    private String equipmentName;

    /**
     * Paired with supplyName and supplyUnit, which are plain strings set independently of this id.
     */
    private Long tbSuppliesInWarehouseId;
    
    private String supplyName;
    
    private String supplyUnit;
    
    private Long tbActivityId;
    
    private Long tbGuidelineActivityId;

    private Long tbEntityId;

    private String tbEntityName;
    
    private Long tbBlockDetailsId;

    private String tbBlockDetailsCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public String getHowToUse() {
        return howToUse;
    }

    public void setHowToUse(String howToUse) {
        this.howToUse = howToUse;
    }

    public Long getTbSuppliesInWarehouseId() {
        return tbSuppliesInWarehouseId;
    }

    public void setTbSuppliesInWarehouseId(Long tbSuppliesInWarehouseId) {
        this.tbSuppliesInWarehouseId = tbSuppliesInWarehouseId;
    }

    public Long getTbEquipmentOfCustomerId() {
        return tbEquipmentOfCustomerId;
    }

    public void setTbEquipmentOfCustomerId(Long tBEquipmentOfCustomerId) {
        this.tbEquipmentOfCustomerId = tBEquipmentOfCustomerId;
    }

	public Long getTbActivityId() {
		return tbActivityId;
	}

	public void setTbActivityId(Long tbActivityId) {
		this.tbActivityId = tbActivityId;
	}	

	public Long getTbGuidelineActivityId() {
		return tbGuidelineActivityId;
	}

	public void setTbGuidelineActivityId(Long tbGuidelineActivityId) {
		this.tbGuidelineActivityId = tbGuidelineActivityId;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public String getSupplyName() {
		return supplyName;
	}

	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}

	public String getSupplyUnit() {
		return supplyUnit;
	}

	public void setSupplyUnit(String supplyUnit) {
		this.supplyUnit = supplyUnit;
	}

    public Long getTbEntityId() {
        return tbEntityId;
    }

    public void setTbEntityId(Long tbEntityId) {
        this.tbEntityId = tbEntityId;
    }

    public String getTbEntityName() {
        return tbEntityName;
    }

    public void setTbEntityName(String tbEntityName) {
        this.tbEntityName = tbEntityName;
    }

	public Long getTbBlockDetailsId() {
		return tbBlockDetailsId;
	}

	public void setTbBlockDetailsId(Long tbBlockDetailsId) {
		this.tbBlockDetailsId = tbBlockDetailsId;
	}

	public String getTbBlockDetailsCode() {
		return tbBlockDetailsCode;
	}

	public void setTbBlockDetailsCode(String tbBlockDetailsCode) {
		this.tbBlockDetailsCode = tbBlockDetailsCode;
	}

	@Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact runtime classes means an instance of a subclass never equals an instance
        // of this class, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO = (TBSuppliesUsingDetailsDTO) o;
        // Two DTOs without an id are never equal, so an unsaved DTO equals only itself through the
        // identity check above.
        if (tBSuppliesUsingDetailsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBSuppliesUsingDetailsDTO.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, so every unsaved DTO hashes to 0; this agrees
        // with equals because those DTOs are all unequal.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Omits the name, unit, activity, entity and block details fields, so log lines show only
        // the record's own values and two linked ids.
        return "TBSuppliesUsingDetailsDTO{" +
            "id=" + getId() +
            ", dosage='" + getDosage() + "'" +
            ", quantity=" + getQuantity() +
            ", cost=" + getCost() +
            ", howToUse='" + getHowToUse() + "'" +
            ", tbEquipmentOfCustomer=" + getTbEquipmentOfCustomerId() +
            ", tbSuppliesInWarehouse=" + getTbSuppliesInWarehouseId() +
            "}";
    }
}
