/*
 * Gathers everything submitted for one activity on a crop into one object. It holds the activity's
 * own fields (type, crop id, cost, media, execution instant and executor, external table name,
 * description) plus lists of environment updates, object updates, nursery details and supplies
 * usage details, and a list of deleted image strings. Every field starts null. The setters store
 * the given list reference as it is, so later changes to a caller's list show through the getter.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

/**
 * With no equals or hashCode override, instances compare by identity. With no serialVersionUID
 * declared, the JVM derives one from the class structure, so changing the fields changes it.
 */
public class TBCommonActivityDTO implements Serializable {
    private Long id;

    private Long tbActivityTypeId;

    private Long tbCropId;

    private Double totalCost;

    private String media;

    private Instant executeDate;

    private String externalTable;

    private String description;

    private String executeBy;

    private List<TBEnvironmentUpdateDTO> tbEnvironmentUpdateDTOList;

    /**
     * These four lists have package-private access, so classes in the same package can read or
     * replace them directly without using the setters. Among the lists, only
     * tbEnvironmentUpdateDTOList is private.
     */
    List<TBObjectUpdateDTO> tbObjectUpdateDTOList;
    List<TBNurseryDetailsDTO> tbNurseryDetailsDTOList;
    List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs;

    /**
     * Starts null. Nothing here checks this list or any other list for null, empty or duplicate
     * entries, so the code that reads them must handle all three.
     */
    List<String> deletedImages;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTbActivityTypeId() {
        return tbActivityTypeId;
    }

    public void setTbActivityTypeId(Long tbActivityTypeId) {
        this.tbActivityTypeId = tbActivityTypeId;
    }

    public Long getTbCropId() {
        return tbCropId;
    }

    public void setTbCropId(Long tbCropId) {
        this.tbCropId = tbCropId;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }

    public String getExternalTable() {
        return externalTable;
    }

    public void setExternalTable(String externalTable) {
        this.externalTable = externalTable;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<TBObjectUpdateDTO> getTbObjectUpdateDTOList() {
        return tbObjectUpdateDTOList;
    }

    public void setTbObjectUpdateDTOList(List<TBObjectUpdateDTO> tbObjectUpdateDTOList) {
        this.tbObjectUpdateDTOList = tbObjectUpdateDTOList;
    }

    public List<TBNurseryDetailsDTO> getTbNurseryDetailsDTOList() {
        return tbNurseryDetailsDTOList;
    }

    public void setTbNurseryDetailsDTOList(List<TBNurseryDetailsDTO> tbNurseryDetailsDTOList) {
        this.tbNurseryDetailsDTOList = tbNurseryDetailsDTOList;
    }

    public List<TBSuppliesUsingDetailsDTO> getTbSuppliesUsingDetailsDTOs() {
        return tbSuppliesUsingDetailsDTOs;
    }

    public void setTbSuppliesUsingDetailsDTOs(List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs) {
        this.tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsDTOs;
    }

    public List<String> getDeletedImages() {
        return deletedImages;
    }

    public void setDeletedImages(List<String> deletedImages) {
        this.deletedImages = deletedImages;
    }

    public String getExecuteBy() {
        return executeBy;
    }

    public void setExecuteBy(String executeBy) {
        this.executeBy = executeBy;
    }

    public List<TBEnvironmentUpdateDTO> getTbEnvironmentUpdateDTOList() {
        return tbEnvironmentUpdateDTOList;
    }

    public void setTbEnvironmentUpdateDTOList(List<TBEnvironmentUpdateDTO> tbEnvironmentUpdateDTOList) {
        this.tbEnvironmentUpdateDTOList = tbEnvironmentUpdateDTOList;
    }
}
