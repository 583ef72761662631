/*
 * Converts between TBEquipmentType entities and TBEquipmentTypeDTO objects by copying id, name and
 * description one field at a time, and Spring registers it as the TBEquipmentTypeMapper bean. The
 * list methods send each element through the single-object methods, so both directions handle null
 * the same way.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBEquipmentType;
import vn.prireto.tpf.service.dto.TBEquipmentTypeDTO;

@Component
public class TBEquipmentTypeMapperImpl implements TBEquipmentTypeMapper {

    @Override
    public TBEquipmentType toEntity(TBEquipmentTypeDTO dto) {
        // A null DTO gives null, not an empty entity, so callers must check the result before
        // using it.
        if ( dto == null ) {
            return null;
        }

        TBEquipmentType tBEquipmentType = new TBEquipmentType();

        // Each value is copied as it is, so a null id, name or description in the DTO stays null
        // on the entity.
        tBEquipmentType.setId( dto.getId() );
        tBEquipmentType.setName( dto.getName() );
        tBEquipmentType.setDescription( dto.getDescription() );

        return tBEquipmentType;
    }

    @Override
    public TBEquipmentTypeDTO toDto(TBEquipmentType entity) {
        if ( entity == null ) {
            return null;
        }

        TBEquipmentTypeDTO tBEquipmentTypeDTO = new TBEquipmentTypeDTO();

        tBEquipmentTypeDTO.setId( entity.getId() );
        tBEquipmentTypeDTO.setName( entity.getName() );
        tBEquipmentTypeDTO.setDescription( entity.getDescription() );

        return tBEquipmentTypeDTO;
    }

    @Override
    public List<TBEquipmentType> toEntity(List<TBEquipmentTypeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is created at the input's size. Null elements come back as null entries,
        // because toEntity(dto) returns null for them, so the output keeps the input's length and
        // order: [a, null, b] becomes [A, null, B].
        List<TBEquipmentType> list = new ArrayList<TBEquipmentType>( dtoList.size() );
        for ( TBEquipmentTypeDTO tBEquipmentTypeDTO : dtoList ) {
            list.add( toEntity( tBEquipmentTypeDTO ) );
        }

        return list;
    }

    @Override
    public List<TBEquipmentTypeDTO> toDto(List<TBEquipmentType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // This works like the DTO list conversion: each element goes through toDto, null elements
        // stay as null entries, and a null list gives null.
        List<TBEquipmentTypeDTO> list = new ArrayList<TBEquipmentTypeDTO>( entityList.size() );
        for ( TBEquipmentType tBEquipmentType : entityList ) {
            list.add( toDto( tBEquipmentType ) );
        }

        return list;
    }
}
