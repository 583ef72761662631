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

import vn.prireto.tpf.domain.TBFunctionGroup;
import vn.prireto.tpf.domain.TBFunctionGroup_;
import vn.prireto.tpf.repository.TBFunctionGroupRepository;
import vn.prireto.tpf.repository.search.TBFunctionGroupSearchRepository;
import vn.prireto.tpf.service.dto.TBFunctionGroupCriteria;
import vn.prireto.tpf.service.dto.TBFunctionGroupDTO;
import vn.prireto.tpf.service.mapper.TBFunctionGroupMapper;

/**
 * Service for executing complex queries for {@link TBFunctionGroup} entities in the database.
 * The main input is a {@link TBFunctionGroupCriteria} which get's converted to {@link Specification}
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBFunctionGroupDTO} or a {@link Page} of {@link TBFunctionGroupDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBFunctionGroupQueryService extends QueryService<TBFunctionGroup> {

    private final Logger log = LoggerFactory.getLogger(TBFunctionGroupQueryService.class);

    private final TBFunctionGroupRepository tBFunctionGroupRepository;

    private final TBFunctionGroupMapper tBFunctionGroupMapper;

    private final TBFunctionGroupSearchRepository tBFunctionGroupSearchRepository;

    /**
     * Spring injects the repository, mapper and search repository here; the fields are final and
     * are set once.
     */
    public TBFunctionGroupQueryService(TBFunctionGroupRepository tBFunctionGroupRepository, TBFunctionGroupMapper tBFunctionGroupMapper, TBFunctionGroupSearchRepository tBFunctionGroupSearchRepository) {
        this.tBFunctionGroupRepository = tBFunctionGroupRepository;
        this.tBFunctionGroupMapper = tBFunctionGroupMapper;
        this.tBFunctionGroupSearchRepository = tBFunctionGroupSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBFunctionGroupDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBFunctionGroupDTO> findByCriteria(TBFunctionGroupCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBFunctionGroup> specification = createSpecification(criteria);
        // Returns all matches at once with no paging, so the result size follows the table size.
        // Mapping stays inside the read-only transaction, so lazy data the mapper touches can
        // still load.
        return tBFunctionGroupMapper.toDto(tBFunctionGroupRepository.findAll(specification));
    }
    /**
     * Return a {@link Page} of {@link TBFunctionGroupDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBFunctionGroupDTO> findByCriteria(TBFunctionGroupCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBFunctionGroup> specification = createSpecification(criteria);
        // Page.map turns only the content into DTOs; the total count and page position of the
        // query are kept.
        return tBFunctionGroupRepository.findAll(specification, page)
            .map(tBFunctionGroupMapper::toDto);
    }
    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBFunctionGroupCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBFunctionGroup> specification = createSpecification(criteria);
        // Built from the same specification as the finders, so the count matches the rows they
        // would return.
        return tBFunctionGroupRepository.count(specification);
    }

    /**
     * Function to convert {@link TBFunctionGroupCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBFunctionGroup> createSpecification(TBFunctionGroupCriteria criteria) {
        // A specification with no restriction is the starting point, so null criteria, or criteria
        // with no filter set, select every group.
        Specification<TBFunctionGroup> specification = Specification.where(null);
        if (criteria != null) {
            // Filters are combined with and(), so every filter that is set must match; the order
            // of the checks does not matter.
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBFunctionGroup_.id));
            }
            if (criteria.getName() != null) {
                // The name filter is a string filter, so partial matches are allowed as well as
                // exact ones.
                specification = specification.and(buildStringSpecification(criteria.getName(), TBFunctionGroup_.name));
            }
        }
        return specification;
    }
}
