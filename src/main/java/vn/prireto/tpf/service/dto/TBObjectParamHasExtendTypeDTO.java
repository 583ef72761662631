/*
 * Pairs one TBObjectParameterDTO with one TBActivityExtendTypeDTO so that both travel as a single
 * value.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;

/**
 * It does not override equals or hashCode, so two instances are equal only when they are the same
 * object.
 */
public class TBObjectParamHasExtendTypeDTO implements Serializable {

    private TBObjectParameterDTO tbObjectParameterDTO;
    private TBActivityExtendTypeDTO tbActivityExtendTypeDTO;

    public TBObjectParameterDTO getTbObjectParameterDTO() {
        return tbObjectParameterDTO;
    }

    public void setTbObjectParameterDTO(TBObjectParameterDTO tbObjectParameterDTO) {
        this.tbObjectParameterDTO = tbObjectParameterDTO;
    }

    public TBActivityExtendTypeDTO getTbActivityExtendTypeDTO() {
        return tbActivityExtendTypeDTO;
    }

    public void setTbActivityExtendTypeDTO(TBActivityExtendTypeDTO tbActivityExtendTypeDTO) {
        this.tbActivityExtendTypeDTO = tbActivityExtendTypeDTO;
    }
}
