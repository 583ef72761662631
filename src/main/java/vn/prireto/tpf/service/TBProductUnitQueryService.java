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

import vn.prireto.tpf.domain.TBProductUnit;
import vn.prireto.tpf.domain.TBProductUnit_;
import vn.prireto.tpf.repository.TBProductUnitRepository;
import vn.prireto.tpf.repository.search.TBProductUnitSearchRepository;
import vn.prireto.tpf.service.dto.TBProductUnitCriteria;
import vn.prireto.tpf.service.dto.TBProductUnitDTO;
import vn.prireto.tpf.service.mapper.TBProductUnitMapper;

/**
 * Service for executing complex queries for {@link TBProductUnit} entities in the database.
 * The main input is a {@link TBProductUnitCriteria} which gets converted to {@link Specification}
 * which fetches the required content.
 */
@Service
@Transactional(readOnly = true)
public class TBProductUnitQueryService extends QueryService<TBProductUnit> {

    /**
     * Logs each query at debug level, including the criteria and paging it was given.
     */
    private final Logger log = LoggerFactory.getLogger(TBProductUnitQueryService.class);

    private final TBProductUnitRepository tBProductUnitRepository;

    private final TBProductUnitMapper tBProductUnitMapper;

    private final TBProductUnitSearchRepository tBProductUnitSearchRepository;

    public TBProductUnitQueryService(
        TBProductUnitRepository tBProductUnitRepository,
        TBProductUnitMapper tBProductUnitMapper,
        TBProductUnitSearchRepository tBProductUnitSearchRepository) {
        this.tBProductUnitRepository = tBProductUnitRepository;
        this.tBProductUnitMapper = tBProductUnitMapper;
        this.tBProductUnitSearchRepository = tBProductUnitSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBProductUnitDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBProductUnitDTO> findByCriteria(TBProductUnitCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // A null criteria yields no restriction, so every unit is returned.
        final Specification<TBProductUnit> specification = createSpecification(criteria);
        return tBProductUnitMapper.toDto(tBProductUnitRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBProductUnitDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBProductUnitDTO> findByCriteria(TBProductUnitCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBProductUnit> specification = createSpecification(criteria);
        // Each entity is mapped to its DTO, and the page's total count and paging info are kept.
        return tBProductUnitRepository.findAll(specification, page)
            .map(tBProductUnitMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBProductUnitCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBProductUnit> specification = createSpecification(criteria);
        // Uses the same specification as findByCriteria, so the count matches the rows those
        // methods return.
        return tBProductUnitRepository.count(specification);
    }

    /**
     * Function to convert {@link TBProductUnitCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBProductUnit> createSpecification(TBProductUnitCriteria criteria) {
        // Starts with no restriction. Each non-null filter is ANDed on, so null or empty criteria
        // match every unit.
        Specification<TBProductUnit> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBProductUnit_.id));
            }
            if (criteria.getKey() != null) {
                // key and name use string filters, so they can match on contains as well as on
                // equality.
                specification = specification.and(buildStringSpecification(criteria.getKey(), TBProductUnit_.key));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBProductUnit_.name));
            }
        }
        return specification;
    }
}
