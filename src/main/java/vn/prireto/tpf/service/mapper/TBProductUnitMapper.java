/*
 * Declares the TBProductUnit mapping, which needs no other mappers, plus fromId: a null id gives
 * null, and any other id gives a new unit with only that id set.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBProductUnit;
import vn.prireto.tpf.service.dto.TBProductUnitDTO;

/**
 * Mapper for the entity {@link TBProductUnit} and its DTO {@link TBProductUnitDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface TBProductUnitMapper extends EntityMapper<TBProductUnitDTO, TBProductUnit> {


    default TBProductUnit fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBProductUnit tBProductUnit = new TBProductUnit();
        tBProductUnit.setId(id);
        return tBProductUnit;
    }
}
