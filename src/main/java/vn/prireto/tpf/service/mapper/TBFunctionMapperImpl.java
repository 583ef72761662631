/*
 * Converts between TBFunction and TBFunctionDTO. In toDto, the linked TBFunctionGroup becomes its
 * id. In toEntity, that id becomes a reference group built by the injected TBFunctionGroupMapper.
 * The other fields (id, name, typeRequest, path and method) are copied directly. The list methods
 * run each element through the single-object methods, so null elements become null entries.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.domain.TBFunctionGroup;
import vn.prireto.tpf.service.dto.TBFunctionDTO;

@Component
public class TBFunctionMapperImpl implements TBFunctionMapper {

    /**
     * Spring injects this mapper. Only its fromId is called here, to turn tbFunctionGroupId back
     * into a group reference.
     */
    @Autowired
    private TBFunctionGroupMapper tBFunctionGroupMapper;

    @Override
    public List<TBFunction> toEntity(List<TBFunctionDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The output keeps the input's order and length, with one toEntity call per element.
        List<TBFunction> list = new ArrayList<TBFunction>( dtoList.size() );
        for ( TBFunctionDTO tBFunctionDTO : dtoList ) {
            list.add( toEntity( tBFunctionDTO ) );
        }

        return list;
    }

    @Override
    public List<TBFunctionDTO> toDto(List<TBFunction> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // Each element goes through toDto, so the group id is flattened the same way for every
        // item in the list.
        List<TBFunctionDTO> list = new ArrayList<TBFunctionDTO>( entityList.size() );
        for ( TBFunction tBFunction : entityList ) {
            list.add( toDto( tBFunction ) );
        }

        return list;
    }

    @Override
    public TBFunctionDTO toDto(TBFunction tBFunction) {
        if ( tBFunction == null ) {
            return null;
        }

        TBFunctionDTO tBFunctionDTO = new TBFunctionDTO();

        // The group id is read through a helper that returns null if the group or its id is
        // missing. The setter is called only for a non-null id, so in that case the DTO keeps its
        // default value.
        Long id = tBFunctionTbFunctionGroupId( tBFunction );
        if ( id != null ) {
            tBFunctionDTO.setTbFunctionGroupId( id );
        }
        tBFunctionDTO.setId( tBFunction.getId() );
        tBFunctionDTO.setName( tBFunction.getName() );
        tBFunctionDTO.setTypeRequest( tBFunction.getTypeRequest() );
        tBFunctionDTO.setPath( tBFunction.getPath() );
        tBFunctionDTO.setMethod( tBFunction.getMethod() );

        return tBFunctionDTO;
    }

    @Override
    public TBFunction toEntity(TBFunctionDTO tBFunctionDTO) {
        if ( tBFunctionDTO == null ) {
            return null;
        }

        TBFunction tBFunction = new TBFunction();

        // fromId returns null for a null tbFunctionGroupId, so a DTO without a group id gives a
        // function with no group. An id of 7 gives a group that holds only id 7, with its name
        // left unset.
        tBFunction.setTbFunctionGroup( tBFunctionGroupMapper.fromId( tBFunctionDTO.getTbFunctionGroupId() ) );
        tBFunction.setId( tBFunctionDTO.getId() );
        tBFunction.setName( tBFunctionDTO.getName() );
        tBFunction.setTypeRequest( tBFunctionDTO.getTypeRequest() );
        tBFunction.setPath( tBFunctionDTO.getPath() );
        tBFunction.setMethod( tBFunctionDTO.getMethod() );

        return tBFunction;
    }

    /**
     * Walks tBFunction, then its group, then the group's id, and returns null at the first missing
     * link. This lets toDto handle a function with no group without a NullPointerException.
     */
    private Long tBFunctionTbFunctionGroupId(TBFunction tBFunction) {
        if ( tBFunction == null ) {
            return null;
        }
        TBFunctionGroup tbFunctionGroup = tBFunction.getTbFunctionGroup();
        if ( tbFunctionGroup == null ) {
            return null;
        }
        Long id = tbFunctionGroup.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }
}
