/*
 * Declares the Spring mapper between TBEnvironmentalParameter and its DTO, flattening three user
 * references and the customer into ids and rebuilding them through the mappers in uses.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

import vn.prireto.tpf.domain.TBEnvironmentalParameter;
import vn.prireto.tpf.service.dto.TBEnvironmentalParameterDTO;

@Mapper(componentModel = "spring", uses = {TBDetailUserMapper.class, TBCustomerMapper.class})
public interface TBEnvironmentalParameterMapper extends EntityMapper<TBEnvironmentalParameterDTO, TBEnvironmentalParameter> {

    // Each reference contributes only its id, e.g. a parameter created by a user with id 3 gets
    // createdById 3.
    @Mappings({
        @Mapping(source = "deletedBy.id", target = "deletedById"),
    	@Mapping(source = "createdBy.id", target = "createdById"),
        @Mapping(source = "modifiedBy.id", target = "modifiedById"),
        @Mapping(source = "tbCustomer.id", target = "tbCustomerId")
    })
    @Override
    TBEnvironmentalParameterDTO toDto(TBEnvironmentalParameter entity);


    // The four ids map back onto createdBy, modifiedBy, deletedBy and tbCustomer.
    @Mappings({
        @Mapping(source = "deletedById", target = "deletedBy"),
    	@Mapping(source = "createdById", target ="createdBy"),
        @Mapping(source = "modifiedById", target = "modifiedBy"),
        @Mapping(source = "tbCustomerId", target = "tbCustomer")
    })
    @Override
    TBEnvironmentalParameter toEntity(TBEnvironmentalParameterDTO dto);

    // Null id gives null; otherwise a parameter holding only its id, as
    // TBEnvironmentUpdateMapperImpl uses for tbEnvironmentalId.
    default TBEnvironmentalParameter fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBEnvironmentalParameter tbEnvironmentalParameter = new TBEnvironmentalParameter();
        tbEnvironmentalParameter.setId(id);
        return tbEnvironmentalParameter;
    }

}
