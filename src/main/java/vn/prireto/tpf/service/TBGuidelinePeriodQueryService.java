package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBGuidelinePeriod;
import vn.prireto.tpf.domain.TBGuidelinePeriod_;
import vn.prireto.tpf.domain.TBGuideline_;
import vn.prireto.tpf.repository.TBGuidelinePeriodRepository;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodCriteria;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.mapper.TBGuidelinePeriodMapper;

/**
 * Service for executing complex queries for {@link TBGuidelinePeriod} entities in the database.
 * The main input is a {@link TBGuidelinePeriodCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBGuidelinePeriodDTO} or a {@link Page} of {@link TBGuidelinePeriodDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBGuidelinePeriodQueryService extends QueryService<TBGuidelinePeriod> {

    private final Logger log = LoggerFactory.getLogger(TBGuidelinePeriodQueryService.class);

    private final TBGuidelinePeriodRepository tBGuidelinePeriodRepository;

    private final TBGuidelinePeriodMapper tBGuidelinePeriodMapper;

    public TBGuidelinePeriodQueryService(TBGuidelinePeriodRepository tBGuidelinePeriodRepository, TBGuidelinePeriodMapper tBGuidelinePeriodMapper) {
        this.tBGuidelinePeriodRepository = tBGuidelinePeriodRepository;
        this.tBGuidelinePeriodMapper = tBGuidelinePeriodMapper;
    }

    /**
     * Return a {@link List} of {@link TBGuidelinePeriodDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBGuidelinePeriodDTO> findByCriteria(TBGuidelinePeriodCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBGuidelinePeriod> specification = createSpecification(criteria);
        return tBGuidelinePeriodMapper.toDto(tBGuidelinePeriodRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBGuidelinePeriodDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBGuidelinePeriodDTO> findByCriteria(TBGuidelinePeriodCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBGuidelinePeriod> specification = createSpecification(criteria);
        return tBGuidelinePeriodRepository.findAll(specification, page)
            .map(tBGuidelinePeriodMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBGuidelinePeriodCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBGuidelinePeriod> specification = createSpecification(criteria);
        return tBGuidelinePeriodRepository.count(specification);
    }

    /**
     * Function to convert {@link TBGuidelinePeriodCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBGuidelinePeriod> createSpecification(TBGuidelinePeriodCriteria criteria) {
        Specification<TBGuidelinePeriod> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBGuidelinePeriod_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBGuidelinePeriod_.name));
            }
            if (criteria.getAgeDayStart() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAgeDayStart(), TBGuidelinePeriod_.ageDayStart));
            }
            if (criteria.getAgeDayEnd() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAgeDayEnd(), TBGuidelinePeriod_.ageDayEnd));
            }
            if (criteria.getTbGuidelineId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbGuidelineId(),
                    root -> root.join(TBGuidelinePeriod_.tbGuideline, JoinType.LEFT).get(TBGuideline_.id)));
            }
        }
        return specification;
    }

    /**
     * Return the periods of a guideline, ordered by their first age day.
     * @param tbGuidelineId the id of the guideline.
     * @return the periods of the guideline.
     */
    @Transactional(readOnly = true)
    public List<TBGuidelinePeriodDTO> findByTbGuidelineId(Long tbGuidelineId) {
        return tBGuidelinePeriodMapper.toDto(tBGuidelinePeriodRepository.findAll(
            (root, query, cb) -> cb.equal(root.get(TBGuidelinePeriod_.tbGuideline).get(TBGuideline_.id), tbGuidelineId),
            Sort.by("ageDayStart")));
    }
}
