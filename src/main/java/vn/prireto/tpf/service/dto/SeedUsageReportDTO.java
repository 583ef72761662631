/*
 * Reports usage for one seed: its id, SKU, name and a usage percentage. Identity rests on the seed
 * id alone, which both equals and hashCode use.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.Objects;

public class SeedUsageReportDTO implements Serializable {

    private Long seedId;
    private String seedSku;
    private String seedName;

    public Double getUsagePercentage() {
        return usagePercentage;
    }

    public void setUsagePercentage(Double usagePercentage) {
        this.usagePercentage = usagePercentage;
    }

    /**
     * Stored as given, with no range check, so values above 100 or below 0 are not rejected here.
     */
    private Double usagePercentage;

    public Long getSeedId() {
        return seedId;
    }

    public void setSeedId(Long giongId) {
        this.seedId = giongId;
    }

    public String getSeedSku() {
        return seedSku;
    }

    public void setSeedSku(String giongSku) {
        this.seedSku = giongSku;
    }

    public String getSeedName() {
        return seedName;
    }

    public void setSeedName(String giongName) {
        this.seedName = giongName;
    }

    /**
     * Two reports are equal only when both carry the same non-null seed id; if either id is null
     * they differ, though an instance still equals itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SeedUsageReportDTO giongUsageReportDTO = (SeedUsageReportDTO) o;
        if (giongUsageReportDTO.getSeedId() == null || getSeedId() == null) {
            return false;
        }
        return Objects.equals(getSeedId(), giongUsageReportDTO.getSeedId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getSeedId());
    }

    /**
     * Prints only the percentage and the seed id.
     */
    @Override
    public String toString() {
        return "SeedUsageReportDTO{" +
            ", usagePercentage='" + getUsagePercentage() + "'" +
            ", giong=" + getSeedId() +
            "}";
    }
}
