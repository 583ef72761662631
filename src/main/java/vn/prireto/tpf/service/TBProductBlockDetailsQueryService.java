/*
 * Answers read-only queries over product block details in two ways. The first turns a criteria
 * object into a JPA Specification in which every non-null filter is ANDed, runs it through the
 * repository and maps the entities to DTOs. The second builds native SQL that joins each block to
 * its unit, crop, supplies and entity tables and to a per-block aggregate of import stock updates,
 * then adds optional filters and sorting. It counts the total and wraps one page of row-built
 * DTOs. Table names in that SQL are read from the entity classes' Table annotations, so they
 * follow any renaming of those annotations.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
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
import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBCrop_;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBEntity_;
import vn.prireto.tpf.domain.TBProductBlockDetails;
import vn.prireto.tpf.domain.TBProductBlockDetails_;
import vn.prireto.tpf.domain.TBProductStockUpdate;
import vn.prireto.tpf.domain.TBProductUnit;
import vn.prireto.tpf.domain.TBProductUnit_;
import vn.prireto.tpf.domain.TBSupplies;
import vn.prireto.tpf.repository.TBProductBlockDetailsRepository;
import vn.prireto.tpf.repository.search.TBProductBlockDetailsSearchRepository;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsCriteria;
import vn.prireto.tpf.service.dto.TBProductBlockDetailsDTO;
import vn.prireto.tpf.service.mapper.TBProductBlockDetailsMapper;
import vn.prireto.tpf.service.util.NativeQueryUtil;

/**
 * Service for executing complex queries for {@link TBProductBlockDetails} entities in the database.
 * The main input is a {@link TBProductBlockDetailsCriteria} which get's converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBProductBlockDetailsDTO} or a {@link Page} of {@link TBProductBlockDetailsDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBProductBlockDetailsQueryService extends QueryService<TBProductBlockDetails> {

    private final Logger log = LoggerFactory.getLogger(TBProductBlockDetailsQueryService.class);

    private final TBProductBlockDetailsRepository tBProductBlockDetailsRepository;

    private final TBProductBlockDetailsMapper tBProductBlockDetailsMapper;

    private final TBProductBlockDetailsSearchRepository tBProductBlockDetailsSearchRepository;

    /**
     * Used only by nativeSearch, to run the hand-written SQL through NativeQueryUtil.
     */
    private final EntityManager em;

    public TBProductBlockDetailsQueryService(TBProductBlockDetailsRepository tBProductBlockDetailsRepository, TBProductBlockDetailsMapper tBProductBlockDetailsMapper, TBProductBlockDetailsSearchRepository tBProductBlockDetailsSearchRepository, EntityManager em) {
        this.tBProductBlockDetailsRepository = tBProductBlockDetailsRepository;
        this.tBProductBlockDetailsMapper = tBProductBlockDetailsMapper;
        this.tBProductBlockDetailsSearchRepository = tBProductBlockDetailsSearchRepository;
        this.em = em;
    }

    /**
     * Return a {@link List} of {@link TBProductBlockDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBProductBlockDetailsDTO> findByCriteria(TBProductBlockDetailsCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBProductBlockDetails> specification = createSpecification(criteria);
        // Loads every matching row in one query with no paging, so the list size is bounded only
        // by the filters.
        return tBProductBlockDetailsMapper.toDto(tBProductBlockDetailsRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBProductBlockDetailsDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBProductBlockDetailsDTO> findByCriteria(TBProductBlockDetailsCriteria criteria, Pageable page)
    {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBProductBlockDetails> specification = createSpecification(criteria);
        // Mapping is done on the Page itself, so the total count and paging metadata from the
        // repository are kept.
        return tBProductBlockDetailsRepository.findAll(specification, page)
            .map(tBProductBlockDetailsMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBProductBlockDetailsCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBProductBlockDetails> specification = createSpecification(criteria);
        // Uses the same specification as findByCriteria, so the count agrees with the rows those
        // methods would return.
        return tBProductBlockDetailsRepository.count(specification);
    }

    /**
     * Function to convert {@link TBProductBlockDetailsCriteria} to a {@link Specification}
     */
    private Specification<TBProductBlockDetails> createSpecification(TBProductBlockDetailsCriteria criteria) {
        // A where(null) specification places no restriction, so a null criteria object, or one
        // with every filter null, matches all rows.
        Specification<TBProductBlockDetails> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                // Each non-null filter is ANDed onto the running specification; for example, an id
                // filter of 5 plus a code filter containing "A" keeps only rows that satisfy both.
                specification = specification.and(buildSpecification(criteria.getId(), TBProductBlockDetails_.id));
            }
            if (criteria.getQuantity() != null) {
                // Range filters can carry equality and bound conditions, and each condition that
                // is set is applied to the column.
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), TBProductBlockDetails_.quantity));
            }
            if (criteria.getCode() != null) {
                // Code is matched with a string filter, which supports substring matching as well
                // as equality.
                specification = specification.and(buildStringSpecification(criteria.getCode(), TBProductBlockDetails_.code));
            }
            if (criteria.getHarvestDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getHarvestDate(), TBProductBlockDetails_.harvestDate));
            }
            if (criteria.getExpDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getExpDate(), TBProductBlockDetails_.expDate));
            }
            if (criteria.getProductLevel() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getProductLevel(), TBProductBlockDetails_.productLevel));
            }
            if (criteria.getTbProductUnitId() != null) {
                // Filters on the id of the joined unit. The LEFT join lets the comparison run
                // against blocks with no unit, which then fail any equality test.
                specification = specification.and(buildSpecification(criteria.getTbProductUnitId(),
                    root -> root.join(TBProductBlockDetails_.tbProductUnit, JoinType.LEFT).get(TBProductUnit_.id)));
            }
            if (criteria.getTbCropId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCropId(),
                    root -> root.join(TBProductBlockDetails_.tbCrop, JoinType.LEFT).get(TBCrop_.id)));
            }
            if (criteria.getTbEntityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbEntityId(),
                    root -> root.join(TBProductBlockDetails_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
        }
        return specification;
    }

    /**
     * Native search over product block details, joined with their imported quantity and descriptions
     * from the product stock updates.
     */
    public Page<TBProductBlockDetailsDTO> nativeSearch(TBProductBlockDetailsCriteria criteria, Pageable pageable) {
        // Per block, sums the quantity and joins the distinct descriptions, sorted and separated
        // by ';', over stock updates whose action equals :action. For example, two import rows of
        // 10 and 5 with descriptions "b" and "a" give importQuantity 15 and blockDescription
        // "a;b".
        final String subSqlPsu = "SELECT " +
            "\n subPsu.tb_product_block_details_id as blockId, " +
            "\n SUM(subPsu.quantity) as importQuantity, " +
            "\n GROUP_CONCAT(DISTINCT subPsu.description ORDER BY subPsu.description ASC SEPARATOR ';') as blockDescription FROM " + TBProductStockUpdate.class.getAnnotation(Table.class).name() + " subPsu " +
            "\n WHERE subPsu.action = :action " +
            "\n GROUP BY subPsu.tb_product_block_details_id \n";

        // Each result row carries these columns, in this order, into the row-based
        // TBProductBlockDetailsDTO constructor, so any change here must match that constructor.
        String sqlSelectString = "SELECT " +
            "\npbd.id, pbd.quantity, pbd.code, pbd.harvest_date as harvestDate, pbd.exp_date as expDate, pbd.product_level as productLevel, pbd.tb_product_unit_id as tbProductUnitId, " +
            "pu.name as tbProductUnitName, pbd.tb_crop_id as tbCropId, c.code as tbCropCode, pbd.tb_entity_id as tbEntityId, w.name as tbEntityName, s.name as tbSuppliesName, psu.importQuantity, " +
            "\npsu.blockDescription as description \n";
        // Kept apart from the select list so the total count can reuse it. LEFT JOINs keep blocks
        // that have no unit, crop, supplies, entity or import rows, and those blocks get nulls
        // such as a null importQuantity. WHERE 1 = 1 lets every optional filter begin with AND.
        String sqlString = "FROM " + TBProductBlockDetails.class.getAnnotation(Table.class).name() + " pbd " +
            "\nLEFT JOIN (" + subSqlPsu + ") psu \nON pbd.id = psu.blockId " +
            "\nLEFT JOIN " + TBProductUnit.class.getAnnotation(Table.class).name() + " pu \nON pbd.tb_product_unit_id = pu.id " +
            "\nLEFT JOIN " + TBCrop.class.getAnnotation(Table.class).name() + " c \nON pbd.tb_crop_id = c.id " +
            "\nLEFT JOIN " + TBSupplies.class.getAnnotation(Table.class).name() + " s \nON c.tb_supplies_id = s.id " +
            "\nLEFT JOIN " + TBEntity.class.getAnnotation(Table.class).name() + " w \nON pbd.tb_entity_id = w.id \nWHERE 1 = 1 \n";

        Map<String, Object> params = new HashMap<String, Object>();

        // Applied only when a non-empty contains value is given. It is a substring match bound as
        // a parameter, so "A1" matches a crop code "XA12".
        if (criteria.getTbCropCode() != null && criteria.getTbCropCode().getContains() != null
            && !criteria.getTbCropCode().getContains().isEmpty()) {
            sqlString += "AND c.code LIKE CONCAT('%',:cropCode,'%') \n";
            params.put("cropCode", criteria.getTbCropCode().getContains());
        }

        // Only the equals value is honoured, and it is compared with the crop's supplies id, so
        // blocks without a crop are excluded.
        if (criteria.getTbSuppliesId() != null && criteria.getTbSuppliesId().getEquals() != null) {
            sqlString += "AND c.tb_supplies_id = :suppliesId \n";
            params.put("suppliesId", criteria.getTbSuppliesId().getEquals());
        }

        // Only equals is used here; any range bounds on productLevel in the criteria are ignored
        // by the native search.
        if (criteria.getProductLevel() != null && criteria.getProductLevel().getEquals() != null) {
            sqlString += "AND pbd.product_level = :productLevel \n";
            params.put("productLevel", criteria.getProductLevel().getEquals());
        }

        // Sorting is appended after all filters so the ORDER BY ends the statement.
        if (pageable.getSort() != null && pageable.getSort().isSorted()) {
            sqlString += NativeQueryUtil.getSortQuery(pageable, TBProductBlockDetails.class);
        }

        // The optional filter values go into params, while :action is bound next because the
        // subquery always contains it.
        Query query = NativeQueryUtil.create(em, sqlSelectString + sqlString, params);
        // The action must be bound before the query runs; without it the subquery's :action
        // parameter would be unbound.
        query.setParameter("action", Constants.PRODUCT_STOCK_UPDATE_ACTION.IMPORT.getValue());
        // The total is taken over the FROM and WHERE text without the select list, so the page
        // reports how many rows match overall, not just how many are on this page.
        int total = NativeQueryUtil.getTotalCount(em, query, sqlString);

        // Only the requested page's rows are fetched, and each raw row is turned into a DTO.
        List<TBProductBlockDetailsDTO> dtos = NativeQueryUtil.getPageResultList(pageable, query)
            .stream()
            .map(TBProductBlockDetailsDTO::new)
            .collect(Collectors.toList());

        // Uses the counted total, not dtos.size(), so page counts and navigation reflect every
        // match.
        return new PageImpl<>(dtos, pageable, total);
    }
}
