/*
 * Copies id, name and description field by field between water-type entities and DTOs, as a Spring
 * bean that uses no other mappers. The single-item methods return null for null input, and the
 * list methods call them for each element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBWaterType;
import vn.prireto.tpf.service.dto.TBWaterTypeDTO;

@Component
public class TBWaterTypeMapperImpl implements TBWaterTypeMapper {

    @Override
    public TBWaterType toEntity(TBWaterTypeDTO dto) {
        if ( dto == null ) {
            return null;
        }

        // A new object is made on every call and is not looked up by id, so only the three copied
        // fields come from the DTO.
        TBWaterType tBWaterType = new TBWaterType();

        tBWaterType.setId( dto.getId() );
        tBWaterType.setName( dto.getName() );
        tBWaterType.setDescription( dto.getDescription() );

        return tBWaterType;
    }

    @Override
    public TBWaterTypeDTO toDto(TBWaterType entity) {
        if ( entity == null ) {
            return null;
        }

        TBWaterTypeDTO tBWaterTypeDTO = new TBWaterTypeDTO();

        tBWaterTypeDTO.setId( entity.getId() );
        tBWaterTypeDTO.setName( entity.getName() );
        tBWaterTypeDTO.setDescription( entity.getDescription() );

        return tBWaterTypeDTO;
    }

    @Override
    public List<TBWaterType> toEntity(List<TBWaterTypeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // A null list yields null. A null element becomes a null entry, and the output keeps the
        // input's order and size.
        List<TBWaterType> list = new ArrayList<TBWaterType>( dtoList.size() );
        for ( TBWaterTypeDTO tBWaterTypeDTO : dtoList ) {
            list.add( toEntity( tBWaterTypeDTO ) );
        }

        return list;
    }

    @Override
    public List<TBWaterTypeDTO> toDto(List<TBWaterType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBWaterTypeDTO> list = new ArrayList<TBWaterTypeDTO>( entityList.size() );
        for ( TBWaterType tBWaterType : entityList ) {
            list.add( toDto( tBWaterType ) );
        }

        return list;
    }
}
