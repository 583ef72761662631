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

import vn.prireto.tpf.domain.TBEnvironmentalParameter_;
import vn.prireto.tpf.domain.TBGuidelineDetails_;
import vn.prireto.tpf.domain.TBLimits;
import vn.prireto.tpf.domain.TBLimits_;
import vn.prireto.tpf.domain.TBObjectParameter_;
import vn.prireto.tpf.repository.TBLimitsRepository;
import vn.prireto.tpf.repository.search.TBLimitsSearchRepository;
import vn.prireto.tpf.service.dto.TBLimitsCriteria;
import vn.prireto.tpf.service.dto.TBLimitsDTO;
import vn.prireto.tpf.service.mapper.TBLimitsMapper;

/**
 * Service for executing complex queries for {@link TBLimits} entities in the database.
 * The main input is a {@link TBLimitsCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBLimitsDTO} or a {@link Page} of {@link TBLimitsDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBLimitsQueryService extends QueryService<TBLimits> {

    /**
     * The {} placeholders mean criteria and page are only formatted into text when debug logging
     * is enabled.
     */
    private final Logger log = LoggerFactory.getLogger(TBLimitsQueryService.class);

    private final TBLimitsRepository tBLimitsRepository;

    private final TBLimitsMapper tBLimitsMapper;

    private final TBLimitsSearchRepository tBLimitsSearchRepository;

    /**
     * Spring supplies all three collaborators through this constructor, and each final field is
     * set exactly once here.
     */
    public TBLimitsQueryService(TBLimitsRepository tBLimitsRepository, TBLimitsMapper tBLimitsMapper, TBLimitsSearchRepository tBLimitsSearchRepository) {
        this.tBLimitsRepository = tBLimitsRepository;
        this.tBLimitsMapper = tBLimitsMapper;
        this.tBLimitsSearchRepository = tBLimitsSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBLimitsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBLimitsDTO> findByCriteria(TBLimitsCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBLimits> specification = createSpecification(criteria);
        // This form applies no limit, so every matching row is loaded and mapped at once. Mapping
        // runs inside this read-only transaction, so associations the mapper reads can still be
        // loaded.
        return tBLimitsMapper.toDto(tBLimitsRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBLimitsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBLimitsDTO> findByCriteria(TBLimitsCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBLimits> specification = createSpecification(criteria);
        // Page.map converts only the content and keeps the page number, size and total count from
        // the query.
        return tBLimitsRepository.findAll(specification, page)
            .map(tBLimitsMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBLimitsCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBLimits> specification = createSpecification(criteria);
        // This uses the same specification as the finders, so the count agrees with the totals
        // they report.
        return tBLimitsRepository.count(specification);
    }

    /**
     * Function to convert {@link TBLimitsCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBLimits> createSpecification(TBLimitsCriteria criteria) {
        // Starts from a specification with no predicate, so a null criteria or one with no filters
        // set matches every row. Each filter that is set is added with AND, so their order does
        // not change the result.
        Specification<TBLimits> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBLimits_.id));
            }
            if (criteria.getUpperLimit() != null) {
                // Upper and lower limits are filtered independently by equality or bounds. Nothing
                // checks one against the other.
                specification = specification.and(buildRangeSpecification(criteria.getUpperLimit(), TBLimits_.upperLimit));
            }
            if (criteria.getLowerLimit() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getLowerLimit(), TBLimits_.lowerLimit));
            }
            if (criteria.getTbGuidelineDetailsId() != null) {
                // A LEFT join keeps limits that have no guideline detail, so a filter asking for
                // an unset relation can still match them. An inner join would drop those rows
                // before the filter applies.
                specification = specification.and(buildSpecification(criteria.getTbGuidelineDetailsId(),
                    root -> root.join(TBLimits_.tbGuidelineDetails, JoinType.LEFT).get(TBGuidelineDetails_.id)));
            }
            if (criteria.getTbObjectParameterId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbObjectParameterId(),
                    root -> root.join(TBLimits_.tbObjectParameter, JoinType.LEFT).get(TBObjectParameter_.id)));
            }
            if (criteria.getTbEnvironmentalParameterId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbEnvironmentalParameterId(),
                    root -> root.join(TBLimits_.tbEnvironmentalParameter, JoinType.LEFT).get(TBEnvironmentalParameter_.id)));
            }
        }
        return specification;
    }
}
