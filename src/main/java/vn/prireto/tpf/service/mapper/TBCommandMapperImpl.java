/*
 * Implements TBCommandMapper by copying id, name, key and description between TBCommand and
 * TBCommandDTO into new objects; the list methods call the single-item methods element by element,
 * so every element follows the same rules.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCommand;
import vn.prireto.tpf.service.dto.TBCommandDTO;

@Component
public class TBCommandMapperImpl implements TBCommandMapper {

    /**
     * A null DTO returns null; otherwise all four fields are copied as they are, with no check or
     * default applied, so null fields stay null.
     */
    @Override
    public TBCommand toEntity(TBCommandDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBCommand tBCommand = new TBCommand();

        tBCommand.setId( dto.getId() );
        tBCommand.setName( dto.getName() );
        tBCommand.setKey( dto.getKey() );
        tBCommand.setDescription( dto.getDescription() );

        return tBCommand;
    }

    @Override
    public TBCommandDTO toDto(TBCommand entity) {
        if ( entity == null ) {
            return null;
        }

        TBCommandDTO tBCommandDTO = new TBCommandDTO();

        tBCommandDTO.setId( entity.getId() );
        tBCommandDTO.setName( entity.getName() );
        tBCommandDTO.setKey( entity.getKey() );
        tBCommandDTO.setDescription( entity.getDescription() );

        return tBCommandDTO;
    }

    /**
     * Keeps the input's size and order: a null element maps to a null entry, and a null list
     * returns null instead of an empty list. The ArrayList is presized to the input so it does not
     * grow while filling.
     */
    @Override
    public List<TBCommand> toEntity(List<TBCommandDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBCommand> list = new ArrayList<TBCommand>( dtoList.size() );
        for ( TBCommandDTO tBCommandDTO : dtoList ) {
            list.add( toEntity( tBCommandDTO ) );
        }

        return list;
    }

    @Override
    public List<TBCommandDTO> toDto(List<TBCommand> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBCommandDTO> list = new ArrayList<TBCommandDTO>( entityList.size() );
        for ( TBCommand tBCommand : entityList ) {
            list.add( toDto( tBCommand ) );
        }

        return list;
    }
}
