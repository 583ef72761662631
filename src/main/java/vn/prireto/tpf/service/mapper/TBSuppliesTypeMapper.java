/*
 * Declares a MapStruct mapping for supplies types with no field overrides, so fields are matched
 * by name.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBSuppliesType;
import vn.prireto.tpf.service.dto.TBSuppliesTypeDTO;

@Mapper(componentModel = "spring", uses = {})
public interface TBSuppliesTypeMapper extends EntityMapper<TBSuppliesTypeDTO, TBSuppliesType> {



    // Builds an object carrying only the id, or returns null for a null id.
    default TBSuppliesType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBSuppliesType tBSuppliesType = new TBSuppliesType();
        tBSuppliesType.setId(id);
        return tBSuppliesType;
    }
}
