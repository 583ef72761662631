/*
 * Records one crop-status observation: the crop id, when it was made, who made it, a media string,
 * a description and a set of plant measurements. Every measurement is kept as a String, and none
 * of the accessors parses or checks it. There is no equals or hashCode, so two instances are equal
 * only if they are the same object.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;

public class ActivityCropStatusDTO implements Serializable {
    /**
     * A wrapper Long that stays null until set. Nothing here checks that it refers to an existing
     * crop.
     */
    private Long cropId;
    /**
     * An Instant is a point on the UTC timeline, with no time zone or calendar fields. Any
     * conversion to local dates happens outside this class.
     */
    private Instant executeDate;
    /**
     * A single String, unlike the media_del lists in the sibling update DTOs. Any format inside it
     * is not interpreted here.
     */
    private String media;
    /**
     * Held as a String here, while ActivityObjectUpdateDTO holds cropRate as a Long, so moving a
     * value between the two needs a parse step that can fail.
     */
    private String cropRate;
    /**
     * These measurement fields are free text. A value such as "12" or "twelve" passes through
     * unchanged, and no range or unit is enforced.
     */
    private String numberOfTreeToGrow;
    private String heightOfTree;
    private String numberOfLeaf;
    private String leafSize;
    private String leafColor;
    private String internodeLength;
    private String abilityProduceBuds;
    private String description;
    /**
     * A plain String naming whoever performed the observation. It is not tied to any user id here.
     */
    private String executeBy;

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCropRate() {
        return cropRate;
    }

    public void setCropRate(String cropRate) {
        this.cropRate = cropRate;
    }

    public String getNumberOfTreeToGrow() {
        return numberOfTreeToGrow;
    }

    public void setNumberOfTreeToGrow(String numberOfTreeToGrow) {
        this.numberOfTreeToGrow = numberOfTreeToGrow;
    }

    public String getHeightOfTree() {
        return heightOfTree;
    }

    public void setHeightOfTree(String heightOfTree) {
        this.heightOfTree = heightOfTree;
    }

    public String getNumberOfLeaf() {
        return numberOfLeaf;
    }

    public void setNumberOfLeaf(String numberOfLeaf) {
        this.numberOfLeaf = numberOfLeaf;
    }

    public String getLeafSize() {
        return leafSize;
    }

    public void setLeafSize(String leafSize) {
        this.leafSize = leafSize;
    }

    public String getLeafColor() {
        return leafColor;
    }

    public void setLeafColor(String leafColor) {
        this.leafColor = leafColor;
    }

    public String getAbilityProduceBuds() {
        return abilityProduceBuds;
    }

    public void setAbilityProduceBuds(String abilityProduceBuds) {
        this.abilityProduceBuds = abilityProduceBuds;
    }

    public String getExecuteBy() {
        return executeBy;
    }

    public void setExecuteBy(String executeBy) {
        this.executeBy = executeBy;
    }

    public String getInternodeLength() {
        return internodeLength;
    }

    public void setInternodeLength(String internodeLength) {
        this.internodeLength = internodeLength;
    }

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }
}
