/*
 * Copies the id, name and description of a dashboard type field by field in both directions, and
 * applies the same copy to each element of a list. It has no collaborators and holds no state
 * between calls.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBDashboardType;
import vn.prireto.tpf.service.dto.TBDashboardTypeDTO;

@Component
public class TBDashboardTypeMapperImpl implements TBDashboardTypeMapper {

    /**
     * A null DTO gives null. Otherwise all three properties are copied as they are, nulls
     * included.
     */
    @Override
    public TBDashboardType toEntity(TBDashboardTypeDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBDashboardType tBDashboardType = new TBDashboardType();

        tBDashboardType.setId( dto.getId() );
        tBDashboardType.setName( dto.getName() );
        tBDashboardType.setDescription( dto.getDescription() );

        return tBDashboardType;
    }

    @Override
    public TBDashboardTypeDTO toDto(TBDashboardType entity) {
        if ( entity == null ) {
            return null;
        }

        TBDashboardTypeDTO tBDashboardTypeDTO = new TBDashboardTypeDTO();

        tBDashboardTypeDTO.setId( entity.getId() );
        tBDashboardTypeDTO.setName( entity.getName() );
        tBDashboardTypeDTO.setDescription( entity.getDescription() );

        return tBDashboardTypeDTO;
    }

    /**
     * Keeps the input's size and order. A null element becomes a null entry because toEntity
     * returns null for it, and an empty list gives a new empty list.
     */
    @Override
    public List<TBDashboardType> toEntity(List<TBDashboardTypeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBDashboardType> list = new ArrayList<TBDashboardType>( dtoList.size() );
        for ( TBDashboardTypeDTO tBDashboardTypeDTO : dtoList ) {
            list.add( toEntity( tBDashboardTypeDTO ) );
        }

        return list;
    }

    /**
     * Same contract as the list toEntity, in the other direction.
     */
    @Override
    public List<TBDashboardTypeDTO> toDto(List<TBDashboardType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBDashboardTypeDTO> list = new ArrayList<TBDashboardTypeDTO>( entityList.size() );
        for ( TBDashboardType tBDashboardType : entityList ) {
            list.add( toDto( tBDashboardType ) );
        }

        return list;
    }
}
