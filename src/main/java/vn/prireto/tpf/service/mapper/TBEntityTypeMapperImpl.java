/*
 * Copies TBEntityType to TBEntityTypeDTO and back, field for field (id and name), singly or as
 * lists; the list methods reuse the single-object methods element by element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBEntityType;
import vn.prireto.tpf.service.dto.TBEntityTypeDTO;

@Component
public class TBEntityTypeMapperImpl implements TBEntityTypeMapper {

    @Override
    public TBEntityType toEntity(TBEntityTypeDTO dto) {
        // Null input gives null rather than an empty object; toDto follows the same rule.
        if ( dto == null ) {
            return null;
        }

        TBEntityType tBEntityType = new TBEntityType();

        // Both fields are copied with no null checks, so a missing name stays missing.
        tBEntityType.setId( dto.getId() );
        tBEntityType.setName( dto.getName() );

        return tBEntityType;
    }

    @Override
    public TBEntityTypeDTO toDto(TBEntityType entity) {
        if ( entity == null ) {
            return null;
        }

        TBEntityTypeDTO tBEntityTypeDTO = new TBEntityTypeDTO();

        tBEntityTypeDTO.setId( entity.getId() );
        tBEntityTypeDTO.setName( entity.getName() );

        return tBEntityTypeDTO;
    }

    @Override
    public List<TBEntityType> toEntity(List<TBEntityTypeDTO> dtoList) {
        // A null list maps to null; otherwise the result keeps the input's size and order, with a
        // null element becoming a null entry.
        if ( dtoList == null ) {
            return null;
        }

        List<TBEntityType> list = new ArrayList<TBEntityType>( dtoList.size() );
        for ( TBEntityTypeDTO tBEntityTypeDTO : dtoList ) {
            list.add( toEntity( tBEntityTypeDTO ) );
        }

        return list;
    }

    @Override
    public List<TBEntityTypeDTO> toDto(List<TBEntityType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEntityTypeDTO> list = new ArrayList<TBEntityTypeDTO>( entityList.size() );
        for ( TBEntityType tBEntityType : entityList ) {
            list.add( toDto( tBEntityType ) );
        }

        return list;
    }
}
