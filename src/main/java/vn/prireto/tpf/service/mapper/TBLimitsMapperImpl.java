/*
 * Implements TBLimitsMapper, converting limits between the TBLimits entity and TBLimitsDTO, singly
 * or as lists. The list methods call the single-object methods once per element. toDto reads three
 * related ids, plus the environmental parameter's name and unit, through five null-safe helpers.
 * Each helper returns null at the first missing link, and the matching DTO setter is then skipped.
 * toEntity works the other way with ids only: it asks the three injected mappers' fromId to build
 * each relation, and it copies id, upperLimit and lowerLimit directly.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBEnvironmentalParameter;
import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.domain.TBLimits;
import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.service.dto.TBLimitsDTO;

@Component
public class TBLimitsMapperImpl implements TBLimitsMapper {

    /**
     * These three mappers are injected by Spring and used only by toEntity, to turn each DTO id
     * back into a related object.
     */
    @Autowired
    private TBGuidelineDetailsMapper tBGuidelineDetailsMapper;
    @Autowired
    private TBObjectParameterMapper tBObjectParameterMapper;
    @Autowired
    private TBEnvironmentalParameterMapper tBEnvironmentalParameterMapper;

    @Override
    public List<TBLimits> toEntity(List<TBLimitsDTO> dtoList) {
        // Null gives null and empty gives empty. Each element maps through toEntity, so a null
        // element stays a null entry, and size and order are kept.
        if ( dtoList == null ) {
            return null;
        }

        List<TBLimits> list = new ArrayList<TBLimits>( dtoList.size() );
        for ( TBLimitsDTO tBLimitsDTO : dtoList ) {
            list.add( toEntity( tBLimitsDTO ) );
        }

        return list;
    }

    @Override
    public List<TBLimitsDTO> toDto(List<TBLimits> entityList) {
        // Same contract as the list form of toEntity: null yields null, and each element,
        // including a null one, maps one-to-one through toDto.
        if ( entityList == null ) {
            return null;
        }

        List<TBLimitsDTO> list = new ArrayList<TBLimitsDTO>( entityList.size() );
        for ( TBLimits tBLimits : entityList ) {
            list.add( toDto( tBLimits ) );
        }

        return list;
    }

    @Override
    public TBLimitsDTO toDto(TBLimits tBLimits) {
        if ( tBLimits == null ) {
            return null;
        }

        TBLimitsDTO tBLimitsDTO = new TBLimitsDTO();

        // A limit with no environmental parameter leaves this id, environmentUnit and
        // environmentName all unset, because those three helpers make the same null checks.
        Long id = tBLimitsTbEnvironmentalParameterId( tBLimits );
        if ( id != null ) {
            tBLimitsDTO.setTbEnvironmentalParameterId( id );
        }
        Long id1 = tBLimitsTbGuidelineDetailsId( tBLimits );
        if ( id1 != null ) {
            tBLimitsDTO.setTbGuidelineDetailsId( id1 );
        }
        Long id2 = tBLimitsTbObjectParameterId( tBLimits );
        if ( id2 != null ) {
            tBLimitsDTO.setTbObjectParameterId( id2 );
        }
        String unit = tBLimitsTbEnvironmentalParameterUnit( tBLimits );
        if ( unit != null ) {
            tBLimitsDTO.setEnvironmentUnit( unit );
        }
        String name = tBLimitsTbEnvironmentalParameterName( tBLimits );
        if ( name != null ) {
            tBLimitsDTO.setEnvironmentName( name );
        }
        // Id and both limits are copied as they are, with no conversion.
        tBLimitsDTO.setId( tBLimits.getId() );
        tBLimitsDTO.setUpperLimit( tBLimits.getUpperLimit() );
        tBLimitsDTO.setLowerLimit( tBLimits.getLowerLimit() );

        return tBLimitsDTO;
    }

    @Override
    public TBLimits toEntity(TBLimitsDTO tBLimitsDTO) {
        if ( tBLimitsDTO == null ) {
            return null;
        }

        TBLimits tBLimits = new TBLimits();

        // Only the three ids are read from the DTO; environmentName and environmentUnit are not
        // used. The environmental parameter is therefore whatever
        // tBEnvironmentalParameterMapper.fromId builds from the id.
        tBLimits.setTbObjectParameter( tBObjectParameterMapper.fromId( tBLimitsDTO.getTbObjectParameterId() ) );
        tBLimits.setTbEnvironmentalParameter( tBEnvironmentalParameterMapper.fromId( tBLimitsDTO.getTbEnvironmentalParameterId() ) );
        tBLimits.setTbGuidelineDetails( tBGuidelineDetailsMapper.fromId( tBLimitsDTO.getTbGuidelineDetailsId() ) );
        tBLimits.setId( tBLimitsDTO.getId() );
        tBLimits.setUpperLimit( tBLimitsDTO.getUpperLimit() );
        tBLimits.setLowerLimit( tBLimitsDTO.getLowerLimit() );

        return tBLimits;
    }

    /**
     * Walks from the limit to its environmental parameter and then to its id, returning null at
     * the first missing step. The four helpers below follow the same pattern for their own
     * relation and field.
     */
    private Long tBLimitsTbEnvironmentalParameterId(TBLimits tBLimits) {
        if ( tBLimits == null ) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = tBLimits.getTbEnvironmentalParameter();
        if ( tbEnvironmentalParameter == null ) {
            return null;
        }
        Long id = tbEnvironmentalParameter.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBLimitsTbGuidelineDetailsId(TBLimits tBLimits) {
        if ( tBLimits == null ) {
            return null;
        }
        TBGuidelineDetails tbGuidelineDetails = tBLimits.getTbGuidelineDetails();
        if ( tbGuidelineDetails == null ) {
            return null;
        }
        Long id = tbGuidelineDetails.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBLimitsTbObjectParameterId(TBLimits tBLimits) {
        if ( tBLimits == null ) {
            return null;
        }
        TBObjectParameter tbObjectParameter = tBLimits.getTbObjectParameter();
        if ( tbObjectParameter == null ) {
            return null;
        }
        Long id = tbObjectParameter.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * For example, a limit whose environmental parameter exists but has a null unit returns null
     * here. toDto then leaves environmentUnit unset but still copies the name.
     */
    private String tBLimitsTbEnvironmentalParameterUnit(TBLimits tBLimits) {
        if ( tBLimits == null ) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = tBLimits.getTbEnvironmentalParameter();
        if ( tbEnvironmentalParameter == null ) {
            return null;
        }
        String unit = tbEnvironmentalParameter.getUnit();
        if ( unit == null ) {
            return null;
        }
        return unit;
    }

    private String tBLimitsTbEnvironmentalParameterName(TBLimits tBLimits) {
        if ( tBLimits == null ) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = tBLimits.getTbEnvironmentalParameter();
        if ( tbEnvironmentalParameter == null ) {
            return null;
        }
        String name = tbEnvironmentalParameter.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }
}
