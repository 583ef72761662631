/*
 * Declares the mapping between TBAddress and TBAddressDTO. toDto flattens the country, city,
 * district and ward relations into an id and a name each, while toEntity maps only the four ids
 * back to relation objects through the mappers listed in uses. fromId supplies the id-only address
 * reference that other mappers can rely on.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBAddress;
import vn.prireto.tpf.service.dto.TBAddressDTO;

/**
 * Mapper for the entity {@link TBAddress} and its DTO {@link TBAddressDTO}.
 */
@Mapper(componentModel = "spring", uses = {TBCountryMapper.class, TBCityMapper.class, TBDistrictMapper.class, TBWardMapper.class})
public interface TBAddressMapper extends EntityMapper<TBAddressDTO, TBAddress> {

    @Override
    @Mappings({
        @Mapping(source = "tbCountry.id", target = "tbCountryId"),
        @Mapping(source = "tbCountry.name", target = "tbCountryName"),
        @Mapping(source = "tbCity.id", target = "tbCityId"),
        @Mapping(source = "tbCity.name", target = "tbCityName"),
        @Mapping(source = "tbDistrict.id", target = "tbDistrictId"),
        @Mapping(source = "tbDistrict.name", target = "tbDistrictName"),
        @Mapping(source = "tbWard.id", target = "tbWardId"),
        @Mapping(source = "tbWard.name", target = "tbWardName")
    })
    TBAddressDTO toDto(TBAddress tBAddress);

    // The names filled by toDto have no entry here, so the relations rebuilt from ids carry no
    // names.
    @Override
    @Mappings({
        @Mapping(source = "tbCountryId", target = "tbCountry"),
        @Mapping(source = "tbCityId", target = "tbCity"),
        @Mapping(source = "tbDistrictId", target = "tbDistrict"),
        @Mapping(source = "tbWardId", target = "tbWard")
    })
    TBAddress toEntity(TBAddressDTO tBAddressDTO);

    // Gives null for a null id; otherwise a new TBAddress with just the id, for example fromId(3L)
    // yields an address whose id is 3 and all else unset.
    default TBAddress fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBAddress tBAddress = new TBAddress();
        tBAddress.setId(id);
        return tBAddress;
    }
}
