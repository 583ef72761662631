/*
 * Reads and rewrites the link rows that tie a customer to a crop type and an activity type.
 * Criteria queries go through createSpecification, which AND-combines the given filters and, when
 * the logged-in user has a customer id, uses that id in place of any requested customer. Native
 * SQL queries load one customer's rows, optionally narrowed to one crop type.
 * getCustomerHasCropTypeUpdate folds those rows into one entry per crop type, each with an
 * activity-name-to-flag map. updateCustomerHasCropTypeUpdate compares the submitted activity ids
 * with the stored rows and deletes or saves rows through TBCustomerHasCropTypeService.
 */
package vn.prireto.tpf.service;

import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBActivityType_;
import vn.prireto.tpf.domain.TBCropType_;
import vn.prireto.tpf.domain.TBCustomerHasCropType;
import vn.prireto.tpf.domain.TBCustomerHasCropType_;
import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.repository.TBCustomerHasCropTypeRepository;
import vn.prireto.tpf.repository.search.TBCustomerHasCropTypeSearchRepository;
import vn.prireto.tpf.service.dto.ActivityByCropTypeDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.TBCropTypeDTO;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeCriteria;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeDTO;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeUpdateDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBCustomerHasCropTypeMapper;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

/**
 * Service for executing complex queries for {@link TBCustomerHasCropType} entities in the database.
 * The main input is a {@link TBCustomerHasCropTypeCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBCustomerHasCropTypeDTO} or a {@link Page} of {@link TBCustomerHasCropTypeDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBCustomerHasCropTypeQueryService extends QueryService<TBCustomerHasCropType> {

    /**
     * Passed as the entity name of the BadRequestAlertException thrown when a submitted crop type
     * entry has no id.
     */
    private static final String ENTITY_NAME = "tBCustomerHasCropType";
    private final Logger log = LoggerFactory.getLogger(TBCustomerHasCropTypeQueryService.class);

    private final TBCustomerHasCropTypeRepository tBCustomerHasCropTypeRepository;

    private final TBCustomerHasCropTypeMapper tBCustomerHasCropTypeMapper;

    private final TBCustomerHasCropTypeService tbCustomerHasCropTypeService;

    private final TBCropTypeService tbCropTypeService;

    private final TBActivityTypeService tbActivityTypeService;

    private final TBCustomerHasCropTypeSearchRepository tBCustomerHasCropTypeSearchRepository;

    private final UserService userService;

    private final EntityManager em;

    /**
     * Used only by getAllCustomerHasCropTypeByCustomerAndCropType; the criteria queries map
     * through the tBCustomerHasCropTypeMapper field instead.
     */
    private final TBCustomerHasCropTypeMapper tbCustomerHasCropTypeMapper;

    public TBCustomerHasCropTypeQueryService(EntityManager em, TBCustomerHasCropTypeRepository tBCustomerHasCropTypeRepository, TBCustomerHasCropTypeMapper tBCustomerHasCropTypeMapper, TBCustomerHasCropTypeService tbCustomerHasCropTypeService, TBCropTypeService tbCropTypeService, TBActivityTypeService tbActivityTypeService, TBCustomerHasCropTypeSearchRepository tBCustomerHasCropTypeSearchRepository, UserService userService, TBCustomerHasCropTypeMapper tbCustomerHasCropTypeMapper) {
        this.em = em;
        this.tBCustomerHasCropTypeRepository = tBCustomerHasCropTypeRepository;
        this.tBCustomerHasCropTypeMapper = tBCustomerHasCropTypeMapper;
        this.tbCustomerHasCropTypeService = tbCustomerHasCropTypeService;
        this.tbCropTypeService = tbCropTypeService;
        this.tbActivityTypeService = tbActivityTypeService;
        this.tBCustomerHasCropTypeSearchRepository = tBCustomerHasCropTypeSearchRepository;
        this.userService = userService;
        this.tbCustomerHasCropTypeMapper = tbCustomerHasCropTypeMapper;
    }


    @Transactional(readOnly = true)
    public List<TBCustomerHasCropTypeDTO> findByCriteria(TBCustomerHasCropTypeCriteria criteria) {
        // Unpaged variant: every matching row is loaded and mapped to a DTO in one list.
        log.debug("find by criteria : {}", criteria);
        final Specification<TBCustomerHasCropType> specification = createSpecification(criteria);
        return tBCustomerHasCropTypeMapper.toDto(tBCustomerHasCropTypeRepository.findAll(specification));
    }




    @Transactional(readOnly = true)
    public List<Long> getActivityTypeIdsByCustomerId(Long customerId) {
        // The table name comes from the entity's @Table annotation, so the entity must carry one
        // with a name. GROUP BY returns each activity type id used by the customer once.
        final String query = "SELECT cct.tb_activity_type_id \n" +
                "FROM " + TBCustomerHasCropType.class.getAnnotation(Table.class).name() + " cct \n" +
                "WHERE cct.tb_customer_id = :customerId \n" +
                "GROUP BY cct.tb_activity_type_id ";
        Query nativeQuery = em.createNativeQuery(query);
        nativeQuery.setParameter("customerId", customerId);
        // getResultList returns a raw List, so the Long element type is not checked at runtime.
        return nativeQuery.getResultList();

    }

    @Transactional(readOnly = true)
    public List<Long> getCropTypeIdsByCustomerId(Long customerId) {
        // Same as getActivityTypeIdsByCustomerId, but it collects the distinct crop type ids of
        // the customer's rows.
        final String query = "SELECT cct.tb_crop_type_id \n" +
            "FROM " + TBCustomerHasCropType.class.getAnnotation(Table.class).name() + " cct \n" +
            "WHERE cct.tb_customer_id = :customerId \n" +
            "GROUP BY cct.tb_crop_type_id ";
        Query nativeQuery = em.createNativeQuery(query);
        nativeQuery.setParameter("customerId", customerId);
        return nativeQuery.getResultList();

    }


    /**
     * Return a {@link Page} of {@link TBCustomerHasCropTypeDTO} which matches the criteria from the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCustomerHasCropTypeDTO> findByCriteria(TBCustomerHasCropTypeCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCustomerHasCropType> specification = createSpecification(criteria);
        return tBCustomerHasCropTypeRepository.findAll(specification, page)
            .map(tBCustomerHasCropTypeMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCustomerHasCropTypeCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCustomerHasCropType> specification = createSpecification(criteria);
        return tBCustomerHasCropTypeRepository.count(specification);
    }

    /**
     * Function to convert {@link TBCustomerHasCropTypeCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBCustomerHasCropType> createSpecification(TBCustomerHasCropTypeCriteria criteria) {
        // Starts with no restriction, so a null criteria leaves the specification empty and every
        // row matches.
        Specification<TBCustomerHasCropType> specification = Specification.where(null);
        if (criteria != null) {
            // Optional.get() requires a logged-in user; with none it throws NoSuchElementException
            // before any filter is built.
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCustomerHasCropType_.id));
            }
            // The crop type filter works on the id reached through a LEFT join on tbCropType.
            if (criteria.getTbCropTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCropTypeId(),
                    root -> root.join(TBCustomerHasCropType_.tbCropType, JoinType.LEFT).get(TBCropType_.id)));
            }

            // The user's own customer id takes precedence over the requested one. For example, a
            // user of customer 7 asking for customer 9 gets an equals-7 filter, and the criteria's
            // customer filter is ignored.
            if (currentUser.getCustomerId() != null) {
                LongFilter customerId = new LongFilter();
                customerId.setEquals(currentUser.getCustomerId());
                specification = specification.and(buildSpecification(customerId,
                    root -> root.join(TBCustomerHasCropType_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            } else if (criteria.getTbCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBCustomerHasCropType_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }

            // The activity type filter works the same way through a LEFT join on tbActivityType.
            if (criteria.getTbActivityTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbActivityTypeId(),
                    root -> root.join(TBCustomerHasCropType_.tbActivityType, JoinType.LEFT).get(TBActivityType_.id)));
            }

        }
        return specification;
    }


    public List<TBCustomerHasCropTypeDTO> getAllCustomerHasCropTypeByCustomerAndCropType(Long customerId, Long cropTypeId) {

        // Selects whole rows of a fixed table name and maps them to the entity, so every column
        // the entity needs must be in the result. The WHERE line ends with a space so that the
        // appended AND clause joins cleanly.
        String query = "SELECT * \n" +
            "FROM tb_customer_has_crop_type AS cct \n" +
            "WHERE cct.tb_customer_id = :customerId ";

        // The crop type clause is added only for a non-null cropTypeId. A null value therefore
        // means all of the customer's crop types.
        if (cropTypeId != null) {
            query += "AND cct.tb_crop_type_id = :cropTypeId";
        }
        final Query nativeQuery = em.createNativeQuery(query, TBCustomerHasCropType.class);
        nativeQuery.setParameter("customerId", customerId);
        // The binding must follow the same condition as the clause, because JPA rejects a
        // parameter name that the query does not contain.
        if (cropTypeId != null) {
            nativeQuery.setParameter("cropTypeId", cropTypeId);
        }
        return tbCustomerHasCropTypeMapper.toDto(nativeQuery.getResultList());
    }

    public List<Long> getListActivityTypeIdByByCustomerAndCropType(Long customerId, Long cropTypeId) {

        final List<TBCustomerHasCropTypeDTO> tbCustomerHasCropTypeDTOS = getAllCustomerHasCropTypeByCustomerAndCropType(customerId, cropTypeId);

        // Gives one id per row, in result order, with no deduplication. With a null crop type, an
        // activity linked under two crop types appears twice.
        final List<Long> result = tbCustomerHasCropTypeDTOS.stream()
            .map(TBCustomerHasCropTypeDTO::getTbActivityTypeId)
            .collect(Collectors.toList());

        return result;

    }

    /**
     *  cập nhật quyền
     */

    @Transactional
    public TBCustomerHasCropTypeUpdateDTO getCustomerHasCropTypeUpdate(Long customerId, Pageable pageable) {

        // When the customer has no rows, this empty DTO is returned with its customer id and list
        // unset.
        TBCustomerHasCropTypeUpdateDTO result = new TBCustomerHasCropTypeUpdateDTO();

        final List<TBCustomerHasCropTypeDTO> activityTypeCurrentList = getAllCustomerHasCropTypeByCustomerAndCropType(customerId, null);
        if(activityTypeCurrentList.size() > 0) {
            // All crop types and activity types are loaded unpaged, so every crop type is checked
            // against the customer's rows.
            List<TBCropTypeDTO> tbCropTypeDTOS = tbCropTypeService.findAll(Pageable.unpaged()).getContent();
            List<TBActivityTypeDTO> tbActivityTypeDTOS = tbActivityTypeService.findAll(Pageable.unpaged()).getContent();

            List<ActivityByCropTypeDTO> activityByCropTypeDTOList = new ArrayList<>();

            tbCropTypeDTOS.forEach(item -> {
                ActivityByCropTypeDTO activityByCropTypeDTO = new ActivityByCropTypeDTO();
                // A fresh map per crop type starts with every known activity type name set to
                // false. Activity types that share a name share one key.
                HashMap<String, Boolean> listHashActivityType = new HashMap<>();
                tbActivityTypeDTOS.forEach(culture -> {
                    listHashActivityType.put(culture.getName(), false);
                });

                // Keeps the customer's rows for this crop type. The customer test repeats the SQL
                // filter, so it removes nothing.
                List<TBCustomerHasCropTypeDTO> tbCustomerHasCropTypeDTOFilterList = activityTypeCurrentList.stream()
                    .filter(type -> type.getTbCropTypeId().equals(item.getId()) && type.getTbCustomerId().equals(customerId))
                    .collect(Collectors.toList());
                // The crop type counts as checked when at least one row exists for it.
                activityByCropTypeDTO.setTbCropTypeChecked((tbCustomerHasCropTypeDTOFilterList.size() > 0)); // đã được phân quyền
                tbCustomerHasCropTypeDTOFilterList.forEach(type -> {
                    // The customer id is set on the first matching row of any crop type. It stays
                    // null if no row matches a listed crop type.
                    if (result.getTbCustomerId() == null) {
                        result.setTbCustomerId(customerId);
                    }
                    if (activityByCropTypeDTO.getTbCropTypeId() == null) {
                        activityByCropTypeDTO.setTbCropTypeId(type.getTbCropTypeId());
                    }

                    // A missing activity type name is filled by a lookup. The condition is a null
                    // name, or an empty name with a non-null id. findOne(...).get() expects the
                    // activity type to exist.
                    if (type.getTbActivityTypeName() == null || (type.getTbActivityTypeName().isEmpty() && type.getTbActivityTypeId() != null)) {
                        TBActivityTypeDTO activityTypeDTO = tbActivityTypeService.findOne(type.getTbActivityTypeId()).get();
                        type.setTbActivityTypeName(activityTypeDTO.getName());
                    }
                    if ((type.getTbCropTypeName() == null || type.getTbCropTypeName().isEmpty()) && type.getTbCropTypeId() != null) {
                        TBCropTypeDTO tbCropTypeDTO = tbCropTypeService.findOne(type.getTbCropTypeId()).get();
                        type.setTbCropTypeName(tbCropTypeDTO.getName());
                    }
                    activityByCropTypeDTO.setTbCropTypeName(type.getTbCropTypeName());
                    // Flags the row's activity name true. A name that is not among the loaded
                    // activity types adds a new key instead.
                    listHashActivityType.put(type.getTbActivityTypeName(), true);
                });
                // The crop type id is set only inside the row loop, so crop types without rows are
                // left out of the result.
                if (activityByCropTypeDTO.getTbCropTypeId() != null) {
                    activityByCropTypeDTO.setTbActivityTypeGetList(listHashActivityType);
                    activityByCropTypeDTOList.add(activityByCropTypeDTO);
                }
            });

            if (activityByCropTypeDTOList != null) {
                result.setActivityTypeByCropTypeDTOList(activityByCropTypeDTOList);
            }
        }
        return result;
    }

    /**
     * Runs as one write transaction, so the deletes and saves of all crop type entries are
     * committed together.
     */
    @Transactional
    public boolean updateCustomerHasCropTypeUpdate(TBCustomerHasCropTypeUpdateDTO tbCustomerHasCropTypeUpdateDTO) {

        // Returns false only for an empty entry list. Otherwise every entry is processed and true
        // is returned, even if nothing changed.
        if (tbCustomerHasCropTypeUpdateDTO.getActivityTypeByCropTypeDTOList().size() > 0){

            tbCustomerHasCropTypeUpdateDTO.getActivityTypeByCropTypeDTOList().forEach(item -> {
                // Every entry must name its crop type. The first entry without one stops the loop
                // with error code 1031.
                if (item.getTbCropTypeId() == null) {
                    throw new BadRequestAlertException("1031", ENTITY_NAME, "1031");
                }
                // Loads the stored rows for this customer and crop type only, so the changes stay
                // within one crop type.
                final List<TBCustomerHasCropTypeDTO> activityTypeCurrentList = getAllCustomerHasCropTypeByCustomerAndCropType(tbCustomerHasCropTypeUpdateDTO.getTbCustomerId(), item.getTbCropTypeId());

                if (item.isTbCropTypeChecked()) {
                    // Cập nhật
                    List<Long> activityTypeIdCurrentList = activityTypeCurrentList.stream().map(TBCustomerHasCropTypeDTO::getTbActivityTypeId).collect(Collectors.toList());
                    // xóa những bản ghi dư thừa
                    List<Long> nonDupDeleteList = Lists.newArrayList(activityTypeIdCurrentList);
                    // Ids to delete are the stored ids minus the submitted ones. With stored
                    // [1,2,3] and submitted [2,4], activities 1 and 3 are deleted.
                    nonDupDeleteList.removeAll(item.getTbActivityTypeIds());
                    // Rows are deleted by their own row id, located through their activity type
                    // id.
                    activityTypeCurrentList.forEach(del -> {
                        if (nonDupDeleteList.contains(del.getTbActivityTypeId())) {
                            tbCustomerHasCropTypeService.delete(del.getId());
                        }
                    });

                    // tạo bỏ sung để cập nhật
                    List<Long> nonDupCreateList = Lists.newArrayList(item.getTbActivityTypeIds());
                    // Ids to create are the submitted ids minus the stored ones; in the example
                    // above only 4 is created. A new id submitted twice is saved twice.
                    nonDupCreateList.removeAll(activityTypeIdCurrentList);
                    nonDupCreateList.forEach(create -> {
                        TBCustomerHasCropTypeDTO tbCustomerHasCropTypeDTO = new TBCustomerHasCropTypeDTO();
                        tbCustomerHasCropTypeDTO.setTbCustomerId(tbCustomerHasCropTypeUpdateDTO.getTbCustomerId());
                        tbCustomerHasCropTypeDTO.setTbCropTypeId(item.getTbCropTypeId());
                        tbCustomerHasCropTypeDTO.setTbActivityTypeId(create);
                        tbCustomerHasCropTypeService.save(tbCustomerHasCropTypeDTO);
                    });

                } else {
                    // xóa activityType in cropType by customer;
                    activityTypeCurrentList.forEach(type -> {
                        // An unchecked crop type loses all of the customer's rows for it, whatever
                        // activity ids were submitted.
                        tbCustomerHasCropTypeService.delete(type.getId());
                    });
                }
            });
            return true;
        }

        return false;
    }
}
