/*
 * Converts crop types between entity and DTO by copying only id and name, with list forms that map
 * element by element; it is the Spring component that implements the crop-type mapper interface.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCropType;
import vn.prireto.tpf.service.dto.TBCropTypeDTO;

@Component
public class TBCropTypeMapperImpl implements TBCropTypeMapper {

    /**
     * Null in gives null out; id and name are copied even when they are null.
     */
    @Override
    public TBCropType toEntity(TBCropTypeDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBCropType tBCropType = new TBCropType();

        tBCropType.setId( dto.getId() );
        tBCropType.setName( dto.getName() );

        return tBCropType;
    }

    @Override
    public TBCropTypeDTO toDto(TBCropType entity) {
        if ( entity == null ) {
            return null;
        }

        TBCropTypeDTO tBCropTypeDTO = new TBCropTypeDTO();

        tBCropTypeDTO.setId( entity.getId() );
        tBCropTypeDTO.setName( entity.getName() );

        return tBCropTypeDTO;
    }

    /**
     * Each element goes through the single-item toEntity in order, so the sizes match and null
     * elements become null entries; the list toDto below works the same way.
     */
    @Override
    public List<TBCropType> toEntity(List<TBCropTypeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBCropType> list = new ArrayList<TBCropType>( dtoList.size() );
        for ( TBCropTypeDTO tBCropTypeDTO : dtoList ) {
            list.add( toEntity( tBCropTypeDTO ) );
        }

        return list;
    }

    @Override
    public List<TBCropTypeDTO> toDto(List<TBCropType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBCropTypeDTO> list = new ArrayList<TBCropTypeDTO>( entityList.size() );
        for ( TBCropType tBCropType : entityList ) {
            list.add( toDto( tBCropType ) );
        }

        return list;
    }
}
