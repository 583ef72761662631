/*
 * Converts customer crop-type links between entity and DTO, one at a time or as lists, as a Spring
 * component. Toward the DTO, small helpers flatten each of the three references and return null at
 * the first missing link. Toward the entity, each id becomes a stub through the injected
 * crop-type, customer and activity-type mappers' fromId methods. The type names are dropped on the
 * way back, so only ids survive a round trip.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.domain.TBCropType;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBCustomerHasCropType;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeDTO;

@Component
public class TBCustomerHasCropTypeMapperImpl implements TBCustomerHasCropTypeMapper {

    /**
     * Only the fromId method of these three mappers is called, and only in toEntity.
     */
    @Autowired
    private TBCropTypeMapper tBCropTypeMapper;
    @Autowired
    private TBCustomerMapper tBCustomerMapper;
    @Autowired
    private TBActivityTypeMapper tBActivityTypeMapper;

    /**
     * A null list gives null; otherwise each element is mapped by the single-item toEntity in
     * order, and null elements give null entries. The list toDto below does the same in the other
     * direction.
     */
    @Override
    public List<TBCustomerHasCropType> toEntity(List<TBCustomerHasCropTypeDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBCustomerHasCropType> list = new ArrayList<TBCustomerHasCropType>( dtoList.size() );
        for ( TBCustomerHasCropTypeDTO tBCustomerHasCropTypeDTO : dtoList ) {
            list.add( toEntity( tBCustomerHasCropTypeDTO ) );
        }

        return list;
    }

    @Override
    public List<TBCustomerHasCropTypeDTO> toDto(List<TBCustomerHasCropType> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBCustomerHasCropTypeDTO> list = new ArrayList<TBCustomerHasCropTypeDTO>( entityList.size() );
        for ( TBCustomerHasCropType tBCustomerHasCropType : entityList ) {
            list.add( toDto( tBCustomerHasCropType ) );
        }

        return list;
    }

    /**
     * A derived value is set only when its helper returns non-null, so a link with no activity
     * type leaves both the activity-type id and name as a new DTO holds them. The link's own id is
     * copied without any check.
     */
    @Override
    public TBCustomerHasCropTypeDTO toDto(TBCustomerHasCropType tBCustomerHasCropType) {
        if ( tBCustomerHasCropType == null ) {
            return null;
        }

        TBCustomerHasCropTypeDTO tBCustomerHasCropTypeDTO = new TBCustomerHasCropTypeDTO();

        Long tbCustomerId = tBCustomerHasCropTypeTbCustomerId( tBCustomerHasCropType );
        if ( tbCustomerId != null ) {
            tBCustomerHasCropTypeDTO.setTbCustomerId( tbCustomerId );
        }
        // Name and id are read by separate helpers, each walking the reference again, so an
        // activity type with a name but a null id yields only the name.
        String tbActivityTypeName = tBCustomerHasCropTypeTbActivityTypeName( tBCustomerHasCropType );
        if ( tbActivityTypeName != null ) {
            tBCustomerHasCropTypeDTO.setTbActivityTypeName( tbActivityTypeName );
        }
        Long tbActivityTypeId = tBCustomerHasCropTypeTbActivityTypeId( tBCustomerHasCropType );
        if ( tbActivityTypeId != null ) {
            tBCustomerHasCropTypeDTO.setTbActivityTypeId( tbActivityTypeId );
        }
        Long tbCropTypeId = tBCustomerHasCropTypeTbCropTypeId( tBCustomerHasCropType );
        if ( tbCropTypeId != null ) {
            tBCustomerHasCropTypeDTO.setTbCropTypeId( tbCropTypeId );
        }
        String tbCropTypeName = tBCustomerHasCropTypeTbCropTypeName( tBCustomerHasCropType );
        if ( tbCropTypeName != null ) {
            tBCustomerHasCropTypeDTO.setTbCropTypeName( tbCropTypeName );
        }
        tBCustomerHasCropTypeDTO.setId( tBCustomerHasCropType.getId() );

        return tBCustomerHasCropTypeDTO;
    }

    /**
     * Every reference setter runs even for null ids; with the crop-type mapper's fromId, a null id
     * gives a null reference. Rebuilt references hold only an id, not a name.
     */
    @Override
    public TBCustomerHasCropType toEntity(TBCustomerHasCropTypeDTO tbCustomerHasCropTypeDTO) {
        if ( tbCustomerHasCropTypeDTO == null ) {
            return null;
        }

        TBCustomerHasCropType tBCustomerHasCropType = new TBCustomerHasCropType();

        tBCustomerHasCropType.setTbCustomer( tBCustomerMapper.fromId( tbCustomerHasCropTypeDTO.getTbCustomerId() ) );
        tBCustomerHasCropType.setTbCropType( tBCropTypeMapper.fromId( tbCustomerHasCropTypeDTO.getTbCropTypeId() ) );
        tBCustomerHasCropType.setTbActivityType( tBActivityTypeMapper.fromId( tbCustomerHasCropTypeDTO.getTbActivityTypeId() ) );
        tBCustomerHasCropType.setId( tbCustomerHasCropTypeDTO.getId() );

        return tBCustomerHasCropType;
    }

    /**
     * Each helper below follows one reference and reads one field, returning null when the link,
     * the reference or the field is missing. For a link to crop type 4 named "Rice", the crop-type
     * id helper gives 4 and the name helper gives "Rice".
     */
    private Long tBCustomerHasCropTypeTbCustomerId(TBCustomerHasCropType tBCustomerHasCropType) {
        if ( tBCustomerHasCropType == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBCustomerHasCropType.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private String tBCustomerHasCropTypeTbActivityTypeName(TBCustomerHasCropType tBCustomerHasCropType) {
        if ( tBCustomerHasCropType == null ) {
            return null;
        }
        TBActivityType tbActivityType = tBCustomerHasCropType.getTbActivityType();
        if ( tbActivityType == null ) {
            return null;
        }
        String name = tbActivityType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBCustomerHasCropTypeTbActivityTypeId(TBCustomerHasCropType tBCustomerHasCropType) {
        if ( tBCustomerHasCropType == null ) {
            return null;
        }
        TBActivityType tbActivityType = tBCustomerHasCropType.getTbActivityType();
        if ( tbActivityType == null ) {
            return null;
        }
        Long id = tbActivityType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBCustomerHasCropTypeTbCropTypeId(TBCustomerHasCropType tBCustomerHasCropType) {
        if ( tBCustomerHasCropType == null ) {
            return null;
        }
        TBCropType tbCropType = tBCustomerHasCropType.getTbCropType();
        if ( tbCropType == null ) {
            return null;
        }
        Long id = tbCropType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private String tBCustomerHasCropTypeTbCropTypeName(TBCustomerHasCropType tBCustomerHasCropType) {
        if ( tBCustomerHasCropType == null ) {
            return null;
        }
        TBCropType tbCropType = tBCustomerHasCropType.getTbCropType();
        if ( tbCropType == null ) {
            return null;
        }
        String name = tbCropType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }
}
