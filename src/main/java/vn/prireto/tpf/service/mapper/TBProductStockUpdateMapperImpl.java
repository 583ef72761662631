/*
 * Converts TBProductStockUpdate entities to DTOs and back, one at a time or as lists, as a Spring
 * component. Going to the DTO, five private helpers each follow the update into its product block
 * details or activity and return one value, or null at the first missing link. A value is copied
 * only when it is not null. Going back, only the activity and block details ids are turned into
 * links again, through the two injected mappers, along with the update's own fields. The list
 * methods hand each element to the single-item methods.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBProductBlockDetails;
import vn.prireto.tpf.domain.TBProductStockUpdate;
import vn.prireto.tpf.service.dto.TBProductStockUpdateDTO;

@Component
public class TBProductStockUpdateMapperImpl implements TBProductStockUpdateMapper {

    /**
     * Used only in toEntity, to turn the DTO's two ids back into linked objects through fromId.
     */
    @Autowired
    private TBProductBlockDetailsMapper tBProductBlockDetailsMapper;
    @Autowired
    private TBActivityMapper tBActivityMapper;

    @Override
    public List<TBProductStockUpdate> toEntity(List<TBProductStockUpdateDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBProductStockUpdate> list = new ArrayList<TBProductStockUpdate>( dtoList.size() );
        for ( TBProductStockUpdateDTO tBProductStockUpdateDTO : dtoList ) {
            list.add( toEntity( tBProductStockUpdateDTO ) );
        }

        return list;
    }

    @Override
    public List<TBProductStockUpdateDTO> toDto(List<TBProductStockUpdate> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBProductStockUpdateDTO> list = new ArrayList<TBProductStockUpdateDTO>( entityList.size() );
        for ( TBProductStockUpdate tBProductStockUpdate : entityList ) {
            list.add( toDto( tBProductStockUpdate ) );
        }

        return list;
    }

    @Override
    public TBProductStockUpdateDTO toDto(TBProductStockUpdate tBProductStockUpdate) {
        if ( tBProductStockUpdate == null ) {
            return null;
        }

        TBProductStockUpdateDTO tBProductStockUpdateDTO = new TBProductStockUpdateDTO();

        // The entity name is two links away: update, then block details, then tbEntity, then name.
        // Block details with no tbEntity just leave this DTO field unset.
        String tbEntityName = tBProductStockUpdateTbProductBlockDetailsTbEntityName( tBProductStockUpdate );
        if ( tbEntityName != null ) {
            tBProductStockUpdateDTO.setTbProductBlockDetailsEntityName( tbEntityName );
        }
        Long id = tBProductStockUpdateTbActivityId( tBProductStockUpdate );
        if ( id != null ) {
            tBProductStockUpdateDTO.setTbActivityId( id );
        }
        String code = tBProductStockUpdateTbProductBlockDetailsCode( tBProductStockUpdate );
        if ( code != null ) {
            tBProductStockUpdateDTO.setTbProductBlockDetailsCode( code );
        }
        // This is the block details' own quantity. It goes into a separate DTO field from the
        // update's quantity copied below, and the two are never combined.
        Double quantity = tBProductStockUpdateTbProductBlockDetailsQuantity( tBProductStockUpdate );
        if ( quantity != null ) {
            tBProductStockUpdateDTO.setTbProductBlockDetailsQuantity( quantity );
        }
        Long id1 = tBProductStockUpdateTbProductBlockDetailsId( tBProductStockUpdate );
        if ( id1 != null ) {
            tBProductStockUpdateDTO.setTbProductBlockDetailsId( id1 );
        }
        // The update's own fields are copied directly, nulls included. None of them comes from the
        // linked objects.
        tBProductStockUpdateDTO.setId( tBProductStockUpdate.getId() );
        tBProductStockUpdateDTO.setUpdateDate( tBProductStockUpdate.getUpdateDate() );
        tBProductStockUpdateDTO.setAction( tBProductStockUpdate.getAction() );
        tBProductStockUpdateDTO.setQuantity( tBProductStockUpdate.getQuantity() );
        tBProductStockUpdateDTO.setDescription( tBProductStockUpdate.getDescription() );
        tBProductStockUpdateDTO.setUpdateBy( tBProductStockUpdate.getUpdateBy() );

        return tBProductStockUpdateDTO;
    }

    @Override
    public TBProductStockUpdate toEntity(TBProductStockUpdateDTO tBProductStockUpdateDTO) {
        if ( tBProductStockUpdateDTO == null ) {
            return null;
        }

        TBProductStockUpdate tBProductStockUpdate = new TBProductStockUpdate();

        // fromId is called even with a null id, so both links are always set to whatever it
        // returns.
        tBProductStockUpdate.setTbActivity( tBActivityMapper.fromId( tBProductStockUpdateDTO.getTbActivityId() ) );
        tBProductStockUpdate.setTbProductBlockDetails( tBProductBlockDetailsMapper.fromId( tBProductStockUpdateDTO.getTbProductBlockDetailsId() ) );
        tBProductStockUpdate.setId( tBProductStockUpdateDTO.getId() );
        tBProductStockUpdate.setUpdateDate( tBProductStockUpdateDTO.getUpdateDate() );
        tBProductStockUpdate.setAction( tBProductStockUpdateDTO.getAction() );
        tBProductStockUpdate.setQuantity( tBProductStockUpdateDTO.getQuantity() );
        tBProductStockUpdate.setDescription( tBProductStockUpdateDTO.getDescription() );
        tBProductStockUpdate.setUpdateBy( tBProductStockUpdateDTO.getUpdateBy() );

        return tBProductStockUpdate;
    }

    /**
     * Returns null if the update, its block details, their tbEntity or the name is missing. Each
     * check guards the next getter call.
     */
    private String tBProductStockUpdateTbProductBlockDetailsTbEntityName(TBProductStockUpdate tBProductStockUpdate) {
        if ( tBProductStockUpdate == null ) {
            return null;
        }
        TBProductBlockDetails tbProductBlockDetails = tBProductStockUpdate.getTbProductBlockDetails();
        if ( tbProductBlockDetails == null ) {
            return null;
        }
        TBEntity tbEntity = tbProductBlockDetails.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        String name = tbEntity.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Reads the activity id safely: a null at either link gives null.
     */
    private Long tBProductStockUpdateTbActivityId(TBProductStockUpdate tBProductStockUpdate) {
        if ( tBProductStockUpdate == null ) {
            return null;
        }
        TBActivity tbActivity = tBProductStockUpdate.getTbActivity();
        if ( tbActivity == null ) {
            return null;
        }
        Long id = tbActivity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Reads the block details code safely. toDto copies it only when the result is not null.
     */
    private String tBProductStockUpdateTbProductBlockDetailsCode(TBProductStockUpdate tBProductStockUpdate) {
        if ( tBProductStockUpdate == null ) {
            return null;
        }
        TBProductBlockDetails tbProductBlockDetails = tBProductStockUpdate.getTbProductBlockDetails();
        if ( tbProductBlockDetails == null ) {
            return null;
        }
        String code = tbProductBlockDetails.getCode();
        if ( code == null ) {
            return null;
        }
        return code;
    }

    /**
     * Reads the block details' quantity, not the update's own quantity, returning null at the
     * first missing link.
     */
    private Double tBProductStockUpdateTbProductBlockDetailsQuantity(TBProductStockUpdate tBProductStockUpdate) {
        if ( tBProductStockUpdate == null ) {
            return null;
        }
        TBProductBlockDetails tbProductBlockDetails = tBProductStockUpdate.getTbProductBlockDetails();
        if ( tbProductBlockDetails == null ) {
            return null;
        }
        Double quantity = tbProductBlockDetails.getQuantity();
        if ( quantity == null ) {
            return null;
        }
        return quantity;
    }

    /**
     * Reads the block details id safely. toDto sets tbProductBlockDetailsId only when this is not
     * null.
     */
    private Long tBProductStockUpdateTbProductBlockDetailsId(TBProductStockUpdate tBProductStockUpdate) {
        if ( tBProductStockUpdate == null ) {
            return null;
        }
        TBProductBlockDetails tbProductBlockDetails = tBProductStockUpdate.getTbProductBlockDetails();
        if ( tbProductBlockDetails == null ) {
            return null;
        }
        Long id = tbProductBlockDetails.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
