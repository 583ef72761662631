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

import vn.prireto.tpf.domain.TBControlType;
import vn.prireto.tpf.domain.TBControlType_;
import vn.prireto.tpf.repository.TBControlTypeRepository;
import vn.prireto.tpf.repository.search.TBControlTypeSearchRepository;
import vn.prireto.tpf.service.dto.TBControlTypeCriteria;
import vn.prireto.tpf.service.dto.TBControlTypeDTO;
import vn.prireto.tpf.service.mapper.TBControlTypeMapper;

/**
 * Service for executing complex queries for {@link TBControlType} entities in the database.
 * The main input is a {@link TBControlTypeCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBControlTypeDTO} or a {@link Page} of {@link TBControlTypeDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBControlTypeQueryService extends QueryService<TBControlType> {

    private final Logger log = LoggerFactory.getLogger(TBControlTypeQueryService.class);

    private final TBControlTypeRepository tBControlTypeRepository;

    private final TBControlTypeMapper tBControlTypeMapper;

    private final TBControlTypeSearchRepository tBControlTypeSearchRepository;

    public TBControlTypeQueryService(TBControlTypeRepository tBControlTypeRepository, TBControlTypeMapper tBControlTypeMapper, TBControlTypeSearchRepository tBControlTypeSearchRepository) {
        this.tBControlTypeRepository = tBControlTypeRepository;
        this.tBControlTypeMapper = tBControlTypeMapper;
        this.tBControlTypeSearchRepository = tBControlTypeSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBControlTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBControlTypeDTO> findByCriteria(TBControlTypeCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBControlType> specification = createSpecification(criteria);
        // This list form has no paging, so it loads every matching row at once.
        return tBControlTypeMapper.toDto(tBControlTypeRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBControlTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBControlTypeDTO> findByCriteria(TBControlTypeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBControlType> specification = createSpecification(criteria);
        // Page.map converts only the content and keeps the page number, size and total from the
        // repository query.
        return tBControlTypeRepository.findAll(specification, page)
            .map(tBControlTypeMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBControlTypeCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBControlType> specification = createSpecification(criteria);
        // This uses the same specification as findByCriteria, so the count agrees with the rows
        // those methods return.
        return tBControlTypeRepository.count(specification);
    }

    /**
     * Function to convert {@link TBControlTypeCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBControlType> createSpecification(TBControlTypeCriteria criteria) {
        // Specification.where(null) adds no restriction, so a null criteria, or one with every
        // filter null, matches every control type; each non-null filter below is ANDed on.
        Specification<TBControlType> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                // The id goes through buildSpecification and the text fields through
                // buildStringSpecification, which also accepts contains-style matching.
                specification = specification.and(buildSpecification(criteria.getId(),
                    TBControlType_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(),
                    TBControlType_.name));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(),
                    TBControlType_.description));
            }
        }
        return specification;
    }
}
