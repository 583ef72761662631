/*
 * Converts TBEnvironmentUpdate to TBEnvironmentUpdateDTO and back, singly or as lists. Going to
 * the DTO, the linked environmental parameter, activity and customer equipment are flattened into
 * ids, names, unit and description by private helpers that return null at the first missing link;
 * id, index and times are copied directly. Going back, only the three ids are read and each
 * becomes a reference through the matching injected mapper's fromId, so names, unit and
 * description in a DTO never reach the entity. The list methods loop over the single-object ones.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBActivity;
import vn.prireto.tpf.domain.TBEnvironmentUpdate;
import vn.prireto.tpf.domain.TBEnvironmentalParameter;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateDTO;

@Component
public class TBEnvironmentUpdateMapperImpl implements TBEnvironmentUpdateMapper {

    /**
     * Filled by Spring field injection; toEntity uses all three without null checks, so the bean
     * must come from the container rather than plain construction.
     */
    @Autowired
    private TBEnvironmentalParameterMapper tBEnvironmentalParameterMapper;
    @Autowired
    private TBActivityMapper tBActivityMapper;
    @Autowired
    private TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper;

    /**
     * A null list gives null; each element, null included, goes through toEntity, so [dtoA, null]
     * becomes [updateA, null].
     */
    @Override
    public List<TBEnvironmentUpdate> toEntity(List<TBEnvironmentUpdateDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Presized to the input length, since exactly one entry is added per element.
        List<TBEnvironmentUpdate> list = new ArrayList<TBEnvironmentUpdate>( dtoList.size() );
        for ( TBEnvironmentUpdateDTO tBEnvironmentUpdateDTO : dtoList ) {
            list.add( toEntity( tBEnvironmentUpdateDTO ) );
        }

        return list;
    }

    /**
     * Same rule as the list toEntity, delegating each element to toDto.
     */
    @Override
    public List<TBEnvironmentUpdateDTO> toDto(List<TBEnvironmentUpdate> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBEnvironmentUpdateDTO> list = new ArrayList<TBEnvironmentUpdateDTO>( entityList.size() );
        for ( TBEnvironmentUpdate tBEnvironmentUpdate : entityList ) {
            list.add( toDto( tBEnvironmentUpdate ) );
        }

        return list;
    }

    /**
     * Fills each flattened field only when its helper finds a value, then copies id, index and
     * times.
     */
    @Override
    public TBEnvironmentUpdateDTO toDto(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }

        TBEnvironmentUpdateDTO tBEnvironmentUpdateDTO = new TBEnvironmentUpdateDTO();

        // When the linked object or its value is null the setter is skipped and the DTO field
        // keeps its starting value. Example: a parameter with a name but a null unit fills
        // tbEnvironmentalName and leaves tbEnvironmentalUnit untouched.
        Long tbActivityId = tBEnvironmentUpdateTbActivityId( tBEnvironmentUpdate );
        if ( tbActivityId != null ) {
            tBEnvironmentUpdateDTO.setTbActivityId( tbActivityId );
        }
        String tbEnvironmentalName = tBEnvironmentUpdateTbEnvironmentalParameterName( tBEnvironmentUpdate );
        if ( tbEnvironmentalName != null ) {
            tBEnvironmentUpdateDTO.setTbEnvironmentalName( tbEnvironmentalName );
        }
        Long tbEquipmentOfCustomerId = tBEnvironmentUpdateTbEquipmentOfCustomerId( tBEnvironmentUpdate );
        if ( tbEquipmentOfCustomerId != null ) {
            tBEnvironmentUpdateDTO.setTbEquipmentOfCustomerId( tbEquipmentOfCustomerId );
        }
        Long tbEnvironmentalId = tBEnvironmentUpdateTbEnvironmentalParameterId( tBEnvironmentUpdate );
        if ( tbEnvironmentalId != null ) {
            tBEnvironmentUpdateDTO.setTbEnvironmentalId( tbEnvironmentalId );
        }
        String tbEquipmentOfCustomerName = tBEnvironmentUpdateTbEquipmentOfCustomerName( tBEnvironmentUpdate );
        if ( tbEquipmentOfCustomerName != null ) {
            tBEnvironmentUpdateDTO.setTbEquipmentOfCustomerName( tbEquipmentOfCustomerName );
        }
        // The parameter's description and unit land in tbEnvironmentalDescription and
        // tbEnvironmentalUnit, prefixed names on the DTO side only.
        String description = tBEnvironmentUpdateTbEnvironmentalParameterDescription( tBEnvironmentUpdate );
        if ( description != null ) {
            tBEnvironmentUpdateDTO.setTbEnvironmentalDescription( description );
        }
        String unit = tBEnvironmentUpdateTbEnvironmentalParameterUnit( tBEnvironmentUpdate );
        if ( unit != null ) {
            tBEnvironmentUpdateDTO.setTbEnvironmentalUnit( unit );
        }
        // Plain fields are copied with no null check, nulls included.
        tBEnvironmentUpdateDTO.setId( tBEnvironmentUpdate.getId() );
        tBEnvironmentUpdateDTO.setIndex( tBEnvironmentUpdate.getIndex() );
        tBEnvironmentUpdateDTO.setTimes( tBEnvironmentUpdate.getTimes() );

        return tBEnvironmentUpdateDTO;
    }

    /**
     * Rebuilds an update from a DTO; each reference setter runs even for a null id, so the result
     * for a missing id depends on the fromId of the mapper used.
     */
    @Override
    public TBEnvironmentUpdate toEntity(TBEnvironmentUpdateDTO tBEnvironmentUpdateDTO) {
        if ( tBEnvironmentUpdateDTO == null ) {
            return null;
        }

        TBEnvironmentUpdate tBEnvironmentUpdate = new TBEnvironmentUpdate();

        // tbEnvironmentalId is the DTO's name for the environmental parameter's id.
        tBEnvironmentUpdate.setTbEnvironmentalParameter( tBEnvironmentalParameterMapper.fromId( tBEnvironmentUpdateDTO.getTbEnvironmentalId() ) );
        tBEnvironmentUpdate.setTbEquipmentOfCustomer( tBEquipmentOfCustomerMapper.fromId( tBEnvironmentUpdateDTO.getTbEquipmentOfCustomerId() ) );
        tBEnvironmentUpdate.setTbActivity( tBActivityMapper.fromId( tBEnvironmentUpdateDTO.getTbActivityId() ) );
        tBEnvironmentUpdate.setId( tBEnvironmentUpdateDTO.getId() );
        tBEnvironmentUpdate.setIndex( tBEnvironmentUpdateDTO.getIndex() );
        tBEnvironmentUpdate.setTimes( tBEnvironmentUpdateDTO.getTimes() );

        return tBEnvironmentUpdate;
    }

    /**
     * Entity, then activity, then id; null at any step gives null.
     */
    private Long tBEnvironmentUpdateTbActivityId(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }
        TBActivity tbActivity = tBEnvironmentUpdate.getTbActivity();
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
     * Reads the parameter's name; this and the id, description and unit helpers each fetch the
     * parameter again on their own.
     */
    private String tBEnvironmentUpdateTbEnvironmentalParameterName(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = tBEnvironmentUpdate.getTbEnvironmentalParameter();
        if ( tbEnvironmentalParameter == null ) {
            return null;
        }
        String name = tbEnvironmentalParameter.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Equipment id, null if the update has no equipment or the id is null.
     */
    private Long tBEnvironmentUpdateTbEquipmentOfCustomerId(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }
        TBEquipmentOfCustomer tbEquipmentOfCustomer = tBEnvironmentUpdate.getTbEquipmentOfCustomer();
        if ( tbEquipmentOfCustomer == null ) {
            return null;
        }
        Long id = tbEquipmentOfCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Parameter id, stored in the DTO as tbEnvironmentalId.
     */
    private Long tBEnvironmentUpdateTbEnvironmentalParameterId(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = tBEnvironmentUpdate.getTbEnvironmentalParameter();
        if ( tbEnvironmentalParameter == null ) {
            return null;
        }
        Long id = tbEnvironmentalParameter.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Equipment name, null when the equipment or its name is missing.
     */
    private String tBEnvironmentUpdateTbEquipmentOfCustomerName(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }
        TBEquipmentOfCustomer tbEquipmentOfCustomer = tBEnvironmentUpdate.getTbEquipmentOfCustomer();
        if ( tbEquipmentOfCustomer == null ) {
            return null;
        }
        String name = tbEquipmentOfCustomer.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Parameter description, null when the parameter or its description is missing.
     */
    private String tBEnvironmentUpdateTbEnvironmentalParameterDescription(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = tBEnvironmentUpdate.getTbEnvironmentalParameter();
        if ( tbEnvironmentalParameter == null ) {
            return null;
        }
        String description = tbEnvironmentalParameter.getDescription();
        if ( description == null ) {
            return null;
        }
        return description;
    }

    /**
     * Parameter unit, null when the parameter or its unit is missing.
     */
    private String tBEnvironmentUpdateTbEnvironmentalParameterUnit(TBEnvironmentUpdate tBEnvironmentUpdate) {
        if ( tBEnvironmentUpdate == null ) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = tBEnvironmentUpdate.getTbEnvironmentalParameter();
        if ( tbEnvironmentalParameter == null ) {
            return null;
        }
        String unit = tbEnvironmentalParameter.getUnit();
        if ( unit == null ) {
            return null;
        }
        return unit;
    }
}
