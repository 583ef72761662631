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

import vn.prireto.tpf.domain.TBGuidelineActivity_;
import vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate;
import vn.prireto.tpf.domain.TBGuidelineDetailsObjectUpdate_;
import vn.prireto.tpf.domain.TBObjectParameter_;
import vn.prireto.tpf.repository.TBGuidelineDetailsObjectUpdateRepository;
import vn.prireto.tpf.repository.search.TBGuidelineDetailsObjectUpdateSearchRepository;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsObjectUpdateDTO;
import vn.prireto.tpf.service.mapper.TBGuidelineDetailsObjectUpdateMapper;

/**
 * Service for executing complex queries for {@link TBGuidelineDetailsObjectUpdate} entities in the database.
 * The main input is a {@link TBGuidelineDetailsObjectUpdateCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBGuidelineDetailsObjectUpdateDTO} or a {@link Page} of {@link TBGuidelineDetailsObjectUpdateDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBGuidelineDetailsObjectUpdateQueryService extends QueryService<TBGuidelineDetailsObjectUpdate> {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineDetailsObjectUpdateQueryService.class);

    private final TBGuidelineDetailsObjectUpdateRepository tBGuidelineDetailsObjectUpdateRepository;

    private final TBGuidelineDetailsObjectUpdateMapper tBGuidelineDetailsObjectUpdateMapper;

    private final TBGuidelineDetailsObjectUpdateSearchRepository tBGuidelineDetailsObjectUpdateSearchRepository;

    /**
     * Spring injects the repository, mapper and search repository through this constructor; the
     * final fields are set once.
     */
    public TBGuidelineDetailsObjectUpdateQueryService(TBGuidelineDetailsObjectUpdateRepository tBGuidelineDetailsObjectUpdateRepository, TBGuidelineDetailsObjectUpdateMapper tBGuidelineDetailsObjectUpdateMapper, TBGuidelineDetailsObjectUpdateSearchRepository tBGuidelineDetailsObjectUpdateSearchRepository) {
        this.tBGuidelineDetailsObjectUpdateRepository = tBGuidelineDetailsObjectUpdateRepository;
        this.tBGuidelineDetailsObjectUpdateMapper = tBGuidelineDetailsObjectUpdateMapper;
        this.tBGuidelineDetailsObjectUpdateSearchRepository = tBGuidelineDetailsObjectUpdateSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBGuidelineDetailsObjectUpdateDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBGuidelineDetailsObjectUpdateDTO> findByCriteria(TBGuidelineDetailsObjectUpdateCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBGuidelineDetailsObjectUpdate> specification = createSpecification(criteria);
        // Loads every matching row with no paging, so the list can be as large as the table.
        // Mapping stays inside the read-only transaction, so lazy associations the mapper reads,
        // such as the object parameter or guideline activity, can still load.
        return tBGuidelineDetailsObjectUpdateMapper.toDto(tBGuidelineDetailsObjectUpdateRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBGuidelineDetailsObjectUpdateDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBGuidelineDetailsObjectUpdateDTO> findByCriteria(TBGuidelineDetailsObjectUpdateCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBGuidelineDetailsObjectUpdate> specification = createSpecification(criteria);
        // Page.map turns only the page content into DTOs; the total count and page position of the
        // query are kept.
        return tBGuidelineDetailsObjectUpdateRepository.findAll(specification, page)
            .map(tBGuidelineDetailsObjectUpdateMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBGuidelineDetailsObjectUpdateCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBGuidelineDetailsObjectUpdate> specification = createSpecification(criteria);
        // Shares the specification with both finders, so the count equals the number of rows they
        // would return for the same criteria.
        return tBGuidelineDetailsObjectUpdateRepository.count(specification);
    }

    /**
     * Function to convert {@link TBGuidelineDetailsObjectUpdateCriteria} to a {@link Specification}
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBGuidelineDetailsObjectUpdate> createSpecification(TBGuidelineDetailsObjectUpdateCriteria criteria) {
        // Starts with no restriction, so null criteria, or criteria whose filters are all null,
        // match every row.
        Specification<TBGuidelineDetailsObjectUpdate> specification = Specification.where(null);
        if (criteria != null) {
            // Each filter that is set is combined with and(), so a row must pass all of them; the
            // order of these checks has no effect.
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBGuidelineDetailsObjectUpdate_.id));
            }
            if (criteria.getIndex() != null) {
                // index is matched with a string filter, so it is compared as text, not as a
                // number, and partial matches are allowed.
                specification = specification.and(buildStringSpecification(criteria.getIndex(), TBGuidelineDetailsObjectUpdate_.index));
            }
            if (criteria.getTbObjectParameterId() != null) {
                // A LEFT join keeps rows that have no object parameter, so a filter asking for
                // that id to be unset can still match them; an inner join would drop such rows
                // first.
                specification = specification.and(buildSpecification(criteria.getTbObjectParameterId(),
                    root -> root.join(TBGuidelineDetailsObjectUpdate_.tbObjectParameter, JoinType.LEFT).get(TBObjectParameter_.id)));
            }
            if (criteria.getTbGuidelineActivityId() != null) {
                // The guideline activity is joined the same way, so rows without an activity stay
                // in the joined rows and can be found by an unset-id filter.
                specification = specification.and(buildSpecification(criteria.getTbGuidelineActivityId(),
                    root -> root.join(TBGuidelineDetailsObjectUpdate_.tbGuidelineActivity, JoinType.LEFT).get(TBGuidelineActivity_.id)));
            }
        }
        return specification;
    }
}
