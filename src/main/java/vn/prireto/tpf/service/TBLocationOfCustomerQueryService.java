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

import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBLocationOfCustomer;
import vn.prireto.tpf.domain.TBLocationOfCustomer_;
import vn.prireto.tpf.repository.TBLocationOfCustomerRepository;
import vn.prireto.tpf.repository.search.TBLocationOfCustomerSearchRepository;
import vn.prireto.tpf.service.dto.TBLocationOfCustomerCriteria;
import vn.prireto.tpf.service.dto.TBLocationOfCustomerDTO;
import vn.prireto.tpf.service.mapper.TBLocationOfCustomerMapper;

/**
 * Service for executing complex queries for {@link TBLocationOfCustomer} entities in the database.
 * The main input is a {@link TBLocationOfCustomerCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBLocationOfCustomerDTO} or a {@link Page} of {@link TBLocationOfCustomerDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBLocationOfCustomerQueryService extends QueryService<TBLocationOfCustomer> {

    private final Logger log = LoggerFactory.getLogger(TBLocationOfCustomerQueryService.class);

    private final TBLocationOfCustomerRepository tBLocationOfCustomerRepository;

    private final TBLocationOfCustomerMapper tBLocationOfCustomerMapper;

    private final TBLocationOfCustomerSearchRepository tBLocationOfCustomerSearchRepository;

    /**
     * Spring supplies all three collaborators through this constructor, and each final field is
     * set exactly once here.
     */
    public TBLocationOfCustomerQueryService(TBLocationOfCustomerRepository tBLocationOfCustomerRepository, TBLocationOfCustomerMapper tBLocationOfCustomerMapper, TBLocationOfCustomerSearchRepository tBLocationOfCustomerSearchRepository) {
        this.tBLocationOfCustomerRepository = tBLocationOfCustomerRepository;
        this.tBLocationOfCustomerMapper = tBLocationOfCustomerMapper;
        this.tBLocationOfCustomerSearchRepository = tBLocationOfCustomerSearchRepository;
    }

    /**
     * Return a {@link List} of {@link TBLocationOfCustomerDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBLocationOfCustomerDTO> findByCriteria(TBLocationOfCustomerCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBLocationOfCustomer> specification = createSpecification(criteria);
        // This form applies no limit, so every matching location is loaded and mapped in one call.
        // The mapping happens inside the read-only transaction.
        return tBLocationOfCustomerMapper.toDto(tBLocationOfCustomerRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBLocationOfCustomerDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBLocationOfCustomerDTO> findByCriteria(TBLocationOfCustomerCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBLocationOfCustomer> specification = createSpecification(criteria);
        // Page.map converts the content but keeps the page size, number and total count from the
        // query.
        return tBLocationOfCustomerRepository.findAll(specification, page)
            .map(tBLocationOfCustomerMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBLocationOfCustomerCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBLocationOfCustomer> specification = createSpecification(criteria);
        // This builds the same specification as the finders, so the count matches their totals.
        return tBLocationOfCustomerRepository.count(specification);
    }

    /**
     * Function to convert {@link TBLocationOfCustomerCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBLocationOfCustomer> createSpecification(TBLocationOfCustomerCriteria criteria) {
        // Starts from a specification that adds no predicate, so a null criteria or an empty one
        // returns every location. Filters that are set are combined with AND.
        Specification<TBLocationOfCustomer> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBLocationOfCustomer_.id));
            }
            if (criteria.getTbCustomerId() != null) {
                // A LEFT join keeps locations without a customer, so a filter asking for an unset
                // customer can still find them. An inner join would remove those rows first.
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBLocationOfCustomer_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }
            if (criteria.getLatitude() != null) {
                // Latitude and longitude are separate ranges, and setting both gives a rectangle.
                // For example, latitude 10 to 11 with longitude 106 to 107 selects a one-degree by
                // one-degree box.
                specification = specification.and(buildRangeSpecification(criteria.getLatitude(), TBLocationOfCustomer_.latitude));
            }
            if (criteria.getLongitude() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getLongitude(), TBLocationOfCustomer_.longitude));
            }
        }
        return specification;
    }
}
