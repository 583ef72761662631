/*
 * Declares the TBControlType entity/DTO mapping as a Spring bean; fromId lets an id stand for a
 * control type by returning a new object with only that id set, or null for null.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBControlType;
import vn.prireto.tpf.service.dto.TBControlTypeDTO;

@Mapper(componentModel = "spring", uses = {})
public interface TBControlTypeMapper extends EntityMapper<TBControlTypeDTO, TBControlType> {

    default TBControlType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBControlType tBControlType = new TBControlType();
        tBControlType.setId(id);
        return tBControlType;
    }
}
