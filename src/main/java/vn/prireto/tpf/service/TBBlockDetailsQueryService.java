package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.List;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBBlockDetails;
import vn.prireto.tpf.domain.TBBlockDetails_;
import vn.prireto.tpf.repository.TBBlockDetailsRepository;
import vn.prireto.tpf.repository.search.TBBlockDetailsSearchRepository;
import vn.prireto.tpf.service.dto.TBBlockDetailsCriteria;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBBlockDetailsMapper;

/**
 * Service for executing complex queries for {@link TBBlockDetails} entities in the database.
 * The main input is a {@link TBBlockDetailsCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBBlockDetailsDTO} or a {@link Page} of {@link TBBlockDetailsDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBBlockDetailsQueryService extends QueryService<TBBlockDetails> {

    private final Logger log = LoggerFactory.getLogger(TBBlockDetailsQueryService.class);

    private final TBBlockDetailsRepository tBBlockDetailsRepository;

    private final TBBlockDetailsMapper tBBlockDetailsMapper;

    private final TBBlockDetailsSearchRepository tBBlockDetailsSearchRepository;

    private final UserService userService;

    public TBBlockDetailsQueryService(TBBlockDetailsRepository tBBlockDetailsRepository, TBBlockDetailsMapper tBBlockDetailsMapper,
                                      TBBlockDetailsSearchRepository tBBlockDetailsSearchRepository, UserService userService) {
        this.tBBlockDetailsRepository = tBBlockDetailsRepository;
        this.tBBlockDetailsMapper = tBBlockDetailsMapper;
        this.tBBlockDetailsSearchRepository = tBBlockDetailsSearchRepository;
        this.userService = userService;
    }

    /**
     * Return a {@link List} of {@link TBBlockDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBBlockDetailsDTO> findByCriteria(TBBlockDetailsCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBBlockDetails> specification = createSpecification(criteria);
        return tBBlockDetailsMapper.toDto(tBBlockDetailsRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBBlockDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBBlockDetailsDTO> findByCriteria(TBBlockDetailsCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBBlockDetails> specification = createSpecification(criteria);
        return tBBlockDetailsRepository.findAll(specification, page)
            .map(tBBlockDetailsMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBBlockDetailsCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBBlockDetails> specification = createSpecification(criteria);
        return tBBlockDetailsRepository.count(specification);
    }

    /**
     * Function to convert {@link TBBlockDetailsCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBBlockDetails> createSpecification(TBBlockDetailsCriteria criteria) {
        Specification<TBBlockDetails> specification = Specification.where(null);
        if (criteria != null) {
            // Any non-null criteria needs a logged-in user: get() throws NoSuchElementException
            // when none is present. Null criteria skips both this lookup and the customer
            // restriction below, so every row matches.
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(),
                    TBBlockDetails_.id));
            }
            if (criteria.getQuantity() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(),
                    TBBlockDetails_.quantity));
            }
            if (criteria.getCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCode(),
                    TBBlockDetails_.code));
            }
            if (criteria.getMfgDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getMfgDate(),
                    TBBlockDetails_.mfgDate));
            }
            if (criteria.getExpDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getExpDate(),
                    TBBlockDetails_.expDate));
            }
            if (criteria.getTbSuppliesInWarehouseId() != null) {
                // Attribute names are plain strings, not metamodel fields, so a renamed entity
                // attribute fails only when the query is built, with an IllegalArgumentException
                // from the criteria API.
                specification = specification.and(buildSpecification(criteria.getTbSuppliesInWarehouseId(),
                    root -> root.join("tbSuppliesInWarehouse", JoinType.LEFT).get("id")));
            }
            if (criteria.getTbSuppliesId() != null) {
                // Each root.join call adds a separate join, so combining these filters joins
                // tbSuppliesInWarehouse once per filter rather than sharing one join.
                specification = specification.and(buildSpecification(criteria.getTbSuppliesId(),
                    root -> root.join("tbSuppliesInWarehouse", JoinType.LEFT).join("tbSupplies", JoinType.LEFT).get("id")));
            }
            if (criteria.getTbEntityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbEntityId(),
                    root -> root.join("tbSuppliesInWarehouse", JoinType.LEFT).join("tbEntity", JoinType.LEFT).get("id")));
            }
            // Users whose role is not an all-customer role see only their own customer's blocks.
            // Both the supplies' customer and the entity's customer must equal the user's customer
            // id. A block whose warehouse row has no supplies or no entity is therefore excluded,
            // because the LEFT join yields a null id there.
            if (!userService.isAllCustomerRole(currentUser.getRoleId())) {
                LongFilter customerIdFilter = new LongFilter();
                customerIdFilter.setEquals(currentUser.getCustomerId());
                specification = specification.and(buildSpecification(customerIdFilter,
                    root -> root.join("tbSuppliesInWarehouse", JoinType.LEFT).join("tbSupplies", JoinType.LEFT)
                        .join("tbCustomer", JoinType.LEFT)
                        .get("id")));

                // The same filter is applied on a second path. The two conditions are ANDed, not
                // alternatives, so matching either customer alone is not enough.
                specification = specification.and(buildSpecification(customerIdFilter,
                    root -> root.join("tbSuppliesInWarehouse", JoinType.LEFT).join("tbEntity", JoinType.LEFT)
                        .join("tbCustomer", JoinType.LEFT)
                        .get("id")));
            }
        }
        return specification;
    }
}
