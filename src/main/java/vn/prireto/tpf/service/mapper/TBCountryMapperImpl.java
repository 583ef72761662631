/*
 * Implements TBCountryMapper by copying only id and name between TBCountry and TBCountryDTO; list
 * methods map element by element through the single-item methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCountry;
import vn.prireto.tpf.service.dto.TBCountryDTO;

@Component
public class TBCountryMapperImpl implements TBCountryMapper {

    /**
     * Null in gives null out; otherwise the result is a new entity holding the DTO's id and name.
     */
    @Override
    public TBCountry toEntity(TBCountryDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBCountry tBCountry = new TBCountry();

        tBCountry.setId( dto.getId() );
        tBCountry.setName( dto.getName() );

        return tBCountry;
    }

    @Override
    public TBCountryDTO toDto(TBCountry entity) {
        if ( entity == null ) {
            return null;
        }

        TBCountryDTO tBCountryDTO = new TBCountryDTO();

        tBCountryDTO.setId( entity.getId() );
        tBCountryDTO.setName( entity.getName() );

        return tBCountryDTO;
    }

    /**
     * Output keeps input order and size, with null elements passed through as null entries; a null
     * list returns null.
     */
    @Override
    public List<TBCountry> toEntity(List<TBCountryDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBCountry> list = new ArrayList<TBCountry>( dtoList.size() );
        for ( TBCountryDTO tBCountryDTO : dtoList ) {
            list.add( toEntity( tBCountryDTO ) );
        }

        return list;
    }

    @Override
    public List<TBCountryDTO> toDto(List<TBCountry> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBCountryDTO> list = new ArrayList<TBCountryDTO>( entityList.size() );
        for ( TBCountry tBCountry : entityList ) {
            list.add( toDto( tBCountry ) );
        }

        return list;
    }
}
