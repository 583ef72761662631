/*
 * Declares how MapStruct converts districts. toDto reads the city's id into tbCityId, and toEntity
 * turns tbCityId back into a city through TBCityMapper.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBDistrict;
import vn.prireto.tpf.service.dto.TBDistrictDTO;

/**
 * Mapper for the entity {@link TBDistrict} and its DTO {@link TBDistrictDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBCityMapper.class})
public interface TBDistrictMapper extends EntityMapper<TBDistrictDTO, TBDistrict> {

    @Override
    @Mapping(source = "tbCity.id", target = "tbCityId")
    TBDistrictDTO toDto(TBDistrict tBDistrict);

    @Override
    @Mapping(source = "tbCityId", target = "tbCity")
    TBDistrict toEntity(TBDistrictDTO tBDistrictDTO);

    // A null id gives null. Otherwise it returns a new district with only the id set, so fromId(5)
    // has no name or city.
    default TBDistrict fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBDistrict tBDistrict = new TBDistrict();
        tBDistrict.setId(id);
        return tBDistrict;
    }
}
