/*
 * Implements TBLocationOfCustomerMapper, converting customer locations between entity and DTO,
 * singly or as lists. The list methods map each element through the single-object methods. toDto
 * copies id, latitude and longitude and reduces the customer to its id through a null-safe helper.
 * toEntity copies the same values back and rebuilds the customer reference from that id with the
 * injected tBCustomerMapper.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBLocationOfCustomer;
import vn.prireto.tpf.service.dto.TBLocationOfCustomerDTO;

@Component
public class TBLocationOfCustomerMapperImpl implements TBLocationOfCustomerMapper {

    /**
     * Injected by Spring and used only in toEntity, to turn tbCustomerId into a customer
     * reference.
     */
    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    @Override
    public List<TBLocationOfCustomer> toEntity(List<TBLocationOfCustomerDTO> dtoList) {
        // Null in gives null out; otherwise the result has one entry per element in the same
        // order, and a null element maps to a null entry.
        if ( dtoList == null ) {
            return null;
        }

        List<TBLocationOfCustomer> list = new ArrayList<TBLocationOfCustomer>( dtoList.size() );
        for ( TBLocationOfCustomerDTO tBLocationOfCustomerDTO : dtoList ) {
            list.add( toEntity( tBLocationOfCustomerDTO ) );
        }

        return list;
    }

    @Override
    public List<TBLocationOfCustomerDTO> toDto(List<TBLocationOfCustomer> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBLocationOfCustomerDTO> list = new ArrayList<TBLocationOfCustomerDTO>( entityList.size() );
        for ( TBLocationOfCustomer tBLocationOfCustomer : entityList ) {
            list.add( toDto( tBLocationOfCustomer ) );
        }

        return list;
    }

    @Override
    public TBLocationOfCustomerDTO toDto(TBLocationOfCustomer tbLocationOfCustomer) {
        if ( tbLocationOfCustomer == null ) {
            return null;
        }

        TBLocationOfCustomerDTO tBLocationOfCustomerDTO = new TBLocationOfCustomerDTO();

        // A location without a customer, or whose customer has no id, leaves tbCustomerId unset
        // rather than failing.
        Long id = tbLocationOfCustomerTbCustomerId( tbLocationOfCustomer );
        if ( id != null ) {
            tBLocationOfCustomerDTO.setTbCustomerId( id );
        }
        tBLocationOfCustomerDTO.setId( tbLocationOfCustomer.getId() );
        // Latitude and longitude pass through unchanged in both directions, and no range check is
        // applied here.
        tBLocationOfCustomerDTO.setLatitude( tbLocationOfCustomer.getLatitude() );
        tBLocationOfCustomerDTO.setLongitude( tbLocationOfCustomer.getLongitude() );

        return tBLocationOfCustomerDTO;
    }

    @Override
    public TBLocationOfCustomer toEntity(TBLocationOfCustomerDTO tbLocationOfCustomerDTO) {
        if ( tbLocationOfCustomerDTO == null ) {
            return null;
        }

        TBLocationOfCustomer tBLocationOfCustomer = new TBLocationOfCustomer();

        // Only the customer id crosses over, so the entity gets whatever tBCustomerMapper.fromId
        // builds from it, not an already loaded customer.
        tBLocationOfCustomer.setTbCustomer( tBCustomerMapper.fromId( tbLocationOfCustomerDTO.getTbCustomerId() ) );
        tBLocationOfCustomer.setId( tbLocationOfCustomerDTO.getId() );
        tBLocationOfCustomer.setLatitude( tbLocationOfCustomerDTO.getLatitude() );
        tBLocationOfCustomer.setLongitude( tbLocationOfCustomerDTO.getLongitude() );

        return tBLocationOfCustomer;
    }

    /**
     * Returns null at the first missing step: a null location, a null customer or a null id.
     */
    private Long tbLocationOfCustomerTbCustomerId(TBLocationOfCustomer tBLocationOfCustomer) {
        if ( tBLocationOfCustomer == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBLocationOfCustomer.getTbCustomer();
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
