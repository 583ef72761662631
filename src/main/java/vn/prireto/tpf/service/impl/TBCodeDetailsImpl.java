/*
 * Manages the individual scannable codes that belong to a TBCode batch, and turns a successful
 * scan into a crop detail view. Single and bulk saves map DTOs to entities through
 * TBCodeDetailsMapper and persist them; only the single save also writes the search index. A scan
 * looks the code up and rejects it unless it is ACTIVE and its parent batch has not expired. It
 * then bumps the scan counter and hands the batch's crop to the private builder. The builder
 * checks crop permission, loads and filters the crop's activities, and derives sowing, planting,
 * plant-count and end-of-farming figures. Status changes are refused for EXPIRED details.
 */
package vn.prireto.tpf.service.impl;

import io.github.jhipster.service.filter.LongFilter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBCode;
import vn.prireto.tpf.domain.TBCodeDetails;
import vn.prireto.tpf.domain.TBCodeStatusEnum;
import vn.prireto.tpf.repository.TBCodeDetailsRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.repository.search.TBCodeDetailsSearchRepository;
import vn.prireto.tpf.service.TBActivityQueryService;
import vn.prireto.tpf.service.TBCodeDetailsService;
import vn.prireto.tpf.service.TBCropQueryService;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.TBObjectUpdateService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ActivityTimelineDTO;
import vn.prireto.tpf.service.dto.TBActivityCriteria;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTOV2;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBCodeDetailsMapper;
import vn.prireto.tpf.service.mapper.TBCropMapper;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;

@Service
@Transactional
public class TBCodeDetailsImpl implements TBCodeDetailsService {

    private final Logger log = LoggerFactory.getLogger(TBCodeDetailsImpl.class);

    /**
     * Entity name passed to the permission-denied BadRequestAlertException thrown by the detail
     * builder.
     */
    private static final String ENTITY_NAME = "tBCrop";

    private final TBCodeDetailsRepository tbCodeDetailsRepository;

    private final TBCodeDetailsMapper tBCodeDetailsMapper;

    private final TBDetailUserRepository tBDetailUserRepository;

    private final UserService userService;

    private final TBObjectUpdateService tbObjectUpdateService;

    private final UserRoleUtil userRoleUtil;

    private final TBActivityQueryService tBActivityQueryService;

    private final TBCropService tbCropService;

    private final TBCropQueryService tBCropQueryService;

    private final TBCropMapper tbCropMapper;

    private final TBCodeDetailsSearchRepository tBCodeDetailsSearchRepository;

    public TBCodeDetailsImpl(TBCodeDetailsRepository tbCodeDetailsRepository, TBCodeDetailsMapper tBCodeDetailsMapper, TBDetailUserRepository tBDetailUserRepository,
                             UserService userService,
                             TBObjectUpdateService tbObjectUpdateService,
                             UserRoleUtil userRoleUtil,
                             TBActivityQueryService tBActivityQueryService,
                             TBCropService tbCropService,
                             TBCropQueryService tBCropQueryService,
                             TBCropMapper tbCropMapper,
                             TBCodeDetailsSearchRepository tBCodeDetailsSearchRepository) {
        this.tbCodeDetailsRepository = tbCodeDetailsRepository;
        this.tBCodeDetailsMapper = tBCodeDetailsMapper;
        this.tBDetailUserRepository = tBDetailUserRepository;
        this.userService = userService;
        this.tbObjectUpdateService = tbObjectUpdateService;
        this.userRoleUtil = userRoleUtil;
        this.tBActivityQueryService = tBActivityQueryService;
        this.tbCropService = tbCropService;
        this.tBCropQueryService = tBCropQueryService;
        this.tbCropMapper = tbCropMapper;
        this.tBCodeDetailsSearchRepository = tBCodeDetailsSearchRepository;
    }

    /**
     * Indexes the entity returned by the JPA save, not the mapped input, and maps the result DTO
     * from that same saved entity.
     */
    @Override
    @Transactional
    public TBCodeDetailsDTO save(TBCodeDetailsDTO tBCodeDetailsDTO) {
        log.debug("Request to save TBCodeDetailsDTO : {}", tBCodeDetailsDTO);
        TBCodeDetails tBCodeDetails = tBCodeDetailsMapper.toEntity(tBCodeDetailsDTO);
        tBCodeDetails = tbCodeDetailsRepository.save(tBCodeDetails);
        TBCodeDetailsDTO result = tBCodeDetailsMapper.toDto(tBCodeDetails);
        tBCodeDetailsSearchRepository.save(tBCodeDetails);
        return result;
    }

