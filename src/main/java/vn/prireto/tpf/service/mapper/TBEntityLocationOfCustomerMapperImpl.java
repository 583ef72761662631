/*
 * Converts customer entity locations and their DTOs, singly or as lists. toDto flattens the linked
 * entity and customer to their ids through null-safe helpers. toEntity sends those ids to the
 * injected TBEntityMapper and TBCustomerMapper. In both directions the id and the pixel X and Y
 * are copied as they are. A null input gives null.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBEntityLocationOfCustomer;
import vn.prireto.tpf.service.dto.TBEntityLocationOfCustomerDTO;

@Component
public class TBEntityLocationOfCustomerMapperImpl implements TBEntityLocationOfCustomerMapper {

    @Autowired
    private TBCustomerMapper tBCustomerMapper;
    @Autowired
    private TBEntityMapper tBEntityMapper;

    @Override
    public List<TBEntityLocationOfCustomer> toEntity(List<TBEntityLocationOfCustomerDTO> dtoList) {
        // A null list gives null rather than an empty list.
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input and filled in order. A null DTO element becomes a null entity
        // element.
        List<TBEntityLocationOfCustomer> list = new ArrayList<TBEntityLocationOfCustomer>( dtoList.size() );
        for ( TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO : dtoList ) {
            list.add( toEntity( tBEntityLocationOfCustomerDTO ) );
        }

        return list;
    }

    @Override
    public List<TBEntityLocationOfCustomerDTO> toDto(List<TBEntityLocationOfCustomer> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEntityLocationOfCustomerDTO> list = new ArrayList<TBEntityLocationOfCustomerDTO>( entityList.size() );
        for ( TBEntityLocationOfCustomer tBEntityLocationOfCustomer : entityList ) {
            list.add( toDto( tBEntityLocationOfCustomer ) );
        }

        return list;
    }

    @Override
    public TBEntityLocationOfCustomerDTO toDto(TBEntityLocationOfCustomer tbEntityLocationOfCustomer) {
        if ( tbEntityLocationOfCustomer == null ) {
            return null;
        }

        TBEntityLocationOfCustomerDTO tBEntityLocationOfCustomerDTO = new TBEntityLocationOfCustomerDTO();

        // Each link id is written only when it resolves. A location whose entity is missing leaves
        // tbEntityId unset but still gets its tbCustomerId.
        Long id = tbEntityLocationOfCustomerTbEntityId( tbEntityLocationOfCustomer );
        if ( id != null ) {
            tBEntityLocationOfCustomerDTO.setTbEntityId( id );
        }
        Long id1 = tbEntityLocationOfCustomerTbCustomerId( tbEntityLocationOfCustomer );
        if ( id1 != null ) {
            tBEntityLocationOfCustomerDTO.setTbCustomerId( id1 );
        }
        // The pixel coordinates and the id are copied without checks, so nulls stay null.
        tBEntityLocationOfCustomerDTO.setId( tbEntityLocationOfCustomer.getId() );
        tBEntityLocationOfCustomerDTO.setPixelX( tbEntityLocationOfCustomer.getPixelX() );
        tBEntityLocationOfCustomerDTO.setPixelY( tbEntityLocationOfCustomer.getPixelY() );

        return tBEntityLocationOfCustomerDTO;
    }

    @Override
    public TBEntityLocationOfCustomer toEntity(TBEntityLocationOfCustomerDTO tbEntityLocationOfCustomerDTO) {
        if ( tbEntityLocationOfCustomerDTO == null ) {
            return null;
        }

        TBEntityLocationOfCustomer tBEntityLocationOfCustomer = new TBEntityLocationOfCustomer();

        // TBEntityMapper.fromId returns null for a null id, so a DTO without tbEntityId produces
        // an entity with no linked TBEntity.
        tBEntityLocationOfCustomer.setTbEntity( tBEntityMapper.fromId( tbEntityLocationOfCustomerDTO.getTbEntityId() ) );
        tBEntityLocationOfCustomer.setTbCustomer( tBCustomerMapper.fromId( tbEntityLocationOfCustomerDTO.getTbCustomerId() ) );
        tBEntityLocationOfCustomer.setId( tbEntityLocationOfCustomerDTO.getId() );
        tBEntityLocationOfCustomer.setPixelX( tbEntityLocationOfCustomerDTO.getPixelX() );
        tBEntityLocationOfCustomer.setPixelY( tbEntityLocationOfCustomerDTO.getPixelY() );

        return tBEntityLocationOfCustomer;
    }

    /**
     * Returns null if the location, its entity or the entity's id is missing.
     */
    private Long tbEntityLocationOfCustomerTbEntityId(TBEntityLocationOfCustomer tBEntityLocationOfCustomer) {
        if ( tBEntityLocationOfCustomer == null ) {
            return null;
        }
        TBEntity tbEntity = tBEntityLocationOfCustomer.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        Long id = tbEntity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns null if the location, its customer or the customer's id is missing.
     */
    private Long tbEntityLocationOfCustomerTbCustomerId(TBEntityLocationOfCustomer tBEntityLocationOfCustomer) {
        if ( tBEntityLocationOfCustomer == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBEntityLocationOfCustomer.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
