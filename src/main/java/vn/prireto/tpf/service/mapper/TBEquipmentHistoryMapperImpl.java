/*
 * Implements the equipment history mapping declared by the interface. toDto copies the id, event,
 * date and status, and reduces the command, user and equipment references to ids, adding the
 * equipment's name and the command's description through null-safe private helpers. toEntity goes
 * the other way and hands each id to the matching injected mapper's fromId to rebuild the
 * reference. The list methods delegate element by element, so each result has the same length and
 * order as its input.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCommand;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBEquipmentHistory;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.service.dto.TBEquipmentHistoryDTO;

@Component
public class TBEquipmentHistoryMapperImpl implements TBEquipmentHistoryMapper {

    /**
     * The three injected mappers are used only by toEntity, each to turn one id back into a
     * reference.
     */
    @Autowired
    private TBCommandMapper tBCommandMapper;
    @Autowired
    private TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper;
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;

    /**
     * Null input gives null, and a null element gives a null entry, because the single-item
     * toEntity returns null for it.
     */
    @Override
    public List<TBEquipmentHistory> toEntity(List<TBEquipmentHistoryDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBEquipmentHistory> list = new ArrayList<TBEquipmentHistory>( dtoList.size() );
        for ( TBEquipmentHistoryDTO tBEquipmentHistoryDTO : dtoList ) {
            list.add( toEntity( tBEquipmentHistoryDTO ) );
        }

        return list;
    }

    @Override
    public List<TBEquipmentHistoryDTO> toDto(List<TBEquipmentHistory> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEquipmentHistoryDTO> list = new ArrayList<TBEquipmentHistoryDTO>( entityList.size() );
        for ( TBEquipmentHistory tBEquipmentHistory : entityList ) {
            list.add( toDto( tBEquipmentHistory ) );
        }

        return list;
    }

    /**
     * For example, a history whose command has id 3 and a null description, and whose equipment is
     * named Pump, gets tbCommandId 3 and deviceName Pump, and setTbCommandDescription is never
     * called.
     */
    @Override
    public TBEquipmentHistoryDTO toDto(TBEquipmentHistory tBEquipmentHistory) {
        if ( tBEquipmentHistory == null ) {
            return null;
        }

        TBEquipmentHistoryDTO tBEquipmentHistoryDTO = new TBEquipmentHistoryDTO();

        Long tbDetailUserId = tBEquipmentHistoryTbDetailUserId( tBEquipmentHistory );
        // Each derived value is set only when its helper returns non-null; otherwise the DTO keeps
        // its own initial value.
        if ( tbDetailUserId != null ) {
            tBEquipmentHistoryDTO.setTbDetailUserId( tbDetailUserId );
        }
        String tbCommandDescription = tBEquipmentHistoryTbCommandDescription( tBEquipmentHistory );
        if ( tbCommandDescription != null ) {
            tBEquipmentHistoryDTO.setTbCommandDescription( tbCommandDescription );
        }
        Long tbCommandId = tBEquipmentHistoryTbCommandId( tBEquipmentHistory );
        if ( tbCommandId != null ) {
            tBEquipmentHistoryDTO.setTbCommandId( tbCommandId );
        }
        // The equipment's name is stored in deviceName, a DTO field whose name does not match the
        // entity path it comes from.
        String name = tBEquipmentHistoryTbEquipmentOfCustomerName( tBEquipmentHistory );
        if ( name != null ) {
            tBEquipmentHistoryDTO.setDeviceName( name );
        }
        Long tbEquipmentOfCustomerId = tBEquipmentHistoryTbEquipmentOfCustomerId( tBEquipmentHistory );
        if ( tbEquipmentOfCustomerId != null ) {
            tBEquipmentHistoryDTO.setTbEquipmentOfCustomerId( tbEquipmentOfCustomerId );
        }
        // Direct fields are copied unconditionally, nulls included.
        tBEquipmentHistoryDTO.setId( tBEquipmentHistory.getId() );
        tBEquipmentHistoryDTO.setEvent( tBEquipmentHistory.getEvent() );
        tBEquipmentHistoryDTO.setDateOccurred( tBEquipmentHistory.getDateOccurred() );
        tBEquipmentHistoryDTO.setStatus( tBEquipmentHistory.getStatus() );

        return tBEquipmentHistoryDTO;
    }

    /**
     * Each reference ends up holding only what fromId builds from its id. deviceName and
     * tbCommandDescription are never read here, so any change made to them in the DTO does not
     * reach the entity.
     */
    @Override
    public TBEquipmentHistory toEntity(TBEquipmentHistoryDTO tBEquipmentHistoryDTO) {
        if ( tBEquipmentHistoryDTO == null ) {
            return null;
        }

        TBEquipmentHistory tBEquipmentHistory = new TBEquipmentHistory();

        // The user reference is resolved before the equipment and command references, but none of
        // these calls depends on another, so their order has no effect.
        tBEquipmentHistory.settbDetailUser( tBDetailUserMapper.fromId( tBEquipmentHistoryDTO.getTbDetailUserId() ) );
        tBEquipmentHistory.setTbEquipmentOfCustomer( tBEquipmentOfCustomerMapper.fromId( tBEquipmentHistoryDTO.getTbEquipmentOfCustomerId() ) );
        tBEquipmentHistory.setTbCommand( tBCommandMapper.fromId( tBEquipmentHistoryDTO.getTbCommandId() ) );
        tBEquipmentHistory.setId( tBEquipmentHistoryDTO.getId() );
        tBEquipmentHistory.setEvent( tBEquipmentHistoryDTO.getEvent() );
        tBEquipmentHistory.setDateOccurred( tBEquipmentHistoryDTO.getDateOccurred() );
        tBEquipmentHistory.setStatus( tBEquipmentHistoryDTO.getStatus() );

        return tBEquipmentHistory;
    }

    /**
     * Walks from the history to its user and then to the user's id, returning null at the first
     * missing link.
     */
    private Long tBEquipmentHistoryTbDetailUserId(TBEquipmentHistory tBEquipmentHistory) {
        if ( tBEquipmentHistory == null ) {
            return null;
        }
        TBDetailUser tbDetailUser = tBEquipmentHistory.gettbDetailUser();
        if ( tbDetailUser == null ) {
            return null;
        }
        Long id = tbDetailUser.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Reads the same command as the command id helper, so both return null when the history has no
     * command.
     */
    private String tBEquipmentHistoryTbCommandDescription(TBEquipmentHistory tBEquipmentHistory) {
        if ( tBEquipmentHistory == null ) {
            return null;
        }
        TBCommand tbCommand = tBEquipmentHistory.getTbCommand();
        if ( tbCommand == null ) {
            return null;
        }
        String description = tbCommand.getDescription();
        if ( description == null ) {
            return null;
        }
        return description;
    }

    private Long tBEquipmentHistoryTbCommandId(TBEquipmentHistory tBEquipmentHistory) {
        if ( tBEquipmentHistory == null ) {
            return null;
        }
        TBCommand tbCommand = tBEquipmentHistory.getTbCommand();
        if ( tbCommand == null ) {
            return null;
        }
        Long id = tbCommand.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Follows the same equipment reference as the equipment id helper, but returns its name, which
     * feeds deviceName.
     */
    private String tBEquipmentHistoryTbEquipmentOfCustomerName(TBEquipmentHistory tBEquipmentHistory) {
        if ( tBEquipmentHistory == null ) {
            return null;
        }
        TBEquipmentOfCustomer tbEquipmentOfCustomer = tBEquipmentHistory.getTbEquipmentOfCustomer();
        if ( tbEquipmentOfCustomer == null ) {
            return null;
        }
        String name = tbEquipmentOfCustomer.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private Long tBEquipmentHistoryTbEquipmentOfCustomerId(TBEquipmentHistory tBEquipmentHistory) {
        if ( tBEquipmentHistory == null ) {
            return null;
        }
        TBEquipmentOfCustomer tbEquipmentOfCustomer = tBEquipmentHistory.getTbEquipmentOfCustomer();
        if ( tbEquipmentOfCustomer == null ) {
            return null;
        }
        Long id = tbEquipmentOfCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
