/*
 * Converts addresses between the TBAddress entity and TBAddressDTO in both directions, one at a
 * time or as lists. Going to the DTO, the linked country, city, district and ward are flattened
 * into id and name fields by private null-safe readers. Going back, only the ids are read, and
 * each one is passed to the matching injected mapper's fromId to rebuild the reference. Names in
 * the DTO are never read when building an entity, and the four injected mappers are used only on
 * that entity path.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBAddress;
import vn.prireto.tpf.domain.TBCity;
import vn.prireto.tpf.domain.TBCountry;
import vn.prireto.tpf.domain.TBDistrict;
import vn.prireto.tpf.domain.TBWard;
import vn.prireto.tpf.service.dto.TBAddressDTO;

/**
 * Registered as a Spring component so it can be injected wherever a TBAddressMapper is asked for;
 * the context must also supply the four location mappers that are field-injected below.
 */
@Component
public class TBAddressMapperImpl implements TBAddressMapper {

    /**
     * These four mappers are called only by toEntity to turn DTO ids back into references; toDto
     * reads ids and names straight off the entity.
     */
    @Autowired
    private TBCountryMapper tBCountryMapper;
    @Autowired
    private TBCityMapper tBCityMapper;
    @Autowired
    private TBDistrictMapper tBDistrictMapper;
    @Autowired
    private TBWardMapper tBWardMapper;

    /**
     * Returns null for a null list rather than an empty one. Each element goes through the
     * single-item toEntity, so a null element becomes a null entry and the result keeps the
     * input's size and order.
     */
    @Override
    public List<TBAddress> toEntity(List<TBAddressDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBAddress> list = new ArrayList<TBAddress>( dtoList.size() );
        for ( TBAddressDTO tBAddressDTO : dtoList ) {
            list.add( toEntity( tBAddressDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: a null list stays null, null elements become null entries, and
     * order is kept.
     */
    @Override
    public List<TBAddressDTO> toDto(List<TBAddress> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBAddressDTO> list = new ArrayList<TBAddressDTO>( entityList.size() );
        for ( TBAddress tBAddress : entityList ) {
            list.add( toDto( tBAddress ) );
        }

        return list;
    }

    /**
     * Each related location is flattened into an id and a name, and a setter is skipped whenever
     * its chain yields null, so that DTO field keeps whatever the constructor left. Example: an
     * address whose city has id 7 and a null name gets tbCityId 7 while tbCityName is never set.
     */
    @Override
    public TBAddressDTO toDto(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }

        TBAddressDTO tBAddressDTO = new TBAddressDTO();

        Long tbDistrictId = tBAddressTbDistrictId( tBAddress );
        if ( tbDistrictId != null ) {
            tBAddressDTO.setTbDistrictId( tbDistrictId );
        }
        String tbCityName = tBAddressTbCityName( tBAddress );
        if ( tbCityName != null ) {
            tBAddressDTO.setTbCityName( tbCityName );
        }
        Long tbCountryId = tBAddressTbCountryId( tBAddress );
        if ( tbCountryId != null ) {
            tBAddressDTO.setTbCountryId( tbCountryId );
        }
        String tbCountryName = tBAddressTbCountryName( tBAddress );
        if ( tbCountryName != null ) {
            tBAddressDTO.setTbCountryName( tbCountryName );
        }
        String tbDistrictName = tBAddressTbDistrictName( tBAddress );
        if ( tbDistrictName != null ) {
            tBAddressDTO.setTbDistrictName( tbDistrictName );
        }
        Long tbCityId = tBAddressTbCityId( tBAddress );
        if ( tbCityId != null ) {
            tBAddressDTO.setTbCityId( tbCityId );
        }
        Long tbWardId = tBAddressTbWardId( tBAddress );
        if ( tbWardId != null ) {
            tBAddressDTO.setTbWardId( tbWardId );
        }
        String tbWardName = tBAddressTbWardName( tBAddress );
        if ( tbWardName != null ) {
            tBAddressDTO.setTbWardName( tbWardName );
        }
        // The address's own id and text are copied as they are, nulls included, unlike the guarded
        // related fields above.
        tBAddressDTO.setId( tBAddress.getId() );
        tBAddressDTO.setAddress( tBAddress.getAddress() );

        return tBAddressDTO;
    }

    /**
     * Each relation is rebuilt from its id alone through fromId, and any tbCountryName,
     * tbCityName, tbDistrictName or tbWardName on the DTO is ignored. TBCityMapper.fromId, for
     * example, gives null for a null id and otherwise a city holding only that id, so tbCityId 7
     * yields a bare city with id 7.
     */
    @Override
    public TBAddress toEntity(TBAddressDTO tBAddressDTO) {
        if ( tBAddressDTO == null ) {
            return null;
        }

        TBAddress tBAddress = new TBAddress();

        tBAddress.setTbDistrict( tBDistrictMapper.fromId( tBAddressDTO.getTbDistrictId() ) );
        tBAddress.setTbWard( tBWardMapper.fromId( tBAddressDTO.getTbWardId() ) );
        tBAddress.setTbCountry( tBCountryMapper.fromId( tBAddressDTO.getTbCountryId() ) );
        tBAddress.setTbCity( tBCityMapper.fromId( tBAddressDTO.getTbCityId() ) );
        tBAddress.setId( tBAddressDTO.getId() );
        tBAddress.setAddress( tBAddressDTO.getAddress() );

        return tBAddress;
    }

    /**
     * Null-safe reader for the district id: a null address, district or id each give null, which
     * toDto treats as "leave unset". The other private readers below follow the same pattern for
     * their own path.
     */
    private Long tBAddressTbDistrictId(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBDistrict tbDistrict = tBAddress.getTbDistrict();
        if ( tbDistrict == null ) {
            return null;
        }
        Long id = tbDistrict.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * The same null chain, ending at the city's name instead of its id.
     */
    private String tBAddressTbCityName(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBCity tbCity = tBAddress.getTbCity();
        if ( tbCity == null ) {
            return null;
        }
        String name = tbCity.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBAddressTbCountryId(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBCountry tbCountry = tBAddress.getTbCountry();
        if ( tbCountry == null ) {
            return null;
        }
        Long id = tbCountry.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private String tBAddressTbCountryName(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBCountry tbCountry = tBAddress.getTbCountry();
        if ( tbCountry == null ) {
            return null;
        }
        String name = tbCountry.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private String tBAddressTbDistrictName(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBDistrict tbDistrict = tBAddress.getTbDistrict();
        if ( tbDistrict == null ) {
            return null;
        }
        String name = tbDistrict.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBAddressTbCityId(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBCity tbCity = tBAddress.getTbCity();
        if ( tbCity == null ) {
            return null;
        }
        Long id = tbCity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBAddressTbWardId(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBWard tbWard = tBAddress.getTbWard();
        if ( tbWard == null ) {
            return null;
        }
        Long id = tbWard.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * The last reader walks address, ward and name. A ward that exists but has no name gives null
     * here, while tBAddressTbWardId can still return its id.
     */
    private String tBAddressTbWardName(TBAddress tBAddress) {
        if ( tBAddress == null ) {
            return null;
        }
        TBWard tbWard = tBAddress.getTbWard();
        if ( tbWard == null ) {
            return null;
        }
        String name = tbWard.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }
}
