package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer_;
import vn.prireto.tpf.domain.TBMaintenanceDetails;
import vn.prireto.tpf.domain.TBMaintenanceDetails_;
import vn.prireto.tpf.domain.TBMaintenanceSchedule_;
import vn.prireto.tpf.repository.TBMaintenanceDetailsRepository;
import vn.prireto.tpf.repository.search.TBMaintenanceDetailsSearchRepository;
import vn.prireto.tpf.service.dto.TBMaintenanceDetailsCriteria;
import vn.prireto.tpf.service.dto.TBMaintenanceDetailsDTO;
import vn.prireto.tpf.service.mapper.TBMaintenanceDetailsMapper;

/**
 * Service for executing complex queries for {@link TBMaintenanceDetails} entities in the database.
 * The main input is a {@link TBMaintenanceDetailsCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBMaintenanceDetailsDTO} or a {@link Page} of {@link TBMaintenanceDetailsDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBMaintenanceDetailsQueryService extends QueryService<TBMaintenanceDetails> {

    private final Logger log = LoggerFactory.getLogger(TBMaintenanceDetailsQueryService.class);

    private final TBMaintenanceDetailsRepository tBMaintenanceDetailsRepository;

    private final TBMaintenanceDetailsMapper tBMaintenanceDetailsMapper;

    private final TBMaintenanceDetailsSearchRepository tBMaintenanceDetailsSearchRepository;

    /**
     * Spring supplies all three collaborators through this constructor, and each final field is
     * set exactly once here.
     */
    public TBMaintenanceDetailsQueryService(TBMaintenanceDetailsRepository tBMaintenanceDetailsRepository, TBMaintenanceDetailsMapper tBMaintenanceDetailsMapper, TBMaintenanceDetailsSearchRepository tBMaintenanceDetailsSearchRepository) {
        this.tBMaintenanceDetailsRepository = tBMaintenanceDetailsRepository;
        this.tBMaintenanceDetailsMapper = tBMaintenanceDetailsMapper;
        this.tBMaintenanceDetailsSearchRepository = tBMaintenanceDetailsSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBMaintenanceDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBMaintenanceDetailsDTO> findByCriteria(TBMaintenanceDetailsCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBMaintenanceDetails> specification = createSpecification(criteria);
        // This form applies no limit, so every matching record is loaded and mapped at once.
        // Mapping runs inside this read-only transaction, so related entities the mapper reads can
        // still be loaded.
        return tBMaintenanceDetailsMapper.toDto(tBMaintenanceDetailsRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBMaintenanceDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBMaintenanceDetailsDTO> findByCriteria(TBMaintenanceDetailsCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBMaintenanceDetails> specification = createSpecification(criteria);
        // Page.map converts only the content and keeps the page number, size and total count.
        return tBMaintenanceDetailsRepository.findAll(specification, page)
            .map(tBMaintenanceDetailsMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBMaintenanceDetailsCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBMaintenanceDetails> specification = createSpecification(criteria);
        // This uses the same specification as both finders, so the count agrees with the totals
        // they report.
        return tBMaintenanceDetailsRepository.count(specification);
    }

    /**
     * Function to convert {@link TBMaintenanceDetailsCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBMaintenanceDetails> createSpecification(TBMaintenanceDetailsCriteria criteria) {
        // Starts from a specification with no predicate, so a null criteria or one with no filters
        // set matches every record. Each filter that is set is added with AND, so their order does
        // not affect the result.
        Specification<TBMaintenanceDetails> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBMaintenanceDetails_.id));
            }
            if (criteria.getStartTime() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getStartTime(), TBMaintenanceDetails_.startTime));
            }
            if (criteria.getDurationInMins() != null) {
                // Duration is a numeric range, so for example greaterThan 30 selects work lasting
                // more than half an hour.
                specification = specification.and(buildRangeSpecification(criteria.getDurationInMins(), TBMaintenanceDetails_.durationInMins));
            }
            if (criteria.getAction() != null) {
                // String filters can ask for a substring match as well as exact equality.
                specification = specification.and(buildStringSpecification(criteria.getAction(), TBMaintenanceDetails_.action));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBMaintenanceDetails_.description));
            }
            if (criteria.getStatus() != null) {
                // Status goes through the range builder, so it can be matched by bounds as well as
                // by equality.
                specification = specification.and(buildRangeSpecification(criteria.getStatus(), TBMaintenanceDetails_.status));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBMaintenanceDetails_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBMaintenanceDetails_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                // Like the other dates, this is a range. A filter asking whether it is specified
                // separates records that have a deletion date from those that do not.
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBMaintenanceDetails_.deletedDate));
            }
            if (criteria.getTbEquipmentOfCustomerId() != null) {
                // A LEFT join keeps records with no equipment, so a filter asking for an unset
                // relation can still match them. An inner join would drop those rows first.
                specification = specification.and(buildSpecification(criteria.getTbEquipmentOfCustomerId(),
                    root -> root.join(TBMaintenanceDetails_.tbEquipmentOfCustomer, JoinType.LEFT).get(TBEquipmentOfCustomer_.id)));
            }
            if (criteria.getTbMaintenanceScheduleId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbMaintenanceScheduleId(),
                    root -> root.join(TBMaintenanceDetails_.tbMaintenanceSchedule, JoinType.LEFT).get(TBMaintenanceSchedule_.id)));
            }
            if (criteria.getCreatedById() != null) {
                // Each user filter creates its own join to TBDetailUser. The creator, modifier and
                // deleter filters therefore apply to separate associations and can name different
                // users in one query.
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBMaintenanceDetails_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBMaintenanceDetails_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBMaintenanceDetails_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }
}
