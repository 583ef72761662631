/*
 * Converts dashboard types to and from their DTO, and lets other mappers build dashboard-type
 * references from a bare id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBDashboardType;
import vn.prireto.tpf.service.dto.TBDashboardTypeDTO;

/**
 * Mapper for the entity {@link TBDashboardType} and its DTO {@link TBDashboardTypeDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface TBDashboardTypeMapper extends EntityMapper<TBDashboardTypeDTO, TBDashboardType> {


    // Returns a dashboard type with only its id set, or null for a null id. TBCustomerMapperImpl
    // uses it for the customer's dashboard type.
    default TBDashboardType fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBDashboardType tBDashboardType = new TBDashboardType();
        tBDashboardType.setId(id);
        return tBDashboardType;
    }
}
