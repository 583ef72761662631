/*
 * Pairs one supplies DTO with a list of supplies-in-warehouse DTOs so that both travel together as
 * a single serializable object.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TBSuppliesDetailDTO implements Serializable {
    private TBSuppliesDTO tbSuppliesDTO;

    public TBSuppliesDTO getTbSuppliesDTO() {
        return tbSuppliesDTO;
    }

    public void setTbSuppliesDTO(TBSuppliesDTO tbSuppliesDTO) {
        this.tbSuppliesDTO = tbSuppliesDTO;
    }

    public List<TBSuppliesInWarehouseDTO> getTbSuppliesInWarehouseDTOS() {
        return tbSuppliesInWarehouseDTOS;
    }

    public void setTbSuppliesInWarehouseDTOS(List<TBSuppliesInWarehouseDTO> tbSuppliesInWarehouseDTOS) {
        this.tbSuppliesInWarehouseDTOS = tbSuppliesInWarehouseDTOS;
    }

    /**
     * Starts as an empty list, so the getter returns null only after the setter is given null; the
     * setter keeps the caller's list reference.
     */
    private List<TBSuppliesInWarehouseDTO> tbSuppliesInWarehouseDTOS = new ArrayList<>();
}
