/*
 * Reads, searches and maintains customer device records (TBEquipmentOfCustomer), and sends
 * state-change commands to them. The criteria methods turn a criteria object into an ANDed JPA
 * Specification that the repository runs in the database. Most other lookups load every row
 * through the repository and filter in memory. Several of them treat rows with deletedBy or
 * deletedDate set as soft-deleted, and fill each DTO's location name by looking up its entity
 * through TBEntityService. The on/off path reads the device row, checks mode, recent contact and
 * status, commits a history row with the matching command in a separate entity manager, waits,
 * then rereads the row to see whether the status changed.
 */
package vn.prireto.tpf.service;

import com.google.common.collect.Lists;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnit;
import javax.persistence.Query;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBCustomer_;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBEntity;
import vn.prireto.tpf.domain.TBEntity_;
import vn.prireto.tpf.domain.TBEquipmentHistory;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer_;
import vn.prireto.tpf.domain.TBEquipment_;
import vn.prireto.tpf.repository.TBEntityRepository;
import vn.prireto.tpf.repository.TBEquipmentHistoryRepository;
import vn.prireto.tpf.repository.TBEquipmentOfCustomerRepository;
import vn.prireto.tpf.repository.search.TBEquipmentOfCustomerSearchRepository;
import vn.prireto.tpf.service.dto.ControlTBEquipmentOfCustomerDTO;
import vn.prireto.tpf.service.dto.DevicesDTO;
import vn.prireto.tpf.service.dto.LocationDevicesDTO;
import vn.prireto.tpf.service.dto.TBCommandCriteria;
import vn.prireto.tpf.service.dto.TBCommandDTO;
import vn.prireto.tpf.service.dto.TBEntityDTO;
import vn.prireto.tpf.service.dto.TBEquipmentHistoryDTO;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerCriteria;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBEquipmentHistoryMapper;
import vn.prireto.tpf.service.mapper.TBEquipmentOfCustomerMapper;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;

