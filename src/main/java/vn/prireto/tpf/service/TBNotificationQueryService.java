package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBNotification;
import vn.prireto.tpf.domain.TBNotification_;
import vn.prireto.tpf.repository.TBNotificationRepository;
import vn.prireto.tpf.repository.search.TBNotificationSearchRepository;
import vn.prireto.tpf.service.dto.TBNotificationCriteria;
import vn.prireto.tpf.service.dto.TBNotificationDTO;
import vn.prireto.tpf.service.mapper.TBNotificationMapper;

/**
 * Service for executing complex queries for {@link TBNotification} entities in the database.
 * The main input is a {@link TBNotificationCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBNotificationDTO} or a {@link Page} of {@link TBNotificationDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBNotificationQueryService extends QueryService<TBNotification> {

    private final Logger log = LoggerFactory.getLogger(TBNotificationQueryService.class);

    private final TBNotificationRepository tBNotificationRepository;

    private final TBNotificationMapper tBNotificationMapper;

    private final TBNotificationSearchRepository tBNotificationSearchRepository;

    private final EntityManager entityManager;

    public TBNotificationQueryService(TBNotificationRepository tBNotificationRepository, TBNotificationMapper tBNotificationMapper, EntityManager entityManager,TBNotificationSearchRepository tBNotificationSearchRepository) {
        this.tBNotificationRepository = tBNotificationRepository;
        this.tBNotificationMapper = tBNotificationMapper;
        this.tBNotificationSearchRepository = tBNotificationSearchRepository;
        this.entityManager = entityManager;
    }

    /**
     * Return a {@link List} of {@link TBNotificationDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBNotificationDTO> findByCriteria(TBNotificationCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBNotification> specification = createSpecification(criteria);
        // Loads every matching row in one unpaged query and maps the whole list, so only the
        // filters limit how large the result is.
        return tBNotificationMapper.toDto(tBNotificationRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBNotificationDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBNotificationDTO> findByCriteria(TBNotificationCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBNotification> specification = createSpecification(criteria);
        // Page.map converts each entity but keeps the page number, size and total count from the
        // database query.
        return tBNotificationRepository.findAll(specification, page)
            .map(tBNotificationMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBNotificationCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBNotification> specification = createSpecification(criteria);
        // Runs a count query with the same filters instead of loading the rows.
        return tBNotificationRepository.count(specification);
    }

    /**
     * Function to convert {@link TBNotificationCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBNotification> createSpecification(TBNotificationCriteria criteria) {
        // Starts with no restriction. A null criteria object, or one whose filters are all null,
        // gives a specification that matches every row. Each filter that is set is ANDed on.
        Specification<TBNotification> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                // The id uses buildSpecification rather than the range variant, so only the
                // equality, membership and presence parts of its filter take effect.
                specification = specification.and(buildSpecification(criteria.getId(), TBNotification_.id));
            }
            if (criteria.getChannel() != null) {
                specification = specification.and(buildStringSpecification(criteria.getChannel(), TBNotification_.channel));
            }
            if (criteria.getSendFrom() != null) {
                // sendFrom and sendTo use range filters, so one query can match a span of sender
                // or recipient values rather than a single one.
                specification = specification.and(buildRangeSpecification(criteria.getSendFrom(), TBNotification_.sendFrom));
            }
            if (criteria.getSendTo() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getSendTo(), TBNotification_.sendTo));
            }
            if (criteria.getSubject() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSubject(), TBNotification_.subject));
            }
            if (criteria.getMessage() != null) {
                specification = specification.and(buildStringSpecification(criteria.getMessage(), TBNotification_.message));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildStringSpecification(criteria.getStatus(), TBNotification_.status));
            }
            if (criteria.getTbCropId() != null) {
                // tbCropId, tbEntityId and externalId are columns on the notification itself and
                // are filtered directly, with no join.
                specification = specification.and(buildRangeSpecification(criteria.getTbCropId(), TBNotification_.tbCropId));
            }
            if (criteria.getTbEntityId() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getTbEntityId(), TBNotification_.tbEntityId));
            }
            if (criteria.getClickAction() != null) {
                specification = specification.and(buildStringSpecification(criteria.getClickAction(), TBNotification_.clickAction));
            }
            if (criteria.getContents() != null) {
                specification = specification.and(buildStringSpecification(criteria.getContents(), TBNotification_.contents));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBNotification_.createdDate));
            }
            if (criteria.getSendDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getSendDate(), TBNotification_.sendDate));
            }
            if (criteria.getIsRead() != null) {
                // isRead and isTestMessage also use the range builder, so they compare the stored
                // column values like any numeric field.
                specification = specification.and(buildRangeSpecification(criteria.getIsRead(), TBNotification_.isRead));
            }
            if (criteria.getIsTestMessage() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsTestMessage(), TBNotification_.isTestMessage));
            }
            if (criteria.getType() != null) {
                specification = specification.and(buildStringSpecification(criteria.getType(), TBNotification_.type));
            }
            if (criteria.getExternalId() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getExternalId(), TBNotification_.externalId));
            }
        }
        return specification;
    }

    /**
     * Counts the notifications sent to one recipient that have the given read value. The count is
     * the size of the loaded list, so every matching row is fetched and mapped to an entity before
     * being counted.
     */
    public Integer getTotalNumberByCurrentUser(Long sendTo, Integer isRead) {
        // This is native SQL with a backtick-quoted table name, so it depends on a
        // MySQL-compatible dialect. Mapping to TBNotification.class returns entities rather than
        // scalar values.
        Query totalNumberQuery =
            entityManager.createNativeQuery(String.format(
                "Select tbl.*\n" +
                    "FROM `tb_notification` AS tbl\n" +
                    "WHERE tbl.is_read = :isRead AND tbl.send_to = :sendTo\n"),TBNotification.class);
        // The values are bound as named parameters and are never part of the SQL text. If either
        // value is null, the equality comparison is unknown in SQL, no row matches, and the result
        // is 0.
        totalNumberQuery.setParameter("isRead",isRead);
        totalNumberQuery.setParameter("sendTo",sendTo);
        // Example: three rows with send_to 7 and is_read equal to the passed value give 3.
        return totalNumberQuery.getResultList().size();
    }
}
