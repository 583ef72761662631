/*
 * Declares the MapStruct conversion between TBNotification and TBNotificationDTO, using only the
 * inherited EntityMapper methods with no custom mappings.
 */
package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBNotification;
import vn.prireto.tpf.service.dto.TBNotificationDTO;

/**
 * Mapper for the entity {@link TBNotification} and its DTO {@link TBNotificationDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface TBNotificationMapper extends EntityMapper<TBNotificationDTO, TBNotification> {



    // Returns null for a null id; otherwise it returns a new notification with only its id set.
    default TBNotification fromId(Long id) {
        if (id == null) {
            return null;
        }
        TBNotification tBNotification = new TBNotification();
        tBNotification.setId(id);
        return tBNotification;
    }
}
