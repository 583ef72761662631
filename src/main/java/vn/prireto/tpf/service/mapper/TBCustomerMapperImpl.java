/*
 * Implements the customer mapper declared in TBCustomerMapper as a Spring component, so it can be
 * injected wherever that interface is needed. Entity-to-DTO conversion reads nested address,
 * region and user records through private null-safe helpers. Each helper returns null as soon as
 * one link in its chain is missing, and only non-null results are copied. DTO-to-entity conversion
 * copies plain values and hands each id to the fromId method of the injected address, detail-user
 * or dashboard-type mapper, which yields a reference object carrying only that id. The list
 * methods reuse the single-item methods element by element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBAddress;
import vn.prireto.tpf.domain.TBCity;
import vn.prireto.tpf.domain.TBCountry;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDashboardType;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBDistrict;
import vn.prireto.tpf.domain.TBWard;
import vn.prireto.tpf.service.dto.TBCustomerDTO;

@Component
public class TBCustomerMapperImpl implements TBCustomerMapper {

    /**
     * Spring injects these three mappers before any call. toEntity dereferences all of them for a
     * non-null DTO, so an instance created with new outside the container would throw
     * NullPointerException there.
     */
    @Autowired
    private TBAddressMapper tBAddressMapper;
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    @Autowired
    private TBDashboardTypeMapper tBDashboardTypeMapper;

    /**
     * Null input gives null, and an empty list gives a new empty list. Otherwise the result keeps
     * the input's size and order, and a null element becomes a null entry because toEntity returns
     * null for it.
     */
    @Override
    public List<TBCustomer> toEntity(List<TBCustomerDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBCustomer> list = new ArrayList<TBCustomer>( dtoList.size() );
        for ( TBCustomerDTO tBCustomerDTO : dtoList ) {
            list.add( toEntity( tBCustomerDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: the result has the same size and order, and null is returned both
     * for null input and for each null element.
     */
    @Override
    public List<TBCustomerDTO> toDto(List<TBCustomer> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBCustomerDTO> list = new ArrayList<TBCustomerDTO>( entityList.size() );
        for ( TBCustomer tBCustomer : entityList ) {
            list.add( toDto( tBCustomer ) );
        }

        return list;
    }

    /**
     * Nested values are copied only when non-null, so a missing link leaves the DTO property at
     * its initial value. Direct properties are copied even when they are null.
     */
    @Override
    public TBCustomerDTO toDto(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }

        TBCustomerDTO tBCustomerDTO = new TBCustomerDTO();

        // Worked case: an address with a country but no city sets country and countryId. city and
        // cityId stay unset, because tBCustomerTbAddressTbCityName and tBCustomerTbAddressTbCityId
        // both stop at the null city.
        String country = tBCustomerTbAddressTbCountryName( tBCustomer );
        if ( country != null ) {
            tBCustomerDTO.setCountry( country );
        }
        String address = tBCustomerTbAddressAddress( tBCustomer );
        if ( address != null ) {
            tBCustomerDTO.setAddress( address );
        }
        String city = tBCustomerTbAddressTbCityName( tBCustomer );
        if ( city != null ) {
            tBCustomerDTO.setCity( city );
        }
        Long cityId = tBCustomerTbAddressTbCityId( tBCustomer );
        if ( cityId != null ) {
            tBCustomerDTO.setCityId( cityId );
        }
        Long wardId = tBCustomerTbAddressTbWardId( tBCustomer );
        if ( wardId != null ) {
            tBCustomerDTO.setWardId( wardId );
        }
        String ward = tBCustomerTbAddressTbWardName( tBCustomer );
        if ( ward != null ) {
            tBCustomerDTO.setWard( ward );
        }
        Long countryId = tBCustomerTbAddressTbCountryId( tBCustomer );
        if ( countryId != null ) {
            tBCustomerDTO.setCountryId( countryId );
        }
        // The local is named id, but it holds the address's id, not the customer's. The customer's
        // own id is copied further down.
        Long id = tBCustomerTbAddressId( tBCustomer );
        if ( id != null ) {
            tBCustomerDTO.setTbAddressId( id );
        }
        Long districtId = tBCustomerTbAddressTbDistrictId( tBCustomer );
        if ( districtId != null ) {
            tBCustomerDTO.setDistrictId( districtId );
        }
        // Each of the three user links is reduced to the detail user's id. None of that user's
        // other data reaches the DTO.
        Long modifiedById = tBCustomerModifiedById( tBCustomer );
        if ( modifiedById != null ) {
            tBCustomerDTO.setModifiedById( modifiedById );
        }
        String district = tBCustomerTbAddressTbDistrictName( tBCustomer );
        if ( district != null ) {
            tBCustomerDTO.setDistrict( district );
        }
        Long deletedById = tBCustomerDeletedById( tBCustomer );
        if ( deletedById != null ) {
            tBCustomerDTO.setDeletedById( deletedById );
        }
        Long createdById = tBCustomerCreatedById( tBCustomer );
        if ( createdById != null ) {
            tBCustomerDTO.setCreatedById( createdById );
        }
        Long tbDashboardTypeId = tBCustomerTbDashboardTypeId( tBCustomer );
        if ( tbDashboardTypeId != null ) {
            tBCustomerDTO.setTbDashboardTypeId( tbDashboardTypeId );
        }
        // Direct properties need no helper because they are read from the customer itself, which
        // was already checked for null on entry.
        tBCustomerDTO.setId( tBCustomer.getId() );
        tBCustomerDTO.setName( tBCustomer.getName() );
        tBCustomerDTO.setPhone( tBCustomer.getPhone() );
        tBCustomerDTO.setEmail( tBCustomer.getEmail() );
        tBCustomerDTO.setSlugName( tBCustomer.getSlugName() );
        tBCustomerDTO.setIsActivated( tBCustomer.getIsActivated() );
        tBCustomerDTO.setCreatedDate( tBCustomer.getCreatedDate() );
        tBCustomerDTO.setModifiedDate( tBCustomer.getModifiedDate() );
        tBCustomerDTO.setDeletedDate( tBCustomer.getDeletedDate() );
        tBCustomerDTO.setAreaM2( tBCustomer.getAreaM2() );
        tBCustomerDTO.setApiKey( tBCustomer.getApiKey() );

        return tBCustomerDTO;
    }

    /**
     * Builds a fresh entity without loading anything, so the result holds only what the DTO
     * carries. Every association is either an id-only placeholder or null.
     */
    @Override
    public TBCustomer toEntity(TBCustomerDTO tbCustomerDTO) {
        if ( tbCustomerDTO == null ) {
            return null;
        }

        TBCustomer tBCustomer = new TBCustomer();

        // Example: modifiedById 7 gives a TBDetailUser whose only set property is id 7, and a null
        // modifiedById leaves modifiedBy null. createdBy and deletedBy follow the same rule.
        tBCustomer.setModifiedBy( tBDetailUserMapper.fromId( tbCustomerDTO.getModifiedById() ) );
        // The address reference is built from the id alone, through TBAddressMapper.fromId.
        tBCustomer.setTbAddress( tBAddressMapper.fromId( tbCustomerDTO.getTbAddressId() ) );
        tBCustomer.setCreatedBy( tBDetailUserMapper.fromId( tbCustomerDTO.getCreatedById() ) );
        tBCustomer.setTbDashboardType( tBDashboardTypeMapper.fromId( tbCustomerDTO.getTbDashboardTypeId() ) );
        tBCustomer.setDeletedBy( tBDetailUserMapper.fromId( tbCustomerDTO.getDeletedById() ) );
        // Unlike the associations, these values are copied even when null, so a DTO lacking a
        // field produces an entity with that field null.
        tBCustomer.setId( tbCustomerDTO.getId() );
        tBCustomer.setName( tbCustomerDTO.getName() );
        tBCustomer.setPhone( tbCustomerDTO.getPhone() );
        tBCustomer.setEmail( tbCustomerDTO.getEmail() );
        tBCustomer.setSlugName( tbCustomerDTO.getSlugName() );
        tBCustomer.setAreaM2( tbCustomerDTO.getAreaM2() );
        tBCustomer.setIsActivated( tbCustomerDTO.getIsActivated() );
        tBCustomer.setCreatedDate( tbCustomerDTO.getCreatedDate() );
        tBCustomer.setModifiedDate( tbCustomerDTO.getModifiedDate() );
        tBCustomer.setDeletedDate( tbCustomerDTO.getDeletedDate() );
        tBCustomer.setApiKey( tbCustomerDTO.getApiKey() );

        return tBCustomer;
    }

    /**
     * Walks from the customer to its address, then the country, then the name, returning null at
     * the first missing link so callers need only one null check. The final null test returns the
     * same value either way.
     */
    private String tBCustomerTbAddressTbCountryName(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBCountry tbCountry = tbAddress.getTbCountry();
        if ( tbCountry == null ) {
            return null;
        }
        String name = tbCountry.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Same pattern one level shallower: the customer, then its address, then that address's text.
     */
    private String tBCustomerTbAddressAddress(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        String address = tbAddress.getAddress();
        if ( address == null ) {
            return null;
        }
        return address;
    }

    private String tBCustomerTbAddressTbCityName(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBCity tbCity = tbAddress.getTbCity();
        if ( tbCity == null ) {
            return null;
        }
        String name = tbCity.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Gives the city's id whether or not the city has a name. tBCustomerTbAddressTbCityName reads
     * the name from the same city separately.
     */
    private Long tBCustomerTbAddressTbCityId(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBCity tbCity = tbAddress.getTbCity();
        if ( tbCity == null ) {
            return null;
        }
        Long id = tbCity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCustomerTbAddressTbWardId(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBWard tbWard = tbAddress.getTbWard();
        if ( tbWard == null ) {
            return null;
        }
        Long id = tbWard.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private String tBCustomerTbAddressTbWardName(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBWard tbWard = tbAddress.getTbWard();
        if ( tbWard == null ) {
            return null;
        }
        String name = tbWard.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Reads the country id through the same chain as the country name, so both stay unset in the
     * DTO when the address has no country.
     */
    private Long tBCustomerTbAddressTbCountryId(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBCountry tbCountry = tbAddress.getTbCountry();
        if ( tbCountry == null ) {
            return null;
        }
        Long id = tbCountry.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the address's own id, which toDto stores as tbAddressId.
     */
    private Long tBCustomerTbAddressId(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        Long id = tbAddress.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCustomerTbAddressTbDistrictId(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBDistrict tbDistrict = tbAddress.getTbDistrict();
        if ( tbDistrict == null ) {
            return null;
        }
        Long id = tbDistrict.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Reduces the modifying user to an id. tBCustomerDeletedById and tBCustomerCreatedById apply
     * the same two-step walk to their own links.
     */
    private Long tBCustomerModifiedById(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBCustomer.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private String tBCustomerTbAddressTbDistrictName(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBAddress tbAddress = tBCustomer.getTbAddress();
        if ( tbAddress == null ) {
            return null;
        }
        TBDistrict tbDistrict = tbAddress.getTbDistrict();
        if ( tbDistrict == null ) {
            return null;
        }
        String name = tbDistrict.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBCustomerDeletedById(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBCustomer.getDeletedBy();
        if ( deletedBy == null ) {
            return null;
        }
        Long id = deletedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCustomerCreatedById(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBDetailUser createdBy = tBCustomer.getCreatedBy();
        if ( createdBy == null ) {
            return null;
        }
        Long id = createdBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Reduces the dashboard type to its id, the only part of it the customer DTO holds.
     */
    private Long tBCustomerTbDashboardTypeId(TBCustomer tBCustomer) {
        if ( tBCustomer == null ) {
            return null;
        }
        TBDashboardType tbDashboardType = tBCustomer.getTbDashboardType();
        if ( tbDashboardType == null ) {
            return null;
        }
        Long id = tbDashboardType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
