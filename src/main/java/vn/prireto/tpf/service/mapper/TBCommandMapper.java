/*
 * Declares the TBCommand entity/DTO mapping as a Spring bean and adds fromId, which returns a
 * TBCommand holding only the given id, or null for a null id.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBCommand;
import vn.prireto.tpf.service.dto.TBCommandDTO;

@Mapper(componentModel = "spring", uses = {})
public interface TBCommandMapper extends EntityMapper<TBCommandDTO, TBCommand> {

    default TBCommand fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBCommand tBCommand = new TBCommand();
        tBCommand.setId(id);
        return tBCommand;
    }
}
