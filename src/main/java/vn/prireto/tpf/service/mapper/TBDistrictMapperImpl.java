/*
 * Converts districts and their DTOs in both directions. The only link is the city, which leaves as
 * its id and returns through the injected TBCityMapper.fromId. The list methods loop over the
 * single-item methods. A null input gives null at every level.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCity;
import vn.prireto.tpf.domain.TBDistrict;
import vn.prireto.tpf.service.dto.TBDistrictDTO;

@Component
public class TBDistrictMapperImpl implements TBDistrictMapper {

    @Autowired
    private TBCityMapper tBCityMapper;

    @Override
    public List<TBDistrict> toEntity(List<TBDistrictDTO> dtoList) {
        // A null list gives null. Otherwise each element maps in order, and a null element stays
        // null.
        if ( dtoList == null ) {
            return null;
        }

        List<TBDistrict> list = new ArrayList<TBDistrict>( dtoList.size() );
        for ( TBDistrictDTO tBDistrictDTO : dtoList ) {
            list.add( toEntity( tBDistrictDTO ) );
        }

        return list;
    }

    @Override
    public List<TBDistrictDTO> toDto(List<TBDistrict> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBDistrictDTO> list = new ArrayList<TBDistrictDTO>( entityList.size() );
        for ( TBDistrict tBDistrict : entityList ) {
            list.add( toDto( tBDistrict ) );
        }

        return list;
    }

    @Override
    public TBDistrictDTO toDto(TBDistrict tBDistrict) {
        if ( tBDistrict == null ) {
            return null;
        }

        TBDistrictDTO tBDistrictDTO = new TBDistrictDTO();

        // tbCityId is set only when both the city and its id exist. A district with no city leaves
        // the DTO field unset.
        Long id = tBDistrictTbCityId( tBDistrict );
        if ( id != null ) {
            tBDistrictDTO.setTbCityId( id );
        }
        tBDistrictDTO.setId( tBDistrict.getId() );
        tBDistrictDTO.setName( tBDistrict.getName() );

        return tBDistrictDTO;
    }

    @Override
    public TBDistrict toEntity(TBDistrictDTO tBDistrictDTO) {
        if ( tBDistrictDTO == null ) {
            return null;
        }

        TBDistrict tBDistrict = new TBDistrict();

        // The DTO's city id, which may be null, goes to TBCityMapper.fromId, so that mapper
        // decides what a missing id becomes.
        tBDistrict.setTbCity( tBCityMapper.fromId( tBDistrictDTO.getTbCityId() ) );
        tBDistrict.setId( tBDistrictDTO.getId() );
        tBDistrict.setName( tBDistrictDTO.getName() );

        return tBDistrict;
    }

    /**
     * Returns null if the district, its city or the city's id is missing. Otherwise it returns the
     * city's id.
     */
    private Long tBDistrictTbCityId(TBDistrict tBDistrict) {
        if ( tBDistrict == null ) {
            return null;
        }
        TBCity tbCity = tBDistrict.getTbCity();
        if ( tbCity == null ) {
            return null;
        }
        Long id = tbCity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
