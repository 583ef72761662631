/*
 * Maps a city to a DTO that carries its country as tbCountryId, and back again, rebuilding the
 * country from that id through TBCountryMapper.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBCity;
import vn.prireto.tpf.service.dto.TBCityDTO;

/**
 * Mapper for the entity {@link TBCity} and its DTO {@link TBCityDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBCountryMapper.class})
public interface TBCityMapper extends EntityMapper<TBCityDTO, TBCity> {

    @Override
    @Mapping(source = "tbCountry.id", target = "tbCountryId")
    TBCityDTO toDto(TBCity tBCity);

    @Override
    @Mapping(source = "tbCountryId", target = "tbCountry")
    TBCity toEntity(TBCityDTO tBCityDTO);

    // Returns null for a null id and otherwise a TBCity holding only the id.
    // TBAddressMapperImpl.toEntity calls it to set an address's city.
    default TBCity fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCity tBCity = new TBCity();
        tBCity.setId(id);
        return tBCity;
    }
}
