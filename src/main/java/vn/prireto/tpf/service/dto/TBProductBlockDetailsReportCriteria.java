/*
 * Holds one optional JHipster filter per report field, set and read through plain accessors. It
 * has eight fields: an id, a code, three numeric levels, a creation instant and two linked ids.
 * The equals, hashCode and toString methods all walk the same eight fields in the same order, so
 * two criteria that hold equal filters compare equal and hash alike.
 */
package vn.prireto.tpf.service.dto;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filtering criteria for product block details reports.
 */
public class TBProductBlockDetailsReportCriteria implements Serializable {
    /**
     * Fixed serial version for this Serializable class; if it is changed, instances serialized
     * under the old value can no longer be read back.
     */
    private static final long serialVersionUID = 1L;

    private LongFilter id;

    private StringFilter code;

    /**
     * The three level filters are DoubleFilter, so each carries numeric conditions on its level
     * rather than text matching.
     */
    private DoubleFilter productLevel1;

    private DoubleFilter productLevel2;

    private DoubleFilter productLevel3;

    private InstantFilter createDate;

    private LongFilter tbProductBlockDetailsId;

    private LongFilter tbCropId;

    public LongFilter getId() {
        return id;
    }

    public void setId(LongFilter id) {
        this.id = id;
    }

    public StringFilter getCode() {
        return code;
    }

    public void setCode(StringFilter code) {
        this.code = code;
    }

    public DoubleFilter getProductLevel1() {
        return productLevel1;
    }

    public void setProductLevel1(DoubleFilter productLevel1) {
        this.productLevel1 = productLevel1;
    }

    public DoubleFilter getProductLevel2() {
        return productLevel2;
    }

    public void setProductLevel2(DoubleFilter productLevel2) {
        this.productLevel2 = productLevel2;
    }

    public DoubleFilter getProductLevel3() {
        return productLevel3;
    }

    public void setProductLevel3(DoubleFilter productLevel3) {
        this.productLevel3 = productLevel3;
    }

    public InstantFilter getCreateDate() {
        return createDate;
    }

    public void setCreateDate(InstantFilter createDate) {
        this.createDate = createDate;
    }

    public LongFilter getTbProductBlockDetailsId() {
        return tbProductBlockDetailsId;
    }

    public void setTbProductBlockDetailsId(LongFilter tbProductBlockDetailsId) {
        this.tbProductBlockDetailsId = tbProductBlockDetailsId;
    }

    public LongFilter getTbCropId() {
        return tbCropId;
    }

    public void setTbCropId(LongFilter tbCropId) {
        this.tbCropId = tbCropId;
    }


    @Override
    public boolean equals(Object o) {
        // An instance always equals itself, and this check returns before any field is read.
        if (this == o) {
            return true;
        }
        // The check uses getClass rather than instanceof, so an instance of a subclass never
        // equals a plain criteria, even when every filter matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TBProductBlockDetailsReportCriteria that = (TBProductBlockDetailsReportCriteria) o;
        // Each pair goes through Objects.equals, so two null filters match and a null filter never
        // matches a set one; the chain stops at the first field that differs.
        return
            Objects.equals(id, that.id) &&
            Objects.equals(code, that.code) &&
            Objects.equals(productLevel1, that.productLevel1) &&
            Objects.equals(productLevel2, that.productLevel2) &&
            Objects.equals(productLevel3, that.productLevel3) &&
            Objects.equals(createDate, that.createDate) &&
            Objects.equals(tbProductBlockDetailsId, that.tbProductBlockDetailsId) &&
            Objects.equals(tbCropId, that.tbCropId);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps equal criteria in the same
        // bucket; every field has a setter, so a criteria used as a hash key must not be changed
        // afterwards.
        return Objects.hash(
        id,
        code,
        productLevel1,
        productLevel2,
        productLevel3,
        createDate,
        tbProductBlockDetailsId,
        tbCropId
        );
    }

    @Override
    public String toString() {
        // Prints only the non-null filters, each followed by ", ", including the last; with only
        // code set the result is TBProductBlockDetailsReportCriteria{code=..., }, and with none
        // set it is TBProductBlockDetailsReportCriteria{}.
        return "TBProductBlockDetailsReportCriteria{" +
                (id != null ? "id=" + id + ", " : "") +
                (code != null ? "code=" + code + ", " : "") +
                (productLevel1 != null ? "productLevel1=" + productLevel1 + ", " : "") +
                (productLevel2 != null ? "productLevel2=" + productLevel2 + ", " : "") +
                (productLevel3 != null ? "productLevel3=" + productLevel3 + ", " : "") +
                (createDate != null ? "createDate=" + createDate + ", " : "") +
                (tbProductBlockDetailsId != null ? "tbProductBlockDetailsId=" + tbProductBlockDetailsId + ", " : "") +
                (tbCropId != null ? "tbCropId=" + tbCropId + ", " : "") +
            "}";
    }

}
