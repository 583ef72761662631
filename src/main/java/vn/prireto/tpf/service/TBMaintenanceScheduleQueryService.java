package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBMaintenanceSchedule;
import vn.prireto.tpf.domain.TBMaintenanceSchedule_;
import vn.prireto.tpf.repository.TBMaintenanceScheduleRepository;
import vn.prireto.tpf.repository.search.TBMaintenanceScheduleSearchRepository;
import vn.prireto.tpf.service.dto.TBMaintenanceScheduleCriteria;
import vn.prireto.tpf.service.dto.TBMaintenanceScheduleDTO;
import vn.prireto.tpf.service.mapper.TBMaintenanceScheduleMapper;

/**
 * Service for executing complex queries for {@link TBMaintenanceSchedule} entities in the database.
 * The main input is a {@link TBMaintenanceScheduleCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBMaintenanceScheduleDTO} or a {@link Page} of {@link TBMaintenanceScheduleDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBMaintenanceScheduleQueryService extends QueryService<TBMaintenanceSchedule> {

    private final Logger log = LoggerFactory.getLogger(TBMaintenanceScheduleQueryService.class);

    private final TBMaintenanceScheduleRepository tBMaintenanceScheduleRepository;

    private final TBMaintenanceScheduleMapper tBMaintenanceScheduleMapper;

    private final TBMaintenanceScheduleSearchRepository tBMaintenanceScheduleSearchRepository;

    public TBMaintenanceScheduleQueryService(TBMaintenanceScheduleRepository tBMaintenanceScheduleRepository, TBMaintenanceScheduleMapper tBMaintenanceScheduleMapper, TBMaintenanceScheduleSearchRepository tBMaintenanceScheduleSearchRepository) {
        this.tBMaintenanceScheduleRepository = tBMaintenanceScheduleRepository;
        this.tBMaintenanceScheduleMapper = tBMaintenanceScheduleMapper;
        this.tBMaintenanceScheduleSearchRepository = tBMaintenanceScheduleSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBMaintenanceScheduleDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBMaintenanceScheduleDTO> findByCriteria(TBMaintenanceScheduleCriteria criteria) {
        // The placeholders mean the criteria's toString is only called when debug logging is
        // enabled.
        log.debug("find by criteria : {}", criteria);
        final Specification<TBMaintenanceSchedule> specification = createSpecification(criteria);
        // Loads every matching row in one unpaged query and maps the whole list, so only the
        // filters limit how large the result is.
        return tBMaintenanceScheduleMapper.toDto(tBMaintenanceScheduleRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBMaintenanceScheduleDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBMaintenanceScheduleDTO> findByCriteria(TBMaintenanceScheduleCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBMaintenanceSchedule> specification = createSpecification(criteria);
        // Page.map converts each entity but keeps the page number, size and total count from the
        // database query.
        return tBMaintenanceScheduleRepository.findAll(specification, page)
            .map(tBMaintenanceScheduleMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBMaintenanceScheduleCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBMaintenanceSchedule> specification = createSpecification(criteria);
        // Runs a count query with the same filters instead of loading the rows.
        return tBMaintenanceScheduleRepository.count(specification);
    }

    /**
     * Function to convert {@link TBMaintenanceScheduleCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBMaintenanceSchedule> createSpecification(TBMaintenanceScheduleCriteria criteria) {
        // Starts with no restriction. A null criteria object, or one whose filters are all null,
        // gives a specification that matches every row.
        Specification<TBMaintenanceSchedule> specification = Specification.where(null);
        if (criteria != null) {
            // Each filter that is set is ANDed on, so a row must satisfy all of them. The order of
            // these blocks does not change the result.
            if (criteria.getId() != null) {
                // The id uses buildSpecification rather than the range variant, so only the
                // equality, membership and presence parts of its filter take effect.
                specification = specification.and(buildSpecification(criteria.getId(), TBMaintenanceSchedule_.id));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBMaintenanceSchedule_.description));
            }
            if (criteria.getIsRepeat() != null) {
                // The repeat flag and the day-of-week flags go through the range builder, like the
                // numeric and date fields. Comparison bounds set on their filters are applied as
                // well as equality.
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeat(), TBMaintenanceSchedule_.isRepeat));
            }
            if (criteria.getRepeatEvery() != null) {
                specification = specification.and(buildStringSpecification(criteria.getRepeatEvery(), TBMaintenanceSchedule_.repeatEvery));
            }
            if (criteria.getIsRepeatOnSunday() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeatOnSunday(), TBMaintenanceSchedule_.isRepeatOnSunday));
            }
            if (criteria.getIsRepeatOnMonday() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeatOnMonday(), TBMaintenanceSchedule_.isRepeatOnMonday));
            }
            if (criteria.getIsRepeatOnTuesday() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeatOnTuesday(), TBMaintenanceSchedule_.isRepeatOnTuesday));
            }
            if (criteria.getIsRepeatOnWednesday() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeatOnWednesday(), TBMaintenanceSchedule_.isRepeatOnWednesday));
            }
            if (criteria.getIsRepeatOnThursday() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeatOnThursday(), TBMaintenanceSchedule_.isRepeatOnThursday));
            }
            if (criteria.getIsRepeatOnFriday() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeatOnFriday(), TBMaintenanceSchedule_.isRepeatOnFriday));
            }
            if (criteria.getIsRepeatOnSaturday() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsRepeatOnSaturday(), TBMaintenanceSchedule_.isRepeatOnSaturday));
            }
            if (criteria.getDayOfMonth() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDayOfMonth(), TBMaintenanceSchedule_.dayOfMonth));
            }
            if (criteria.getEndsOn() != null) {
                // endsOn and endsAfterXOccurrences are independent filters. If both are set, a row
                // must satisfy both.
                specification = specification.and(buildRangeSpecification(criteria.getEndsOn(), TBMaintenanceSchedule_.endsOn));
            }
            if (criteria.getEndsAfterXOccurrences() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getEndsAfterXOccurrences(), TBMaintenanceSchedule_.endsAfterXOccurrences));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBMaintenanceSchedule_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBMaintenanceSchedule_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                // deletedDate is only filtered when the caller sets it. Without it, rows are
                // returned whatever their deletedDate holds.
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBMaintenanceSchedule_.deletedDate));
            }
        }
        return specification;
    }
}
