/*
 * Copies the six fields of TBExternalTable and TBExternalTableDTO (id, name, description,
 * relationTable, foreignKey and objectType) in both directions, as the Spring bean for
 * TBExternalTableMapper. The list methods run each element through the single-object methods, so
 * both directions share one null rule: a null input gives a null output.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBExternalTable;
import vn.prireto.tpf.service.dto.TBExternalTableDTO;

@Component
public class TBExternalTableMapperImpl implements TBExternalTableMapper {

    @Override
    public TBExternalTable toEntity(TBExternalTableDTO dto) {
        // A null DTO gives null. An empty DTO still gives an entity whose fields are all null.
        if ( dto == null ) {
            return null;
        }

        TBExternalTable tBExternalTable = new TBExternalTable();

        tBExternalTable.setId( dto.getId() );
        tBExternalTable.setName( dto.getName() );
        tBExternalTable.setDescription( dto.getDescription() );
        // relationTable, foreignKey and objectType are passed straight through, so any value the
        // DTO holds reaches the entity unchanged.
        tBExternalTable.setRelationTable( dto.getRelationTable() );
        tBExternalTable.setForeignKey( dto.getForeignKey() );
        tBExternalTable.setObjectType( dto.getObjectType() );

        return tBExternalTable;
    }

    @Override
    public TBExternalTableDTO toDto(TBExternalTable entity) {
        if ( entity == null ) {
            return null;
        }

        TBExternalTableDTO tBExternalTableDTO = new TBExternalTableDTO();

        tBExternalTableDTO.setId( entity.getId() );
        tBExternalTableDTO.setName( entity.getName() );
        tBExternalTableDTO.setDescription( entity.getDescription() );
        // The setters run in a different order here than in toEntity. Each setter touches only its
        // own field, so the order does not change the result.
        tBExternalTableDTO.setObjectType( entity.getObjectType() );
        tBExternalTableDTO.setRelationTable( entity.getRelationTable() );
        tBExternalTableDTO.setForeignKey( entity.getForeignKey() );

        return tBExternalTableDTO;
    }

    @Override
    public List<TBExternalTable> toEntity(List<TBExternalTableDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is created at the input's size and filled in iteration order, one result per
        // element. A null element becomes a null entry, so [x, null] maps to [X, null].
        List<TBExternalTable> list = new ArrayList<TBExternalTable>( dtoList.size() );
        for ( TBExternalTableDTO tBExternalTableDTO : dtoList ) {
            list.add( toEntity( tBExternalTableDTO ) );
        }

        return list;
    }

    @Override
    public List<TBExternalTableDTO> toDto(List<TBExternalTable> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // Like the DTO list conversion, this keeps the input's order and length. An empty list
        // gives a new empty list, not null.
        List<TBExternalTableDTO> list = new ArrayList<TBExternalTableDTO>( entityList.size() );
        for ( TBExternalTable tBExternalTable : entityList ) {
            list.add( toDto( tBExternalTable ) );
        }

        return list;
    }
}
