/*
 * Carries one product block detail: quantities, a code, harvest and expiry instants, a level, and
 * the ids and names of the related product unit, crop, supplies and entity. It is built either
 * empty and filled through setters, or straight from a JPA Tuple row of a native query, where each
 * column is read by alias and converted to its field's type. Identity rests on id alone, and
 * toString prints only the core fields.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Objects;

import javax.persistence.Tuple;

/**
 * A DTO for the {@link vn.prireto.tpf.domain.TBProductBlockDetails} entity.
 */
public class TBProductBlockDetailsDTO implements Serializable {

    private Long id;

    private Double quantity;
    
    /**
     * A second quantity kept apart from quantity; both are Double wrappers, so null means no
     * value.
     */
    private Double importQuantity;

    private String code;

    private Instant harvestDate;

    private Instant expDate;

    private Integer productLevel;

    private Long tbProductUnitId;
    
    /**
     * Display names are plain strings stored beside their ids, and nothing checks that they match.
     */
    private String tbProductUnitName;
    
    private Long tbCropId;
    
    private String tbCropCode;
    
    private String tbSuppliesName;
    
    private Long tbEntityId;
    
    private String tbEntityName;
    
    private String description;


    /**
     * Leaves every field null, for callers that fill the DTO through setters.
     */
    public TBProductBlockDetailsDTO() {
		
	}


	// Maps a row of a native query result, reading columns by alias
	public TBProductBlockDetailsDTO(Tuple res) {
		// Each column is read by alias, and a null value leaves its field null. Tuple.get throws
		// IllegalArgumentException for an alias the result does not contain, so the query must
		// select every alias read below; each alias is fetched twice, once for the null check and
		// once for the value.
		if (res.get("id") != null) {
			// The column must come back as a BigInteger, or the cast throws ClassCastException;
			// longValue keeps only the low 64 bits of a value too large for a long.
			this.id = ((BigInteger) res.get("id")).longValue();
		}
		if (res.get("quantity") != null) {
			// The column must come back as a Double; unboxing and reboxing leave the value
			// unchanged.
			this.quantity = ((Double) res.get("quantity")).doubleValue();
		}
		if (res.get("importQuantity") != null) {
			this.importQuantity = ((Double) res.get("importQuantity"));
		}
		if (res.get("code") != null) {
			// toString works on any column type, so code and description need no cast.
			this.code = res.get("code").toString();
		}
		if (res.get("description") != null) {
			this.description = res.get("description").toString();
		}
		if (res.get("harvestDate") != null) {
			// Timestamp.toInstant turns the row value into an absolute point in time and keeps its
			// nanoseconds.
			this.harvestDate = ((Timestamp) res.get("harvestDate")).toInstant();
		}
		if (res.get("expDate") != null) {
			this.expDate = ((Timestamp) res.get("expDate")).toInstant();
		}
		if (res.get("productLevel") != null) {
			// Requires an Integer column; a column returned as any other numeric type fails the
			// cast.
			this.productLevel = ((Integer) res.get("productLevel")).intValue();
		}
		if (res.get("tbProductUnitId") != null) {
			// The BigInteger rule that applies to id also applies to each related id read below.
			this.tbProductUnitId = ((BigInteger) res.get("tbProductUnitId")).longValue();
		}
		if (res.get("tbProductUnitName") != null) {
			this.tbProductUnitName = res.get("tbProductUnitName").toString();
		}
		if (res.get("tbCropId") != null) {
			this.tbCropId = ((BigInteger) res.get("tbCropId")).longValue();
		}
		if (res.get("tbCropCode") != null) {
			this.tbCropCode = res.get("tbCropCode").toString();
		}
		if (res.get("tbSuppliesName") != null) {
			this.tbSuppliesName = res.get("tbSuppliesName").toString();
		}
		if (res.get("tbEntityId") != null) {
			this.tbEntityId = ((BigInteger) res.get("tbEntityId")).longValue();
		}
		if (res.get("tbEntityName") != null) {
			this.tbEntityName = res.get("tbEntityName").toString();
		}
		
	}


	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getQuantity() {
        return quantity;
    }
    
    
	public Double getImportQuantity() {
		return importQuantity;
	}
	
	public void setImportQuantity(Double importQuantity) {
		this.importQuantity = importQuantity;
	}

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Long getTbProductUnitId() {
        return tbProductUnitId;
    }

    public void setTbProductUnitId(Long tBProductUnitId) {
        this.tbProductUnitId = tBProductUnitId;
    }
    
    public Long getTbCropId() {
		return tbCropId;
	}
    
    public void setTbCropId(Long tbCropId) {
		this.tbCropId = tbCropId;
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

	public String getTbSuppliesName() {
		return tbSuppliesName;
	}

	public void setTbSuppliesName(String tbSuppliesName) {
		this.tbSuppliesName = tbSuppliesName;
	}

	public String getTbCropCode() {
		return tbCropCode;
	}

	public void setTbCropCode(String tbCropCode) {
		this.tbCropCode = tbCropCode;
	}
    

	public String getTbProductUnitName() {
		return tbProductUnitName;
	}


	public void setTbProductUnitName(String tbProductUnitName) {
		this.tbProductUnitName = tbProductUnitName;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	@Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TBProductBlockDetailsDTO tBProductBlockDetailsDTO = (TBProductBlockDetailsDTO) o;
        // Equal only when both ids are non-null and match; two DTOs with null ids are unequal
        // unless they are the same reference.
        if (tBProductBlockDetailsDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), tBProductBlockDetailsDTO.getId());
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null id, which stays consistent with equals, because only equal ids make
        // DTOs equal.
        return Objects.hashCode(getId());
    }

    @Override
    public String toString() {
        // Prints only the core fields; importQuantity, the names, the crop and entity ids and the
        // description are left out, and null values print as null.
        return "TBProductBlockDetailsDTO{" +
            "id=" + getId() +
            ", quantity=" + getQuantity() +
            ", code='" + getCode() + "'" +
            ", harvestDate='" + getHarvestDate() + "'" +
            ", expDate='" + getExpDate() + "'" +
            ", productLevel=" + getProductLevel() +
            ", tbProductUnit=" + getTbProductUnitId() +
            "}";
    }
}
