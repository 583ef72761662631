/*
 * Declares ward conversion, in which the district link is carried as its id and rebuilt from that
 * id through the district mapper.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBWard;
import vn.prireto.tpf.service.dto.TBWardDTO;

@Mapper(componentModel = "spring", uses = {TBDistrictMapper.class})
public interface TBWardMapper extends EntityMapper<TBWardDTO, TBWard> {

    @Override

    @Mapping(source = "tbDistrict.id", target = "tbDistrictId")

    TBWardDTO toDto(TBWard tBWard);

    @Override

    @Mapping(source = "tbDistrictId", target = "tbDistrict")

    TBWard toEntity(TBWardDTO tBWardDTO);
    // A null id returns null. Otherwise it returns a new ward with only the id set, for use as a
    // link without loading any other data.
    default TBWard fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBWard tBWard = new TBWard();
        tBWard.setId(id);
        return tBWard;
    }
}