    /**
     * Maps each creation DTO to an entity and stores them all in one repository call. Unlike save,
     * nothing is written to the search repository. An empty list yields an empty result.
     * TBCodeServiceImpl.save uses this to store the codes it generates.
     */
    @Override
    @Transactional
    public List<TBCodeDetailsDTO> saveAll(List<TBCodeDetailsCreationDTO> tBCodeDetailsDTOs) {
        List<TBCodeDetails> tbCodes = new ArrayList<>();

        for (TBCodeDetailsCreationDTO tBCodeDetailsDTO: tBCodeDetailsDTOs) {
            TBCodeDetails tbCodeDetails = tBCodeDetailsMapper.toEntity(tBCodeDetailsDTO);
            tbCodes.add(tbCodeDetails);
        }

        tbCodes = tbCodeDetailsRepository.saveAll(tbCodes);
        return  tbCodes.stream().map(tBCodeDetailsMapper::toDto).collect(Collectors.toList());
    }

    /**
     * An unknown code raises "Scan code not found". A known code that is not ACTIVE, or whose
     * parent TBCode expiry is before now, raises "Scan error". Only after both checks is the
     * counter incremented and saved.
     */
    @Override
    @Transactional
    public TBCropDetailDTOV2 updateNumberScan(String code) throws BadRequestAlertException {
        Optional<TBCodeDetails> tbCodeDetailsOptional = tbCodeDetailsRepository.findByCode(code);
        if (tbCodeDetailsOptional.isPresent()) {
            TBCodeDetails tbCodeDetails = tbCodeDetailsOptional.get();
            TBCode tbCode = tbCodeDetails.getTbCode();
            // Status is compared by name, and expiry is read from the parent TBCode, so a detail
            // that is itself ACTIVE is still rejected once its batch's expired date has passed.
            if (!TBCodeStatusEnum.ACTIVE.getName().equals(tbCodeDetails.getStatus().getName()) || tbCode.getExpiredDate().isBefore(Instant.now())) {
                throw new BadRequestAlertException("Scan error", "tb code details to scan with code:", code);
            }
            Integer numberScan = tbCodeDetails.getNumberScan();
            // Both branches amount to adding one: 0 becomes 1, and 4 becomes 5.
            tbCodeDetails.setNumberScan(numberScan.equals(0) ? 1 : numberScan + 1);
            tbCodeDetails.setLastUpdatedDate(Instant.now());
            tbCodeDetailsRepository.save(tbCodeDetails);
            log.debug("update number scan find by criteria code : {}", code);
            // Passes true for isRequestedFromWeb with an unpaged Pageable, so a scan response
            // always carries the activity timeline rather than the plain activity list.
            return getCodeDetailDTOResponseEntity(tbCropMapper.toDto(tbCodeDetailsOptional.get().getTbCode().getTbCrop()), Pageable.unpaged(), true);
        } else {
            throw new BadRequestAlertException("Scan code not found", "tb code details with code:", code);
        }
    }

