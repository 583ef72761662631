package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;

import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBCrop;
import vn.prireto.tpf.domain.TBCropType_;
import vn.prireto.tpf.domain.TBCrop_;
import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.domain.TBDetailUser_;
import vn.prireto.tpf.domain.TBEntity_;
import vn.prireto.tpf.domain.TBGuideline_;
import vn.prireto.tpf.domain.TBSupplies_;
import vn.prireto.tpf.repository.TBCropRepository;
import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.service.dto.ActivityGuidelineDTO;
import vn.prireto.tpf.service.dto.ActivityTimelineDTO;
import vn.prireto.tpf.service.dto.CropPersonInChargeDTO;
import vn.prireto.tpf.service.dto.GuidelineDetailWrapperDTO;
import vn.prireto.tpf.service.dto.GuidelineWrapperDTO;
import vn.prireto.tpf.service.dto.PushNotificationRequest;
import vn.prireto.tpf.service.dto.PushNotificationService;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBCropCriteria;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBGuidelineActivityCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.mapper.TBCropMapper;

/**
 * Service for executing complex queries for {@link TBCrop} entities in the database.
 * The main input is a {@link TBCropCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBCropDTO} or a {@link Page} of {@link TBCropDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBCropQueryService extends QueryService<TBCrop> {

    private final Logger log = LoggerFactory.getLogger(TBCropQueryService.class);

    private final TBCropRepository tBCropRepository;

    private final TBCropMapper tBCropMapper;

    private final TBGuidelineQueryService tBGuidelineQueryService;

    private final TBGuidelinePeriodQueryService tBGuidelinePeriodQueryService;

    private final TBGuidelineActivityQueryService tBGuidelineActivityQueryService;

    private final TBDetailUserRepository tBDetailUserRepository;

    private final PushNotificationService pushNotificationService;

    @Value("${app.is-test-send-notification}")
    private Integer isTestSendNotification;

    public TBCropQueryService(TBCropRepository tBCropRepository, TBCropMapper tBCropMapper, TBGuidelineQueryService tBGuidelineQueryService, TBGuidelinePeriodQueryService tBGuidelinePeriodQueryService, TBGuidelineActivityQueryService tBGuidelineActivityQueryService, TBDetailUserRepository tBDetailUserRepository, PushNotificationService pushNotificationService) {
        this.tBCropRepository = tBCropRepository;
        this.tBCropMapper = tBCropMapper;
        this.tBGuidelineQueryService = tBGuidelineQueryService;
        this.tBGuidelinePeriodQueryService = tBGuidelinePeriodQueryService;
        this.tBGuidelineActivityQueryService = tBGuidelineActivityQueryService;
        this.tBDetailUserRepository = tBDetailUserRepository;
        this.pushNotificationService = pushNotificationService;
    }

    /**
     * Return a {@link List} of {@link TBCropDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBCropDTO> findByCriteria(TBCropCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBCrop> specification = createSpecification(criteria);
        return tBCropMapper.toDto(tBCropRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBCropDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCropDTO> findByCriteria(TBCropCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBCrop> specification = createSpecification(criteria);
        return tBCropRepository.findAll(specification, page)
            .map(tBCropMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBCropCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBCrop> specification = createSpecification(criteria);
        return tBCropRepository.count(specification);
    }

    /**
     * Function to convert {@link TBCropCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    private Specification<TBCrop> createSpecification(TBCropCriteria criteria) {
        Specification<TBCrop> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBCrop_.id));
            }
            if (criteria.getCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCode(), TBCrop_.code));
            }
            if (criteria.getQrCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getQrCode(), TBCrop_.qrCode));
            }
            if (criteria.getAreaM2() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAreaM2(), TBCrop_.areaM2));
            }
            if (criteria.getStartDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getStartDate(), TBCrop_.startDate));
            }
            if (criteria.getEndDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getEndDate(), TBCrop_.endDate));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildStringSpecification(criteria.getStatus(), TBCrop_.status));
            }
            if (criteria.getDescription() != null) {
                specification = specification.and(buildStringSpecification(criteria.getDescription(), TBCrop_.description));
            }
            if (criteria.getAgeDayStartAt() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getAgeDayStartAt(), TBCrop_.ageDayStartAt));
            }
            if (criteria.getCreatedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), TBCrop_.createdDate));
            }
            if (criteria.getModifiedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getModifiedDate(), TBCrop_.modifiedDate));
            }
            if (criteria.getDeletedDate() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getDeletedDate(), TBCrop_.deletedDate));
            }
            if (criteria.getTbCropTypeId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbCropTypeId(),
                    root -> root.join(TBCrop_.tbCropType, JoinType.LEFT).get(TBCropType_.id)));
            }
            if (criteria.getTbSuppliesId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbSuppliesId(),
                    root -> root.join(TBCrop_.tbSupplies, JoinType.LEFT).get(TBSupplies_.id)));
            }
            if (criteria.getTbGuidelineId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbGuidelineId(),
                    root -> root.join(TBCrop_.tbGuideline, JoinType.LEFT).get(TBGuideline_.id)));
            }
            if (criteria.getNetHouseId() != null) {
                specification = specification.and(buildSpecification(criteria.getNetHouseId(),
                    root -> root.join(TBCrop_.tbEntity, JoinType.LEFT).get(TBEntity_.id)));
            }
            if (criteria.getCreatedById() != null) {
                specification = specification.and(buildSpecification(criteria.getCreatedById(),
                    root -> root.join(TBCrop_.createdBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getModifiedById() != null) {
                specification = specification.and(buildSpecification(criteria.getModifiedById(),
                    root -> root.join(TBCrop_.modifiedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
            if (criteria.getDeletedById() != null) {
                specification = specification.and(buildSpecification(criteria.getDeletedById(),
                    root -> root.join(TBCrop_.deletedBy, JoinType.LEFT).get(TBDetailUser_.id)));
            }
        }
        return specification;
    }

    /**
     * Search the crops that are not deleted, whose code, supplies SKU, status or name of a person in charge
     * contains the query (ignoring case), in the given area and net house.
     * @param query the text to look for, or null for any crop.
     * @param areaId the id of the area (the parent of the net house), or null for any area.
     * @param netHouseId the id of the net house, or null for any net house.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBCropDTO> searchCrop(String query, Long areaId, Long netHouseId, Pageable page) {
        log.debug("search TBCrops for query : {}, area: {}, net house: {}", query, areaId, netHouseId);
        Specification<TBCrop> specification = Specification.where((root, q, cb) -> cb.isNull(root.get(TBCrop_.deletedDate)));
        if (StringUtils.hasText(query)) {
            String pattern = "%" + query.trim().toLowerCase() + "%";
            specification = specification.and((root, q, cb) -> {
                q.distinct(true);
                return cb.or(cb.like(cb.lower(root.get(TBCrop_.code)), pattern),
                    cb.like(cb.lower(root.join(TBCrop_.tbSupplies, JoinType.LEFT).get(TBSupplies_.sku)), pattern),
                    cb.like(cb.lower(root.get(TBCrop_.status)), pattern),
                    cb.like(cb.lower(root.join(TBCrop_.tbDetailUsers, JoinType.LEFT).get(TBDetailUser_.fullName)), pattern));
            });
        }
        if (areaId != null) {
            specification = specification.and((root, q, cb) -> cb.equal(root.join(TBCrop_.tbEntity).join(TBEntity_.tbEntity).get(TBEntity_.id), areaId));
        }
        if (netHouseId != null) {
            specification = specification.and((root, q, cb) -> cb.equal(root.join(TBCrop_.tbEntity).get(TBEntity_.id), netHouseId));
        }
        return tBCropRepository.findAll(specification, page)
            .map(tBCropMapper::toDto);
    }

    /**
     * Return the age in days of the "cropId" crop at a date: its age at its start date plus the days from its start date
     * to that date.
     * @param cropId the id of the crop.
     * @param date the date.
     * @return the age in days, or null when there is no such crop.
     */
    @Transactional(readOnly = true)
    public Integer getAgeDayByCropID(Long cropId, Instant date) {
        return tBCropRepository.findById(cropId)
            .map(crop -> getAgeDay(crop.getStartDate(), crop.getAgeDayStartAt(), date))
            .orElse(null);
    }

    private static int getAgeDay(Instant startDate, Integer ageDayStartAt, Instant date) {
        int ageDay = ageDayStartAt != null ? ageDayStartAt : 0;
        if (startDate != null && date != null) {
            ZoneId zone = ZoneId.systemDefault();
            ageDay += (int) ChronoUnit.DAYS.between(startDate.atZone(zone).toLocalDate(), date.atZone(zone).toLocalDate());
        }
        return ageDay;
    }

    /**
     * Set on each crop the period of its guideline that its age today falls in.
     * @param tbCropDTOs the crops.
     * @return the same crops.
     */
    @Transactional(readOnly = true)
    public List<TBCropDTO> updateListToHasGuidelinePeriod(List<TBCropDTO> tbCropDTOs) {
        Instant now = Instant.now();
        Map<Long, List<TBGuidelinePeriodDTO>> periodsByGuideline = new HashMap<>();
        for (TBCropDTO tbCropDTO : tbCropDTOs) {
            if (tbCropDTO.getTbGuidelineId() == null) {
                continue;
            }
            int ageDay = getAgeDay(tbCropDTO.getStartDate(), tbCropDTO.getAgeDayStartAt(), now);
            periodsByGuideline.computeIfAbsent(tbCropDTO.getTbGuidelineId(), tBGuidelinePeriodQueryService::findByTbGuidelineId).stream()
                .filter(period -> period.getAgeDayStart() != null && period.getAgeDayStart() <= ageDay
                    && (period.getAgeDayEnd() == null || ageDay <= period.getAgeDayEnd()))
                .findFirst()
                .ifPresent(period -> {
                    tbCropDTO.setTbGuidelinePeriodId(period.getId());
                    tbCropDTO.setTbGuidelinePeriodName(period.getName());
                });
        }
        return tbCropDTOs;
    }

    /**
     * Build the activity timeline of a crop: a page of its activities, and the periods and details of its guideline,
     * each detail with the activities it plans and the crop's activities of the same type done in its age days.
     * @param cropId the id of the crop.
     * @param allActivities the activities of the crop.
     * @param pageable the page of activities to return.
     * @return the activity timeline.
     */
    @Transactional(readOnly = true)
    public ActivityTimelineDTO getActivityTimeline(Long cropId, List<TBActivityDTO> allActivities, Pageable pageable) {
        ActivityTimelineDTO activityTimeline = new ActivityTimelineDTO();
        int start = pageable.isPaged() ? (int) Math.min(pageable.getOffset(), allActivities.size()) : 0;
        int end = pageable.isPaged() ? Math.min(start + pageable.getPageSize(), allActivities.size()) : allActivities.size();
        activityTimeline.setActivities(new ArrayList<>(allActivities.subList(start, end)));
        activityTimeline.setGuidelinePeriods(new ArrayList<>());
        activityTimeline.setGuidelineDetails(new ArrayList<>());
        TBCrop crop = tBCropRepository.findById(cropId).orElse(null);
        if (crop == null || crop.getTbGuideline() == null) {
            return activityTimeline;
        }
        GuidelineWrapperDTO guideline = tBGuidelineQueryService.getFullInfoGuideline(crop.getTbGuideline().getId()).get();
        activityTimeline.setGuidelinePeriods(guideline.getGuidelinePeriods());
        Map<Long, List<TBGuidelineActivityDTO>> activitiesByDetails = findGuidelineActivities(guideline.getGuidelineDetails()).stream()
            .collect(Collectors.groupingBy(TBGuidelineActivityDTO::getTbGuidelineDetailsId));
        for (TBGuidelineDetailsDTO details : guideline.getGuidelineDetails()) {
            Integer ageDayStart = details.getAgeDayStart();
            Integer ageDayEnd = details.getAgeDayEnd() != null ? details.getAgeDayEnd() : ageDayStart;
            GuidelineDetailWrapperDTO detailWrapper = new GuidelineDetailWrapperDTO();
            detailWrapper.setGuidelineDetail(details);
            detailWrapper.setActivityGuidelines(activitiesByDetails.getOrDefault(details.getId(), new ArrayList<>()).stream().map(guidelineActivity -> {
                ActivityGuidelineDTO activityGuideline = new ActivityGuidelineDTO();
                activityGuideline.setId(guidelineActivity.getId());
                activityGuideline.setTbActivityTypeId(guidelineActivity.getTbActivityTypeId());
                activityGuideline.setActivityTypeName(guidelineActivity.getActivityTypeName());
                activityGuideline.setActivities(allActivities.stream()
                    .filter(activity -> Objects.equals(activity.getActivityTypeId(), guidelineActivity.getTbActivityTypeId())
                        && activity.getAgeDay() != null && ageDayStart != null && activity.getAgeDay() >= ageDayStart && activity.getAgeDay() <= ageDayEnd)
                    .collect(Collectors.toList()));
                return activityGuideline;
            }).collect(Collectors.toList()));
            activityTimeline.getGuidelineDetails().add(detailWrapper);
        }
        return activityTimeline;
    }

    private List<TBGuidelineActivityDTO> findGuidelineActivities(List<TBGuidelineDetailsDTO> guidelineDetails) {
        if (guidelineDetails.isEmpty()) {
            return new ArrayList<>();
        }
        TBGuidelineActivityCriteria criteria = new TBGuidelineActivityCriteria();
        LongFilter detailsFilter = new LongFilter();
        detailsFilter.setIn(guidelineDetails.stream().map(TBGuidelineDetailsDTO::getId).collect(Collectors.toList()));
        criteria.setTbGuidelineDetailsId(detailsFilter);
        return tBGuidelineActivityQueryService.findByCriteria(criteria);
    }

    /**
     * Send a push notification to each person newly put in charge of a crop (in charge now, not before).
     * @param cropPersonInChargeDTO the crop and the persons in charge of it now.
     * @param listAssignmentPrev the ids of the persons in charge of it before.
     */
    @Transactional
    public void sendNotificationPersonInCharge(CropPersonInChargeDTO cropPersonInChargeDTO, List<Long> listAssignmentPrev) {
        TBCrop crop = tBCropRepository.findById(cropPersonInChargeDTO.getCropId()).orElse(null);
        if (crop == null) {
            return;
        }
        String titleContent = "Bạn được phân công phụ trách mùa vụ " + crop.getCode()
            + (crop.getTbEntity() != null ? " trên " + crop.getTbEntity().getName() : "") + ".";
        for (TBDetailUser detailUser : tBDetailUserRepository.findAllById(cropPersonInChargeDTO.getDetailUserIds())) {
            if ((listAssignmentPrev != null && listAssignmentPrev.contains(detailUser.getId())) || !StringUtils.hasText(detailUser.getFcmToken())) {
                continue;
            }
            PushNotificationRequest request = new PushNotificationRequest("Phân công phụ trách", titleContent, detailUser.getFcmToken(),
                "PERSON_IN_CHARGE", detailUser.getId(), crop.getTbEntity() != null ? crop.getTbEntity().getId() : null, crop.getId(),
                crop.getTbCropType() != null ? crop.getTbCropType().getId() : null);
            if (isTestSendNotification == 0) {
                pushNotificationService.sendPushNotificationToToken(request);
            } else {
                log.info("----Send notification----- :" + titleContent + " to " + detailUser.getFullName());
            }
        }
    }

    /**
     * Load today's reminders: for each active crop whose age today is the first age day of details of its guideline,
     * one row for each person in charge of it who has a device token:
     * crop id, net house id, crop type id, message (the activities those details plan), person id, device token.
     * @return the rows.
     */
    @Transactional(readOnly = true)
    public List<Object[]> loadDataToNotification() {
        List<Object[]> rows = new ArrayList<>();
        Instant now = Instant.now();
        List<TBCrop> crops = tBCropRepository.findAll((root, q, cb) -> cb.and(
            cb.equal(root.get(TBCrop_.status), Constants.ENUM_CROP_STATUS.STATUS_ARE_ACTIVE.name()),
            cb.isNull(root.get(TBCrop_.deletedDate)),
            cb.isNotNull(root.get(TBCrop_.tbGuideline)),
            cb.isNotNull(root.get(TBCrop_.tbCropType))));
        for (TBCrop crop : crops) {
            int ageDay = getAgeDay(crop.getStartDate(), crop.getAgeDayStartAt(), now);
            List<TBGuidelineDetailsDTO> details = tBGuidelineQueryService.getFullInfoGuideline(crop.getTbGuideline().getId()).get()
                .getGuidelineDetails().stream()
                .filter(detail -> Objects.equals(detail.getAgeDayStart(), ageDay))
                .collect(Collectors.toList());
            String activities = findGuidelineActivities(details).stream()
                .map(activity -> activity.getActivityTypeDescription() != null ? activity.getActivityTypeDescription() : activity.getActivityTypeName())
                .distinct()
                .collect(Collectors.joining(", "));
            if (activities.isEmpty()) {
                continue;
            }
            String message = "Mùa vụ " + crop.getCode() + " (" + ageDay + " ngày tuổi) cần thực hiện: " + activities + ".";
            for (TBDetailUser detailUser : crop.getTbDetailUsers()) {
                if (StringUtils.hasText(detailUser.getFcmToken())) {
                    rows.add(new Object[] {crop.getId(), crop.getTbEntity() != null ? crop.getTbEntity().getId() : null,
                        crop.getTbCropType().getId(), message, detailUser.getId(), detailUser.getFcmToken()});
                }
            }
        }
        return rows;
    }
}
