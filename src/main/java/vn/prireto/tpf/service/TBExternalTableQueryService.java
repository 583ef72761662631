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

import vn.prireto.tpf.domain.TBExternalTable;
import vn.prireto.tpf.domain.TBExternalTable_;
import vn.prireto.tpf.repository.TBExternalTableRepository;
import vn.prireto.tpf.repository.search.TBExternalTableSearchRepository;
import vn.prireto.tpf.service.dto.TBExternalTableCriteria;
import vn.prireto.tpf.service.dto.TBExternalTableDTO;
import vn.prireto.tpf.service.mapper.TBExternalTableMapper;

/**
 * Service for executing complex queries for {@link TBExternalTable} entities in the database.
 * The main input is a {@link TBExternalTableCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBExternalTableDTO} or a {@link Page} of {@link TBExternalTableDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBExternalTableQueryService extends QueryService<TBExternalTable> {

    /**
     * The logger is named after this class, so its debug output can be switched on apart from the
     * other query services.
     */
    private final Logger log = LoggerFactory.getLogger(TBExternalTableQueryService.class);

    private final TBExternalTableRepository tBExternalTableRepository;

    private final TBExternalTableMapper tBExternalTableMapper;

    private final TBExternalTableSearchRepository tBExternalTableSearchRepository;

    /**
     * Spring injects all three collaborators through this constructor; the fields are final, so
     * they are set once and never replaced.
     */
    public TBExternalTableQueryService(TBExternalTableRepository tBExternalTableRepository, TBExternalTableMapper tBExternalTableMapper, TBExternalTableSearchRepository tBExternalTableSearchRepository) {
        this.tBExternalTableRepository = tBExternalTableRepository;
        this.tBExternalTableMapper = tBExternalTableMapper;
        this.tBExternalTableSearchRepository = tBExternalTableSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBExternalTableDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBExternalTableDTO> findByCriteria(TBExternalTableCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBExternalTable> specification = createSpecification(criteria);
        // Loads every matching row with no paging, so the list grows with the table. Mapping runs
        // inside the read-only transaction, so lazy associations the mapper reads can still load.
        return tBExternalTableMapper.toDto(tBExternalTableRepository.findAll(specification));
    }
    /**
     * Return a {@link Page} of {@link TBExternalTableDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBExternalTableDTO> findByCriteria(TBExternalTableCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBExternalTable> specification = createSpecification(criteria);
        // Mapping the page converts only its content to DTOs and keeps the total count and page
        // numbers of the query.
        return tBExternalTableRepository.findAll(specification, page)
            .map(tBExternalTableMapper::toDto);
    }
    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBExternalTableCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBExternalTable> specification = createSpecification(criteria);
        // Uses the same specification as the finders, so the count agrees with what findByCriteria
        // returns for the same criteria.
        return tBExternalTableRepository.count(specification);
    }

    /**
     * Function to convert {@link TBExternalTableCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBExternalTable> createSpecification(TBExternalTableCriteria criteria) {
        // Starts from a specification with no restriction, so a null criteria, or one with every
        // filter null, matches every row.
        Specification<TBExternalTable> specification = Specification.where(null);
        if (criteria != null) {
            // Each non-null filter is joined with and(), so a row must pass all of them; the order
            // of these checks does not change the result.
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBExternalTable_.id));
            }
            if (criteria.getName() != null) {
                // Text fields go through buildStringSpecification, so a filter may ask for a
                // partial match as well as equality.
                specification = specification.and(buildStringSpecification(criteria.getName(), TBExternalTable_.name));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBExternalTable_.description));
            }
            if (criteria.getForeignKey() != null) {
                specification = specification.and(buildStringSpecification(criteria.getForeignKey(), TBExternalTable_.foreignKey));
            }
            if (criteria.getRelationTable() != null) {
                specification = specification.and(buildStringSpecification(criteria.getRelationTable(), TBExternalTable_.relationTable));
            }
            if (criteria.getObjectType() != null) {
                // objectType is built as a range filter, so greater-than and less-than bounds
                // apply as well as equality.
                specification = specification.and(buildRangeSpecification(criteria.getObjectType(), TBExternalTable_.objectType));
            }
        }
        return specification;
    }
}
