package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBActivity_;
import vn.prireto.tpf.domain.TBBlockDetails_;
import vn.prireto.tpf.domain.TBStockUpdate;
import vn.prireto.tpf.domain.TBStockUpdate_;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse_;
import vn.prireto.tpf.domain.TBSuppliesOrder_;
import vn.prireto.tpf.repository.TBStockUpdateRepository;
import vn.prireto.tpf.repository.search.TBStockUpdateSearchRepository;
import vn.prireto.tpf.service.dto.TBStockUpdateCriteria;
import vn.prireto.tpf.service.dto.TBStockUpdateDTO;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.mapper.TBStockUpdateMapper;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

/**
 * Service for executing complex queries for {@link TBStockUpdate} entities in the database.
 * The main input is a {@link TBStockUpdateCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBStockUpdateDTO} or a {@link Page} of {@link TBStockUpdateDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBStockUpdateQueryService extends QueryService<TBStockUpdate> {

    private final Logger log = LoggerFactory.getLogger(TBStockUpdateQueryService.class);

    private final TBStockUpdateRepository tBStockUpdateRepository;

    private final TBStockUpdateMapper tBStockUpdateMapper;

    private final TBStockUpdateSearchRepository tBStockUpdateSearchRepository;

    private final TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService;

    private final TBStockUpdateService tBStockUpdateService;

    private final TBSuppliesInWarehouseService tBSuppliesInWarehouseService;

    public TBStockUpdateQueryService(TBStockUpdateRepository tBStockUpdateRepository,
                                            TBStockUpdateMapper tBStockUpdateMapper,
                                            TBStockUpdateSearchRepository tBStockUpdateSearchRepository,
                                            TBSuppliesInWarehouseQueryService tBSuppliesInWarehouseQueryService,
                                            TBStockUpdateService tBStockUpdateService,
                                            TBSuppliesInWarehouseService tBSuppliesInWarehouseService) {
        this.tBStockUpdateRepository = tBStockUpdateRepository;
        this.tBStockUpdateMapper = tBStockUpdateMapper;
        this.tBStockUpdateSearchRepository = tBStockUpdateSearchRepository;
        this.tBSuppliesInWarehouseQueryService = tBSuppliesInWarehouseQueryService;
        this.tBStockUpdateService = tBStockUpdateService;
        this.tBSuppliesInWarehouseService = tBSuppliesInWarehouseService;
    }

    /**
     * Return a {@link List} of {@link TBStockUpdateDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBStockUpdateDTO> findByCriteria(TBStockUpdateCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBStockUpdate> specification = createSpecification(criteria);
        return tBStockUpdateMapper.toDto(tBStockUpdateRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBStockUpdateDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBStockUpdateDTO> findByCriteria(TBStockUpdateCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBStockUpdate> specification = createSpecification(criteria);
        return tBStockUpdateRepository.findAll(specification, page)
            .map(tBStockUpdateMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBStockUpdateCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBStockUpdate> specification = createSpecification(criteria);
        return tBStockUpdateRepository.count(specification);
    }

    /**
     * Function to convert {@link TBStockUpdateCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBStockUpdate> createSpecification(TBStockUpdateCriteria criteria) {
        // Starts from an empty specification, so a null criteria or one with no filters set
        // matches every row. Each filter that is present is ANDed onto the rest.
        Specification<TBStockUpdate> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBStockUpdate_.id));
            }
            if (criteria.getUpdateDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getUpdateDate(), TBStockUpdate_.updateDate));
            }
            if (criteria.getAction() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAction(), TBStockUpdate_.action));
            }
            if (criteria.getQuantity() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), TBStockUpdate_.quantity));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBStockUpdate_.description));
            }
            if (criteria.getTbSuppliesOrderId() != null) {
                // A LEFT join keeps rows that have no order, so a filter asking for the relation
                // to be unset can still match them. An inner join would drop those rows before the
                // filter runs.
                specification = specification.and(buildSpecification(criteria.getTbSuppliesOrderId(),
                    root -> root.join(TBStockUpdate_.tbSuppliesOrder, JoinType.LEFT).get(TBSuppliesOrder_.id)));
            }
            if (criteria.getTbSuppliesInWarehouseId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesInWarehouseId(),
                    root -> root.join(TBStockUpdate_.tbSuppliesInWarehouse, JoinType.LEFT).get(TBSuppliesInWarehouse_.id)));
            }
            if (criteria.getTbActivityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbActivityId(),
                    root -> root.join(TBStockUpdate_.tbActivity, JoinType.LEFT).get(TBActivity_.id)));
            }
            if (criteria.getTbBlockDetailsId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbBlockDetailsId(),
                    root -> root.join(TBStockUpdate_.tbBlockDetails, JoinType.LEFT).get(TBBlockDetails_.id)));
            }
        }
        return specification;
    }

	/**
	 * Lists stock updates for every warehouse row of the given supplies. The caller's criteria is
	 * changed in place, and its other filters still apply.
	 */
	public Page<TBStockUpdateDTO> getHistoryTBStockUpdate(TBStockUpdateCriteria criteria, Pageable pageable, Long suppliesId) {
        List<TBSuppliesInWarehouseDTO> tbSuppliesInWarehouseIds = tBSuppliesInWarehouseQueryService.listSuppliesInWarehouse(suppliesId);
        List<Long> listIds = tbSuppliesInWarehouseIds.stream().map(TBSuppliesInWarehouseDTO::getId).collect(Collectors.toList());
        // With no warehouse rows nothing can match, so an unpaged empty page is returned without
        // querying.
        if (listIds.isEmpty()) return Page.empty();
        LongFilter suppliesInWarehouseIdFilter = new LongFilter();
        suppliesInWarehouseIdFilter.setIn(listIds);
        // Replaces any warehouse filter the caller set, so results are always limited to this
        // supplies' warehouse rows.
        criteria.setTbSuppliesInWarehouseId(suppliesInWarehouseIdFilter);
        final Specification<TBStockUpdate> specification = createSpecification(criteria);
        return tBStockUpdateRepository.findAll(specification, pageable).map(tBStockUpdateMapper::toDto);
	}

    //Expand StockUpdate
    @Transactional
    public TBStockUpdateDTO createStockUpdate(Long activityId, Long suppliesInWarehouseId, Instant executeDate, Double quantity, String unit, String description) {
        // The quantity is converted first. The stock check, the saved record and the recomputation
        // all use the converted value, never the raw amount in unit.
        quantity = tBSuppliesInWarehouseQueryService.changeUnit(suppliesInWarehouseId, unit, quantity);
        // get() throws NoSuchElementException when no warehouse row has this id, and that
        // exception rolls back the transaction.
        TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO = tBSuppliesInWarehouseService.findOne(suppliesInWarehouseId).get();
        // Taking exactly the stock on hand is allowed. Only a larger amount is rejected, and that
        // happens before anything is saved.
        if (quantity > tBSuppliesInWarehouseDTO.getQuantity()) throw new BadRequestAlertException("1021", "not_enough_stock", "1021");
        TBStockUpdateDTO tbStockUpdateDTO = new TBStockUpdateDTO();
        tbStockUpdateDTO.setDescription(description);
        // action 1: quantity is taken out of the warehouse stock
        tbStockUpdateDTO.setAction(1);
        tbStockUpdateDTO.setQuantity(quantity);
        // A missing execute date falls back to the current time.
        tbStockUpdateDTO.setUpdateDate(executeDate == null ? Instant.now() : executeDate);
        tbStockUpdateDTO.setTbSuppliesInWarehouseId(suppliesInWarehouseId);
        tbStockUpdateDTO.setTbActivityId(activityId);
        TBStockUpdateDTO result =  tBStockUpdateService.save(tbStockUpdateDTO);
        // Runs after the save in the same transaction, so a failed save leaves the stored stock
        // untouched.
        tBSuppliesInWarehouseQueryService.updateQuantityForTBSuppliesInWarehouseDTO(suppliesInWarehouseId);
        return  result;
    }

    /**
     * Overrides the class-level read-only transaction so all deletes and recomputations commit or
     * roll back together.
     */
    @Transactional
    public void removeStockUpdatebyActivityId(Long activityId) {
        // Loads every stock update and filters them in memory. Records without an activity are
        // skipped.
        List<TBStockUpdate> tbStockUpdate = tBStockUpdateRepository.findAll().stream().filter(item -> item.getTbActivity() != null && Objects.equals(item.getTbActivity().getId(), activityId)).collect(Collectors.toList());
        tbStockUpdate.forEach(item ->{
            Long tBStockUpdateId = item.getId();
            // The warehouse id is read before the record is deleted.
            Long itemSuppliesInWarehouseId = item.getTbSuppliesInWarehouse().getId();
            tBStockUpdateService.delete(tBStockUpdateId);
            // Recomputed once per deleted record, so a warehouse row linked to several records is
            // recomputed several times.
            tBSuppliesInWarehouseQueryService.updateQuantityForTBSuppliesInWarehouseDTO(itemSuppliesInWarehouseId);
        });
    }
}
