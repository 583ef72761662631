/*
 * Collects optional JHipster filters, one per filterable property of a product block detail, so a
 * query can be narrowed by id, quantity, code, harvest and expiry dates, level, and the related
 * unit, crop, entity and supplies. A field left null means no condition was given for it. equals,
 * hashCode and toString act on the filter objects themselves, so their results depend on those
 * filter classes' own equals, hashCode and toString.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Criteria class holding the filtering options for product block details,
 * using type specific JHipster filters.
 */
public class TBProductBlockDetailsCriteria implements Serializable {

	/**
	 * A fixed serialization version keeps the stream identity stable when the class is recompiled
	 * with changed members.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each field is a filter object rather than a single value, so one field can hold several
	 * conditions, such as equals, in, or a range bound, as its filter type allows.
	 */
	private LongFilter id;

	private DoubleFilter quantity;

	private StringFilter code;

	private InstantFilter harvestDate;

	private InstantFilter expDate;

	private IntegerFilter productLevel;

	private LongFilter tbProductUnitId;

	private LongFilter tbCropId;

	/**
	 * Filters on the crop code as text, next to the numeric tbCropId filter; both can be set at
	 * the same time.
	 */
	private StringFilter tbCropCode;

	private LongFilter tbEntityId;

	private LongFilter tbSuppliesId;

	public LongFilter getId() {
		return id;
	}

	public void setId(LongFilter id) {
		this.id = id;
	}

	public DoubleFilter getQuantity() {
		return quantity;
	}

	public void setQuantity(DoubleFilter quantity) {
		this.quantity = quantity;
	}

	public StringFilter getCode() {
		return code;
	}

	public void setCode(StringFilter code) {
		this.code = code;
	}

	public InstantFilter getHarvestDate() {
		return harvestDate;
	}

	public void setHarvestDate(InstantFilter harvestDate) {
		this.harvestDate = harvestDate;
	}

	public InstantFilter getExpDate() {
		return expDate;
	}

	public void setExpDate(InstantFilter expDate) {
		this.expDate = expDate;
	}

	public IntegerFilter getProductLevel() {
		return productLevel;
	}

	public void setProductLevel(IntegerFilter productLevel) {
		this.productLevel = productLevel;
	}

	public LongFilter getTbProductUnitId() {
		return tbProductUnitId;
	}

	public void setTbProductUnitId(LongFilter tbProductUnitId) {
		this.tbProductUnitId = tbProductUnitId;
	}

	public LongFilter getTbCropId() {
		return tbCropId;
	}

	public void setTbCropId(LongFilter tbCropId) {
		this.tbCropId = tbCropId;
	}

	public StringFilter getTbCropCode() {
		return tbCropCode;
	}

	public void setTbCropCode(StringFilter tbCropCode) {
		this.tbCropCode = tbCropCode;
	}

	public LongFilter getTbEntityId() {
		return tbEntityId;
	}

	public void setTbEntityId(LongFilter tbEntityId) {
		this.tbEntityId = tbEntityId;
	}

	public LongFilter getTbSuppliesId() {
		return tbSuppliesId;
	}

	public void setTbSuppliesId(LongFilter tbSuppliesId) {
		this.tbSuppliesId = tbSuppliesId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Uses Objects.equals for each compared filter, so a pair matches when both are null or
		// when the filter's own equals says they match.
		final TBProductBlockDetailsCriteria that = (TBProductBlockDetailsCriteria) o;
		return Objects.equals(id, that.id) && Objects.equals(quantity, that.quantity)
				&& Objects.equals(code, that.code) && Objects.equals(harvestDate, that.harvestDate)
				&& Objects.equals(expDate, that.expDate) && Objects.equals(productLevel, that.productLevel)
				&& Objects.equals(tbProductUnitId, that.tbProductUnitId) && Objects.equals(tbCropId, that.tbCropId)
				&& Objects.equals(tbEntityId, that.tbEntityId);
	}

	@Override
	public int hashCode() {
		// Objects.hash runs over the same fields that equals compares, which keeps the two
		// consistent; a null filter adds 0 to the combined hash.
		return Objects.hash(id, quantity, code, harvestDate, expDate, productLevel, tbProductUnitId, tbCropId,
				tbEntityId);
	}

	@Override
	public String toString() {
		// Lists only the non-null filters, each followed by a comma and a space. With only code
		// set the result reads TBProductBlockDetailsCriteria{code=<filter text>, }, and with none
		// set it reads TBProductBlockDetailsCriteria{}.
		return "TBProductBlockDetailsCriteria{" + (id != null ? "id=" + id + ", " : "")
				+ (quantity != null ? "quantity=" + quantity + ", " : "")
				+ (code != null ? "code=" + code + ", " : "")
				+ (harvestDate != null ? "harvestDate=" + harvestDate + ", " : "")
				+ (expDate != null ? "expDate=" + expDate + ", " : "")
				+ (productLevel != null ? "productLevel=" + productLevel + ", " : "")
				+ (tbProductUnitId != null ? "tbProductUnitId=" + tbProductUnitId + ", " : "")
				+ (tbCropId != null ? "tbCropId=" + tbCropId + ", " : "")
				+ (tbEntityId != null ? "tbEntityId=" + tbEntityId + ", " : "") + "}";
	}
}
