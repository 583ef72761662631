/*
 * Builds JPA Specifications from TBEntityCriteria by AND-ing one predicate per non-null filter,
 * then uses them for list, page, count and warehouse-only queries; users whose role lacks
 * all-customer access are also limited to their own customer. The other methods serve net-house
 * screens. getAllActivitiesOfNetHouses runs a native query whose rows have a fixed column order,
 * and getEntityColor reads those rows by index to choose a color code. getListUsersInChargeOf
 * collects the distinct detail users assigned to an entity's crops. getUnits turns the unit enums
 * into name/label maps.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Root;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBAddress_;
import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBEntityType_;
import vn.prireto.tpf.domain.TBEntity_;
import vn.prireto.tpf.repository.TBEntityRepository;
import vn.prireto.tpf.repository.search.TBEntitySearchRepository;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;
import vn.prireto.tpf.service.dto.TBEntityCriteria;
import vn.prireto.tpf.service.dto.TBEntityDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBEntityMapper;

import static vn.prireto.tpf.Constants.Constants.*;

/**
 * Service for executing complex queries for TBEntity entities in the database.
 * The main input is a {@link TBEntityCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBEntityDTO} or a {@link Page} of {@link TBEntityDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBEntityQueryService extends QueryService<TBEntity> {

    private final Logger log = LoggerFactory.getLogger(TBEntityQueryService.class);

    private final TBEntityRepository tBEntityRepository;

    private final TBEntityMapper tBEntityMapper;

    private final TBEntitySearchRepository tBEntitySearchRepository;

    /**
     * Supplies the current user and the role check used to add the per-customer restriction in
     * createSpecification.
     */
    private final UserService userService;

    /**
     * Used only to run the native activity query in getAllActivitiesOfNetHouses.
     */
    private final EntityManager em;

    public TBEntityQueryService(TBEntityRepository tBEntityRepository, TBEntityMapper tBEntityMapper, TBEntitySearchRepository tBEntitySearchRepository, UserService userService, EntityManager em) {
        this.tBEntityRepository = tBEntityRepository;
        this.tBEntityMapper = tBEntityMapper;
        this.tBEntitySearchRepository = tBEntitySearchRepository;
        this.userService = userService;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link TBEntityDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBEntityDTO> findByCriteria(TBEntityCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBEntity> specification = createSpecification(criteria);
        // Unpaged, so every matching row is loaded before mapping to DTOs.
        return tBEntityMapper.toDto(tBEntityRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBEntityDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBEntityDTO> findByCriteria(TBEntityCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBEntity> specification = createSpecification(criteria);
        // Page.map converts each entity while keeping the page's total count and paging metadata.
        return tBEntityRepository.findAll(specification, page)
            .map(tBEntityMapper::toDto);
    }

    /**
     * Return a Warehouse {@link Page} of {@link TBEntityDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBEntityDTO> findWarehouseByCriteria(TBEntityCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);

        // Replaces any entity-type filter the caller set, and writes it into the caller's criteria
        // object, so that object keeps the warehouse filter after the call.
        LongFilter entityTypeIdFilter = new LongFilter();
        // The enum's int value is widened to long because LongFilter compares Long ids.
        final Long entityTypeId = (long) DATA_ENTITY_TYPE_ID.WAREHOUSE.getValue();
        entityTypeIdFilter.setEquals(entityTypeId);
        criteria.setTbEntityTypeId(entityTypeIdFilter);

        final Specification<TBEntity> specification = createSpecification(criteria);
        return tBEntityRepository.findAll(specification, page)
            .map(tBEntityMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBEntityCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBEntity> specification = createSpecification(criteria);
        // Counts with the same filters, including the customer restriction, as the find methods.
        return tBEntityRepository.count(specification);
    }

    /**
     * Function to convert {@link TBEntityCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBEntity> createSpecification(TBEntityCriteria criteria) {
        // An empty Specification matches every row; each and() below adds one more conjunct.
        Specification<TBEntity> specification = Specification.where(null);
        // With null criteria no filter is added, not even the customer restriction below.
        if (criteria != null) {
            // Optional.get() throws NoSuchElementException when there is no current user, so every
            // call with non-null criteria requires one.
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBEntity_.id));
            }
            if (criteria.getQrCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getQrCode(), TBEntity_.qrCode));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBEntity_.name));
            }
            if (criteria.getAreaM2() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAreaM2(), TBEntity_.areaM2));
            }
            if (criteria.getLevel() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getLevel(), TBEntity_.level));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildStringSpecification(criteria.getStatus(), TBEntity_.status));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBEntity_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBEntity_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBEntity_.deletedDate));
            }
            // LEFT joins keep entities whose relation is null, so a jhipster "specified=false"
            // filter can still match them; with "equals" such rows drop out anyway.
            if (criteria.getParentId() != null) {
                specification = specification.and(buildSpecification(criteria.getParentId(),
                    root -> root.join(TBEntity_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
            if (criteria.getTbAddressId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbAddressId(),
                    root -> root.join(TBEntity_.tbAddress, JoinType.LEFT).get(TBAddress_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBEntity_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBEntity_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBEntity_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getTbCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBEntity_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }
            if (criteria.getTbEntityTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbEntityTypeId(),
                    root -> root.join(TBEntity_.tbEntityType, JoinType.LEFT).get(TBEntityType_.id)));
            }
            // Non-all-customer users are always narrowed to their own customer id, on top of any
            // tbCustomerId filter the caller passed. This join uses string attribute names instead
            // of the metamodel, so a rename of the tbCustomer field breaks it only at run time.
            if (!userService.isAllCustomerRole(currentUser.getRoleId())) {
                LongFilter customerIdFilter = new LongFilter();
                customerIdFilter.setEquals(currentUser.getCustomerId());
                specification = specification.and(buildSpecification(customerIdFilter,
                    root -> root.join("tbCustomer", JoinType.LEFT).get("id")));
            }
        }
        return specification;
    }

    /**
     * Keeps the crops whose netHouseId equals the entity id, merges their detail users and drops
     * repeated ids, keeping the first one seen. Example: crop A has users 1 and 2, crop B has
     * users 2 and 3, giving [1, 2, 3]. The entity id and each crop's user collection must be
     * non-null.
     */
    public List<TBDetailUserDTO> getListUsersInChargeOf(TBEntityDTO tbEntityDTO, List<TBCropDTO> cropDTOS) {
        List<TBDetailUserDTO> detailUserDTOS = new ArrayList<>();
        List<TBCropDTO> cropsByNetHouse = cropDTOS.stream().filter(c ->
            tbEntityDTO.getId().equals(c.getNetHouseId()))
            .collect(Collectors.toList());
        for (TBCropDTO cropDTO: cropsByNetHouse) {
            detailUserDTOS.addAll(cropDTO.getTbDetailUsers().stream()
                .collect(Collectors.toList()));
        }
        return detailUserDTOS.stream().filter(distinctByKey(TBDetailUserDTO::getId)).collect(Collectors.toList());
    }

    /**
     * Returns a stateful predicate that is true only the first time a key appears, so each
     * returned predicate should filter a single stream. The concurrent key set lets it also work
     * in a parallel stream.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor)
    {
        Set<Object> seen = ConcurrentHashMap.newKeySet();
        return t -> seen.add(keyExtractor.apply(t));
    }

    /**
     * Expects rows shaped like getAllActivitiesOfNetHouses: [0] entity id, [2] crop status, [3]
     * execute date, [4] activity type name, [5] percent text. Returns null when there are no rows
     * for the entity. Otherwise the checks run in a fixed order and the first match wins: purple,
     * red, yellow, green, blue.
     */
    public Integer getEntityColor(TBEntityDTO tbEntityDTO, List<Object[]> activitiesOfNetHouses) {
        if(activitiesOfNetHouses.isEmpty()) {
            return null;
        }
        // The id column is cast to BigInteger and converted with longValue() so it can be compared
        // with the DTO's Long id; a different column type would throw ClassCastException.
        List<Object[]> activitiesByNetHouse = activitiesOfNetHouses.stream().filter(a ->
            tbEntityDTO.getId().equals(((BigInteger) a[0]).longValue()))
            .collect(Collectors.toList());
        if(activitiesByNetHouse.isEmpty()) {
            return null;
        }

        List<Object[]> activeCropActivities = activitiesByNetHouse.stream().filter(a ->
            ENUM_CROP_STATUS.STATUS_ARE_ACTIVE.name().equals(a[2])).collect(Collectors.toList());

        List<Object[]> finishedCropActivities = activitiesByNetHouse.stream().filter(a ->
            ENUM_CROP_STATUS.STATUS_FINISHED.name().equals(a[2])).collect(Collectors.toList());

        // Purple only when every row for this entity belongs to a finished crop. One active row is
        // enough to fall through.
        if(activitiesByNetHouse.size() == finishedCropActivities.size()) {
            return ENTITY_COLOR.PURPLE.getValue();
        }
        List<Object[]> pestsActivities = activeCropActivities.stream().filter(a ->
            ACTIVE_TYPE_PESTS_INVESTIGATION.equals(a[4])).collect(Collectors.toList());

        if(!pestsActivities.isEmpty()) {
            // Only the latest pest investigation on an active crop counts, chosen by its
            // execute-date Timestamp. Earlier high readings are ignored.
            Object[] lastPestsActivity = Collections.max(pestsActivities, Comparator.comparing(c -> (Timestamp) c[3]));
            Object objPercentOfPlantEffect = lastPestsActivity[5];
            // The percent arrives as text. Red needs a parseable integer strictly above 30, so
            // "45" is red, while "30" or a non-numeric value falls through.
            if(objPercentOfPlantEffect != null && this.tryParseInt((String) objPercentOfPlantEffect) && Integer.parseInt((String) objPercentOfPlantEffect) > 30)   {
                return ENTITY_COLOR.RED.getValue();
            }
        }

        List<Object[]> harvestActivities = activeCropActivities.stream().filter(a ->
            ACTIVE_TYPE_HARVEST.equals(a[4])).collect(Collectors.toList());
        // Any harvest activity on an active crop gives yellow, even when nursery activities also
        // exist.
        if(!harvestActivities.isEmpty()) {
            return  ENTITY_COLOR.YELLOW.getValue();
        }

        List<Object[]> nurseryActivities = activeCropActivities.stream().filter(a ->
            ACTIVE_TYPE_NURSERY.equals(a[4])).collect(Collectors.toList());
        // Compared with all rows for the entity, finished ones included, so green needs every row
        // to be an active-crop nursery activity. Example: two active nursery rows give green;
        // adding one finished row gives blue.
        if(activitiesByNetHouse.size() == nurseryActivities.size()) {
            return  ENTITY_COLOR.GREEN.getValue();
        }

        return ENTITY_COLOR.BLUE.getValue();
    }

    /**
     * Integer.parseInt also throws NumberFormatException for null, so a null value returns false
     * as well.
     */
    boolean tryParseInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns one row per activity of every crop on every entity, ordered by execute date
     * ascending. The column order is fixed because getEntityColor reads the rows by index.
     */
    public List<Object[]> getAllActivitiesOfNetHouses() {
        // The LEFT join onto the filtered object updates keeps activities that have no value for
        // the percent parameter, leaving the sixth column null.
        String sqlString = " select \n" +
            "entity.id as netHouseId,\n" +
            "crop.id as cropId,\n" +
            "crop.status as cropStatus,\n" +
            "activity.execute_date as executeDate,\n" +
            "activityType.name as activityTypeName,\n" +
            "pestsInvestigation.updateIndex as percentOfPlantEffect\n" +
            "FROM tb_entity as entity\n" +
            "inner join tb_crop as crop on entity.id = crop.tb_entity_id\n" +
            "inner join tb_activity as activity on activity.tb_crop_id = crop.id\n" +
            "inner join tb_activity_type as activityType on activity.activity_type = activityType.id\n" +
            "left join (\n" +
            "  select  objUpdate.tb_activity_id as activityId, objUpdate.jhi_index as updateIndex\n" +
            "  from tb_object_update as objUpdate\n" +
            "  inner join tb_object_parameter as objParam on objUpdate.tb_object_parameter_id = objParam.id\n" +
            "  where objParam.name = :percentPlantParam) pestsInvestigation on pestsInvestigation.activityId = activity.id\n" +
            "order by activity.execute_date asc";
        Query query = em.createNativeQuery(sqlString);
        // Binds the object-parameter name whose values become percentOfPlantEffect.
        query.setParameter("percentPlantParam", PHAN_TRAM_CAY);
        return query.getResultList();
    }

    /**
     * Each entry is a map with "unit" set to the enum constant name and "name" set to its
     * getValue() label, in enum declaration order. Any unrecognised type returns all four groups
     * in the order weight, size, capacity, seed. A null unitType makes the String switch throw
     * NullPointerException.
     */
    public List<Object> getUnits(String unitType) {
        List<Object> result = new ArrayList<>();
        switch (unitType){
            case "weight":
                for (UNIT_WEIGHT item : UNIT_WEIGHT.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                break;
            case "size":
                for (UNIT_SIZE item : UNIT_SIZE.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                break;
            case "capacity":
                for (UNIT_CAPACITY item : UNIT_CAPACITY.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                break;
            case "seed":
                for (UNIT_SEED item : UNIT_SEED.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                break;
            default:
                for (UNIT_WEIGHT item : UNIT_WEIGHT.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                for (UNIT_SIZE item : UNIT_SIZE.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                for (UNIT_CAPACITY item : UNIT_CAPACITY.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                for (UNIT_SEED item : UNIT_SEED.values()) {
                    HashMap<String,String> data = new HashMap<>();
                    data.put("unit", item.name());
                    data.put("name", item.getValue());
                    result.add(data);
                }
                break;
        }

        return result;
    }
}
