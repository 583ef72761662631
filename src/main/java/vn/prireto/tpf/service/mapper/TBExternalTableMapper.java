/*
 * Sets out the two-way mapping between TBExternalTable and TBExternalTableDTO. It adds fromId,
 * which builds a reference entity from a bare id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBExternalTable;
import vn.prireto.tpf.service.dto.TBExternalTableDTO;

/**
 * Mapper for the entity {@link TBExternalTable} and its DTO {@link TBExternalTableDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface TBExternalTableMapper extends EntityMapper<TBExternalTableDTO, TBExternalTable> {


    // Returns a new entity with only the id set, and leaves its other fields at their defaults. A
    // null id gives null, so a missing reference stays absent instead of becoming an empty entity.
    default TBExternalTable fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBExternalTable tBExternalTable = new TBExternalTable();
        tBExternalTable.setId(id);
        return tBExternalTable;
    }
}
