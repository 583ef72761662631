/*
 * Serves read queries and stock movements for the rows that pair a supply with a warehouse.
 * Criteria lookups turn filter objects into ANDed JPA specifications for the repository. The
 * stock-update path runs in this order: find or create the row for a warehouse and supply, check
 * the batch balance, store a movement, recount the row and batch quantities from the movement
 * ledger, and log a batch report. Most list and lookup helpers load every row and filter in memory
 * on the linked supply, its type, the current user's customer and deletion fields. Several paths
 * call get() on Optionals, so they need a logged-in user and existing referenced records.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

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
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBEntity_;
import vn.prireto.tpf.domain.TBStockUpdate;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse;
import vn.prireto.tpf.domain.TBSuppliesInWarehouse_;
import vn.prireto.tpf.domain.TBSuppliesType;
import vn.prireto.tpf.domain.TBSupplies_;
import vn.prireto.tpf.repository.TBStockUpdateRepository;
import vn.prireto.tpf.repository.TBSuppliesInWarehouseRepository;
import vn.prireto.tpf.repository.TBSuppliesTypeRepository;
import vn.prireto.tpf.repository.search.TBSuppliesInWarehouseSearchRepository;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBBlockDetailsReportDTO;
import vn.prireto.tpf.service.dto.TBStockUpdateDTO;
import vn.prireto.tpf.service.dto.TBSuppliesDTO;
import vn.prireto.tpf.service.dto.TBSuppliesDetailDTO;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.dto.WarehouseStockUpdateDTO;
import vn.prireto.tpf.service.mapper.TBSuppliesInWarehouseMapper;
import vn.prireto.tpf.service.util.Unit;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

/**
 * Service for executing complex queries for {@link TBSuppliesInWarehouse} entities in the database.
 * The main input is a {@link TBSuppliesInWarehouseCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBSuppliesInWarehouseDTO} or a {@link Page} of {@link TBSuppliesInWarehouseDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBSuppliesInWarehouseQueryService extends QueryService<TBSuppliesInWarehouse> {

    private static final String ENTITY_NAME = "tBSuppliesInWarehouse";

    private final Logger log = LoggerFactory.getLogger(TBSuppliesInWarehouseQueryService.class);

    private final TBSuppliesInWarehouseRepository tBSuppliesInWarehouseRepository;

    private final TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper;

    private final TBSuppliesInWarehouseSearchRepository tBSuppliesInWarehouseSearchRepository;

    private final TBSuppliesInWarehouseService tBSuppliesInWarehouseService;

    private final UserService userService;

    private final TBStockUpdateService tBStockUpdateService;

    private final TBStockUpdateRepository tBStockUpdateRepository;

    private final TBSuppliesService tBSuppliesService;

    private final TBSuppliesTypeRepository tBSuppliesTypeRepository;

    private final TBBlockDetailsService tbBlockDetailsService;

    private final TBBlockDetailsReportService tbBlockDetailsReportService;

    /**
     * Every collaborator is injected through the constructor and kept in a final field. The
     * stock-update methods use the stock, batch, batch-report, supply and user services, while the
     * query methods mostly use the repository and mapper.
     */
    public TBSuppliesInWarehouseQueryService(TBSuppliesInWarehouseRepository tBSuppliesInWarehouseRepository,
                                             TBSuppliesInWarehouseMapper tBSuppliesInWarehouseMapper,
                                             TBSuppliesInWarehouseSearchRepository tBSuppliesInWarehouseSearchRepository,
                                             TBSuppliesInWarehouseService tBSuppliesInWarehouseService,
                                             UserService userService, TBStockUpdateService tBStockUpdateService,
                                             TBStockUpdateRepository tBStockUpdateRepository,
                                             TBSuppliesService tBSuppliesService,
                                             TBSuppliesTypeRepository tBSuppliesTypeRepository,
                                             TBBlockDetailsService tbBlockDetailsService, TBBlockDetailsReportService tbBlockDetailsReportService) {
        this.tBSuppliesInWarehouseRepository = tBSuppliesInWarehouseRepository;
        this.tBSuppliesInWarehouseMapper = tBSuppliesInWarehouseMapper;
        this.tBSuppliesInWarehouseSearchRepository = tBSuppliesInWarehouseSearchRepository;
        this.tBSuppliesInWarehouseService = tBSuppliesInWarehouseService;
        this.userService = userService;
        this.tBStockUpdateService = tBStockUpdateService;
        this.tBStockUpdateRepository = tBStockUpdateRepository;
        this.tBSuppliesService = tBSuppliesService;
        this.tBSuppliesTypeRepository = tBSuppliesTypeRepository;
        this.tbBlockDetailsService = tbBlockDetailsService;
        this.tbBlockDetailsReportService = tbBlockDetailsReportService;
    }

    /**
     * Return a {@link List} of {@link TBSuppliesInWarehouseDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBSuppliesInWarehouseDTO> findByCriteria(TBSuppliesInWarehouseCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // Builds the specification once per call; a null criteria yields one with no restrictions,
        // so every row is returned, unpaged.
        final Specification<TBSuppliesInWarehouse> specification = createSpecification(criteria);
        return tBSuppliesInWarehouseMapper.toDto(tBSuppliesInWarehouseRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBSuppliesInWarehouseDTO} which matches the criteria from the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page     The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBSuppliesInWarehouseDTO> findByCriteria(TBSuppliesInWarehouseCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBSuppliesInWarehouse> specification = createSpecification(criteria);
        // Paging and sorting come from the Pageable and are applied by the repository; each entity
        // on the page is mapped to a DTO while the page metadata is kept.
        return tBSuppliesInWarehouseRepository.findAll(specification, page)
            .map(tBSuppliesInWarehouseMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     *
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBSuppliesInWarehouseCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBSuppliesInWarehouse> specification = createSpecification(criteria);
        // Counts with the same specification the finders build, so a count and the pages for the
        // same criteria agree.
        return tBSuppliesInWarehouseRepository.count(specification);
    }

    /**
     * Function to convert {@link TBSuppliesInWarehouseCriteria} to a {@link Specification}
     */
    private Specification<TBSuppliesInWarehouse> createSpecification(TBSuppliesInWarehouseCriteria criteria) {
        // Specification.where(null) places no restriction, so a criteria with every filter null
        // matches all rows; each non-null filter is ANDed onto it.
        Specification<TBSuppliesInWarehouse> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBSuppliesInWarehouse_.id));
            }
            if (criteria.getQuantity() != null) {
                // Quantity and the date fields go through range filters, while id, status and
                // description use the plain and string filters of the base QueryService.
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), TBSuppliesInWarehouse_.quantity));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildStringSpecification(criteria.getStatus(), TBSuppliesInWarehouse_.status));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBSuppliesInWarehouse_.description));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBSuppliesInWarehouse_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBSuppliesInWarehouse_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBSuppliesInWarehouse_.deletedDate));
            }
            if (criteria.getTbEntityId() != null) {
                // Relation filters left-join the linked entity and compare its id. The
                // stock-update path passes a warehouse id as the entity id, so this is how rows
                // are filtered by warehouse.
                specification = specification.and(buildSpecification(criteria.getTbEntityId(),
                    root -> root.join(TBSuppliesInWarehouse_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
            if (criteria.getTbSuppliesId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesId(),
                    root -> root.join(TBSuppliesInWarehouse_.tbSupplies, JoinType.LEFT).get(TBSupplies_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBSuppliesInWarehouse_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBSuppliesInWarehouse_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBSuppliesInWarehouse_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }

    /**
     * Cập nhật kho
     *
     * @param warehouseStockUpdateDTO
     * @return
     */
    @Transactional
    public TBSuppliesInWarehouseDTO createWarehouseStockUpdate(WarehouseStockUpdateDTO warehouseStockUpdateDTO) {
        // Finds the row for this warehouse and supply, creating one with quantity 0 when none
        // exists, so a first movement into a warehouse has a row to attach to.
        TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO = getTBSuppliesInWarehouseByWarehouseIdAndSupplyId(warehouseStockUpdateDTO.getTbWarehouseId(), warehouseStockUpdateDTO.getTbSuppliesId());
        // The batch is resolved by the batch service from the request and the row; its quantity is
        // the balance the outgoing check below compares against.
        TBBlockDetailsDTO tbBlockDetailsDTO = tbBlockDetailsService.getTBBlockDetailsByWarehouseStockUpdate(warehouseStockUpdateDTO, tBSuppliesInWarehouseDTO);
        // Action 1 is checked against the batch balance: a batch holding 40 rejects an action-1
        // request for 50 with error code 1014. Actions 0 and 2 are not checked here, although the
        // recount subtracts action 2 as well.
        if (warehouseStockUpdateDTO.getAction() == 1 && tbBlockDetailsDTO.getQuantity() < warehouseStockUpdateDTO.getQuantity()) {
            throw new BadRequestAlertException("1014", "tBSuppliesInWarehouse", "1014");
        }

        // The movement links both the warehouse row and the batch, and the two recounts find it
        // through those links. It must therefore be saved before they run, in the order save,
        // recount row, recount batch.
        TBStockUpdateDTO tbStockUpdateDTO = new TBStockUpdateDTO();
        tbStockUpdateDTO.setDescription(warehouseStockUpdateDTO.getDescription());
        tbStockUpdateDTO.setAction(warehouseStockUpdateDTO.getAction());
        tbStockUpdateDTO.setQuantity(warehouseStockUpdateDTO.getQuantity());
        // A missing update date falls back to the current instant.
        tbStockUpdateDTO.setUpdateDate(warehouseStockUpdateDTO.getUpdateDate() == null ? Instant.now() : warehouseStockUpdateDTO.getUpdateDate());
        tbStockUpdateDTO.setTbSuppliesInWarehouseId(tBSuppliesInWarehouseDTO.getId());
        tbStockUpdateDTO.setTbBlockDetailsId(tbBlockDetailsDTO.getId());

        // tao moi
        tBStockUpdateService.save(tbStockUpdateDTO);

        // update kho
        updateQuantityForTBSuppliesInWarehouseDTO(tBSuppliesInWarehouseDTO.getId());

        // update lo
        updateQuantityForTBBlockDetailsDTO(tBSuppliesInWarehouseDTO.getId(), tbBlockDetailsDTO.getId(), tBSuppliesInWarehouseDTO.getTbSuppliesId());

        // Returns the row as found or created at the start; the recounted quantity is saved
        // through the service on a separately loaded DTO, not set on this one.
        return tBSuppliesInWarehouseDTO;
    }

    /**
     * luu kho
     * @param tbEntityId
     * @param tbSuppliesId
     * @return
     */
    @Transactional(readOnly = false)
    public TBSuppliesInWarehouseDTO getTBSuppliesInWarehouseByWarehouseIdAndSupplyId(Long tbEntityId, Long tbSuppliesId) {

        // Requires a logged-in user, because get() throws on an empty Optional, even when an
        // existing row is found and the user is not needed.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Loads every row and filters in memory for a matching supply id and entity id; rows
        // lacking either link are skipped, and the cost grows with the whole table.
        List<TBSuppliesInWarehouse> data = tBSuppliesInWarehouseRepository.findAll().stream()
            .filter(item -> item.getTbSupplies() != null && item.getTbEntity() != null && Objects.equals(item.getTbSupplies().getId(), tbSuppliesId) && Objects.equals(item.getTbEntity().getId(), tbEntityId))
            .distinct().collect(Collectors.toList());
        if (data.size() > 0) {
            // If several rows match, the first in repository order is used; the mapper converts
            // the whole list before the first element is taken.
            return tBSuppliesInWarehouseMapper.toDto(data).get(0);
        } else {
            // With no matching row, a new one is created with the current user as creator, the
            // current instant and quantity 0, so later recounts start from a stored record.
            TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO = new TBSuppliesInWarehouseDTO();
            tbSuppliesInWarehouseDTO.setTbSuppliesId(tbSuppliesId);
            tbSuppliesInWarehouseDTO.setTbEntityId(tbEntityId);
            tbSuppliesInWarehouseDTO.setCreatedById(currentUser.getId());
            tbSuppliesInWarehouseDTO.setCreatedDate(Instant.now());
            tbSuppliesInWarehouseDTO.setQuantity(0D);

            // create data
            TBSuppliesInWarehouseDTO result = tBSuppliesInWarehouseService.save(tbSuppliesInWarehouseDTO);
            return result;
        }
    }

    /**
     * cập nhật số lượng cho vật tu trong kho
     * @param id
     */
    @Transactional
    public void updateQuantityForTBSuppliesInWarehouseDTO(Long id) {
        // Recomputes the row's quantity from its full movement ledger rather than adjusting it, so
        // repeated calls give the same result: action 0 adds, while actions 1 and 2 subtract.
        List<TBStockUpdate> tbStockUpdates = tBStockUpdateRepository.findByTbSuppliesInWarehouseId(id);
        Double sum_action_0 = tbStockUpdates.stream().filter(item -> item.getAction() == 0 && item.getTbSuppliesInWarehouse() != null).distinct().mapToDouble(o -> o.getQuantity()).sum();
        Double sum_action_1 = tbStockUpdates.stream().filter(item -> item.getAction() == 1 && item.getTbSuppliesInWarehouse() != null).distinct().mapToDouble(o -> o.getQuantity()).sum();
        Double sum_action_2 = tbStockUpdates.stream().filter(item -> item.getAction() == 2 && item.getTbSuppliesInWarehouse() != null).distinct().mapToDouble(o -> o.getQuantity()).sum();
        // Example: movements (action/quantity) 0/100, 0/20, 1/30 and 2/15 give 120 - 30 - 15 = 75.
        // Movements with any other action value are not counted, and the total goes negative when
        // subtractions exceed additions.
        Double total = sum_action_0 - sum_action_1 - sum_action_2;

        // The row must exist, since get() throws otherwise; its stored quantity is replaced by the
        // recount.
        TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO = tBSuppliesInWarehouseService.findOne(id).get();
        tBSuppliesInWarehouseDTO.setQuantity(total);
        tBSuppliesInWarehouseService.save(tBSuppliesInWarehouseDTO);
    }

    /**
     * cập nhật số lượng cho lô vật tu trong kho
     * @param id
     */
    @Transactional
    public void updateQuantityForTBBlockDetailsDTO(Long id, Long tbBlockDetailsId, Long suppliesId) {
        // Uses the same ledger arithmetic as the row recount, but takes the movements of one batch
        // and keeps only those tied to this warehouse row. The batch total therefore counts only
        // movements made through this row.
        List<TBStockUpdate> tbStockUpdates = tBStockUpdateRepository.findByTbBlockDetailsId(tbBlockDetailsId);
        Double sum_action_0 = tbStockUpdates.stream().filter(item -> item.getAction() == 0 && item.getTbSuppliesInWarehouse() != null && Objects.equals(item.getTbSuppliesInWarehouse().getId(), id)).distinct().mapToDouble(o -> o.getQuantity()).sum();
        Double sum_action_1 = tbStockUpdates.stream().filter(item -> item.getAction() == 1 && item.getTbSuppliesInWarehouse() != null && Objects.equals(item.getTbSuppliesInWarehouse().getId(), id)).distinct().mapToDouble(o -> o.getQuantity()).sum();
        Double sum_action_2 = tbStockUpdates.stream().filter(item -> item.getAction() == 2 && item.getTbSuppliesInWarehouse() != null && Objects.equals(item.getTbSuppliesInWarehouse().getId(), id)).distinct().mapToDouble(o -> o.getQuantity()).sum();
        Double total = sum_action_0 - sum_action_1 - sum_action_2;

        // The batch must exist; its quantity is overwritten with the recount and saved directly.
        TBBlockDetailsDTO tbBlockDetailsDTO = tbBlockDetailsService.findOne(tbBlockDetailsId).get();
        tbBlockDetailsDTO.setQuantity(total);
        // cap nhap truc tiep
        tbBlockDetailsService.save(tbBlockDetailsDTO);

        // lay thong tin vat tu chi tiet
        TBSuppliesDTO tBSuppliesDTO = tBSuppliesService.findOne(suppliesId).get();
        // luu lich su khi cap nhat lo
        TBBlockDetailsReportDTO tbBlockDetailsReportDTO = new TBBlockDetailsReportDTO();
        // Each recount appends one history record holding the new batch total, the batch code and
        // the supply's type id, so the report keeps a snapshot after every movement rather than a
        // change amount.
        tbBlockDetailsReportDTO.setTbBlockDetailsId(tbBlockDetailsDTO.getId());
        tbBlockDetailsReportDTO.setTbSuppliesInWarehouseId(id);
        tbBlockDetailsReportDTO.setQuantity(total);
        tbBlockDetailsReportDTO.setCreateDate(Instant.now());
        tbBlockDetailsReportDTO.setCode(tbBlockDetailsDTO.getCode());
        // The type id comes from the supply looked up just above, which must exist or get()
        // throws.
        tbBlockDetailsReportDTO.setTbSuppliesTypeId(tBSuppliesDTO.getTbSuppliesTypeId());

        tbBlockDetailsReportService.save(tbBlockDetailsReportDTO);
    }

    /**
     * tong ton kho
     * @param suppliesId
     * @return
     */
    public Double totalInventory(Long suppliesId) {
        // Sums the quantity of every row of the supply across all warehouses, without any deletion
        // filter; with no rows the sum is 0.0. distinct() drops repeats by entity equality before
        // summing.
        Double sum = tBSuppliesInWarehouseRepository.findAll().stream()
            .filter(item -> item.getTbSupplies() != null && Objects.equals(item.getTbSupplies().getId(), suppliesId))
            .distinct().mapToDouble(o -> o.getQuantity()).sum();

        return sum;
    }

    /**
     * tra ve ban ghi cap nhat kho
     * @param suppliesId
     * @return
     */
    public List<TBSuppliesInWarehouseDTO> listSuppliesInWarehouse(Long suppliesId) {
        // Returns every row of the supply in all warehouses, filtered in memory from the full
        // table, with no deletion or customer checks.
        List<TBSuppliesInWarehouse> list = tBSuppliesInWarehouseRepository.findAll().stream()
            .filter(item -> item.getTbSupplies() != null && Objects.equals(item.getTbSupplies().getId(), suppliesId)).distinct().collect(Collectors.toList());
        List<TBSuppliesInWarehouseDTO> result = tBSuppliesInWarehouseMapper.toDto(list);
        return result;
    }

    /**
     * Tra ve danh sach vat tu trong kho theo loai vat tu
     * @param suppliesTypeId
     * @return
     */
    public List<TBSuppliesInWarehouseDTO> listSuppliesInWarehouseBySuppliesTypeId(Long suppliesTypeId) {
        // Matches through the supply's type, so rows whose supply or type link is missing are
        // skipped.
        List<TBSuppliesInWarehouse> list = tBSuppliesInWarehouseRepository.findAll().stream()
            .filter(item -> item.getTbSupplies() != null && item.getTbSupplies().getTbSuppliesType() != null && Objects.equals(item.getTbSupplies().getTbSuppliesType().getId(), suppliesTypeId)).distinct().collect(Collectors.toList());
        List<TBSuppliesInWarehouseDTO> result = tBSuppliesInWarehouseMapper.toDto(list);
        return result;
    }

    /**
     * tra ve thong tin chi tiết
     * danh sach ban ghi cap nhat kho
     * @param suppliesId
     * @return
     */
    public TBSuppliesDetailDTO getDetailSupplies(Long suppliesId) {
        // The supply and the current user must both exist, since get() throws on an empty
        // Optional.
        TBSuppliesDTO tBSuppliesDTO = tBSuppliesService.findOne(suppliesId).get();
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // A user with a customer id may only view supplies of that same customer and gets error
        // code 1013 otherwise; a user without a customer id passes this check for any supply.
        if (currentUser.getCustomerId() != null && !currentUser.getCustomerId().equals(tBSuppliesDTO.getTbCustomerId())) {
            throw new BadRequestAlertException("1013", "tBSuppliesInWarehouse", "1013");
        }
        TBSuppliesDetailDTO re = new TBSuppliesDetailDTO();
        re.setTbSuppliesDTO(tBSuppliesDTO);
        // The detail pairs the supply with all its warehouse rows as returned by
        // listSuppliesInWarehouse.
        re.setTbSuppliesInWarehouseDTOS(listSuppliesInWarehouse(suppliesId));
        return re;
    }

    /**
     * doi don vi khoi luong
     * @param suppliesInWarehouseId
     * @param unit
     * @param quantity
     * @return
     */
    public Double changeUnit(Long suppliesInWarehouseId, String unit, Double quantity) {
        // tinh toan thong tin
        TBSuppliesInWarehouseDTO tBSuppliesInWarehouseDTO = tBSuppliesInWarehouseService.findOne(suppliesInWarehouseId).get();
        // The row and its supply must both exist; the supply's stored unit is the target unit of
        // the conversion.
        Long suppliesId = tBSuppliesInWarehouseDTO.getTbSuppliesId();
        TBSuppliesDTO tBSuppliesDTO = tBSuppliesService.findOne(suppliesId).get();

        Double quantity_re;
        // A null unit returns the quantity as given. Otherwise, when the != comparison of the two
        // unit values holds, Unit.changeValueUnitWeightDouble converts the quantity from the
        // requested unit to the supply's stored unit.
        if (tBSuppliesDTO.getUnit() != unit && unit != null) {
            quantity_re = Unit.changeValueUnitWeightDouble(unit, tBSuppliesDTO.getUnit(), quantity);
        } else {
            quantity_re = quantity;
        }
        return quantity_re;
    }

    /**
     * tra ve danh sach vat tu trong kho
     * @param suppliesTypeName
     * @return
     */
    public List<TBSuppliesInWarehouseDTO> getListTBSuppliesInWarehouses(String suppliesTypeName, String query) {
        // The current user must exist, and their customer id scopes the list: a user with no
        // customer id gets an empty list because every row fails the first filter.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        List<TBSuppliesInWarehouse> data;

        // "ALL" selects every type except the one named GIONG, and a type with that name must
        // exist since get() throws on an empty result. Rows whose supply has no type are excluded
        // in both branches.
        if (suppliesTypeName.equals("ALL")) {
            List<TBSuppliesType> tbSuppliesTypeList = tBSuppliesTypeRepository.findAll().stream().filter(item -> item.getName().equals("GIONG")).collect(Collectors.toList());
            TBSuppliesType tbSuppliesTypeDTO = tbSuppliesTypeList.stream().findFirst().get();
            // tat ca cac loai tru giong
            data = tBSuppliesInWarehouseRepository.findAll()
                .stream().filter(
                    item -> (item.getTbSupplies() != null && currentUser.getCustomerId() != null &&
                        currentUser.getCustomerId().equals(item.getTbSupplies().getTbCustomer().getId()))
                        && item.getTbSupplies().getDeletedBy() == null && item.getTbSupplies().getDeletedDate() == null)
                .filter(item -> (item.getTbSupplies() != null && item.getTbSupplies().getDeletedBy() == null && item.getTbSupplies().getDeletedDate() == null && item.getTbSupplies().getTbSuppliesType() != null && !Objects.equals(item.getTbSupplies().getTbSuppliesType().getId(), tbSuppliesTypeDTO.getId())))
                .distinct().collect(Collectors.toList());
        } else {
            // lay theo loai
            List<TBSuppliesType> tbSuppliesTypeList = tBSuppliesTypeRepository.findAll().stream().filter(item -> item.getName().equals(suppliesTypeName)).collect(Collectors.toList());
            // Any other value selects the first type whose name equals it exactly, so case and
            // spelling must agree; an unknown name makes get() throw.
            TBSuppliesType tbSuppliesTypeDTO = tbSuppliesTypeList.stream().findFirst().get();

            // data
            data =
                tBSuppliesInWarehouseRepository.findAll()
                    .stream().filter(
                        item -> (item.getTbSupplies() != null && currentUser.getCustomerId() != null &&
                            currentUser.getCustomerId().equals(item.getTbSupplies().getTbCustomer().getId()))
                            && item.getTbSupplies().getDeletedBy() == null && item.getTbSupplies().getDeletedDate() == null)
                    .filter(item -> item.getTbSupplies() != null && item.getTbSupplies().getTbSuppliesType() != null && item.getTbSupplies().getTbSuppliesType().getId().equals(tbSuppliesTypeDTO.getId()))
                    .distinct().collect(Collectors.toList());
        }

        // filter theo keyword
        if (query != null && query.equals("") == false) {
            // The keyword filter runs only for a non-null, non-empty query and keeps rows whose
            // supply name, ingredient or SKU contains it, as tested by queryContain.
            data = data.stream().filter(item -> item.getTbSupplies() != null && (queryContain(item.getTbSupplies().getName(), query) || queryContain(item.getTbSupplies().getIngredient(), query) || queryContain(item.getTbSupplies().getSku(), query))).collect(Collectors.toList());
        }

        // lay theo thuoc tinh so luong >0
        data = data.stream().filter(item -> item.getQuantity() > 0d).collect(Collectors.toList());

        // Only rows with a quantity above zero reach the mapper, so stock at zero or below is
        // hidden whatever the type or keyword.
        List<TBSuppliesInWarehouseDTO> result = tBSuppliesInWarehouseMapper.toDto(data);
        return result;
    }

    /**
     * tra ve danh sach kho của 1 vật tư
     * @param suppliesId
     * @return
     */
    public List<TBSuppliesInWarehouseDTO> getListTBSuppliesInWarehousesBySuppliesId(Long suppliesId) {
        // Unlike the other listings, this one excludes deleted rows as well as deleted supplies,
        // and keeps only rows linked to an entity that has an id; no customer check is made.
        List<TBSuppliesInWarehouse> data =
            tBSuppliesInWarehouseRepository.findAll()
                .stream().filter(
                    item -> item.getTbSupplies() != null &&
                        Objects.equals(item.getTbSupplies().getId(), suppliesId) &&
                        item.getTbSupplies().getDeletedDate() == null &&
                        item.getTbSupplies().getDeletedBy() == null &&
                        item.getDeletedDate() == null &&
                        item.getDeletedBy() == null &&
                        item.getTbEntity() != null &&
                        item.getTbEntity().getId() != null)
                .collect(Collectors.toList());
        List<TBSuppliesInWarehouseDTO> result = tBSuppliesInWarehouseMapper.toDto(data);
        return result;
    }

    /**
     * Case-insensitive substring test: both strings are lowercased and passed through
     * ConvertCharacterUtil.removeAccent before contains is called. For example, data "NPK 16-16-8"
     * with query "npk" matches. Null data gives false, and the query must be non-null, which its
     * caller checks beforehand.
     */
    private Boolean queryContain(String data, String query) {
        if (data == null) {
            return false;
        }
        return ConvertCharacterUtil.removeAccent(data.toLowerCase()).contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));
    }

    /**
     * Returns the seed detail only for a supply that exists, has no deleting user and has a type
     * name equal to the GIONG constant's name. Every other case gives an empty Optional rather
     * than an error, and unlike getDetailSupplies no customer check is made.
     */
    public Optional<TBSuppliesDetailDTO> getSeedDetail(Long suppliesId) {
        Optional<TBSuppliesDTO> tbSuppliesDTOOptional = tBSuppliesService.findOne(suppliesId);
        if (tbSuppliesDTOOptional.isPresent() && tbSuppliesDTOOptional.get().getDeletedById() == null) {
            TBSuppliesDTO tBSuppliesDTO = tbSuppliesDTOOptional.get();

            // Calling equals on the constant's name means a null type name yields an empty result
            // instead of throwing.
            if (!Constants.ENUM_SUPPLIES_TYPE.GIONG.name().equals(tBSuppliesDTO.getTbSuppliesTypeName())) {
                return Optional.empty();
            }

            TBSuppliesDetailDTO tbSuppliesDetailDTO = new TBSuppliesDetailDTO();
            tbSuppliesDetailDTO.setTbSuppliesDTO(tBSuppliesDTO);
            tbSuppliesDetailDTO.setTbSuppliesInWarehouseDTOS(listSuppliesInWarehouse(suppliesId));

            return Optional.of(tbSuppliesDetailDTO);
        }
        return Optional.empty();
    }

}
