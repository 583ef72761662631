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

import vn.prireto.tpf.domain.TBSuppliesOrderDetails;
import vn.prireto.tpf.domain.TBSuppliesOrderDetails_;
import vn.prireto.tpf.domain.TBSuppliesOrder_;
import vn.prireto.tpf.domain.TBSupplies_;
import vn.prireto.tpf.repository.TBSuppliesOrderDetailsRepository;
import vn.prireto.tpf.repository.search.TBSuppliesOrderDetailsSearchRepository;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesOrderDetailsMapper;

/**
 * Service for executing complex queries for {@link TBSuppliesOrderDetails} entities in the database.
 * The main input is a {@link TBSuppliesOrderDetailsCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBSuppliesOrderDetailsDTO} or a {@link Page} of {@link TBSuppliesOrderDetailsDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBSuppliesOrderDetailsQueryService extends QueryService<TBSuppliesOrderDetails> {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesOrderDetailsQueryService.class);

    private final TBSuppliesOrderDetailsRepository tBSuppliesOrderDetailsRepository;

    private final TBSuppliesOrderDetailsMapper tBSuppliesOrderDetailsMapper;

    private final TBSuppliesOrderDetailsSearchRepository tBSuppliesOrderDetailsSearchRepository;

    public TBSuppliesOrderDetailsQueryService(TBSuppliesOrderDetailsRepository tBSuppliesOrderDetailsRepository, TBSuppliesOrderDetailsMapper tBSuppliesOrderDetailsMapper, TBSuppliesOrderDetailsSearchRepository tBSuppliesOrderDetailsSearchRepository) {
        this.tBSuppliesOrderDetailsRepository = tBSuppliesOrderDetailsRepository;
        this.tBSuppliesOrderDetailsMapper = tBSuppliesOrderDetailsMapper;
        this.tBSuppliesOrderDetailsSearchRepository = tBSuppliesOrderDetailsSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBSuppliesOrderDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBSuppliesOrderDetailsDTO> findByCriteria(TBSuppliesOrderDetailsCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBSuppliesOrderDetails> specification = createSpecification(criteria);
        // Unpaged: returns every matching row in one list.
        return tBSuppliesOrderDetailsMapper.toDto(tBSuppliesOrderDetailsRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBSuppliesOrderDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBSuppliesOrderDetailsDTO> findByCriteria(TBSuppliesOrderDetailsCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBSuppliesOrderDetails> specification = createSpecification(criteria);
        // Mapping the page keeps its total count and paging data while converting entities to
        // DTOs.
        return tBSuppliesOrderDetailsRepository.findAll(specification, page)
            .map(tBSuppliesOrderDetailsMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBSuppliesOrderDetailsCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBSuppliesOrderDetails> specification = createSpecification(criteria);
        // Uses the same specification as findByCriteria, so the count equals the total number of
        // rows those queries can return.
        return tBSuppliesOrderDetailsRepository.count(specification);
    }

    /**
     * Function to convert {@link TBSuppliesOrderDetailsCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBSuppliesOrderDetails> createSpecification(TBSuppliesOrderDetailsCriteria criteria) {
        // Starts from an empty specification, so a null criteria or one with no filters set
        // matches every row. Each filter that is present is ANDed onto the rest.
        Specification<TBSuppliesOrderDetails> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBSuppliesOrderDetails_.id));
            }
            if (criteria.getQuantity() != null) {
                // Quantity and price take range filters, so equals, in and greater-than or
                // less-than bounds can all be given.
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), TBSuppliesOrderDetails_.quantity));
            }
            if (criteria.getPrice() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getPrice(), TBSuppliesOrderDetails_.price));
            }
            // A LEFT join keeps details that have no supplies, so a filter asking for the relation
            // to be unset can still match them. An inner join would drop those rows first.
            if (criteria.getTbSuppliesId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesId(),
                    root -> root.join(TBSuppliesOrderDetails_.tbSupplies, JoinType.LEFT).get(TBSupplies_.id)));
            }
            // Each relation filter adds its own join, so filtering on supplies and order together
            // joins both tables once each.
            if (criteria.getTbSuppliesOrderId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesOrderId(),
                    root -> root.join(TBSuppliesOrderDetails_.tbSuppliesOrder, JoinType.LEFT).get(TBSuppliesOrder_.id)));
            }
        }
        return specification;
    }
}
