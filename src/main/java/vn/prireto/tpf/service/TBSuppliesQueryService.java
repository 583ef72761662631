/*
 * Turns a criteria object into a JPA Specification that AND-s each filter that is set, then runs
 * it through the repository and maps the entities to DTOs, as a list, a page or a count. The
 * customer listing loads every supply, filters it in memory, then feeds the surviving ids back as
 * an id filter so the database applies the other criteria, paging and sorting. Two native SQL
 * lookups find a live supply of one customer with a given SKU, and a shared helper binds the SKU
 * and maps the first row. Duplicate name and SKU checks scan all stored supplies.
 */
package vn.prireto.tpf.service;

import com.google.api.client.util.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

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

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBGuideline_;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.domain.TBSuppliesType_;
import vn.prireto.tpf.domain.TBSupplies_;
import vn.prireto.tpf.repository.TBSuppliesRepository;
import vn.prireto.tpf.repository.search.TBSuppliesSearchRepository;
import vn.prireto.tpf.service.dto.TBSuppliesCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;
import vn.prireto.tpf.service.dto.UnitDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesMapper;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

import static java.lang.Boolean.FALSE;

/**
 * Service for executing complex queries for {@link TBSupplies} entities in the database.
 * The main input is a {@link TBSuppliesCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBSuppliesDTO} or a {@link Page} of {@link TBSuppliesDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBSuppliesQueryService extends QueryService<TBSupplies> {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesQueryService.class);

    private final TBSuppliesRepository tBSuppliesRepository;

    private final TBSuppliesMapper tBSuppliesMapper;

    private final TBSuppliesService tBSuppliesService;

    private final TBSuppliesSearchRepository tBSuppliesSearchRepository;

    private final UserService userService;

    private final TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService;

    private final TBStockUpdateQueryService tBStockUpdateQueryService;

    /**
     * Used only for the native SQL SKU lookups, which map result rows straight onto TBSupplies
     * through the persistence context.
     */
    private final EntityManager em;

    public TBSuppliesQueryService(
       TBSuppliesRepository tBSuppliesRepository, TBSuppliesMapper tBSuppliesMapper, TBSuppliesService tBSuppliesService,
                                  TBSuppliesSearchRepository tBSuppliesSearchRepository,
                                  UserService userService,
                                  TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService,
                                  TBStockUpdateQueryService tBStockUpdateQueryService,
                                  EntityManager em
    ) {
        this.tBSuppliesRepository = tBSuppliesRepository;
        this.tBSuppliesMapper = tBSuppliesMapper;
        this.tBSuppliesService = tBSuppliesService;
        this.tBSuppliesSearchRepository = tBSuppliesSearchRepository;
        this.userService = userService;
        this.tBSuppliesInWarehouseQueryService = tBSuppliesInWarehouseQueryService;
        this.tBStockUpdateQueryService = tBStockUpdateQueryService;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link TBSuppliesDTO} which matches the criteria from the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBSuppliesDTO> findByCriteria(TBSuppliesCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBSupplies> specification = createSpecification(criteria);
        // No paging here, so every matching row is loaded and mapped at once.
        return tBSuppliesMapper.toDto(tBSuppliesRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBSuppliesDTO} which matches the criteria from the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBSuppliesDTO> findByCriteria(TBSuppliesCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBSupplies> specification = createSpecification(criteria);
        // Page.map converts the content but keeps the total count and page metadata of the
        // repository result.
        return tBSuppliesRepository.findAll(specification, page)
            .map(tBSuppliesMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBSuppliesCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBSupplies> specification = createSpecification(criteria);
        // Built from the same specification as findByCriteria, so this count agrees with the
        // number of rows those queries can return.
        return tBSuppliesRepository.count(specification);
    }

    /**
     * Function to convert {@link TBSuppliesCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBSupplies> createSpecification(TBSuppliesCriteria criteria) {
        // Starts from a specification with no restriction, so a null criteria or one with no
        // filters set matches every supply; each filter that is set then narrows the result with
        // AND.
        Specification<TBSupplies> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBSupplies_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBSupplies_.name));
            }
            if (criteria.getIngredient() != null) {
                specification = specification.and(buildStringSpecification(criteria.getIngredient(), TBSupplies_.ingredient));
            }
            if (criteria.getUse() != null) {
                specification = specification.and(buildStringSpecification(criteria.getUse(), TBSupplies_.use));
            }
            if (criteria.getSku() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSku(), TBSupplies_.sku));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBSupplies_.description));
            }
            if (criteria.getManufacturer() != null) {
                specification = specification.and(buildStringSpecification(criteria.getManufacturer(), TBSupplies_.manufacturer));
            }
            if (criteria.getQuarantinePeriod() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getQuarantinePeriod(), TBSupplies_.quarantinePeriod));
            }
            if (criteria.getDosage() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDosage(), TBSupplies_.dosage));
            }
            if (criteria.getPackaging() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPackaging(), TBSupplies_.packaging));
            }
            if (criteria.getJhiSize() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getJhiSize(), TBSupplies_.jhiSize));
            }
            if (criteria.getUnit() != null) {
                specification = specification.and(buildStringSpecification(criteria.getUnit(), TBSupplies_.unit));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBSupplies_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBSupplies_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBSupplies_.deletedDate));
            }
            // The LEFT join keeps supplies with no type in the joined row set, so the id filter
            // itself decides how a missing type is treated.
            if (criteria.getTbSuppliesTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesTypeId(),
                    root -> root.join(TBSupplies_.tbSuppliesType, JoinType.LEFT).get(TBSuppliesType_.id)));
            }

            if (criteria.getTbSuppliesTypeName() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesTypeName(),
                    root -> root.join(TBSupplies_.tbSuppliesType, JoinType.LEFT).get(TBSuppliesType_.name)));
            }

            // The creator, modifier and deleter links each get their own join, so filters on them
            // are independent of one another.
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBSupplies_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBSupplies_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBSupplies_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }

            if (criteria.getTbCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBSupplies_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }

            // Joins the guideline collection, so a supply matches when any one of its linked
            // guidelines has a matching id.
            if (criteria.getTbGuidelineId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbGuidelineId(),
                    root -> root.join(TBSupplies_.tbGuidelines, JoinType.LEFT).get(TBGuideline_.id)));
            }
        }
        return specification;
    }

    /**
     * Text fields are OR-ed together; supplies type name and customer id are AND-ed on top.
     */
    private Specification<TBSupplies> createSearchSeedSpecification(TBSuppliesCriteria criteria) {
        Specification<TBSupplies> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getName() != null) {
                specification = specification.or(buildStringSpecification(criteria.getName(), TBSupplies_.name));
            }
            if (criteria.getIngredient() != null) {
                specification = specification.or(buildStringSpecification(criteria.getIngredient(), TBSupplies_.ingredient));
            }
            if (criteria.getUse() != null) {
                specification = specification.or(buildStringSpecification(criteria.getUse(), TBSupplies_.use));
            }
            if (criteria.getSku() != null) {
                specification = specification.or(buildStringSpecification(criteria.getSku(), TBSupplies_.sku));
            }
            if (criteria.getDescription() != null) {
                specification = specification.or(buildStringSpecification(criteria.getDescription(), TBSupplies_.description));
            }
            if (criteria.getManufacturer() != null) {
                specification = specification.or(buildStringSpecification(criteria.getManufacturer(), TBSupplies_.manufacturer));
            }
            if (criteria.getDosage() != null) {
                specification = specification.or(buildStringSpecification(criteria.getDosage(), TBSupplies_.dosage));
            }
            if (criteria.getPackaging() != null) {
                specification = specification.or(buildStringSpecification(criteria.getPackaging(), TBSupplies_.packaging));
            }
            if (criteria.getUnit() != null) {
                specification = specification.or(buildStringSpecification(criteria.getUnit(), TBSupplies_.unit));
            }

            if (criteria.getTbSuppliesTypeName() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesTypeName(),
                    root -> root.join(TBSupplies_.tbSuppliesType, JoinType.LEFT).get(TBSuppliesType_.name)));
            }

            if (criteria.getTbCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBSupplies_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }
        }
        return specification;
    }

    /**
     * Returns false for a null field, so supplies with blank columns just fail that one test. Both
     * sides are lowercased and passed through ConvertCharacterUtil.removeAccent, so data and query
     * are normalized alike before the substring test. The query must not be null; the only caller
     * checks this first.
     */
    private Boolean queryContain(String data, String query) {
        if (data == null) {
            return false;
        }

        return ConvertCharacterUtil.removeAccent(data.toLowerCase()).contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
    }

    /**
     * The current user must exist, since the Optional is unwrapped with get(), and criteria must
     * not be null, since its id filter is overwritten. Example: supply A is deleted, B belongs to
     * customer 7 with type X, C has no customer and type GIONG; a user of customer 7 with no type
     * id and no query keeps only B, so the id filter becomes [B].
     */
    public Page<TBSuppliesDTO> getListTBSuppliesToCustomer(TBSuppliesCriteria criteria, Pageable page, String query, Long suppliesTypeId) {
        UserDTO currentUser = userService.getCurrentUserDTO().get();

        // A supply counts as live only when both its deleted date and its deleter are null; the
        // whole table is read and filtered in memory.
        List<TBSupplies> data = tBSuppliesRepository.findAll()
            .stream()
            .filter(item ->
                item.getDeletedDate() == null && item.getDeletedBy() == null
            )
            .collect(Collectors.toList());
        // Users tied to a customer see supplies that belong to no customer plus their own; users
        // without a customer id skip this step and see all live supplies.
        if (currentUser.getCustomerId() != null) {
            data = data.stream()
                .filter(item ->
                    item.getTbCustomer() == null || Objects.equals(item.getTbCustomer().getId(), currentUser.getCustomerId())
                )
                .collect(Collectors.toList());
        }
        // With a type id, only supplies of that type pass and supplies with no type are dropped.
        if (suppliesTypeId != null) {
            data = data.stream()
                .filter(item ->
                    item.getTbSuppliesType() != null
                        && Objects.equals(item.getTbSuppliesType().getId(), suppliesTypeId)
                )
                .collect(Collectors.toList());
        } else {
            // With no type id, supplies with no type, with a type of null name, or with the GIONG
            // type are all dropped.
            data = data.stream()
                .filter(item ->
                    item.getTbSuppliesType() != null
                        && item.getTbSuppliesType().getName() != null
                        && item.getTbSuppliesType().getName().equals(Constants.ENUM_SUPPLIES_TYPE.GIONG.name()) == FALSE
                )
                .collect(Collectors.toList());
        }
        // An empty query string counts as no query; otherwise a supply passes when any of name,
        // SKU, manufacturer, packaging or ingredient contains it.
        if (query != null && query.equals("") == FALSE) {
            data = data.stream()
                .filter(item ->
                    queryContain(item.getName(), query)
                        || queryContain(item.getSku(), query)
                        || queryContain(item.getManufacturer(), query)
                        || queryContain(item.getPackaging(), query)
                        || queryContain(item.getIngredient(), query)
                )
                .collect(Collectors.toList());
        }

        List<Long> listSuppliesId = data.stream()
            .map(TBSupplies::getId)
            .collect(Collectors.toList());

        // When nothing survives the in-memory filters, the empty page below is returned and the
        // specification query is not run.
        if (listSuppliesId.size() > 0) {
            LongFilter suppliesIdFilter = new LongFilter();
            suppliesIdFilter.setIn(listSuppliesId);
            // Replaces any id filter the caller put in the criteria and changes the caller's own
            // object; the other criteria filters still apply on top of this id list.
            criteria.setId(suppliesIdFilter);

            final Specification<TBSupplies> specification = createSpecification(criteria);
            // The database does the paging and sorting here, so page totals count only rows that
            // passed both the in-memory filters and the criteria.
            Page<TBSuppliesDTO> pages = tBSuppliesRepository.findAll(specification, page).map(tBSuppliesMapper::toDto);
            pages.forEach(item -> {
                // Inventory is computed with one totalInventory call per supply on the returned
                // page only, not for every matching supply.
                item.setInventory(tBSuppliesInWarehouseQueryService.totalInventory(item.getId()));
            });
            return pages;
        }

        // Keeps the requested pageable but reports zero total elements.
        return new PageImpl<>(Lists.newArrayList(), page, 0);
    }

    /**
     * Builds one entry per SEED_UNIT constant, with the constant name as the unit and its value as
     * the description. Every constant is in the content whatever page is asked for; the pageable
     * only supplies page metadata, and the total is the number of constants.
     */
    public Page<UnitDTO> getUnits(Pageable pageable) {
        List<UnitDTO> unitDTOS = new ArrayList<>();
        for (Constants.SEED_UNIT enumUnit : Constants.SEED_UNIT.values()) {
            UnitDTO unitDTO = new UnitDTO();
            unitDTO.setUnit(enumUnit.name());
            unitDTO.setDescription(enumUnit.getValue());
            unitDTOS.add(unitDTO);
        }
        return new PageImpl<>(unitDTOS, pageable, unitDTOS.size());
    }

    /**
     * Looks for another live supply of the same customer with the same non-empty SKU, leaving out
     * the row with the given id. If the id or customer id is null, the SQL comparisons with null
     * are never true, so nothing is found.
     */
    public Optional<TBSuppliesDTO> findFirstBySkuAndCustomerIdExceptId(String sku, Long Id, Long tbCustomerId) {
        String sqlString = " select supply.* \n" +
            " from tb_supplies as supply \n" +
            " where " +
            "supply.id <> :supplyId and " +
            "supply.sku is not null and " +
            "supply.sku <> '' and \n " +
            "supply.deleted_by is null and \n " +
            "supply.tb_customer_id = :tbCustomerId and \n " +
            "supply.sku = :supplySku \n " +
            "limit 1";
        // Passing the entity class makes the native query return managed TBSupplies objects rather
        // than raw column arrays.
        Query query = em.createNativeQuery(sqlString, TBSupplies.class);
        query.setParameter("supplyId", Id);
        query.setParameter("tbCustomerId", tbCustomerId);

        return getTbSuppliesDTO(sku, query);
    }

    /**
     * Same lookup as the one above without leaving out any id; "limit 1" means at most one row
     * comes back even when several share the SKU.
     */
    public Optional<TBSuppliesDTO> findFirstBySkuAndCustomerId(String sku, Long tbCustomerId) {
        String sqlString = " select supply.* \n" +
            " from tb_supplies as supply \n" +
            " where " +
            "supply.sku is not null and " +
            "supply.sku <> '' and \n " +
            "supply.deleted_by is null and \n " +
            "supply.tb_customer_id = :tbCustomerId and \n " +
            "supply.sku = :supplySku \n " +
            "limit 1";
        Query query = em.createNativeQuery(sqlString, TBSupplies.class);
        query.setParameter("tbCustomerId", tbCustomerId);

        return getTbSuppliesDTO(sku, query);
    }

    /**
     * Both native queries declare the supplySku parameter, so it is bound here, after the caller
     * has bound its own parameters and before the query runs. An empty result gives
     * Optional.empty(); otherwise the first row is cast to TBSupplies and mapped.
     */
    private Optional<TBSuppliesDTO> getTbSuppliesDTO(String sku, Query query) {
        query.setParameter("supplySku", sku);
        List result = query.getResultList();
        if(result.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(tBSuppliesMapper.toDto((TBSupplies) result.get(0)));
    }

    /**
     * Compares names without regard to case against every stored supply, deleted ones included.
     * With a null DTO id every row counts; otherwise the row with the same id is skipped. Both the
     * DTO name and every stored name must be non-null. Example: DTO id 5 named "Urea"; a row with
     * id 5 named "UREA" is ignored, while a row with id 9 named "urea" makes the result true.
     */
    public boolean checkNameAlreadyExist(TBSuppliesDTO tBSuppliesDTO) {
        boolean isCheckName = false;
        isCheckName = tBSuppliesRepository.findAll().stream()
            .anyMatch(t -> ((tBSuppliesDTO.getId() == null) ||
                (tBSuppliesDTO.getId() != null && !Objects.equals(tBSuppliesDTO.getId(), t.getId())))
                && t.getName().toLowerCase().equals(tBSuppliesDTO.getName().toLowerCase()));
        return isCheckName;
    }

    /**
     * A null or empty SKU is never a duplicate. Otherwise the SKU must match exactly, case
     * included, against any stored supply with a non-null SKU; unlike the native lookups, this
     * check is not limited to one customer and counts deleted rows.
     */
    public boolean checkSkuAlreadyExist(TBSuppliesDTO tBSuppliesDTO) {
        if(tBSuppliesDTO.getSku() == null || tBSuppliesDTO.getSku().equals("")) {
            return false;
        }
        return tBSuppliesRepository.findAll().stream()
            .anyMatch(t -> ((tBSuppliesDTO.getId() == null) ||
                (tBSuppliesDTO.getId() != null && !Objects.equals(tBSuppliesDTO.getId(), t.getId())))
                && (t.getSku() != null)
                && (t.getSku().equals(tBSuppliesDTO.getSku())));
    }
}
