/*
 * Converts supplies types between entity and DTO as a Spring component, copying id, name and
 * description in both directions. The list methods call the single-object methods for each
 * element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBSuppliesType;
import vn.prireto.tpf.service.dto.TBSuppliesTypeDTO;

@Component
public class TBSuppliesTypeMapperImpl implements TBSuppliesTypeMapper {

    @Override
    public TBSuppliesType toEntity(TBSuppliesTypeDTO dto) {
        // A null input gives null, and the list methods rely on this for null elements.
        if ( dto == null ) {
            return null;
        }

        TBSuppliesType tBSuppliesType = new TBSuppliesType();

        // Only these three fields are carried over. Any other entity state is not set here.
        tBSuppliesType.setId( dto.getId() );
        tBSuppliesType.setName( dto.getName() );
        tBSuppliesType.setDescription( dto.getDescription() );

        return tBSuppliesType;
    }

    @Override
    public TBSuppliesTypeDTO toDto(TBSuppliesType entity) {
        // A null entity gives null, and this is what a null list element becomes.
        if ( entity == null ) {
            return null;
        }

        TBSuppliesTypeDTO tBSuppliesTypeDTO = new TBSuppliesTypeDTO();

        tBSuppliesTypeDTO.setId( entity.getId() );
        tBSuppliesTypeDTO.setName( entity.getName() );
        tBSuppliesTypeDTO.setDescription( entity.getDescription() );

        return tBSuppliesTypeDTO;
    }

    @Override
    public List<TBSuppliesType> toEntity(List<TBSuppliesTypeDTO> dtoList) {
        // A null list gives null, and an empty list gives an empty list. Output order follows
        // input order.
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input list, with one result per input element.
        List<TBSuppliesType> list = new ArrayList<TBSuppliesType>( dtoList.size() );
        for ( TBSuppliesTypeDTO tBSuppliesTypeDTO : dtoList ) {
            list.add( toEntity( tBSuppliesTypeDTO ) );
        }

        return list;
    }

    @Override
    public List<TBSuppliesTypeDTO> toDto(List<TBSuppliesType> entityList) {
        // Same null, empty and ordering rules as the other list method.
        if ( entityList == null ) {
            return null;
        }

        List<TBSuppliesTypeDTO> list = new ArrayList<TBSuppliesTypeDTO>( entityList.size() );
        for ( TBSuppliesType tBSuppliesType : entityList ) {
            list.add( toDto( tBSuppliesType ) );
        }

        return list;
    }
}
