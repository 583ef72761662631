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

import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.domain.TBFunctionGroup_;
import vn.prireto.tpf.domain.TBFunction_;
import vn.prireto.tpf.repository.TBFunctionRepository;
import vn.prireto.tpf.repository.search.TBFunctionSearchRepository;
import vn.prireto.tpf.service.dto.TBFunctionCriteria;
import vn.prireto.tpf.service.dto.TBFunctionDTO;
import vn.prireto.tpf.service.mapper.TBFunctionMapper;

/**
 * Service for executing complex queries for {@link TBFunction} entities in the database.
 * The main input is a {@link TBFunctionCriteria} which get's converted to {@link Specification}
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBFunctionDTO} or a {@link Page} of {@link TBFunctionDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBFunctionQueryService extends QueryService<TBFunction> {

    private final Logger log = LoggerFactory.getLogger(TBFunctionQueryService.class);

    private final TBFunctionRepository tBFunctionRepository;

    private final TBFunctionMapper tBFunctionMapper;

    private final TBFunctionSearchRepository tBFunctionSearchRepository;

    /**
     * Spring injects all collaborators through this constructor; the final fields are assigned
     * once.
     */
    public TBFunctionQueryService(TBFunctionRepository tBFunctionRepository, TBFunctionMapper tBFunctionMapper, TBFunctionSearchRepository tBFunctionSearchRepository) {
        this.tBFunctionRepository = tBFunctionRepository;
        this.tBFunctionMapper = tBFunctionMapper;
        this.tBFunctionSearchRepository = tBFunctionSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBFunctionDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBFunctionDTO> findByCriteria(TBFunctionCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBFunction> specification = createSpecification(criteria);
        // Fetches every matching function with no paging. The DTO mapping happens inside the
        // read-only transaction, so lazy associations read by the mapper can still load.
        return tBFunctionMapper.toDto(tBFunctionRepository.findAll(specification));
    }
    /**
     * Return a {@link Page} of {@link TBFunctionDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBFunctionDTO> findByCriteria(TBFunctionCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBFunction> specification = createSpecification(criteria);
        // Mapping the page converts its content only; the total count and paging data of the query
        // stay as they were.
        return tBFunctionRepository.findAll(specification, page)
            .map(tBFunctionMapper::toDto);
    }
    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBFunctionCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBFunction> specification = createSpecification(criteria);
        // Shares createSpecification with the finders, so the count equals the number of rows they
        // return.
        return tBFunctionRepository.count(specification);
    }

    /**
     * Function to convert {@link TBFunctionCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBFunction> createSpecification(TBFunctionCriteria criteria) {
        // Begins with no restriction, so null criteria, or criteria with every field null, match
        // all functions.
        Specification<TBFunction> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                // Every filter that is set is added with and(), so a row must satisfy all of them,
                // whatever the order.
                specification = specification.and(buildSpecification(criteria.getId(), TBFunction_.id));
            }
            if (criteria.getName() != null) {
                // name, typeRequest, path and method are string filters, so partial matching is
                // available as well as equality.
                specification = specification.and(buildStringSpecification(criteria.getName(), TBFunction_.name));
            }
            if (criteria.getTypeRequest() != null) {
                specification = specification.and(buildStringSpecification(criteria.getTypeRequest(), TBFunction_.typeRequest));
            }
            if (criteria.getPath() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPath(), TBFunction_.path));
            }
            if (criteria.getMethod() != null) {
                specification = specification.and(buildStringSpecification(criteria.getMethod(), TBFunction_.method));
            }
            if (criteria.getTbFunctionGroupId() != null) {
                // The group id is read through a LEFT join, so functions with no group stay in the
                // joined rows and a filter asking for the id to be unset can still match them; an
                // inner join would drop them first.
                specification = specification.and(buildSpecification(criteria.getTbFunctionGroupId(),
                    root -> root.join(TBFunction_.tbFunctionGroup, JoinType.LEFT).get(TBFunctionGroup_.id)));
            }
        }
        return specification;
    }
}
