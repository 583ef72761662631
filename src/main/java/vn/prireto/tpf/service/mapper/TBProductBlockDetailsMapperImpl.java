/*
 * Converts product block details between entity and transfer object, singly or as lists, where the
 * list methods loop over the single-item methods. Outbound, seven null-safe helpers read ids and
 * display values from the linked crop, entity and product unit, plus the supplies name reached
 * through the crop. Each helper returns null at the first null step, and its DTO field is set only
 * when the result is non-null. Plain fields such as quantity, code, dates and product level are
 * copied directly. Inbound, the three mappers rebuild the linked records from the DTO ids. The
 * names, the crop code, importQuantity and description are not read back.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBProductBlockDetails;
import vn.prireto.tpf.domain.TBProductUnit;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsDTO;

@Component
public class TBProductBlockDetailsMapperImpl implements TBProductBlockDetailsMapper {

    /**
     * Used only by toEntity, to rebuild the linked product unit from the DTO's unit id.
     */
    @Autowired
    private TBProductUnitMapper tBProductUnitMapper;
    /**
     * Used only by toEntity, to rebuild the linked crop; crop code and supplies name are read
     * directly from the entity on the way out.
     */
    @Autowired
    private TBCropMapper tBCropMapper;
    @Autowired
    private TBEntityMapper tBEntityMapper;

    @Override
    public List<TBProductBlockDetails> toEntity(List<TBProductBlockDetailsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Sized to the input, in input order; a null element maps to a null element.
        List<TBProductBlockDetails> list = new ArrayList<TBProductBlockDetails>( dtoList.size() );
        for ( TBProductBlockDetailsDTO tBProductBlockDetailsDTO : dtoList ) {
            list.add( toEntity( tBProductBlockDetailsDTO ) );
        }

        return list;
    }

    @Override
    public List<TBProductBlockDetailsDTO> toDto(List<TBProductBlockDetails> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBProductBlockDetailsDTO> list = new ArrayList<TBProductBlockDetailsDTO>( entityList.size() );
        for ( TBProductBlockDetails tBProductBlockDetails : entityList ) {
            list.add( toDto( tBProductBlockDetails ) );
        }

        return list;
    }

    @Override
    public TBProductBlockDetailsDTO toDto(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }

        TBProductBlockDetailsDTO tBProductBlockDetailsDTO = new TBProductBlockDetailsDTO();

        // Every linked value below uses the same guard: it is set only when its helper returns
        // non-null. A record with no crop therefore leaves tbCropId, tbCropCode and tbSuppliesName
        // as the new DTO holds them.
        Long tbCropId = tBProductBlockDetailsTbCropId( tBProductBlockDetails );
        if ( tbCropId != null ) {
            tBProductBlockDetailsDTO.setTbCropId( tbCropId );
        }
        Long tbEntityId = tBProductBlockDetailsTbEntityId( tBProductBlockDetails );
        if ( tbEntityId != null ) {
            tBProductBlockDetailsDTO.setTbEntityId( tbEntityId );
        }
        Long tbProductUnitId = tBProductBlockDetailsTbProductUnitId( tBProductBlockDetails );
        if ( tbProductUnitId != null ) {
            tBProductBlockDetailsDTO.setTbProductUnitId( tbProductUnitId );
        }
        String tbCropCode = tBProductBlockDetailsTbCropCode( tBProductBlockDetails );
        if ( tbCropCode != null ) {
            tBProductBlockDetailsDTO.setTbCropCode( tbCropCode );
        }
        String tbEntityName = tBProductBlockDetailsTbEntityName( tBProductBlockDetails );
        if ( tbEntityName != null ) {
            tBProductBlockDetailsDTO.setTbEntityName( tbEntityName );
        }
        String tbProductUnitName = tBProductBlockDetailsTbProductUnitName( tBProductBlockDetails );
        if ( tbProductUnitName != null ) {
            tBProductBlockDetailsDTO.setTbProductUnitName( tbProductUnitName );
        }
        // This value needs two links, crop and then supplies; if either is missing, the supplies
        // name is not set.
        String tbSuppliesName = tBProductBlockDetailsTbCropTbSuppliesName( tBProductBlockDetails );
        if ( tbSuppliesName != null ) {
            tBProductBlockDetailsDTO.setTbSuppliesName( tbSuppliesName );
        }
        // Plain fields are copied directly, so null values here pass through unchanged, unlike the
        // guarded linked fields above.
        tBProductBlockDetailsDTO.setId( tBProductBlockDetails.getId() );
        tBProductBlockDetailsDTO.setQuantity( tBProductBlockDetails.getQuantity() );
        tBProductBlockDetailsDTO.setCode( tBProductBlockDetails.getCode() );
        tBProductBlockDetailsDTO.setHarvestDate( tBProductBlockDetails.getHarvestDate() );
        tBProductBlockDetailsDTO.setExpDate( tBProductBlockDetails.getExpDate() );
        tBProductBlockDetailsDTO.setProductLevel( tBProductBlockDetails.getProductLevel() );

        return tBProductBlockDetailsDTO;
    }

    @Override
    public TBProductBlockDetails toEntity(TBProductBlockDetailsDTO tBProductBlockDetailsDTO) {
        if ( tBProductBlockDetailsDTO == null ) {
            return null;
        }

        TBProductBlockDetails tBProductBlockDetails = new TBProductBlockDetails();

        // Only the three ids are used to rebuild linked records through each mapper's fromId. The
        // entity name, crop code, unit name and supplies name in the DTO are ignored.
        tBProductBlockDetails.setTbCrop( tBCropMapper.fromId( tBProductBlockDetailsDTO.getTbCropId() ) );
        tBProductBlockDetails.setTbProductUnit( tBProductUnitMapper.fromId( tBProductBlockDetailsDTO.getTbProductUnitId() ) );
        tBProductBlockDetails.setTbEntity( tBEntityMapper.fromId( tBProductBlockDetailsDTO.getTbEntityId() ) );
        tBProductBlockDetails.setId( tBProductBlockDetailsDTO.getId() );
        tBProductBlockDetails.setQuantity( tBProductBlockDetailsDTO.getQuantity() );
        tBProductBlockDetails.setCode( tBProductBlockDetailsDTO.getCode() );
        tBProductBlockDetails.setHarvestDate( tBProductBlockDetailsDTO.getHarvestDate() );
        tBProductBlockDetails.setExpDate( tBProductBlockDetailsDTO.getExpDate() );
        tBProductBlockDetails.setProductLevel( tBProductBlockDetailsDTO.getProductLevel() );

        return tBProductBlockDetails;
    }

    /**
     * Walks details, then crop, then id, and returns null at the first null step.
     */
    private Long tBProductBlockDetailsTbCropId(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }
        TBCrop tbCrop = tBProductBlockDetails.getTbCrop();
        if ( tbCrop == null ) {
            return null;
        }
        Long id = tbCrop.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBProductBlockDetailsTbEntityId(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }
        TBEntity tbEntity = tBProductBlockDetails.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        Long id = tbEntity.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    private Long tBProductBlockDetailsTbProductUnitId(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }
        TBProductUnit tbProductUnit = tBProductBlockDetails.getTbProductUnit();
        if ( tbProductUnit == null ) {
            return null;
        }
        Long id = tbProductUnit.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Reads the code from the linked crop. It is null when there is no crop or the crop has no
     * code.
     */
    private String tBProductBlockDetailsTbCropCode(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }
        TBCrop tbCrop = tBProductBlockDetails.getTbCrop();
        if ( tbCrop == null ) {
            return null;
        }
        String code = tbCrop.getCode();
        if ( code == null ) {
            return null;
        }
        return code;
    }

    private String tBProductBlockDetailsTbEntityName(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }
        TBEntity tbEntity = tBProductBlockDetails.getTbEntity();
        if ( tbEntity == null ) {
            return null;
        }
        String name = tbEntity.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    private String tBProductBlockDetailsTbProductUnitName(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }
        TBProductUnit tbProductUnit = tBProductBlockDetails.getTbProductUnit();
        if ( tbProductUnit == null ) {
            return null;
        }
        String name = tbProductUnit.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * The deepest chain here: details, crop, supplies, name. For example, a crop whose supplies
     * record is named "Seed" gives "Seed", while a crop without supplies gives null.
     */
    private String tBProductBlockDetailsTbCropTbSuppliesName(TBProductBlockDetails tBProductBlockDetails) {
        if ( tBProductBlockDetails == null ) {
            return null;
        }
        TBCrop tbCrop = tBProductBlockDetails.getTbCrop();
        if ( tbCrop == null ) {
            return null;
        }
        TBSupplies tbSupplies = tbCrop.getTbSupplies();
        if ( tbSupplies == null ) {
            return null;
        }
        String name = tbSupplies.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }
}
