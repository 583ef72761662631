/*
 * Converts between ward entities and ward DTOs, singly or as lists, as a Spring bean. The list
 * methods map each element through the single-item methods. The district link travels as a bare
 * id: toDto reads it from the entity's district, and toEntity passes the DTO's id to the injected
 * district mapper's fromId.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBDistrict;
import vn.prireto.tpf.domain.TBWard;
import vn.prireto.tpf.service.dto.TBWardDTO;

@Component
public class TBWardMapperImpl implements TBWardMapper {

    /**
     * Filled by Spring injection, and toEntity dereferences it, so an instance built with new
     * would hit a null field there.
     */
    @Autowired
    private TBDistrictMapper tBDistrictMapper;

    @Override
    public List<TBWard> toEntity(List<TBWardDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // A null list gives null, not an empty list. A null element maps to a null entry, and the
        // list is sized up front to match the input.
        List<TBWard> list = new ArrayList<TBWard>( dtoList.size() );
        for ( TBWardDTO tBWardDTO : dtoList ) {
            list.add( toEntity( tBWardDTO ) );
        }

        return list;
    }

    @Override
    public List<TBWardDTO> toDto(List<TBWard> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBWardDTO> list = new ArrayList<TBWardDTO>( entityList.size() );
        for ( TBWard tBWard : entityList ) {
            list.add( toDto( tBWard ) );
        }

        return list;
    }

    @Override
    public TBWardDTO toDto(TBWard tBWard) {
        if ( tBWard == null ) {
            return null;
        }

        TBWardDTO tBWardDTO = new TBWardDTO();

        // The id is set only when the ward has a district with a non-null id; otherwise the DTO
        // keeps its default district id.
        Long id = tBWardTbDistrictId( tBWard );
        if ( id != null ) {
            tBWardDTO.setTbDistrictId( id );
        }
        tBWardDTO.setId( tBWard.getId() );
        tBWardDTO.setName( tBWard.getName() );

        return tBWardDTO;
    }

    @Override
    public TBWard toEntity(TBWardDTO tBWardDTO) {
        if ( tBWardDTO == null ) {
            return null;
        }

        TBWard tBWard = new TBWard();

        tBWard.setTbDistrict( tBDistrictMapper.fromId( tBWardDTO.getTbDistrictId() ) );
        tBWard.setId( tBWardDTO.getId() );
        tBWard.setName( tBWardDTO.getName() );

        return tBWard;
    }

    private Long tBWardTbDistrictId(TBWard tBWard) {
        if ( tBWard == null ) {
            return null;
        }
        TBDistrict tbDistrict = tBWard.getTbDistrict();
        if ( tbDistrict == null ) {
            return null;
        }
        Long id = tbDistrict.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
