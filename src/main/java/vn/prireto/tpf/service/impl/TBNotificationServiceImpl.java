/*
 * Exposes create or update, paged listing, lookup by id, delete and text search for TBNotification
 * records in DTO form. Writes persist the entity in the database and then copy the saved entity
 * into an Elasticsearch index under the same id. Listing and lookup read the database; search
 * reads the index alone. All methods share the class-level transaction, with reads marked
 * read-only.
 */
package vn.prireto.tpf.service.impl;

import java.util.Optional;

import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBNotification;
import vn.prireto.tpf.repository.TBNotificationRepository;
import vn.prireto.tpf.repository.search.TBNotificationSearchRepository;
import vn.prireto.tpf.service.TBNotificationService;
import vn.prireto.tpf.service.dto.TBNotificationDTO;
import vn.prireto.tpf.service.mapper.TBNotificationMapper;

/**
 * Service Implementation for managing {@link TBNotification}.
 */
@Service
@Transactional
public class TBNotificationServiceImpl implements TBNotificationService {

    private final Logger log = LoggerFactory.getLogger(TBNotificationServiceImpl.class);

    /**
     * Holds the notification rows that listing and lookup read.
     */
    private final TBNotificationRepository tBNotificationRepository;

    private final TBNotificationMapper tBNotificationMapper;

    /**
     * Index used only by search, kept aligned by save and delete.
     */
    private final TBNotificationSearchRepository tBNotificationSearchRepository;

    public TBNotificationServiceImpl(TBNotificationRepository tBNotificationRepository, TBNotificationMapper tBNotificationMapper, TBNotificationSearchRepository tBNotificationSearchRepository) {
        this.tBNotificationRepository = tBNotificationRepository;
        this.tBNotificationMapper = tBNotificationMapper;
        this.tBNotificationSearchRepository = tBNotificationSearchRepository;
    }

    @Override
    public TBNotificationDTO save(TBNotificationDTO tBNotificationDTO) {
        log.debug("Request to save TBNotification : {}", tBNotificationDTO);
        TBNotification tBNotification = tBNotificationMapper.toEntity(tBNotificationDTO);
        // The database-assigned id appears on the returned instance, so that instance must replace
        // the unsaved one before mapping and indexing.
        tBNotification = tBNotificationRepository.save(tBNotification);
        TBNotificationDTO result = tBNotificationMapper.toDto(tBNotification);
        // Indexing uses the saved entity, so the index document and the row share an id.
        tBNotificationSearchRepository.save(tBNotification);
        return result;
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBNotificationDTO> findAll(Pageable pageable) {
        log.debug("Request to get all TBNotifications");
        // The database applies the requested page and sort; each entity on it is mapped to a DTO.
        return tBNotificationRepository.findAll(pageable)
            .map(tBNotificationMapper::toDto);
    }


    @Override
    @Transactional(readOnly = true)
    public Optional<TBNotificationDTO> findOne(Long id) {
        log.debug("Request to get TBNotification : {}", id);
        // Returns empty for an unknown id.
        return tBNotificationRepository.findById(id)
            .map(tBNotificationMapper::toDto);
    }

    @Override
    public void delete(Long id) {
        log.debug("Request to delete TBNotification : {}", id);
        // Deleting the row before the index document keeps the two stores from disagreeing about a
        // record that still exists in search only.
        tBNotificationRepository.deleteById(id);
        tBNotificationSearchRepository.deleteById(id);
    }

    @Override
    @Transactional(readOnly = true)
    public Page<TBNotificationDTO> search(String query, Pageable pageable) {
        log.debug("Request to search for a page of TBNotifications for query {}", query);
        // Interprets the query in Elasticsearch query_string syntax and returns the index's page
        // of hits converted to DTOs.
        return tBNotificationSearchRepository.search(QueryBuilders.queryStringQuery(query), pageable)
            .map(tBNotificationMapper::toDto);
    }
}
