/*
 * Converts supplies orders between their persistence entity and their DTO, one object at a time or
 * a whole list at a time. Going to the DTO, each related vendor and user object is reduced to its
 * id by the private helpers at the bottom, which return null instead of failing when a link is
 * missing. Going back to the entity, those ids are turned back into related objects by the
 * injected vendor and detail-user mappers' fromId. The list methods call the single-object methods
 * for each element and keep the input order. Other fields are copied across unchanged.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBSuppliesOrder;
import vn.prireto.tpf.domain.TBVendor;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDTO;

@Component
public class TBSuppliesOrderMapperImpl implements TBSuppliesOrderMapper {

    /**
     * Used only by toEntity, to turn the DTO's tbVendorId back into a vendor object through
     * fromId.
     */
    @Autowired
    private TBVendorMapper tBVendorMapper;

    /**
     * Used only by toEntity, where it rebuilds all three user links (modifiedBy, createdBy,
     * deletedBy) from their ids through fromId.
     */
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    @Override
    public List<TBSuppliesOrder> toEntity(List<TBSuppliesOrderDTO> dtoList) {
        // A null list gives null rather than an empty list. An empty list gives a new empty list.
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input. A null element is passed to toEntity, which returns null, so the
        // output holds a null at the same position.
        List<TBSuppliesOrder> list = new ArrayList<TBSuppliesOrder>( dtoList.size() );
        for ( TBSuppliesOrderDTO tBSuppliesOrderDTO : dtoList ) {
            list.add( toEntity( tBSuppliesOrderDTO ) );
        }

        return list;
    }

    @Override
    public List<TBSuppliesOrderDTO> toDto(List<TBSuppliesOrder> entityList) {
        // Same null and empty rules as the DTO-to-entity list method.
        if ( entityList == null ) {
            return null;
        }

        List<TBSuppliesOrderDTO> list = new ArrayList<TBSuppliesOrderDTO>( entityList.size() );
        for ( TBSuppliesOrder tBSuppliesOrder : entityList ) {
            list.add( toDto( tBSuppliesOrder ) );
        }

        return list;
    }

    @Override
    public TBSuppliesOrderDTO toDto(TBSuppliesOrder tBSuppliesOrder) {
        if ( tBSuppliesOrder == null ) {
            return null;
        }

        TBSuppliesOrderDTO tBSuppliesOrderDTO = new TBSuppliesOrderDTO();

        // Each helper returns null when the link or its id is absent, and then the setter is
        // skipped. For example, an order with no deletedBy user leaves the DTO's deletedById as
        // the DTO itself set it.
        Long id = tBSuppliesOrderDeletedById( tBSuppliesOrder );
        if ( id != null ) {
            tBSuppliesOrderDTO.setDeletedById( id );
        }
        Long id1 = tBSuppliesOrderModifiedById( tBSuppliesOrder );
        if ( id1 != null ) {
            tBSuppliesOrderDTO.setModifiedById( id1 );
        }
        Long id2 = tBSuppliesOrderCreatedById( tBSuppliesOrder );
        if ( id2 != null ) {
            tBSuppliesOrderDTO.setCreatedById( id2 );
        }
        Long id3 = tBSuppliesOrderTbVendorId( tBSuppliesOrder );
        if ( id3 != null ) {
            tBSuppliesOrderDTO.setTbVendorId( id3 );
        }
        // Plain fields are copied as they are, with no conversion or checks.
        tBSuppliesOrderDTO.setId( tBSuppliesOrder.getId() );
        tBSuppliesOrderDTO.setStatus( tBSuppliesOrder.getStatus() );
        tBSuppliesOrderDTO.setOrderDate( tBSuppliesOrder.getOrderDate() );
        tBSuppliesOrderDTO.setReceiveDate( tBSuppliesOrder.getReceiveDate() );
        tBSuppliesOrderDTO.setTotalPrice( tBSuppliesOrder.getTotalPrice() );
        tBSuppliesOrderDTO.setDescription( tBSuppliesOrder.getDescription() );
        tBSuppliesOrderDTO.setCreatedDate( tBSuppliesOrder.getCreatedDate() );
        tBSuppliesOrderDTO.setModifiedDate( tBSuppliesOrder.getModifiedDate() );
        tBSuppliesOrderDTO.setDeletedDate( tBSuppliesOrder.getDeletedDate() );

        return tBSuppliesOrderDTO;
    }

    @Override
    public TBSuppliesOrder toEntity(TBSuppliesOrderDTO tBSuppliesOrderDTO) {
        if ( tBSuppliesOrderDTO == null ) {
            return null;
        }

        TBSuppliesOrder tBSuppliesOrder = new TBSuppliesOrder();

        // Whatever fromId returns for each id becomes the link, including for a null id, so the
        // result is decided by the vendor and user mappers.
        tBSuppliesOrder.setTbVendor( tBVendorMapper.fromId( tBSuppliesOrderDTO.getTbVendorId() ) );
        tBSuppliesOrder.setModifiedBy( tBDetailUserMapper.fromId( tBSuppliesOrderDTO.getModifiedById() ) );
        tBSuppliesOrder.setCreatedBy( tBDetailUserMapper.fromId( tBSuppliesOrderDTO.getCreatedById() ) );
        tBSuppliesOrder.setDeletedBy( tBDetailUserMapper.fromId( tBSuppliesOrderDTO.getDeletedById() ) );
        tBSuppliesOrder.setId( tBSuppliesOrderDTO.getId() );
        tBSuppliesOrder.setStatus( tBSuppliesOrderDTO.getStatus() );
        tBSuppliesOrder.setOrderDate( tBSuppliesOrderDTO.getOrderDate() );
        tBSuppliesOrder.setReceiveDate( tBSuppliesOrderDTO.getReceiveDate() );
        tBSuppliesOrder.setTotalPrice( tBSuppliesOrderDTO.getTotalPrice() );
        tBSuppliesOrder.setDescription( tBSuppliesOrderDTO.getDescription() );
        tBSuppliesOrder.setCreatedDate( tBSuppliesOrderDTO.getCreatedDate() );
        tBSuppliesOrder.setModifiedDate( tBSuppliesOrderDTO.getModifiedDate() );
        tBSuppliesOrder.setDeletedDate( tBSuppliesOrderDTO.getDeletedDate() );

        return tBSuppliesOrder;
    }

    /**
     * Follows order to deletedBy to id. For example, a deleting user with id 7 gives 7, and a
     * missing user or a missing id gives null.
     */
    private Long tBSuppliesOrderDeletedById(TBSuppliesOrder tBSuppliesOrder) {
        if ( tBSuppliesOrder == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBSuppliesOrder.getDeletedBy();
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
     * Same null-safe walk for the modifying user. It returns null if the user or its id is
     * missing.
     */
    private Long tBSuppliesOrderModifiedById(TBSuppliesOrder tBSuppliesOrder) {
        if ( tBSuppliesOrder == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBSuppliesOrder.getModifiedBy();
        if ( modifiedBy == null ) {
            return null;
        }
        Long id = modifiedBy.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Same null-safe walk for the creating user. It returns null if the user or its id is missing.
     */
    private Long tBSuppliesOrderCreatedById(TBSuppliesOrder tBSuppliesOrder) {
        if ( tBSuppliesOrder == null ) {
            return null;
        }
        TBDetailUser createdBy = tBSuppliesOrder.getCreatedBy();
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
     * Follows order to vendor to id. For example, a vendor with id 12 gives 12, and a missing
     * vendor or a null id gives null.
     */
    private Long tBSuppliesOrderTbVendorId(TBSuppliesOrder tBSuppliesOrder) {
        if ( tBSuppliesOrder == null ) {
            return null;
        }
        TBVendor tbVendor = tBSuppliesOrder.getTbVendor();
        if ( tbVendor == null ) {
            return null;
        }
        Long id = tbVendor.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
