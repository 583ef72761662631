/*
 * Turns TBObjectParameterCriteria filters into a JPA Specification for listing, paging and
 * counting object parameters. It also runs native SQL that reads id, name and description rows
 * from tables whose names arrive at call time. The three criteria methods share
 * createSpecification, which ANDs one predicate per non-null filter and, for any non-null
 * criteria, adds a deleted-date presence check. The native-query methods pass each table or column
 * name through sqlIdentifier before concatenating it into SQL. getDataFromTableCommon can narrow
 * rows by reading join metadata through TBExternalTableQueryService and a matching relation-table
 * row from getObjectFromRelationTableByConditionCommon.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.InstantFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBActivityExtendType_;
import vn.prireto.tpf.domain.TBActivityType_;
import vn.prireto.tpf.domain.TBControlType_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBObjectParameter;
import vn.prireto.tpf.domain.TBObjectParameter_;
import vn.prireto.tpf.repository.TBObjectParameterRepository;
import vn.prireto.tpf.repository.search.TBObjectParameterSearchRepository;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDropDownDTO;
import vn.prireto.tpf.service.dto.TBExternalTableCriteria;
import vn.prireto.tpf.service.dto.TBExternalTableDTO;
import vn.prireto.tpf.service.dto.TBObjectParameterCriteria;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;
import vn.prireto.tpf.service.mapper.TBObjectParameterMapper;

/**
 * Service for executing complex queries for {@link TBObjectParameter} entities in the database.
 * The main input is a {@link TBObjectParameterCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBObjectParameterDTO} or a {@link Page} of {@link TBObjectParameterDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBObjectParameterQueryService extends QueryService<TBObjectParameter> {

    private final Logger log = LoggerFactory.getLogger(TBObjectParameterQueryService.class);
    private final TBObjectParameterRepository tBObjectParameterRepository;
    private final TBObjectParameterMapper tBObjectParameterMapper;
    private final TBObjectParameterSearchRepository tBObjectParameterSearchRepository;
    /**
     * Supplies the relation table and foreign key column for a table name when
     * getDataFromTableCommon filters by a condition.
     */
    private final TBExternalTableQueryService tbExternalTableQueryService;
    /**
     * Runs the native SQL below, where table names are only known at call time and so cannot go
     * through the typed repository.
     */
    private final EntityManager em;

    public TBObjectParameterQueryService(TBObjectParameterRepository tBObjectParameterRepository, TBObjectParameterMapper tBObjectParameterMapper, TBObjectParameterSearchRepository tBObjectParameterSearchRepository, TBExternalTableQueryService tbExternalTableQueryService, EntityManager em) {
        this.tBObjectParameterRepository = tBObjectParameterRepository;
        this.tBObjectParameterMapper = tBObjectParameterMapper;
        this.tBObjectParameterSearchRepository = tBObjectParameterSearchRepository;
        this.tbExternalTableQueryService = tbExternalTableQueryService;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link TBObjectParameterDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBObjectParameterDTO> findByCriteria(TBObjectParameterCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBObjectParameter> specification = createSpecification(criteria);
        // findAll with a specification and no Pageable loads every matching row and maps the whole
        // list in one call.
        return tBObjectParameterMapper.toDto(tBObjectParameterRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBObjectParameterDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBObjectParameterDTO> findByCriteria(TBObjectParameterCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBObjectParameter> specification = createSpecification(criteria);
        // Mapping each page element keeps the total count and paging metadata from the repository
        // query.
        return tBObjectParameterRepository.findAll(specification, page)
            .map(tBObjectParameterMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBObjectParameterCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBObjectParameter> specification = createSpecification(criteria);
        // Uses the same specification as the find methods, so counts agree with them, including
        // the deleted-date rule.
        return tBObjectParameterRepository.count(specification);
    }

    /**
     * Function to convert TBObjectParameterCriteria to a {@link Specification}
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBObjectParameter> createSpecification(TBObjectParameterCriteria criteria) {
        // where(null) adds no restriction, so a null criteria returns this specification as is and
        // matches every row, deleted ones too; with a non-null criteria each branch below ANDs one
        // more predicate.
        Specification<TBObjectParameter> specification = Specification.where(null);
        if (criteria != null) {
            // Null filters are skipped, so only the fields the caller set narrow the result.
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBObjectParameter_.id));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), TBObjectParameter_.name));
            }
            if (criteria.getUnit() != null) {
                specification = specification.and(buildStringSpecification(criteria.getUnit(), TBObjectParameter_.unit));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBObjectParameter_.description));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBObjectParameter_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBObjectParameter_.modifiedDate));
            }
            // Whatever deletedDate filter the caller sent is replaced by a new InstantFilter whose
            // only setting is specified: true when one was sent, false otherwise. Any equals or
            // range bounds in it are dropped, and the caller's criteria object is changed in
            // place.
            InstantFilter instantFilter = new InstantFilter();
            instantFilter.setSpecified(criteria.getDeletedDate() != null);
            criteria.setDeletedDate(instantFilter);
            // With only specified set, the jhipster range builder yields deletedDate IS NOT NULL
            // for true and IS NULL for false, so by default only rows without a deleted date come
            // back, and sending any deletedDate filter returns only rows that have one.
            specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBObjectParameter_.deletedDate));
            // A LEFT join keeps rows with no related user, so a specified=false filter can still
            // match them through a null id; e.g. deletedById equals 3 keeps rows whose deletedBy
            // user has id 3.
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBObjectParameter_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBObjectParameter_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBObjectParameter_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getActivityTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getActivityTypeId(),
                    root -> root.join(TBObjectParameter_.activityType, JoinType.LEFT).get(TBActivityType_.id)));
            }
            if (criteria.getTbActivityExtendTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbActivityExtendTypeId(),
                    root -> root.join(TBObjectParameter_.tbActivityExtendType, JoinType.LEFT).get(TBActivityExtendType_.id)));
            }
            // Boolean flags go through buildSpecification on the column itself, so only equals, in
            // and specified apply to them.
            if (criteria.getIsGuidelineUsing() != null) {
                specification = specification.and(buildSpecification(criteria.getIsGuidelineUsing(), TBObjectParameter_.isGuidelineUsing));
            }
            if (criteria.getIsMandatory() != null) {
                specification = specification.and(buildSpecification(criteria.getIsMandatory(), TBObjectParameter_.isMandatory));
            }
            if (criteria.getTbControlTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbControlTypeId(),
                    root -> root.join(TBObjectParameter_.tbControlType, JoinType.LEFT).get(TBControlType_.id)));
            }
            if (criteria.getGroupName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getGroupName(), TBObjectParameter_.groupName));
            }
        }
        return specification;
    }

    /**
     * Accepts only letters, digits, underscore and dollar, with at most one dot for a qualified
     * name such as schema.table. Null, or a name with spaces, quotes or a second dot, throws
     * IllegalArgumentException before any SQL is built. A valid name comes back unchanged so it
     * can be inlined in the concatenation.
     */
    private static String sqlIdentifier(String name) {
        if (name == null || !name.matches("[A-Za-z0-9_$]+(\\.[A-Za-z0-9_$]+)?")) {
            throw new IllegalArgumentException("Invalid SQL identifier");
        }
        return name;
    }

    /**
     * Reads id, name and description from every row of the given table, which must have those
     * three columns; rows come back in whatever order the database returns them.
     */
    public List<TBActivityExtendTypeDropDownDTO> getAllDataFromTableCommon(String tableName){
        String sqlString = "select tbl.id, tbl.name, tbl.description\n" +
            " from " + sqlIdentifier(tableName) + " as tbl\n";
        Query nativeQuery = em.createNativeQuery(sqlString);
        // Each native result row is an Object[] in select order: index 0 is id, 1 is name and 2 is
        // description.
        List<Object[]> listObjects = nativeQuery.getResultList();
        List<TBActivityExtendTypeDropDownDTO> result = new ArrayList<>();
        for (Object[] obj : listObjects) {
            TBActivityExtendTypeDropDownDTO tbActivityExtendTypeDropDownDTO = new TBActivityExtendTypeDropDownDTO();
            // id goes through toString, so whatever numeric type the driver returns parses to a
            // Long. name is dereferenced, so a null name throws NullPointerException, while a null
            // description stays null.
            tbActivityExtendTypeDropDownDTO.setId(Long.parseLong(obj[0].toString()));
            tbActivityExtendTypeDropDownDTO.setName(obj[1].toString());
            tbActivityExtendTypeDropDownDTO.setDescription(obj[2] != null ? obj[2].toString() : null);
            result.add(tbActivityExtendTypeDropDownDTO);
        }
        return result;
    }
    /**
     * Returns the row of relationTable whose name equals condition as a drop-down DTO, or null
     * when no row matches; when several match, only the first one returned is used.
     */
    public TBActivityExtendTypeDropDownDTO getObjectFromRelationTableByConditionCommon(String relationTable, String condition){
        String sqlString = "select tbl.id, tbl.name, tbl.description\n" +
            " from " + sqlIdentifier(relationTable) + " as tbl\n" +
            " where name = :condition";
        Query nativeQuery = em.createNativeQuery(sqlString);
        // Unlike the table name, condition is bound as a named parameter rather than concatenated.
        nativeQuery.setParameter("condition", condition);
        List<Object[]> itemObjects = nativeQuery.getResultList();
        if (itemObjects.isEmpty()) {
            return null;
        }
        Object[] itemObject = itemObjects.get(0);
        TBActivityExtendTypeDropDownDTO result = new TBActivityExtendTypeDropDownDTO();
        result.setId(Long.parseLong(itemObject[0].toString()));
        result.setName(itemObject[1].toString());
        result.setDescription

            (itemObject[2] != null ? itemObject[2].toString() : null);
        return result;
    }
    /**
     * Lists id, name and description from tableName, restricted to rows linked to the
     * relation-table row named condition; a null or empty condition returns the whole table.
     */
    public List<TBActivityExtendTypeDropDownDTO> getDataFromTableCommon(String tableName, String condition) {
        String sqlString = "select tbl.id, tbl.name, tbl.description\n" +
            " from " + sqlIdentifier(tableName) + " as tbl\n" +
            " where 1 = 1";
        if (condition != null && !condition.isEmpty()) {
            TBExternalTableCriteria tbExternalTableCriteria = new TBExternalTableCriteria();
            StringFilter tableNameFilter = new StringFilter();
            tableNameFilter.setEquals(tableName);
            tbExternalTableCriteria.setName(tableNameFilter);
            // Takes the first TBExternalTable entry whose name equals tableName; get(0) throws
            // IndexOutOfBoundsException when there is none, so a table filtered by condition must
            // be registered there with its relation table and foreign key.
            TBExternalTableDTO tbExternalTableDTO = tbExternalTableQueryService.findByCriteria(tbExternalTableCriteria).get(0);
            TBActivityExtendTypeDropDownDTO objectRelation = getObjectFromRelationTableByConditionCommon(tbExternalTableDTO.getRelationTable(), condition);
            // An unknown condition name yields an empty list rather than the unfiltered table.
            if (objectRelation == null) {
                return new ArrayList<>();
            }
            // The foreign key column passes through sqlIdentifier and the id is a Long, so only
            // digits are inlined; e.g. foreign key tb_x_id and a relation row with id 7 append and
            // ( tbl.tb_x_id = 7).
            sqlString = sqlString + " and ( tbl." + sqlIdentifier(tbExternalTableDTO.getForeignKey()) + " = " + objectRelation.getId() + ")\n";
        }
        Query nativeQuery = em.createNativeQuery(sqlString);
        List<Object[]> listObjects = nativeQuery.getResultList();
        List<TBActivityExtendTypeDropDownDTO> result = new ArrayList<>();
        for (Object[] obj : listObjects) {
            TBActivityExtendTypeDropDownDTO tbActivityExtendTypeDropDownDTO = new TBActivityExtendTypeDropDownDTO();
            tbActivityExtendTypeDropDownDTO.setId(Long.parseLong(obj[0].toString()));
            tbActivityExtendTypeDropDownDTO.setName(obj[1].toString());
            tbActivityExtendTypeDropDownDTO.setDescription(obj[2] != null ? obj[2].toString() : null);
            result.add(tbActivityExtendTypeDropDownDTO);
        }
        return result;
    }
}
