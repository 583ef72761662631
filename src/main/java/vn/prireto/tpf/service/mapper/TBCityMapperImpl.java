/*
 * Converts cities between the TBCity entity and TBCityDTO, one at a time or as lists. On the way
 * out the country reference is reduced to its id; on the way in the injected TBCountryMapper
 * rebuilds it from that id. The list methods hand each element to the single-item overloads, so
 * field copying only needs to change there.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCity;
import vn.prireto.tpf.domain.TBCountry;
import vn.prireto.tpf.service.dto.TBCityDTO;

@Component
public class TBCityMapperImpl implements TBCityMapper {

    /**
     * Supplies fromId so that toEntity can turn a DTO's country id back into a TBCountry
     * reference.
     */
    @Autowired
    private TBCountryMapper tBCountryMapper;

    @Override
    public List<TBCity> toEntity(List<TBCityDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        // Sized to the input so the list never has to grow; a null element becomes a null entry
        // because toEntity returns null for it.
        List<TBCity> list = new ArrayList<TBCity>( dtoList.size() );
        for (TBCityDTO tBCityDTO : dtoList) {
            list.add(toEntity(tBCityDTO) );
        }

        return list;
    }

    @Override
    public List<TBCityDTO> toDto(List<TBCity> entityList) {
        if (entityList == null) {
            return null;
        }

        List<TBCityDTO> list = new ArrayList<TBCityDTO>(entityList.size() );
        for (TBCity tBCity : entityList) {
            list.add(toDto(tBCity));
        }

        return list;
    }

    @Override
    public TBCityDTO toDto(TBCity tBCity) {
        if (tBCity == null) {
            return null;
        }

        TBCityDTO tBCityDTO = new TBCityDTO();

        Long tbCountryId = tBCityTbCountryId( tBCity );
        // Skipped when the city has no country or the country has no id, which leaves the DTO's
        // tbCountryId at its default.
        if ( tbCountryId != null ) {
            tBCityDTO.setTbCountryId( tbCountryId );
        }
        tBCityDTO.setId( tBCity.getId() );
        tBCityDTO.setName( tBCity.getName() );

        return tBCityDTO;
    }

    @Override
    public TBCity toEntity(TBCityDTO tBCityDTO) {
        if ( tBCityDTO == null ) {
            return null;
        }

        TBCity tBCity = new TBCity();

        tBCity.setTbCountry( tBCountryMapper.fromId( tBCityDTO.getTbCountryId() ) );
        tBCity.setId( tBCityDTO.getId() );
        tBCity.setName( tBCityDTO.getName() );

        return tBCity;
    }

    /**
     * Walks from city to country to id and returns null at the first missing link instead of
     * throwing.
     */
    private Long tBCityTbCountryId(TBCity tBCity) {
        if ( tBCity == null ) {
            return null;
        }
        TBCountry tbCountry = tBCity.getTbCountry();
        if ( tbCountry == null ) {
            return null;
        }
        Long id = tbCountry.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
