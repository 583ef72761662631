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

import vn.prireto.tpf.domain.TBWaterType;
import vn.prireto.tpf.domain.TBWaterType_;
import vn.prireto.tpf.repository.TBWaterTypeRepository;
import vn.prireto.tpf.repository.search.TBWaterTypeSearchRepository;
import vn.prireto.tpf.service.dto.TBWaterTypeCriteria;
import vn.prireto.tpf.service.dto.TBWaterTypeDTO;
import vn.prireto.tpf.service.mapper.TBWaterTypeMapper;

/**
 * Service for executing complex queries for {@link TBWaterType} entities in the database.
 * The main input is a {@link TBWaterTypeCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBWaterTypeDTO} or a {@link Page} of {@link TBWaterTypeDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBWaterTypeQueryService extends QueryService<TBWaterType> {

    private final Logger log = LoggerFactory.getLogger(TBWaterTypeQueryService.class);

    private final TBWaterTypeRepository tBWaterTypeRepository;

    private final TBWaterTypeMapper tBWaterTypeMapper;

    private final TBWaterTypeSearchRepository tBWaterTypeSearchRepository;

    public TBWaterTypeQueryService(TBWaterTypeRepository tBWaterTypeRepository, TBWaterTypeMapper tBWaterTypeMapper, TBWaterTypeSearchRepository tBWaterTypeSearchRepository) {
        this.tBWaterTypeRepository = tBWaterTypeRepository;
        this.tBWaterTypeMapper = tBWaterTypeMapper;
        this.tBWaterTypeSearchRepository = tBWaterTypeSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBWaterTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBWaterTypeDTO> findByCriteria(TBWaterTypeCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBWaterType> specification = createSpecification(criteria);
        // No paging is applied, so the whole matching set is loaded and mapped in one call.
        return tBWaterTypeMapper.toDto(tBWaterTypeRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBWaterTypeDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBWaterTypeDTO> findByCriteria(TBWaterTypeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBWaterType> specification = createSpecification(criteria);
        // Paging and the total count come from the repository query. The mapper converts only the
        // content and keeps the page metadata.
        return tBWaterTypeRepository.findAll(specification, page)
            .map(tBWaterTypeMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBWaterTypeCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBWaterType> specification = createSpecification(criteria);
        // Uses the same specification as the finders, so the count agrees with findByCriteria for
        // equal criteria.
        return tBWaterTypeRepository.count(specification);
    }

    /**
     * Function to convert {@link TBWaterTypeCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBWaterType> createSpecification(TBWaterTypeCriteria criteria) {
        // Starts with no restriction, so a null criteria, or one whose filters are all null,
        // matches every water type.
        Specification<TBWaterType> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                // The id filter supports equality, a list of allowed ids, and a check for presence
                // or absence.
                specification = specification.and(buildSpecification(criteria.getId(), TBWaterType_.id));
            }
            if (criteria.getName() != null) {
                // When both name and description filters are set, a row must satisfy both, because
                // the filters are ANDed rather than ORed.
                specification = specification.and(buildStringSpecification(criteria.getName(), TBWaterType_.name));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBWaterType_.description));
            }
        }
        return specification;
    }

}