/**
 * Service for executing complex queries for {@link TBEquipmentOfCustomer} entities in the database.
 * The main input is a {@link TBEquipmentOfCustomerCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBEquipmentOfCustomerDTO} or a {@link Page} of {@link TBEquipmentOfCustomerDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBEquipmentOfCustomerQueryService extends QueryService<TBEquipmentOfCustomer> {

    private final Logger log = LoggerFactory.getLogger(TBEquipmentOfCustomerQueryService.class);

    /**
     * Repository behind both the Specification queries and the many findAll() scans that filter
     * every row in memory.
     */
    private final TBEquipmentOfCustomerRepository tBEquipmentOfCustomerRepository;

    private final TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper;

    private final TBEquipmentOfCustomerSearchRepository tBEquipmentOfCustomerSearchRepository;
    private final UserService userService;

    /**
     * Factory the on/off command uses to open separate entity managers: one to commit the history
     * row and one to reread the device. It is set both by this annotation and by the constructor.
     */
    @PersistenceUnit
    private EntityManagerFactory entityManagerFactory;
    /**
     * Shared entity manager used for native reads that run inside the caller's transaction.
     */
    private final EntityManager entityManager;

    private final TBEntityService tBEntityService;
    private final TBCommandQueryService tBCommandQueryService;
    private final TBEquipmentHistoryService tBEquipmentHistoryService;

    /**
     * Delegate that saves device DTOs; create, update and soft delete all go through its save.
     */
    private final TBEquipmentOfCustomerService tBEquipmentOfCustomerService;
    private final TBEntityRepository tBEntityRepository;
    private final TBEquipmentHistoryRepository tbEquipmentHistoryRepository;
    private final TBEquipmentHistoryMapper tbEquipmentHistoryMapper;

    public TBEquipmentOfCustomerQueryService(
        TBEquipmentOfCustomerRepository tBEquipmentOfCustomerRepository,
        TBEquipmentOfCustomerMapper tBEquipmentOfCustomerMapper,
        TBEquipmentOfCustomerSearchRepository tBEquipmentOfCustomerSearchRepository, UserService userService, EntityManagerFactory entityManagerFactory, EntityManager entityManager,
        TBEntityService tBEntityService, TBCommandQueryService tBCommandQueryService, TBEquipmentHistoryService tBEquipmentHistoryService, TBEquipmentOfCustomerService tBEquipmentOfCustomerService, TBEntityRepository tBEntityRepository, TBEquipmentHistoryRepository tbEquipmentHistoryRepository, TBEquipmentHistoryMapper tbEquipmentHistoryMapper) {
        this.tBEquipmentOfCustomerRepository = tBEquipmentOfCustomerRepository;
        this.tBEquipmentOfCustomerMapper = tBEquipmentOfCustomerMapper;
        this.tBEquipmentOfCustomerSearchRepository = tBEquipmentOfCustomerSearchRepository;
        this.userService = userService;
        this.entityManagerFactory = entityManagerFactory;
        this.entityManager = entityManager;
        this.tBEntityService = tBEntityService;
        this.tBCommandQueryService = tBCommandQueryService;
        this.tBEquipmentHistoryService = tBEquipmentHistoryService;
        this.tBEquipmentOfCustomerService = tBEquipmentOfCustomerService;
        this.tBEntityRepository = tBEntityRepository;
        this.tbEquipmentHistoryRepository = tbEquipmentHistoryRepository;
        this.tbEquipmentHistoryMapper = tbEquipmentHistoryMapper;
    }

    /**
     * Return a {@link List} of {@link TBEquipmentOfCustomerDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBEquipmentOfCustomerDTO> findByCriteria(TBEquipmentOfCustomerCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // Null criteria yields a specification with no predicates, so every row is returned.
        final Specification<TBEquipmentOfCustomer> specification = createSpecification(criteria);
        return tBEquipmentOfCustomerMapper.toDto(tBEquipmentOfCustomerRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBEquipmentOfCustomerDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBEquipmentOfCustomerDTO> findByCriteria(TBEquipmentOfCustomerCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBEquipmentOfCustomer> specification = createSpecification(criteria);
        // Paging, sorting and counting are done by the repository in the database; only the page
        // content is mapped to DTOs.
        return tBEquipmentOfCustomerRepository.findAll(specification, page)
            .map(tBEquipmentOfCustomerMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBEquipmentOfCustomerCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBEquipmentOfCustomer> specification = createSpecification(criteria);
        // Uses the same specification as findByCriteria, so the count matches the unpaged list for
        // the same criteria.
        return tBEquipmentOfCustomerRepository.count(specification);
    }

    /**
     * Function to convert {@link TBEquipmentOfCustomerCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBEquipmentOfCustomer> createSpecification(TBEquipmentOfCustomerCriteria criteria) {
        // Specification.where(null) adds no restriction, and each non-null filter below is ANDed
        // onto it. Criteria with qrCode equals X and status equals 1 therefore give qrCode = X AND
        // status = 1.
        Specification<TBEquipmentOfCustomer> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(),
                    TBEquipmentOfCustomer_.id));
            }
            if (criteria.getQrCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getQrCode(),
                    TBEquipmentOfCustomer_.qrCode));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(),
                    TBEquipmentOfCustomer_.name));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildStringSpecification(criteria.getStatus(),
                    TBEquipmentOfCustomer_.status));
            }
            // Mode and the three dates use range filters, so besides equals and in they also
            // accept greater-than and less-than bounds.
            if (criteria.getMode() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getMode(),
                    TBEquipmentOfCustomer_.mode));
            }
            if (criteria.getSerial() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSerial(),
                    TBEquipmentOfCustomer_.serial));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(),
                    TBEquipmentOfCustomer_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(),
                    TBEquipmentOfCustomer_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(),
                    TBEquipmentOfCustomer_.deletedDate));
            }
            // LEFT joins keep rows that lack the related record in the result set, so the id
            // filter alone decides; a row with no equipment cannot satisfy an equals filter on
            // equipment id.
            if (criteria.getTbEquipmentId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbEquipmentId(),
                    root -> root.join(TBEquipmentOfCustomer_.tbEquipment, JoinType.LEFT).get(TBEquipment_.id)));
            }
            if (criteria.getTbEntityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbEntityId(),
                    root -> root.join(TBEquipmentOfCustomer_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
            if (criteria.getTbCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCustomerId(),
                    root -> root.join(TBEquipmentOfCustomer_.tbCustomer, JoinType.LEFT).get(TBCustomer_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBEquipmentOfCustomer_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBEquipmentOfCustomer_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBEquipmentOfCustomer_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }

    /**
     * Returns a page of non-deleted devices, narrowed in memory by equipment type, equipment and a
     * free-text query. It then re-queries the database by the surviving ids so the criteria
     * filters, paging and sorting apply there. The criteria object passed in is changed: its id
     * filter is replaced. Each returned DTO gets its location name from its entity.
     */
    public Page<TBEquipmentOfCustomerDTO> getDevicesOfUserCustomers(TBEquipmentOfCustomerCriteria criteria, Pageable page, String query, Long equipmentTypeId, Long equipmentId) {
        // A row survives only if both deletedBy and deletedDate are null.
        List<TBEquipmentOfCustomer> data = tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(x -> x.getDeletedBy() == null && x.getDeletedDate() == null)
            .collect(Collectors.toList());

        if (equipmentTypeId != null) {
            data = data.stream().filter(x -> x.getTbEquipment() != null && x.getTbEquipment().getTbEquipmentType() != null && Objects.equals(x.getTbEquipment().getTbEquipmentType().getId(), equipmentTypeId)).collect(Collectors.toList());
        }
        if (equipmentId != null) {
            data = data.stream().filter(x -> x.getTbEquipment() != null && Objects.equals(x.getTbEquipment().getId(), equipmentId)).collect(Collectors.toList());
        }

        // The query matches case-insensitively and without accents against device name, serial,
        // equipment manufacturer, SKU or name, equipment type name, or entity name. A null or
        // empty query leaves the list unfiltered.
        if (query != null && query.equals("") == false) {
            data = data.stream().filter(item ->
                queryContain(item.getName(), query) ||
                    queryContain(item.getSerial(), query) ||
                    item.getTbEquipment() != null && (queryContain(item.getTbEquipment().getManufacturer(), query) ||
                        queryContain(item.getTbEquipment().getSku(), query) || queryContain(item.getTbEquipment().getName(), query)) ||
                    item.getTbEquipment() != null && item.getTbEquipment().getTbEquipmentType() != null && queryContain(item.getTbEquipment().getTbEquipmentType().getName(), query) ||
                    item.getTbEntity() != null && queryContain(item.getTbEntity().getName(), query)
            ).collect(Collectors.toList());
        }

        List<Long> tbEquipmentOfCustomerId = data.stream().map(TBEquipmentOfCustomer::getId).collect(Collectors.toList());

        // When nothing survives the in-memory filters, an empty page with total 0 and the caller's
        // page request is returned without querying.
        if (tbEquipmentOfCustomerId.size() > 0) {
            LongFilter equipmentOfCustomerId = new LongFilter();
            equipmentOfCustomerId.setIn(tbEquipmentOfCustomerId);
            // This overwrites any id filter the caller set. For example, caller ids {1,2} and
            // surviving ids {2,3} leave only IN (2,3).
            criteria.setId(equipmentOfCustomerId);
            final Specification<TBEquipmentOfCustomer> specification = createSpecification(criteria);

            Page<TBEquipmentOfCustomerDTO> pages = tBEquipmentOfCustomerRepository.findAll(specification, page)
                .map(tBEquipmentOfCustomerMapper::toDto);

            pages.forEach(item -> {
                if (item.getTbEntityId() != null) {
                    // Optional.get() throws NoSuchElementException if the referenced entity is not
                    // found, so every listed device's entity id must resolve.
                    TBEntityDTO tBEntityDTO = tBEntityService.findOne(item.getTbEntityId()).get();
                    item.setLocation(tBEntityDTO.getName());
                } else {
                    item.setLocation(null);
                }
            });

            return pages;
        }
        return new PageImpl<>(Lists.newArrayList(), page, 0);
    }

    /**
     * Returns every device that has no customer or belongs to the current user's customer;
     * soft-deleted rows are not excluded here.
     */
    public List<TBEquipmentOfCustomerDTO> getListDeviceForActivity(String q) {
        // get() throws NoSuchElementException when there is no current user. The same holds
        // wherever the current user is unwrapped below.
        UserDTO currentUser = userService.getCurrentUserDTO().get();

        List<TBEquipmentOfCustomer> data = tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(x -> x.getTbCustomer() == null || (x.getTbCustomer() != null && Objects.equals(x.getTbCustomer().getId(), currentUser.getCustomerId())))
            .collect(Collectors.toList());

        return tBEquipmentOfCustomerMapper.toDto(data);
    }

    /**
     * Lists non-deleted devices located in entity id, together with every non-deleted device that
     * has no customer, whatever its entity, and fills in location names.
     */
    public List<TBEquipmentOfCustomerDTO> getAllDeviceInEntity(Long id) {
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        List<TBEquipmentOfCustomer> tbEquipmentOfCustomer = tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(dt ->
                (
                    (dt.getTbCustomer() == null || (dt.getTbEntity() != null && Objects.equals(dt.getTbEntity().getId(), id)))
                        && dt.getDeletedBy() == null
                        && dt.getDeletedDate() == null
                )).collect(Collectors.toList());
        List<TBEquipmentOfCustomerDTO> result = tBEquipmentOfCustomerMapper.toDto(tbEquipmentOfCustomer);
        result.forEach(item -> {
            if (item.getTbEntityId() != null) {
                // If the entity is absent, the location stays as mapped instead of failing, unlike
                // in getDevicesOfUserCustomers.
                if (tBEntityService.findOne(item.getTbEntityId()).isPresent()) {
                    TBEntityDTO tBEntityDTO = tBEntityService.findOne(item.getTbEntityId()).get();
                    item.setLocation(tBEntityDTO.getName());
                }
            } else {
                item.setLocation(null);
            }
        });
        return result;
    }

    public List<TBEquipmentOfCustomerDTO> getAllDeviceOfUserCustomersControl(String query) {
        // Keeps only controllable devices: placed in an entity, not soft-deleted, with an
        // equipment type that exists and is not named exactly "other" (case-sensitive).
        List<TBEquipmentOfCustomer> tbEquipmentOfCustomer = tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(dt -> dt.getTbEntity() != null
                && dt.getDeletedBy() == null
                && dt.getDeletedDate() == null
                && dt.getTbEquipment() != null && dt.getTbEquipment().getTbEquipmentType() != null && !dt.getTbEquipment().getTbEquipmentType().getName().equals("other")

            ).collect(Collectors.toList());

        // search
        if (query != null && !query.isEmpty()) {
            // The search covers only the entity name and device name, both through queryContain's
            // accent- and case-insensitive substring test.
            tbEquipmentOfCustomer = tbEquipmentOfCustomer.stream().filter(x ->
                (x.getTbEntity() != null && queryContain(x.getTbEntity().getName(), query))
                    || queryContain(x.getName(), query)
            ).collect(Collectors.toList());
        }

        // Location names are filled the same way as in getAllDeviceInEntity.
        List<TBEquipmentOfCustomerDTO> result = tBEquipmentOfCustomerMapper.toDto(tbEquipmentOfCustomer);
        result.forEach(item -> {
            if (item.getTbEntityId() != null) {
                if (tBEntityService.findOne(item.getTbEntityId()).isPresent()) {
                    TBEntityDTO tBEntityDTO = tBEntityService.findOne(item.getTbEntityId()).get();
                    item.setLocation(tBEntityDTO.getName());
                }
            } else {
                item.setLocation(null);
            }
        });
        return result;
    }

    //search ids
    public boolean check(Long id, List<Long> listIds) {
        // Linear scan that returns true on the first element numerically equal to id; an empty
        // list gives false. The comparison uses longValue(), so boxed Longs are compared by value,
        // not by reference.
        boolean flag = false;
        for (int i = 0; i < listIds.size(); i++) {
            Long temp = listIds.get(i);
            if (temp.longValue() == id.longValue()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * @param id    is id of equipment
     * @param isOn  (0: Tat; 1: Bat )
     */
    @Transactional(readOnly = false)
    public synchronized ControlTBEquipmentOfCustomerDTO equipmentOfCustomerOnOff(Long id, String isOn) throws Exception {
        // Asks the device to take status isOn by recording a command history row, then waits and
        // rereads the device to report whether the stored status now equals isOn. Four cases
        // return 400 without writing anything: mode 0, no update within the last 60 seconds,
        // status "2", or status already equal to isOn. The method is synchronized on this
        // instance, so the checks and the write run one call at a time.
        ControlTBEquipmentOfCustomerDTO controlTBEquipmentOfCustomerDTO = new ControlTBEquipmentOfCustomerDTO();
        // The helper's get(0) throws IndexOutOfBoundsException when no row has this id.
        TBEquipmentOfCustomerDTO equipmentOfCustomerDTO = getLatestEquipmentOfCustomer(id);
        // A null mode skips this check; only mode exactly 0 is rejected.
        if (equipmentOfCustomerDTO.getMode() != null) {
            if (equipmentOfCustomerDTO.getMode() == 0) {
                controlTBEquipmentOfCustomerDTO.setTbEquipmentOfCustomerDTO(equipmentOfCustomerDTO);
                controlTBEquipmentOfCustomerDTO.setStatusCode(HttpStatus.BAD_REQUEST.value());
                controlTBEquipmentOfCustomerDTO.setMessage("Mode c\u1ee7a thi\u1ebft b\u1ecb l\u00e0 manual.");
                return controlTBEquipmentOfCustomerDTO;
            }
        }
        Boolean isConnected = false;
        // check is reconnected
        TBEquipmentOfCustomerDTO latestEquipmentOfCustomerDTO = getLatestEquipmentOfCustomer(equipmentOfCustomerDTO.getId());
        if (latestEquipmentOfCustomerDTO.getModifiedDate() != null) {
            Long modifiedSec = latestEquipmentOfCustomerDTO.getModifiedDate().getEpochSecond();
            Long currentSec = Instant.now().getEpochSecond();
            // Connected means modified at most 60 seconds ago. Modified at 1000 s with now at 1045
            // s gives 45, so connected; now at 1061 s gives 61, so not. A null modifiedDate leaves
            // isConnected false.
            isConnected = currentSec - modifiedSec > 60 ? false : true;
        }

        if (isConnected == false) {
            controlTBEquipmentOfCustomerDTO.setTbEquipmentOfCustomerDTO(equipmentOfCustomerDTO);
            controlTBEquipmentOfCustomerDTO.setStatusCode(HttpStatus.BAD_REQUEST.value());
            controlTBEquipmentOfCustomerDTO.setMessage("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c thi\u1ebft b\u1ecb.");
            return controlTBEquipmentOfCustomerDTO;
        }

        // check not fail
        if (equipmentOfCustomerDTO.getStatus().equals("2")) {
            controlTBEquipmentOfCustomerDTO.setTbEquipmentOfCustomerDTO(equipmentOfCustomerDTO);
            controlTBEquipmentOfCustomerDTO.setStatusCode(HttpStatus.BAD_REQUEST.value());
            controlTBEquipmentOfCustomerDTO.setMessage("Thi\u1ebft b\u1ecb \u0111ang v\u1ecb l\u1ed7i.");
            return controlTBEquipmentOfCustomerDTO;
        }

        // check status equipment of customer
        if (equipmentOfCustomerDTO.getStatus().equals(isOn)) {
            controlTBEquipmentOfCustomerDTO.setTbEquipmentOfCustomerDTO(equipmentOfCustomerDTO);
            controlTBEquipmentOfCustomerDTO.setStatusCode(HttpStatus.BAD_REQUEST.value());

            // Only "0" and "1" set a message; any other isOn value that equals the status returns
            // 400 with no message.
            if (isOn.equals("0")) {
                controlTBEquipmentOfCustomerDTO.setMessage("Thi\u1ebft b\u1ecb \u0111ang t\u1eaft. Kh\u00f4ng th\u1ec3 t\u1eaft thi\u1ebft b\u1ecb");
            }

            if (isOn.equals("1")) {
                controlTBEquipmentOfCustomerDTO.setMessage("Thi\u1ebft b\u1ecb \u0111ang b\u1eadt. Kh\u00f4ng th\u1ec3 b\u1eadt thi\u1ebft b\u1ecb");
            }
            return controlTBEquipmentOfCustomerDTO;
        }

        TBEquipmentHistoryDTO equipmentHistoryDTO = new TBEquipmentHistoryDTO();
        Instant currentTime = Instant.now();
        equipmentHistoryDTO.setDateOccurred(currentTime);

        // event holds the current epoch milliseconds as decimal text, for example "123456789".
        AtomicLong eventMilliseconds = new AtomicLong(currentTime.toEpochMilli());
        equipmentHistoryDTO.setEvent(eventMilliseconds.toString());

        Long userId = userService.getCurrentUserDTO().get().getId();
        equipmentHistoryDTO.setTbDetailUserId(userId);
        equipmentHistoryDTO.setTbEquipmentOfCustomerId(equipmentOfCustomerDTO.getId());

        // Finds the commands whose key equals isOn and uses only the first. When none exists, the
        // history row is saved without a command id.
        TBCommandCriteria commandCriteria = new TBCommandCriteria();
        StringFilter keyFilter = new StringFilter();
        keyFilter.setEquals(isOn);
        commandCriteria.setKey(keyFilter);

        // command id of equipment history
        List<TBCommandDTO> commandDTOs = tBCommandQueryService.findByCriteria(commandCriteria);
        if (commandDTOs.size() > 0) {
            equipmentHistoryDTO.setTbCommandId(commandDTOs.get(0).getId());
        }

        equipmentHistoryDTO.setStatus(Constants.READY_STATUS_EQUIPMENT_HISTORY);

        TBEquipmentHistory tbEquipmentHistory = tbEquipmentHistoryMapper.toEntity(equipmentHistoryDTO);

        // create new equipment history

        EntityManager newEntityManager1 = entityManagerFactory.createEntityManager();
        // The history row is persisted through a separate entity manager and committed in its own
        // resource-local transaction. It is therefore in the database during the wait below, not
        // only when this method's transaction ends.
        newEntityManager1.getTransaction().begin();
        newEntityManager1.persist(tbEquipmentHistory);
        newEntityManager1.getTransaction().commit();
        newEntityManager1.close();

        // give the device time to pick up the command
        try {
            // Object.wait needs this instance's monitor, which the synchronized method holds. It
            // releases the monitor for up to 15 seconds, so another synchronized call on this
            // instance can run meanwhile. It may end early on notify, interrupt or a spurious
            // wakeup, and any exception is ignored.
            wait(15000);
        } catch (Exception e) {
        }

        // A new entity manager starts with an empty persistence context, so the reread returns the
        // row as currently stored rather than a cached instance; the helper closes it.
        EntityManager newEntityManager = entityManagerFactory.createEntityManager();
        TBEquipmentOfCustomerDTO finalResult = getNewLatestEquipmentOfCustomer(equipmentOfCustomerDTO.getId(), newEntityManager);
        controlTBEquipmentOfCustomerDTO.setTbEquipmentOfCustomerDTO(finalResult);
        // Success only if the stored status now equals isOn; anything else, including no change
        // yet, returns 400.
        if (finalResult.getStatus().equals(isOn)) {
            controlTBEquipmentOfCustomerDTO.setStatusCode(HttpStatus.OK.value());
            controlTBEquipmentOfCustomerDTO.setMessage("\u0110i\u1ec1u khi\u1ec3n thi\u1ebft b\u1ecb th\u00e0nh c\u00f4ng.");
        } else {
            controlTBEquipmentOfCustomerDTO.setStatusCode(HttpStatus.BAD_REQUEST.value());
            controlTBEquipmentOfCustomerDTO.setMessage("\u0110i\u1ec1u khi\u1ec3n thi\u1ebft b\u1ecb th\u1ea5t b\u1ea1i.");
        }
        return controlTBEquipmentOfCustomerDTO;
    }

    /**
     * Loads one device row by native SQL through the given manager and closes that manager before
     * returning, so the caller must not reuse it. If no row has this id, get(0) throws
     * IndexOutOfBoundsException.
     */
    private TBEquipmentOfCustomerDTO getNewLatestEquipmentOfCustomer(Long id, EntityManager newEntityManager) {

        Query equipmentCustomersQuery = newEntityManager.createNativeQuery(String.format("" +
            "select tb_equipment_of_customer.*\n" +
            " from tb_equipment_of_customer\n" +
            " where tb_equipment_of_customer.id = :id\n"), TBEquipmentOfCustomer.class);
        equipmentCustomersQuery.setParameter("id", id);
        TBEquipmentOfCustomerDTO equipmentCustomersDTO = tBEquipmentOfCustomerMapper.toDto((TBEquipmentOfCustomer) equipmentCustomersQuery.getResultList().get(0));
        newEntityManager.close();
        return equipmentCustomersDTO;
    }

    /**
     * Same native read through the shared entity manager, which stays open because it belongs to
     * the surrounding transaction.
     */
    private TBEquipmentOfCustomerDTO getLatestEquipmentOfCustomer(Long id) {

        Query equipmentCustomersQuery = entityManager.createNativeQuery(String.format("" +
            "select tb_equipment_of_customer.*\n" +
            " from tb_equipment_of_customer\n" +
            " where tb_equipment_of_customer.id = :id\n"), TBEquipmentOfCustomer.class);
        equipmentCustomersQuery.setParameter("id", id);
        TBEquipmentOfCustomerDTO equipmentCustomersDTO = tBEquipmentOfCustomerMapper.toDto((TBEquipmentOfCustomer) equipmentCustomersQuery.getResultList().get(0));
        return equipmentCustomersDTO;
    }

    /**
     * Counts history rows by loading all of them and taking the list size.
     */
    private Integer getCountLatestEquipmentHistory() {
        Query equipmentHistoriesQuery = entityManager.createNativeQuery(String.format("" +
            "select tb_equipment_history.*\n" +
            " from tb_equipment_history\n"), TBEquipmentHistory.class);

        return equipmentHistoriesQuery.getResultList().size();
    }

    /**
     * Case- and accent-insensitive substring test: both sides are lowercased and passed through
     * ConvertCharacterUtil.removeAccent. Null data gives false, and query is expected to be
     * non-null. For example, data "Pump A" and query "pump" compare "pump a" with "pump", which
     * gives true.
     */
    private Boolean queryContain(String data, String query) {
        if (data == null) {
            return false;
        }
        return ConvertCharacterUtil.removeAccent(data.toLowerCase())
            .contains(ConvertCharacterUtil.removeAccent(query.toLowerCase()));

    }

    /**
     * Counts all rows whose equipment id equals equipmentId, deleted or not and with or without an
     * entity. distinct() drops only duplicates that are equal under the entity's equals.
     */
    public Long totalDeviceInWarehouse(Long equipmentId) {
        Long tolal = tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(item -> item.getTbEquipment() != null && Objects.equals(item.getTbEquipment().getId(), equipmentId)
            ).distinct().count();
        return tolal;
    }

    /**
     * Like totalDeviceInWarehouse, but keeps only rows placed in an entity and returns the rows
     * instead of a count.
     */
    public List<TBEquipmentOfCustomer> listDeviceInWarehouse(Long equipmentId) {
        return tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(dt -> dt.getTbEntity() != null && dt.getTbEquipment() != null && Objects.equals(dt.getTbEquipment().getId(), equipmentId)
            ).distinct().collect(Collectors.toList());
    }

    /**
     * Builds one DTO per entity holding devices of equipmentId, with the entity name and its count
     * of such devices. Rows are sorted by entity id descending, and distinctByKey keeps the first
     * row per entity id, so the output is in descending entity id order. For example, entity ids
     * 3, 5, 3 sort to 5, 3, 3 and yield two DTOs, one for 5 and one for 3.
     */
    public List<TBEntityDTO> listWarehouse(Long equipmentId) {
        List<TBEntityDTO> tbEntityDTOs = new ArrayList<>();
        List<TBEquipmentOfCustomer> aa = tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(dt -> dt.getTbEntity() != null && dt.getTbEquipment() != null && Objects.equals(dt.getTbEquipment().getId(), equipmentId)).sorted((o1, o2) -> o2.getTbEntity().getId().compareTo(o1.getTbEntity().getId())).filter(distinctByKey(pr -> Arrays.asList(pr.getTbEntity().getId())))
            .collect(Collectors.toList());
        aa.forEach(item -> {
            TBEntityDTO tbEntityDTO = new TBEntityDTO();
            tbEntityDTO.setName(item.getTbEntity().getName());
            // Each entity triggers another full scan through listEquipmentInWarehouse to count its
            // devices.
            tbEntityDTO.setTotalDevice(listEquipmentInWarehouse(equipmentId, item.getTbEntity().getId()));
            tbEntityDTOs.add(tbEntityDTO);
        });
        return tbEntityDTOs;
    }

    /**
     * Counts rows in entity warehouseId whose equipment id equals equipmentId, comparing both ids
     * with equals so they must match in value.
     */
    private Long listEquipmentInWarehouse(Long equipmentId, Long warehouseId) {
        Long total = tBEquipmentOfCustomerRepository.findAll().stream()
            .filter(dt -> dt.getTbEntity() != null && dt.getTbEntity().getId().equals(warehouseId) &&
                dt.getTbEquipment() != null && dt.getTbEquipment().getId().equals(equipmentId)
            ).distinct().count();
        return total;
    }


    /**
     * Returns a stateful filter that remembers every key it has seen. putIfAbsent returns null
     * only the first time a key is added, so the first element for each key passes and later ones
     * are dropped. The map belongs to the returned predicate, so each call gives a fresh,
     * independent filter.
     */
    private static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor)
    {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Lists every TBEntity as a location entry of type Constants.LOCATION.ENTITY, with its
     * customer id, or null when it has no customer.
     */
    public List<LocationDevicesDTO> listLocationDevices() {
        List<LocationDevicesDTO> result = new ArrayList<>();
        List<TBEntity> tbEntity = tBEntityRepository.findAll();
        tbEntity.forEach(item -> {
            LocationDevicesDTO data = new LocationDevicesDTO();
            data.setId(item.getId());
            data.setName(item.getName());
            data.setType(Constants.LOCATION.ENTITY.getValue());
            data.setCustomerId(item.getTbCustomer()!= null ? item.getTbCustomer().getId() : null);
            result.add(data);
        });
        return result;
    }

    /**
     * Creates a device at the given location, failing with 1032 if the name equals any existing
     * row's name, soft-deleted rows included. A caller with a customer id may only use a location
     * whose customer is the same, otherwise 1057. The new device's customer is copied from the
     * location.
     */
    @Transactional
    public TBEquipmentOfCustomerDTO createTBEquipmentOfCustomer(DevicesDTO devicesDTO) {
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(checkNameEquipmentOfCustomer(devicesDTO.getName())) throw new BadRequestAlertException("1032","TBEquipmentOfCustomer","1032");
        TBEquipmentOfCustomerDTO data = new TBEquipmentOfCustomerDTO();
        data.setName(devicesDTO.getName());
        data.setTbEquipmentId(devicesDTO.getTbEquipmentId());
        data.setStatus(devicesDTO.getStatus());
        data.setCreatedById(currentUser.getId());
        data.setCreatedDate(Instant.now());
        data.setSerial(devicesDTO.getSerial());
        // The location must carry the id of an existing entity; get() throws if none is found.
        TBEntityDTO tbEntity = tBEntityService.findOne(devicesDTO.getLocation().getId()).get();
        // Users without a customer id skip this check and may place devices in any entity.
        if(currentUser.getCustomerId() != null && !Objects.equals(currentUser.getCustomerId(), tbEntity.getTbCustomerId())) throw new BadRequestAlertException("1057","TBEquipmentOfCustomer","1057");
        data.setTbEntityId(tbEntity.getId());
        data.setTbCustomerId(tbEntity.getTbCustomerId());
        return tBEquipmentOfCustomerService.save(data);
    }

    /**
     * Updates an existing device in place from devicesDTO and stamps modifiedBy and modifiedDate;
     * an unknown id fails with 1033.
     */
    @Transactional
    public TBEquipmentOfCustomerDTO updateTBEquipmentOfCustomer(DevicesDTO devicesDTO) {
        if(tBEquipmentOfCustomerService.findOne(devicesDTO.getId()).isPresent()){
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            TBEquipmentOfCustomerDTO data = tBEquipmentOfCustomerService.findOne(devicesDTO.getId()).get();
            // The uniqueness check ignores the device's own row, so keeping the same name is
            // allowed while taking another row's name fails with 1032.
            if(tBEquipmentOfCustomerRepository.findAll().stream().anyMatch(item -> Objects.equals(item.getName(), devicesDTO.getName()) && !Objects.equals(item.getId(), data.getId())))
                throw new BadRequestAlertException("1032","TBEquipmentOfCustomer","1032");
            data.setName(devicesDTO.getName());
            data.setTbEquipmentId(devicesDTO.getTbEquipmentId());
            data.setStatus(devicesDTO.getStatus());
            data.setModifiedById(currentUser.getId());
            data.setModifiedDate(Instant.now());
            data.setSerial(devicesDTO.getSerial());
            TBEntityDTO tbEntity = tBEntityService.findOne(devicesDTO.getLocation().getId()).get();
            data.setTbEntityId(tbEntity.getId());
            // The 1057 check runs after fields are set on the local DTO, but the throw comes
            // before save, so nothing is stored.
            if(currentUser.getCustomerId() != null && !Objects.equals(currentUser.getCustomerId(), tbEntity.getTbCustomerId()))
                throw new BadRequestAlertException("1057","TBEquipmentOfCustomer","1057");
            data.setTbCustomerId(tbEntity.getTbCustomerId());
            return tBEquipmentOfCustomerService.save(data);
        }else{
            throw new BadRequestAlertException("1033","TBEquipmentOfCustomer","1033");
        }
    }

    /**
     * Exact, case-sensitive match against every row's name, soft-deleted rows included.
     */
    public boolean checkNameEquipmentOfCustomer(String name) {
        return tBEquipmentOfCustomerRepository.findAll().stream().anyMatch(item->item.getName().equals(name));
    }

    /**
     * Soft delete: stamps deletedBy and deletedDate and saves the row, which the listing methods
     * that check those fields then treat as removed. Any exception, such as no current user or an
     * unknown id, is caught and reported as false.
     */
    @Transactional
    public boolean deleteEquipmentOfCustomer(Long id){
        try {
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            TBEquipmentOfCustomerDTO dataEquipmentsOfCustomer = tBEquipmentOfCustomerService.findOne(id).get();
            dataEquipmentsOfCustomer.setDeletedById(currentUser.getId());
            dataEquipmentsOfCustomer.setDeletedDate(Instant.now());
            tBEquipmentOfCustomerService.save(dataEquipmentsOfCustomer);
            return Boolean.TRUE;

        }catch (Exception e){
            return Boolean.FALSE;
        }
    }
}
