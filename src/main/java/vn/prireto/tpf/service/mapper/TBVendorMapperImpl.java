/*
 * Converts vendors to and from their DTO form, for single items and for lists. Going to the DTO,
 * the address, customer and created, modified and deleted user links are reduced to ids by private
 * helpers that check each step for null. Each id is set only when it is present, while the plain
 * fields and the three dates are copied directly. Going back, each id becomes a link object
 * through the injected mapper for its type, and a single user mapper serves all three audit links.
 * The list methods loop over the single-item methods and keep the input order.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBAddress;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBVendor;
import vn.prireto.tpf.service.dto.TBVendorDTO;

@Component
public class TBVendorMapperImpl implements TBVendorMapper {

    /**
     * Serves the createdBy, modifiedBy and deletedBy links in toEntity.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    @Autowired
    private TBAddressMapper tBAddressMapper;
    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    /**
     * A null list returns null rather than an empty list. A null element becomes null through the
     * single-item toEntity.
     */
    @Override
    public List<TBVendor> toEntity(List<TBVendorDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBVendor> list = new ArrayList<TBVendor>( dtoList.size() );
        for ( TBVendorDTO tBVendorDTO : dtoList ) {
            list.add( toEntity( tBVendorDTO ) );
        }

        return list;
    }

    /**
     * Same contract as the list toEntity: null in gives null out, and each element is converted in
     * order through the single-item toDto.
     */
    @Override
    public List<TBVendorDTO> toDto(List<TBVendor> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBVendorDTO> list = new ArrayList<TBVendorDTO>( entityList.size() );
        for ( TBVendor tBVendor : entityList ) {
            list.add( toDto( tBVendor ) );
        }

        return list;
    }

    /**
     * A missing link, or a link without an id, leaves its DTO id field untouched instead of
     * writing null. For example, a vendor with no deletedBy gets no call to setDeletedById, so
     * that field stays as the new DTO holds it.
     */
    @Override
    public TBVendorDTO toDto(TBVendor tBVendor) {
        if ( tBVendor == null ) {
            return null;
        }

        TBVendorDTO tBVendorDTO = new TBVendorDTO();

        Long tbAddressId = tBVendorTbAddressId( tBVendor );
        if ( tbAddressId != null ) {
            tBVendorDTO.setTbAddressId( tbAddressId );
        }
        Long deletedById = tBVendorDeletedById( tBVendor );
        if ( deletedById != null ) {
            tBVendorDTO.setDeletedById( deletedById );
        }
        Long tbCustomerId = tBVendorTbCustomerId( tBVendor );
        if ( tbCustomerId != null ) {
            tBVendorDTO.setTbCustomerId( tbCustomerId );
        }
        Long modifiedById = tBVendorModifiedById( tBVendor );
        if ( modifiedById != null ) {
            tBVendorDTO.setModifiedById( modifiedById );
        }
        Long createdById = tBVendorCreatedById( tBVendor );
        if ( createdById != null ) {
            tBVendorDTO.setCreatedById( createdById );
        }
        // Plain fields and the three audit dates are copied with no null check, so null values are
        // written through.
        tBVendorDTO.setId( tBVendor.getId() );
        tBVendorDTO.setName( tBVendor.getName() );
        tBVendorDTO.setPhone( tBVendor.getPhone() );
        tBVendorDTO.setEmail( tBVendor.getEmail() );
        tBVendorDTO.setDescription( tBVendor.getDescription() );
        tBVendorDTO.setCreatedDate( tBVendor.getCreatedDate() );
        tBVendorDTO.setModifiedDate( tBVendor.getModifiedDate() );
        tBVendorDTO.setDeletedDate( tBVendor.getDeletedDate() );

        return tBVendorDTO;
    }

    /**
     * Rebuilds a vendor from ids. Every link is set to the result of its mapper's fromId for the
     * DTO's id, whether or not that id is null. Plain fields and dates are copied directly.
     */
    @Override
    public TBVendor toEntity(TBVendorDTO tBVendorDTO) {
        if ( tBVendorDTO == null ) {
            return null;
        }

        TBVendor tBVendor = new TBVendor();

        tBVendor.setTbCustomer( tBCustomerMapper.fromId( tBVendorDTO.getTbCustomerId() ) );
        tBVendor.setModifiedBy( tBDetailUserMapper.fromId( tBVendorDTO.getModifiedById() ) );
        tBVendor.setTbAddress( tBAddressMapper.fromId( tBVendorDTO.getTbAddressId() ) );
        tBVendor.setCreatedBy( tBDetailUserMapper.fromId( tBVendorDTO.getCreatedById() ) );
        tBVendor.setDeletedBy( tBDetailUserMapper.fromId( tBVendorDTO.getDeletedById() ) );
        tBVendor.setId( tBVendorDTO.getId() );
        tBVendor.setName( tBVendorDTO.getName() );
        tBVendor.setPhone( tBVendorDTO.getPhone() );
        tBVendor.setEmail( tBVendorDTO.getEmail() );
        tBVendor.setDescription( tBVendorDTO.getDescription() );
        tBVendor.setCreatedDate( tBVendorDTO.getCreatedDate() );
        tBVendor.setModifiedDate( tBVendorDTO.getModifiedDate() );
        tBVendor.setDeletedDate( tBVendorDTO.getDeletedDate() );

        return tBVendor;
    }

    /**
     * Returns null if the vendor, its address or the address id is null, and returns the id
     * otherwise.
     */
    private Long tBVendorTbAddressId(TBVendor tBVendor) {
        if ( tBVendor == null ) {
            return null;
        }
        TBAddress tbAddress = tBVendor.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        Long id = tbAddress.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the id of the user who deleted the vendor, or null when any step is missing. The
     * modified-by and created-by helpers below follow the same steps for their own links.
     */
    private Long tBVendorDeletedById(TBVendor tBVendor) {
        if ( tBVendor == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBVendor.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the customer id, or null when the vendor, its customer link or that id is missing.
     */
    private Long tBVendorTbCustomerId(TBVendor tBVendor) {
        if ( tBVendor == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBVendor.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBVendorModifiedById(TBVendor tBVendor) {
        if ( tBVendor == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBVendor.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBVendorCreatedById(TBVendor tBVendor) {
        if ( tBVendor == null ) {
            return null;
        }
        TBDetailUser createdBy = tBVendor.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        Long id = createdBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
