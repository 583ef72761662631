/*
 * Maps TBFunctionGroup to and from TBFunctionGroupDTO by copying only the id and the name, as the
 * Spring bean for TBFunctionGroupMapper. The list methods run each element through the
 * single-object methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBFunctionGroup;
import vn.prireto.tpf.service.dto.TBFunctionGroupDTO;

@Component
public class TBFunctionGroupMapperImpl implements TBFunctionGroupMapper {

    @Override
    public TBFunctionGroup toEntity(TBFunctionGroupDTO dto) {
        // A null DTO gives null rather than a group with empty fields.
        if ( dto == null ) {
            return null;
        }

        TBFunctionGroup tBFunctionGroup = new TBFunctionGroup();

        // Only id and name are copied. A field added to either class later would not carry over
        // unless a setter line is added here.
        tBFunctionGroup.setId( dto.getId() );
        tBFunctionGroup.setName( dto.getName() );

        return tBFunctionGroup;
    }

    @Override
    public TBFunctionGroupDTO toDto(TBFunctionGroup entity) {
        if ( entity == null ) {
            return null;
        }

        TBFunctionGroupDTO tBFunctionGroupDTO = new TBFunctionGroupDTO();

        tBFunctionGroupDTO.setId( entity.getId() );
        tBFunctionGroupDTO.setName( entity.getName() );

        return tBFunctionGroupDTO;
    }

    @Override
    public List<TBFunctionGroup> toEntity(List<TBFunctionGroupDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // One output element is created per input element, in order. Null elements map to null
        // entries because toEntity returns null for them.
        List<TBFunctionGroup> list = new ArrayList<TBFunctionGroup>( dtoList.size() );
        for ( TBFunctionGroupDTO tBFunctionGroupDTO : dtoList ) {
            list.add( toEntity( tBFunctionGroupDTO ) );
        }

        return list;
    }

    @Override
    public List<TBFunctionGroupDTO> toDto(List<TBFunctionGroup> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // This mirrors the DTO list conversion: a null list gives null, and an empty list gives an
        // empty list.
        List<TBFunctionGroupDTO> list = new ArrayList<TBFunctionGroupDTO>( entityList.size() );
        for ( TBFunctionGroup tBFunctionGroup : entityList ) {
            list.add( toDto( tBFunctionGroup ) );
        }

        return list;
    }
}