    /**
     * Throws error 1018 unless the current user has permission on the crop. It then loads every
     * activity of the crop and drops unattributed environment updates. Next it fills
     * crop-type-specific fields and narrows activities to the customer's activity types. Finally
     * it attaches either a timeline or the plain list and records the end-of-farming date.
     */
    private TBCropDetailDTOV2 getCodeDetailDTOResponseEntity(TBCropDTO tBCropDTO, Pageable pageable, Boolean isRequestedFromWeb) {
        if(!userRoleUtil.currentUserHasPermissionByCropId(tBCropDTO.getId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        // Read up front but only used after the crop-type blocks; its get() below requires a
        // current user DTO to be present.
        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        TBCropDetailDTOV2 tbCropDetailDTO = new TBCropDetailDTOV2();
        tbCropDetailDTO.setTbCropDTO(tBCropDTO);
        TBActivityCriteria criteria = new TBActivityCriteria();
        // Restricts the activity query to this crop's id.
        LongFilter cropFilter = new LongFilter();
        cropFilter.setEquals(tBCropDTO.getId());
        criteria.setCropId(cropFilter);
        // Sorting by execute date with nullsLast and then reversing gives newest first, and puts
        // activities with no execute date at the front.
        List<TBActivityDTO> allActivities = tBActivityQueryService.findByCriteria(criteria).stream().sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())).reversed()).collect(Collectors.toList());
        // lọc bỏ HD update ngoài môi trường
        allActivities.removeIf(activity ->
            Constants.ACTIVE_TYPE_UPDATE_ENV.equals(activity.getActivityTypeName()) && activity.getCreatedById() == null
        );
        // nếu loại mùa vụ là gieo trồng lấy thời gian ngậm hạt
        if(tBCropDTO.getTbCropTypeId().longValue() == 1L) {
            // Re-sorts ascending with nulls last before taking a nursery-type activity, so the
            // sowing date is chosen from that order rather than from the newest-first list.
            TBActivityDTO nurseryActivity = allActivities.stream().sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder()))).filter(activity -> Constants.ACTIVE_TYPE_NURSERY.equals(activity.getActivityTypeName())).findAny().orElse(null);
            if (nurseryActivity != null) {
                tbCropDetailDTO.setSowingDate(nurseryActivity.getExecuteDate());
                // find time ngâm hạt
                List<TBObjectUpdateDTO> tbObjectUpdateDTOs  = tbObjectUpdateService.findByTBActivityId(nurseryActivity.getId(), Pageable.unpaged());
                if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0) {
                    tbObjectUpdateDTOs.forEach(item -> {
                        // Only the seed incubation time parameter counts. A null or empty index is
                        // written back onto the item as "0" before parsing. When several updates
                        // match, the last one in the list sets the value.
                        if (item.getTbObjectParameterDTO().getName().equals(Constants.THOI_GIAN_NGAM_HAT)) {
                            item.setIndex(item.getIndex()!=null && !item.getIndex().isEmpty() ? item.getIndex() : "0");
                            // Double.valueOf throws NumberFormatException for an index that is not
                            // a number.
                            tbCropDetailDTO.setSeedIncubationTime(Double.valueOf(item.getIndex()));
                        }
                    });
                }
            }
        }
        // nếu loại mùa vụ là trồng cây lấy số lượng cây và ngày trồng
        if (tBCropDTO.getTbCropTypeId().longValue() == 2L) {
            // Same ascending pick as the nursery case; with no planting activity the planting date
            // is set to null explicitly.
            TBActivityDTO plantingActivity = allActivities.stream().sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder()))).filter(activity -> Constants.ACTIVE_TYPE_PLANTING.equals(activity.getActivityTypeName())).findAny().orElse(null);
            tbCropDetailDTO.setPlantingDate(plantingActivity != null ? plantingActivity.getExecuteDate() : null);

            // find number of plants and removed plants
            List<Long> listActivities  = allActivities.stream().map(item -> item.getId()).collect(Collectors.toList());
            // Fetches object updates for every remaining activity of the crop, not just the
            // planting one, so removals recorded on any activity are counted.
            List<TBObjectUpdateDTO> tbObjectUpdateDTOs  = tbObjectUpdateService.findByInListTBActivityId(listActivities, Pageable.unpaged());
            if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0) {
                // A one-element array lets the lambda below keep a mutable running total of
                // removed plants while the local reference stays effectively final.
                int[] removedPlants = {0};
                // Results depend on the order the updates arrive in. Plants 100 followed by
                // removals 5 and 3 give current values 100, 95 and 92. A removal of 5 seen before
                // the plant count first gives 0, because the count is taken as 0. It then gives 95
                // once the 100 arrives.
                tbObjectUpdateDTOs.forEach(item -> {
                    if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_CAY_TRONG)) {
                        item.setIndex(item.getIndex()!=null && !item.getIndex().isEmpty() ? item.getIndex() : "0");
                        // Non-digit characters are stripped before parsing, so "100 plants" reads
                        // as 100. An index with no digits leaves an empty string, which
                        // Integer.parseInt rejects.
                        tbCropDetailDTO.setNumberPlants(Integer.parseInt(item.getIndex().replaceAll("[^0-9]","")));
                        // set value default for current number plant
                        tbCropDetailDTO.setNumberCurrentPlants(Math.max(Integer.parseInt(item.getIndex().replaceAll("[^0-9]","")) - removedPlants[0], 0));
                    }
                    // Each removal adds to the running total and recomputes current plants from
                    // the latest plant count, floored at 0.
                    if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_LOAI_BO)) {
                        item.setIndex(item.getIndex()!=null && !item.getIndex().isEmpty() ? item.getIndex() : "0");
                        removedPlants[0] += Integer.parseInt(item.getIndex().replaceAll("[^0-9]",""));
                        // subtract removed plants from current number plant, not below 0
                        Integer currentNumberPlants =  (tbCropDetailDTO.getNumberPlants() != null ? tbCropDetailDTO.getNumberPlants() : 0) - removedPlants[0];
                        tbCropDetailDTO.setNumberCurrentPlants(currentNumberPlants > 0 ? currentNumberPlants: 0);
                    }
                });
            }
        }
        // Customer filtering runs after the sowing and planting figures are computed. Those
        // figures therefore use all of the crop's activities, while the timeline, the list and the
        // end date use only the customer's activity types for this crop type.
        if (currentUser.get().getCustomerId() != null) {
            List<Long> ListActivityTypeId  = tbCropService.getListActivityTypeIdByByCustomerAndCropType(currentUser.get().getCustomerId(), tBCropDTO.getTbCropTypeId());
            // chỉ giữ HD thuộc loại HD của khách hàng theo loại mùa vụ
            allActivities = allActivities.stream().filter(item -> ListActivityTypeId.contains(item.getActivityTypeId())).collect(Collectors.toList());
        }
        // TBCropQueryService builds the timeline from the already filtered list using the given
        // pageable; the other branch returns the whole filtered list.
        if (isRequestedFromWeb) {
            ActivityTimelineDTO activityTimeline = tBCropQueryService.getActivityTimeline(tBCropDTO.getId(), allActivities, pageable);
            tbCropDetailDTO.setActivityTimeline(activityTimeline);
        } else {
            tbCropDetailDTO.setActivities(allActivities);
        }
        // Newest-first order again, with undated activities first after the reversal, before
        // choosing an end-type activity; with none, the end-of-farming date stays unset.
        TBActivityDTO endActivity = allActivities.stream().sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())).reversed()).filter(activity -> Constants.ACTIVE_TYPE_END.equals(activity.getActivityTypeName())).findAny().orElse(null);
        if (endActivity != null) {
            // Nếu đã gặt (kết thúc canh tác) lưu ngày kết thúc canh tác.
            tbCropDetailDTO.setEndOfFarmingDate(endActivity.getExecuteDate());
        }
        return tbCropDetailDTO;
    }

    /**
     * Only a missing or EXPIRED detail is refused; any other current status may be replaced by the
     * DTO's status. The modifier is loaded with findById().get(), so an unknown modifier id fails
     * with NoSuchElementException. The modified date is the server's current time, not a value
     * from the DTO.
     */
    @Override
    @Transactional
    public Optional<TBCodeDetailsDTO> updateStatusTBCodeDetails(TBCodeDetailsDTO tBCodeDetailsDTO) {
        log.debug("Request to updateStatusTBCodeDetails TBCodeDetails id: {}", tBCodeDetailsDTO.getId());
        try {
            Optional<TBCodeDetails> tbCodeDetailsOptional = tbCodeDetailsRepository.findById(tBCodeDetailsDTO.getId());
            if (!tbCodeDetailsOptional.isPresent()) {
                throw new BadRequestAlertException("Not found TBCodeDetails", "", tBCodeDetailsDTO.getId().toString());
            } else  if (tbCodeDetailsOptional.get().getStatus().equals(TBCodeStatusEnum.EXPIRED)) {
                throw new BadRequestAlertException("Bad request, could not change status Canceled or Expired", "", tBCodeDetailsDTO.getId().toString());
            } else {
                TBCodeDetails tbCodeDetails = tbCodeDetailsOptional.get();
                tbCodeDetails.setStatus(tBCodeDetailsDTO.getStatus());
                tbCodeDetails.setModifiedBy(tBDetailUserRepository.findById(tBCodeDetailsDTO.getModifiedById()).get());
                tbCodeDetails.setModifiedDate(Instant.now());
                tbCodeDetails = tbCodeDetailsRepository.save(tbCodeDetails);
                return Optional.ofNullable(tBCodeDetailsMapper.toDto(tbCodeDetails));
            }
        } catch (BadRequestAlertException badRequestAlertException) {
            // Alerts are rethrown as they are, so callers still get them. Every other failure
            // becomes a RuntimeException, which, being unchecked, rolls the @Transactional change
            // back by default.
            throw badRequestAlertException;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
