/*
 * Reads and writes customer records on behalf of the logged-in user. The criteria methods build
 * one JPA Specification that ANDs every non-null filter and, for users whose role is not an
 * all-customer role, adds a match on the user's own customer id. List, page and count then run
 * that specification through the repository and map the entities to DTOs. createCustomer and
 * updateCustomer first save an address built from the DTO's location fields, then stamp the acting
 * user and time, and save the customer linked to that address. searchCustomer applies the same
 * own-customer limit through native SQL and pages the result in memory.
 */
package vn.prireto.tpf.service;

import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBAddress_;
import vn.prireto.tpf.domain.TBCustomer;
import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBDashboardType_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.repository.TBCustomerRepository;
import vn.prireto.tpf.repository.search.TBCustomerSearchRepository;
import vn.prireto.tpf.service.dto.TBAddressDTO;
import vn.prireto.tpf.service.dto.TBCustomerCriteria;
import vn.prireto.tpf.service.dto.TBCustomerDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBCustomerMapper;

/**
 * Service for executing complex queries for {@link TBCustomer} entities in the database.
 * The main input is a {@link TBCustomerCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBCustomerDTO} or a {@link Page} of {@link TBCustomerDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBCustomerQueryService extends QueryService<TBCustomer> {

    private final Logger log = LoggerFactory.getLogger(TBCustomerQueryService.class);
    private final TBCustomerRepository tBCustomerRepository;

    private final TBCustomerMapper tBCustomerMapper;

    private final TBCustomerSearchRepository tBCustomerSearchRepository;

    /**
     * Used by the create and update paths to look up and persist customers after their address has
     * been saved.
     */
    private final TBCustomerService tBCustomerService;
    private final TBAddressService tBAddressService;
    private final UserService userService;

    /**
     * Used only by searchCustomer to run a hand-built native SQL query that maps rows straight
     * onto TBCustomer entities.
     */
    private final EntityManager em;

    public TBCustomerQueryService(TBCustomerRepository tBCustomerRepository, TBCustomerMapper tBCustomerMapper, TBCustomerSearchRepository tBCustomerSearchRepository, TBCustomerService tBCustomerService, TBAddressService tBAddressService, UserService userService, EntityManager em) {
        this.tBCustomerRepository = tBCustomerRepository;
        this.tBCustomerMapper = tBCustomerMapper;
        this.tBCustomerSearchRepository = tBCustomerSearchRepository;
        this.tBCustomerService = tBCustomerService;
        this.tBAddressService = tBAddressService;
        this.userService = userService;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link TBCustomerDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBCustomerDTO> findByCriteria(TBCustomerCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // The list form is unpaged, so it loads every matching customer in one query.
        final Specification<TBCustomer> specification = createSpecification(criteria);
        return tBCustomerMapper.toDto(tBCustomerRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBCustomerDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCustomerDTO> findByCriteria(TBCustomerCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCustomer> specification = createSpecification(criteria);
        // The repository page already holds the total element count, and mapping each element
        // keeps that total and the paging data.
        return tBCustomerRepository.findAll(specification, page)
            .map(tBCustomerMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCustomerCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCustomer> specification = createSpecification(criteria);
        // The count uses the same specification, own-customer restriction included, so it agrees
        // with the totals of the find methods.
        return tBCustomerRepository.count(specification);
    }

    /**
     * Function to convert TBCustomerCriteria to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBCustomer> createSpecification(TBCustomerCriteria criteria) {
        // Specification.where(null) starts with no restriction, and each and() adds one conjunct.
        // With null criteria the method returns this unrestricted spec without checking the user's
        // role.
        Specification<TBCustomer> specification = Specification.where(null);
        if (criteria != null) {
            // Calling get() throws NoSuchElementException when there is no current user. The user
            // is only looked up when criteria is non-null.
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCustomer_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBCustomer_.name));
            }
            if (criteria.getPhone() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPhone(), TBCustomer_.phone));
            }
            if (criteria.getEmail() != null) {
                specification = specification.and(buildStringSpecification(criteria.getEmail(), TBCustomer_.email));
            }
            if (criteria.getSlugName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSlugName(), TBCustomer_.slugName));
            }
            if (criteria.getAreaM2() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAreaM2(), TBCustomer_.areaM2));
            }
            if (criteria.getIsActivated() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIsActivated(), TBCustomer_.isActivated));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBCustomer_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBCustomer_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBCustomer_.deletedDate));
            }
            if (criteria.getTbAddressId() != null) {
                // Each association filter uses a LEFT join, so customers with no linked row still
                // reach the predicate and are not dropped by the join itself.
                specification = specification.and(buildSpecification(criteria.getTbAddressId(),
                    root -> root.join(TBCustomer_.tbAddress, JoinType.LEFT).get(TBAddress_.id)));
            }
            if (criteria.getTbDashboardTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbDashboardTypeId(),
                    root -> root.join(TBCustomer_.tbDashboardType, JoinType.LEFT).get(TBDashboardType_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBCustomer_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBCustomer_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBCustomer_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            // This restriction is added after all client filters and ANDed with them, so client
            // filters can only narrow within the user's own customer. For example, with customerId
            // 7 and an id filter equal to 9, the result is id = 9 AND id = 7, which matches no
            // rows.
            if (!userService.isAllCustomerRole(currentUser.getRoleId())) {
                // not in special role
                // get current user then check role, do return filter at this point
                LongFilter customerIdFilter = new LongFilter();
                customerIdFilter.setEquals(currentUser.getCustomerId());
                specification = specification.and(buildSpecification(customerIdFilter,
                root -> root.get("id")));
            }
        }
        return specification;
    }

    /**
     * Create TBCustomer.
     *
     * @param tBCustomerDTO the entity to save.
     * @return the persisted entity.
     */
    @Transactional
    public TBCustomerDTO createCustomer(TBCustomerDTO tBCustomerDTO) {
        // The Optional is unwrapped further down, after the address is already saved. A missing
        // user then throws a runtime exception, which rolls back the whole transaction under
        // Spring's default rules.
        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();

        TBAddressDTO tbAddressDTO = new TBAddressDTO();
        // The DTO's address id is passed through, so save receives an existing id whenever the
        // caller supplies one.
        tbAddressDTO.setId(tBCustomerDTO.getTbAddressId());
        tbAddressDTO.setTbCountryId(tBCustomerDTO.getCountryId());
        tbAddressDTO.setTbCityId(tBCustomerDTO.getCityId());
        tbAddressDTO.setTbDistrictId(tBCustomerDTO.getDistrictId());
        tbAddressDTO.setTbWardId(tBCustomerDTO.getWardId());
        tbAddressDTO.setAddress(tBCustomerDTO.getAddress());

        TBAddressDTO savedTBAddressDTO = tBAddressService.save(tbAddressDTO);

        tBCustomerDTO.setCreatedById(currentUser.get().getId());
        tBCustomerDTO.setCreatedDate(Instant.now());

        // The customer is linked to the id returned by the address save, which replaces any
        // address id the caller sent.
        tBCustomerDTO.setTbAddressId(savedTBAddressDTO.getId());
        TBCustomerDTO result = tBCustomerService.save(tBCustomerDTO);
        return result;
    }

    /**
     * Update TBCustomer.
     *
     * @param tBCustomerDTO the entity to save.
     * @return the persisted entity.
     */
    @Transactional
    public TBCustomerDTO updateCustomer(TBCustomerDTO tBCustomerDTO) {
        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();

        TBAddressDTO tbAddressDTO = new TBAddressDTO();
        // The update starts from the stored address so that its id and any fields not set below
        // carry over. If the customer or its address is not found, a fresh DTO with no id is saved
        // instead.
        Optional<TBCustomerDTO> dbTBCustomer = tBCustomerService.findOne(tBCustomerDTO.getId());
        if (dbTBCustomer.isPresent() && dbTBCustomer.get().getTbAddressId() != null) {
            Optional<TBAddressDTO> optionalTBAddressDTO = tBAddressService.findOne(dbTBCustomer.get().getTbAddressId());
            if (optionalTBAddressDTO.isPresent()) {
                tbAddressDTO = optionalTBAddressDTO.get();
            }
        }

        // These five fields always overwrite the stored values, and a null in the incoming DTO
        // writes null.
        tbAddressDTO.setTbCountryId(tBCustomerDTO.getCountryId());
        tbAddressDTO.setTbCityId(tBCustomerDTO.getCityId());
        tbAddressDTO.setTbDistrictId(tBCustomerDTO.getDistrictId());
        tbAddressDTO.setTbWardId(tBCustomerDTO.getWardId());
        tbAddressDTO.setAddress(tBCustomerDTO.getAddress());

        TBAddressDTO savedTBAddressDTO = tBAddressService.save(tbAddressDTO);

        // Only the modified fields are stamped here. The created-by and created-date values are
        // not touched, so they come from the incoming DTO as sent.
        tBCustomerDTO.setModifiedById(currentUser.get().getId());
        tBCustomerDTO.setModifiedDate(Instant.now());

        tBCustomerDTO.setTbAddressId(savedTBAddressDTO.getId());
        TBCustomerDTO result = tBCustomerService.save(tBCustomerDTO);
        return result;
    }

    /**
     * No method-level annotation is present, so this runs under the class-level read-only
     * transaction. Both filters are optional: a null or empty query or status skips that clause.
     */
    public Page<TBCustomerDTO> searchCustomer(String query, String status, Pageable pageable) {
        // "where 1 = 1" lets each optional clause below begin with "and" whatever clauses came
        // before. The inner join means customers without an address row never appear in the
        // results.
        String sqlString = "select c.*\n" +
                " from tb_customer as c\n" +
                " join tb_address as a on c.tb_address_id = a.id\n" +
                " where 1 = 1";

        boolean hasQuery = query != null && !query.isEmpty();
        if (hasQuery) {
            // One named parameter is used four times and bound once, so a row matches if any of
            // name, phone, email or address contains the text.
            sqlString += " and ( c.name like :query\n" +
                    " or c.phone like :query\n" +
                    " or c.email like :query\n" +
                    " or a.address like :query)\n";
        }
        if (status != null && !status.isEmpty()) {
            // The status is parsed to an int and written into the SQL text. Non-numeric input
            // throws NumberFormatException before any query runs.
            int statusNumber = Integer.parseInt(status);
            sqlString += " and (c.status = " + statusNumber + ")";
        }
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        boolean restrictToOwnCustomer = !userService.isAllCustomerRole(currentUser.getRoleId());
        if (restrictToOwnCustomer) {
            // not in special role: only the customer of the current user
            sqlString += " and (c.id = :customerId)";
        }
        Query tbCustomerQuery = em.createNativeQuery(sqlString, TBCustomer.class);
        if (hasQuery) {
            // Wrapping the text in % gives a substring match; for example, "an" becomes "%an%".
            tbCustomerQuery.setParameter("query", "%" + query + "%");
        }
        if (restrictToOwnCustomer) {
            tbCustomerQuery.setParameter("customerId", currentUser.getCustomerId());
        }
        // Every matching row is loaded and mapped, then paged in memory. The Pageable's sort is
        // not applied to this query.
        List<TBCustomerDTO> tbCustomerDTOs = tBCustomerMapper.toDto(tbCustomerQuery.getResultList());
        // toIntExact throws ArithmeticException if the offset is beyond the int range.
        int start = Math.toIntExact(pageable.getOffset());
        // The end index is clamped to the list size. For example, with 25 rows and page 2 of size
        // 10, the offset is 20 and end is min(30, 25) = 25, giving a 5-row page with a total of
        // 25.
        int end = Math.toIntExact((start + pageable.getPageSize()) > tbCustomerDTOs.size() ? tbCustomerDTOs.size() : (start + pageable.getPageSize()));
        // When the offset is at or past the size (for example, offset 30 with 25 rows), an empty
        // page is returned that still reports the real total.
        if (tbCustomerDTOs.size() > start) {
            return new PageImpl<>(tbCustomerDTOs.subList(start, end), pageable, tbCustomerDTOs.size());
        }
        return new PageImpl<>(Lists.newArrayList(), pageable, tbCustomerDTOs.size());
    }
}
