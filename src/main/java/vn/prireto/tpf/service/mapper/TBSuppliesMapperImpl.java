/*
 * Converts supplies between entity and DTO, one at a time and in lists. The list methods call the
 * single-item methods for each element. toEntity relies on the three injected mappers to turn DTO
 * ids back into linked objects. toDto reads linked values through the private helpers; each helper
 * walks one path of getters and returns null as soon as any link is missing, so a partly filled
 * entity does not throw.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.domain.TBSuppliesType;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;

@Component
public class TBSuppliesMapperImpl implements TBSuppliesMapper {

    /**
     * Set by Spring injection; toEntity calls all three mappers without a null check, so they must
     * be in place before it runs.
     */
    @Autowired
    private TBSuppliesTypeMapper tBSuppliesTypeMapper;
    @Autowired
    private TBDetailUserMapper tBDetailUserMapper;
    @Autowired
    private TBCustomerMapper tBCustomerMapper;

    /**
     * A null list gives null, not an empty list. Otherwise the result has the same size and order,
     * and a null element maps to a null element.
     */
    @Override
    public List<TBSupplies> toEntity(List<TBSuppliesDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBSupplies> list = new ArrayList<TBSupplies>( dtoList.size() );
        for ( TBSuppliesDTO tBSuppliesDTO : dtoList ) {
            list.add( toEntity( tBSuppliesDTO ) );
        }

        return list;
    }

    /**
     * Follows the same rules as the entity-direction list method. For example, an input of three
     * items with one null gives three items with null in that slot.
     */
    @Override
    public List<TBSuppliesDTO> toDto(List<TBSupplies> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBSuppliesDTO> list = new ArrayList<TBSuppliesDTO>( entityList.size() );
        for ( TBSupplies tBSupplies : entityList ) {
            list.add( toDto( tBSupplies ) );
        }

        return list;
    }

    /**
     * Returns null for a null entity. Linked values are set only when their helper finds them, so
     * a missing link leaves the DTO field at its constructor default. For example, an entity with
     * no supplies type leaves the type id, name and description all unset. Inventory is not
     * touched.
     */
    @Override
    public TBSuppliesDTO toDto(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }

        TBSuppliesDTO tBSuppliesDTO = new TBSuppliesDTO();

        String tbSuppliesTypeDescription = tBSuppliesTbSuppliesTypeDescription( tBSupplies );
        if ( tbSuppliesTypeDescription != null ) {
            tBSuppliesDTO.setTbSuppliesTypeDescription( tbSuppliesTypeDescription );
        }
        Long modifiedById = tBSuppliesModifiedById( tBSupplies );
        if ( modifiedById != null ) {
            tBSuppliesDTO.setModifiedById( modifiedById );
        }
        Long deletedById = tBSuppliesDeletedById( tBSupplies );
        if ( deletedById != null ) {
            tBSuppliesDTO.setDeletedById( deletedById );
        }
        Long tbCustomerId = tBSuppliesTbCustomerId( tBSupplies );
        if ( tbCustomerId != null ) {
            tBSuppliesDTO.setTbCustomerId( tbCustomerId );
        }
        Long tbSuppliesTypeId = tBSuppliesTbSuppliesTypeId( tBSupplies );
        if ( tbSuppliesTypeId != null ) {
            tBSuppliesDTO.setTbSuppliesTypeId( tbSuppliesTypeId );
        }
        String tbSuppliesTypeName = tBSuppliesTbSuppliesTypeName( tBSupplies );
        if ( tbSuppliesTypeName != null ) {
            tBSuppliesDTO.setTbSuppliesTypeName( tbSuppliesTypeName );
        }
        Long createdById = tBSuppliesCreatedById( tBSupplies );
        if ( createdById != null ) {
            tBSuppliesDTO.setCreatedById( createdById );
        }
        // Plain fields are copied as they are, nulls included, unlike the guarded linked values
        // above.
        tBSuppliesDTO.setId( tBSupplies.getId() );
        tBSuppliesDTO.setName( tBSupplies.getName() );
        tBSuppliesDTO.setIngredient( tBSupplies.getIngredient() );
        tBSuppliesDTO.setUse( tBSupplies.getUse() );
        tBSuppliesDTO.setSku( tBSupplies.getSku() );
        tBSuppliesDTO.setDescription( tBSupplies.getDescription() );
        tBSuppliesDTO.setManufacturer( tBSupplies.getManufacturer() );
        tBSuppliesDTO.setQuarantinePeriod( tBSupplies.getQuarantinePeriod() );
        tBSuppliesDTO.setDosage( tBSupplies.getDosage() );
        tBSuppliesDTO.setPackaging( tBSupplies.getPackaging() );
        tBSuppliesDTO.setJhiSize( tBSupplies.getJhiSize() );
        tBSuppliesDTO.setUnit( tBSupplies.getUnit() );
        tBSuppliesDTO.setCreatedDate( tBSupplies.getCreatedDate() );
        tBSuppliesDTO.setModifiedDate( tBSupplies.getModifiedDate() );
        tBSuppliesDTO.setDeletedDate( tBSupplies.getDeletedDate() );

        return tBSuppliesDTO;
    }

    /**
     * Returns null for a null DTO. Each link is rebuilt from its id alone by the matching mapper's
     * fromId, and guidelines are left unset.
     */
    @Override
    public TBSupplies toEntity(TBSuppliesDTO tBSuppliesDTO) {
        if ( tBSuppliesDTO == null ) {
            return null;
        }

        TBSupplies tBSupplies = new TBSupplies();

        // Only ids cross over. For example, a DTO with supplies type id 5 and a type name gives an
        // entity whose type comes from fromId(5) alone, and the name is dropped.
        tBSupplies.setCreatedBy( tBDetailUserMapper.fromId( tBSuppliesDTO.getCreatedById() ) );
        tBSupplies.setTbCustomer( tBCustomerMapper.fromId( tBSuppliesDTO.getTbCustomerId() ) );
        tBSupplies.setModifiedBy( tBDetailUserMapper.fromId( tBSuppliesDTO.getModifiedById() ) );
        tBSupplies.setTbSuppliesType( tBSuppliesTypeMapper.fromId( tBSuppliesDTO.getTbSuppliesTypeId() ) );
        tBSupplies.setDeletedBy( tBDetailUserMapper.fromId( tBSuppliesDTO.getDeletedById() ) );
        // Scalar fields and dates are copied directly, nulls included, so a DTO without an id
        // yields an entity without one.
        tBSupplies.setId( tBSuppliesDTO.getId() );
        tBSupplies.setName( tBSuppliesDTO.getName() );
        tBSupplies.setIngredient( tBSuppliesDTO.getIngredient() );
        tBSupplies.setUse( tBSuppliesDTO.getUse() );
        tBSupplies.setSku( tBSuppliesDTO.getSku() );
        tBSupplies.setDescription( tBSuppliesDTO.getDescription() );
        tBSupplies.setManufacturer( tBSuppliesDTO.getManufacturer() );
        tBSupplies.setQuarantinePeriod( tBSuppliesDTO.getQuarantinePeriod() );
        tBSupplies.setDosage( tBSuppliesDTO.getDosage() );
        tBSupplies.setPackaging( tBSuppliesDTO.getPackaging() );
        tBSupplies.setJhiSize( tBSuppliesDTO.getJhiSize() );
        tBSupplies.setUnit( tBSuppliesDTO.getUnit() );
        tBSupplies.setCreatedDate( tBSuppliesDTO.getCreatedDate() );
        tBSupplies.setModifiedDate( tBSuppliesDTO.getModifiedDate() );
        tBSupplies.setDeletedDate( tBSuppliesDTO.getDeletedDate() );

        return tBSupplies;
    }

    /**
     * Returns the supplies type's description, or null when the entity or its type is missing; the
     * last check returns the same value either way.
     */
    private String tBSuppliesTbSuppliesTypeDescription(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }
        TBSuppliesType tbSuppliesType = tBSupplies.getTbSuppliesType();
        if ( tbSuppliesType == null ) {
            return null;
        }
        String description = tbSuppliesType.getDescription();
        if ( description == null ) {
            return null;
        }
        return description;
    }

    /**
     * Returns the modified-by user's id, or null when the entity, that user or the user's id is
     * absent.
     */
    private Long tBSuppliesModifiedById(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }
        TBDetailUser modifiedBy = tBSupplies.getModifiedBy();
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
     * Returns the deleted-by user's id, with the same null handling as the other id helpers.
     */
    private Long tBSuppliesDeletedById(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }
        TBDetailUser deletedBy = tBSupplies.getDeletedBy();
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
     * Returns the customer's id, or null when the entity, the customer or its id is missing.
     */
    private Long tBSuppliesTbCustomerId(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }
        TBCustomer tbCustomer = tBSupplies.getTbCustomer();
        if ( tbCustomer == null ) {
            return null;
        }
        Long id = tbCustomer.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the supplies type's id, or null when any step of the path is missing.
     */
    private Long tBSuppliesTbSuppliesTypeId(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }
        TBSuppliesType tbSuppliesType = tBSupplies.getTbSuppliesType();
        if ( tbSuppliesType == null ) {
            return null;
        }
        Long id = tbSuppliesType.getId();
        if ( id == null ) {
            return null;
        }
        return id;
    }

    /**
     * Returns the supplies type's name, or null when the entity or its type is missing.
     */
    private String tBSuppliesTbSuppliesTypeName(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }
        TBSuppliesType tbSuppliesType = tBSupplies.getTbSuppliesType();
        if ( tbSuppliesType == null ) {
            return null;
        }
        String name = tbSuppliesType.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Returns the created-by user's id, or null when any step of the path is missing.
     */
    private Long tBSuppliesCreatedById(TBSupplies tBSupplies) {
        if ( tBSupplies == null ) {
            return null;
        }
        TBDetailUser createdBy = tBSupplies.getCreatedBy();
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
