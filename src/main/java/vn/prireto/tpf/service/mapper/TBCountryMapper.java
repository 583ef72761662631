/*
 * Declares the TBCountry entity/DTO mapping as a Spring bean, with fromId returning a TBCountry
 * that carries only the given id, or null for a null id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBCountry;
import vn.prireto.tpf.service.dto.TBCountryDTO;

@Mapper(componentModel = "spring", uses = {})
public interface TBCountryMapper extends EntityMapper<TBCountryDTO, TBCountry> {

    default TBCountry fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCountry tBCountry = new TBCountry();
        tBCountry.setId(id);
        return tBCountry;
    }
}
