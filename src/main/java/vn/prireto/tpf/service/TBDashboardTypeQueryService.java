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

import vn.prireto.tpf.domain.TBDashboardType;
import vn.prireto.tpf.domain.TBDashboardType_;
import vn.prireto.tpf.repository.TBDashboardTypeRepository;
import vn.prireto.tpf.repository.search.TBDashboardTypeSearchRepository;
import vn.prireto.tpf.service.dto.TBDashboardTypeCriteria;
import vn.prireto.tpf.service.dto.TBDashboardTypeDTO;
import vn.prireto.tpf.service.mapper.TBDashboardTypeMapper;

/**
 * Service for executing complex queries for {@link TBDashboardType} entities in the database.
 * The main input is a {@link TBDashboardTypeCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBDashboardTypeDTO} or a {@link Page} of {@link TBDashboardTypeDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBDashboardTypeQueryService extends QueryService<TBDashboardType> {

    private final Logger log = LoggerFactory.getLogger(TBDashboardTypeQueryService.class);
    private final TBDashboardTypeRepository tBDashboardTypeRepository;

    private final TBDashboardTypeMapper tBDashboardTypeMapper;

    private final TBDashboardTypeSearchRepository tBDashboardTypeSearchRepository;

    public TBDashboardTypeQueryService(TBDashboardTypeRepository tBDashboardTypeRepository, TBDashboardTypeMapper tBDashboardTypeMapper, TBDashboardTypeSearchRepository tBDashboardTypeSearchRepository) {
        this.tBDashboardTypeRepository = tBDashboardTypeRepository;
        this.tBDashboardTypeMapper = tBDashboardTypeMapper;
        this.tBDashboardTypeSearchRepository = tBDashboardTypeSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBDashboardTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBDashboardTypeDTO> findByCriteria(TBDashboardTypeCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBDashboardType> specification = createSpecification(criteria);
        // Loads every match without paging. The overload below limits the rows fetched to the
        // requested page.
        return tBDashboardTypeMapper.toDto(tBDashboardTypeRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBDashboardTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBDashboardTypeDTO> findByCriteria(TBDashboardTypeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBDashboardType> specification = createSpecification(criteria);
        // Paging and sorting are applied by the repository query, so only one page of entities is
        // mapped to DTOs.
        return tBDashboardTypeRepository.findAll(specification, page)
            .map(tBDashboardTypeMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBDashboardTypeCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBDashboardType> specification = createSpecification(criteria);
        // Counts with the same specification as the finders, so for equal criteria the count
        // agrees with the paged total.
        return tBDashboardTypeRepository.count(specification);
    }

    /**
     * Function to convert TBDashboardTypeCriteria to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBDashboardType> createSpecification(TBDashboardTypeCriteria criteria) {
        // Begins with an empty specification, so null criteria or criteria with no field set
        // return every dashboard type. Each non-null filter is ANDed on, so all given filters must
        // hold at once.
        Specification<TBDashboardType> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBDashboardType_.id));
            }
            if (criteria.getName() != null) {
                // Name and description use string filters, which apply whatever operations the
                // StringFilter carries, such as equality or containment.
                specification = specification.and(buildStringSpecification(criteria.getName(), TBDashboardType_.name));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBDashboardType_.description));
            }
        }
        return specification;
    }
}
