/*
 * Copies notifications between TBNotification and TBNotificationDTO, one at a time or as lists.
 * Nothing is resolved through another mapper, so no mapper is injected, and tbCropId and
 * tbEntityId pass through as plain values. Both directions copy the same seventeen fields in the
 * same order. Each list method calls the single-object method of the same name once per element.
 */
package vn.prireto.tpf.service.mapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.domain.TBNotification;
import vn.prireto.tpf.service.dto.TBNotificationDTO;

/**
 * fromId is not overridden here, so calling it on this class runs the default method of
 * TBNotificationMapper.
 */
@Component
public class TBNotificationMapperImpl implements TBNotificationMapper {

    /**
     * Returns null for a null DTO; otherwise it copies every field with no checks, so null values
     * pass through unchanged.
     */
    @Override
    public TBNotification toEntity(TBNotificationDTO dto) {
        if ( dto == null ) {
            return null;
        }

        TBNotification tBNotification = new TBNotification();

        // The id is copied as given, so a DTO with a null id yields an entity with a null id.
        tBNotification.setId( dto.getId() );
        tBNotification.setChannel( dto.getChannel() );
        tBNotification.setSendFrom( dto.getSendFrom() );
        tBNotification.setSendTo( dto.getSendTo() );
        tBNotification.setSubject( dto.getSubject() );
        tBNotification.setMessage( dto.getMessage() );
        tBNotification.setStatus( dto.getStatus() );
        tBNotification.setTbCropId( dto.getTbCropId() );
        tBNotification.setTbEntityId( dto.getTbEntityId() );
        tBNotification.setClickAction( dto.getClickAction() );
        tBNotification.setContents( dto.getContents() );
        tBNotification.setCreatedDate( dto.getCreatedDate() );
        tBNotification.setSendDate( dto.getSendDate() );
        tBNotification.setIsRead( dto.getIsRead() );
        tBNotification.setIsTestMessage( dto.getIsTestMessage() );
        tBNotification.setType( dto.getType() );
        tBNotification.setExternalId( dto.getExternalId() );

        return tBNotification;
    }

    /**
     * Mirrors toEntity field for field: a null entity gives null, and each value, null or not, is
     * copied to the new DTO.
     */
    @Override
    public TBNotificationDTO toDto(TBNotification entity) {
        if ( entity == null ) {
            return null;
        }

        TBNotificationDTO tBNotificationDTO = new TBNotificationDTO();

        tBNotificationDTO.setId( entity.getId() );
        tBNotificationDTO.setChannel( entity.getChannel() );
        tBNotificationDTO.setSendFrom( entity.getSendFrom() );
        tBNotificationDTO.setSendTo( entity.getSendTo() );
        tBNotificationDTO.setSubject( entity.getSubject() );
        tBNotificationDTO.setMessage( entity.getMessage() );
        tBNotificationDTO.setStatus( entity.getStatus() );
        tBNotificationDTO.setTbCropId( entity.getTbCropId() );
        tBNotificationDTO.setTbEntityId( entity.getTbEntityId() );
        tBNotificationDTO.setClickAction( entity.getClickAction() );
        tBNotificationDTO.setContents( entity.getContents() );
        tBNotificationDTO.setCreatedDate( entity.getCreatedDate() );
        tBNotificationDTO.setSendDate( entity.getSendDate() );
        tBNotificationDTO.setIsRead( entity.getIsRead() );
        tBNotificationDTO.setIsTestMessage( entity.getIsTestMessage() );
        tBNotificationDTO.setType( entity.getType() );
        tBNotificationDTO.setExternalId( entity.getExternalId() );

        return tBNotificationDTO;
    }

    /**
     * Returns null for a null list; otherwise it returns a same-size list in the same order. Null
     * elements stay null because the single toEntity returns null for them.
     */
    @Override
    public List<TBNotification> toEntity(List<TBNotificationDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<TBNotification> list = new ArrayList<TBNotification>( dtoList.size() );
        for ( TBNotificationDTO tBNotificationDTO : dtoList ) {
            list.add( toEntity( tBNotificationDTO ) );
        }

        return list;
    }

    /**
     * Mirrors the list toEntity: null gives null, an empty list gives an empty list, and each
     * element goes through the single toDto.
     */
    @Override
    public List<TBNotificationDTO> toDto(List<TBNotification> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<TBNotificationDTO> list = new ArrayList<TBNotificationDTO>( entityList.size() );
        for ( TBNotification tBNotification : entityList ) {
            list.add( toDto( tBNotification ) );
        }

        return list;
    }
}
