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

import vn.prireto.tpf.domain.TBActivityType_;
import vn.prireto.tpf.domain.TBGuidelineActivity;
import vn.prireto.tpf.domain.TBGuidelineActivity_;
import vn.prireto.tpf.domain.TBGuidelineDetails_;
import vn.prireto.tpf.repository.TBGuidelineActivityRepository;
import vn.prireto.tpf.repository.search.TBGuidelineActivitySearchRepository;
import vn.prireto.tpf.service.dto.TBGuidelineActivityCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineActivityMapper;

/**
 * Service for executing complex queries for {@link TBGuidelineActivity} entities in the database.
 * The main input is a {@link TBGuidelineActivityCriteria} which get's converted to {@link Specification}
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBGuidelineActivityDTO} or a {@link Page} of {@link TBGuidelineActivityDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBGuidelineActivityQueryService extends QueryService<TBGuidelineActivity> {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineActivityQueryService.class);

    private final TBGuidelineActivityRepository tBGuidelineActivityRepository;

    private final TBGuidelineActivityMapper tBGuidelineActivityMapper;

    private final TBGuidelineActivitySearchRepository tBGuidelineActivitySearchRepository;

    /**
     * Spring supplies the repository, mapper and search repository here; the fields are final and
     * never reassigned.
     */
    public TBGuidelineActivityQueryService(TBGuidelineActivityRepository tBGuidelineActivityRepository, TBGuidelineActivityMapper tBGuidelineActivityMapper, TBGuidelineActivitySearchRepository tBGuidelineActivitySearchRepository) {
        this.tBGuidelineActivityRepository = tBGuidelineActivityRepository;
        this.tBGuidelineActivityMapper = tBGuidelineActivityMapper;
        this.tBGuidelineActivitySearchRepository = tBGuidelineActivitySearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBGuidelineActivityDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBGuidelineActivityDTO> findByCriteria(TBGuidelineActivityCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBGuidelineActivity> specification = createSpecification(criteria);
        // Returns every match in one list with no paging. Mapping runs inside the read-only
        // transaction, so lazy relations such as the details or activity type can still load if
        // the mapper reads them.
        return tBGuidelineActivityMapper.toDto(tBGuidelineActivityRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBGuidelineActivityDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBGuidelineActivityDTO> findByCriteria(TBGuidelineActivityCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBGuidelineActivity> specification = createSpecification(criteria);
        // Page.map converts the content to DTOs and keeps the total count and page position of the
        // query.
        return tBGuidelineActivityRepository.findAll(specification, page)
            .map(tBGuidelineActivityMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBGuidelineActivityCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBGuidelineActivity> specification = createSpecification(criteria);
        // Uses the same specification as both finders, so the count lines up with their results.
        return tBGuidelineActivityRepository.count(specification);
    }

    /**
     * Function to convert {@link TBGuidelineActivityCriteria} to a {@link Specification}
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBGuidelineActivity> createSpecification(TBGuidelineActivityCriteria criteria) {
        // Starts with no restriction, so null criteria, or criteria with no field set, match every
        // activity.
        Specification<TBGuidelineActivity> specification = Specification.where(null);
        if (criteria != null) {
            // Each filter that is set narrows the result through and(); all of them must hold, and
            // their order has no effect.
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBGuidelineActivity_.id));
            }
            if (criteria.getTbGuidelineDetailsId() != null) {
                // A LEFT join keeps activities that have no guideline details, so a filter asking
                // for the details id to be unset can still find them; an inner join would remove
                // those rows before filtering.
                specification = specification.and(buildSpecification(criteria.getTbGuidelineDetailsId(),
                    root -> root.join(TBGuidelineActivity_.tbGuidelineDetails, JoinType.LEFT).get(TBGuidelineDetails_.id)));
            }
            if (criteria.getTbActivityTypeId() != null) {
                // Same LEFT join reasoning as above: activities without an activity type remain in
                // the joined rows and can be matched by an unset-id filter.
                specification = specification.and(buildSpecification(criteria.getTbActivityTypeId(),
                    root -> root.join(TBGuidelineActivity_.tbActivityType, JoinType.LEFT).get(TBActivityType_.id)));
            }
            if (criteria.getExternalTable() != null) {
                // externalTable is filtered as plain text on this entity, not through a join, so
                // partial string matching applies.
                specification = specification.and(buildStringSpecification(criteria.getExternalTable(), TBGuidelineActivity_.externalTable));
            }
        }
        return specification;
    }
}
