/*
 * Copies TBProductUnit entities to DTOs and back field by field, as a Spring component. Id, key
 * and name are the only fields carried, there are no links to resolve, and the list methods reuse
 * the single-item ones.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBProductUnit;
import vn.prireto.tpf.service.dto.TBProductUnitDTO;

@Component
public class TBProductUnitMapperImpl implements TBProductUnitMapper {

    @Override
    public TBProductUnit toEntity(TBProductUnitDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBProductUnit tBProductUnit = new TBProductUnit();

        tBProductUnit.setId( dto.getId() );
        tBProductUnit.setKey( dto.getKey() );
        tBProductUnit.setName( dto.getName() );

        return tBProductUnit;
    }

    @Override
    public TBProductUnitDTO toDto(TBProductUnit entity) {
        if ( entity == null ) {
            return null;
        }

        TBProductUnitDTO tBProductUnitDTO = new TBProductUnitDTO();

        tBProductUnitDTO.setId( entity.getId() );
        tBProductUnitDTO.setKey( entity.getKey() );
        tBProductUnitDTO.setName( entity.getName() );

        return tBProductUnitDTO;
    }

    @Override
    public List<TBProductUnit> toEntity(List<TBProductUnitDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBProductUnit> list = new ArrayList<TBProductUnit>( dtoList.size() );
        for ( TBProductUnitDTO tBProductUnitDTO : dtoList ) {
            list.add( toEntity( tBProductUnitDTO ) );
        }

        return list;
    }

    @Override
    public List<TBProductUnitDTO> toDto(List<TBProductUnit> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBProductUnitDTO> list = new ArrayList<TBProductUnitDTO>( entityList.size() );
        for ( TBProductUnit tBProductUnit : entityList ) {
            list.add( toDto( tBProductUnit ) );
        }

        return list;
    }
}
