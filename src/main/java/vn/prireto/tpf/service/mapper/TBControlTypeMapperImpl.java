/*
 * Implements TBControlTypeMapper by copying id, name and description into a new object of the
 * other type; list methods reuse the single-item methods so each element follows the same null
 * rules.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBControlType;
import vn.prireto.tpf.service.dto.TBControlTypeDTO;

@Component
public class TBControlTypeMapperImpl implements TBControlTypeMapper {

    /**
     * Returns null for a null DTO; no field is validated or defaulted, so null fields in the DTO
     * stay null in the entity.
     */
    @Override
    public TBControlType toEntity(TBControlTypeDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBControlType tBControlType = new TBControlType();

        tBControlType.setId( dto.getId() );
        tBControlType.setName( dto.getName() );
        tBControlType.setDescription( dto.getDescription() );

        return tBControlType;
    }

    @Override
    public TBControlTypeDTO toDto(TBControlType entity) {
        if ( entity == null ) {
            return null;
        }

        TBControlTypeDTO tBControlTypeDTO = new TBControlTypeDTO();

        tBControlTypeDTO.setId( entity.getId() );
        tBControlTypeDTO.setName( entity.getName() );
        tBControlTypeDTO.setDescription( entity.getDescription() );

        return tBControlTypeDTO;
    }

    @Override
    public List<TBControlType> toEntity(List<TBControlTypeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBControlType> list = new ArrayList<TBControlType>( dtoList.size() );
        for ( TBControlTypeDTO tBControlTypeDTO : dtoList ) {
            list.add( toEntity( tBControlTypeDTO ) );
        }

        return list;
    }

    /**
     * Walks the entity list in order, so output size equals input size: null elements become null
     * entries, and a null list returns null rather than an empty one.
     */
    @Override
    public List<TBControlTypeDTO> toDto(List<TBControlType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBControlTypeDTO> list = new ArrayList<TBControlTypeDTO>( entityList.size() );
        for ( TBControlType tBControlType : entityList ) {
            list.add( toDto( tBControlType ) );
        }

        return list;
    }
}
