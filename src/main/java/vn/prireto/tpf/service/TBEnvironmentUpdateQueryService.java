/*
 * Answers criteria queries over environment update records and builds on them the workflow for
 * recording environment readings as activities. Criteria become JPA specifications joined with
 * AND, and these feed the list, page and count lookups. createActivityEnv and updateActivityEnv
 * save an activity with its uploaded files, then store one environment update per named reading.
 * Each new reading is numbered by how many readings of the same parameter already fall on that
 * execution date. The display and notification paths find the guideline detail that covers the
 * activity's age day and that detail's limit for the parameter, and treat a reading outside the
 * limit as flagged. sendNotificationEnvAuto turns groups of activity ids into push messages for
 * the users of the entity's customer, or only logs them unless the configured test flag is 0.
 */
package vn.prireto.tpf.service;

import io.github.jhipster.service.QueryService;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBActivity_;
import vn.prireto.tpf.domain.TBEnvironmentUpdate;
import vn.prireto.tpf.domain.TBEnvironmentUpdate_;
import vn.prireto.tpf.domain.TBEnvironmentalParameter_;
import vn.prireto.tpf.domain.TBEquipmentOfCustomer_;
import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.domain.TBLimits;
import vn.prireto.tpf.repository.TBEnvironmentUpdateRepository;
import vn.prireto.tpf.service.dto.ActivityEnvDTO;
import vn.prireto.tpf.service.dto.ActivityEnvDetailDTO;
import vn.prireto.tpf.service.dto.ActivityEnvironmentUpdateDTO;
import vn.prireto.tpf.service.dto.NotificationEnvAutoDTO;
import vn.prireto.tpf.service.dto.PushNotificationRequest;
import vn.prireto.tpf.service.dto.PushNotificationService;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.TBCropCriteria;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBCropTypeDTO;
import vn.prireto.tpf.service.dto.TBEntityDTO;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateCriteria;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateDTO;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateDisplayDTO;
import vn.prireto.tpf.service.dto.TBEnvironmentalParameterCriteria;
import vn.prireto.tpf.service.dto.TBEnvironmentalParameterDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.dto.TBLimitsDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.TBEnvironmentUpdateMapper;
import vn.prireto.tpf.service.mapper.TBGuidelineDetailsMapper;
import vn.prireto.tpf.service.mapper.TBLimitsMapper;

/**
 * Service for executing complex queries for {@link TBEnvironmentUpdate} entities in the database.
 * The main input is a {@link TBEnvironmentUpdateCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link TBEnvironmentUpdateDTO} or a {@link Page} of {@link TBEnvironmentUpdateDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class TBEnvironmentUpdateQueryService extends QueryService<TBEnvironmentUpdate> {

    private final Logger log = LoggerFactory.getLogger(TBEnvironmentUpdateQueryService.class);

    private final TBEnvironmentUpdateService tBEnvironmentUpdateService;

    private final TBEnvironmentUpdateRepository tBEnvironmentUpdateRepository;

    private final TBEnvironmentUpdateMapper tBEnvironmentUpdateMapper;

    private final TBActivityService tBActivityService;

    private final TBCropQueryService tBCropQueryService;

    private final TBCropService tBCropService;
    private final UserService userService;

    private final TBActivityTypeQueryService tBActivityTypeQueryService;

    private final TBActivityQueryService tBActivityQueryService;

    private final TBEnvironmentalParameterQueryService tBEnvironmentalParameterQueryService;

    private final TBEnvironmentalParameterService tBEnvironmentalParameterService;

    private final TBEntityService tBEntityService;

    private final PushNotificationService pushNotificationService;

    private final EntityManager entityManager;
    private final TBGuidelineDetailsMapper tbGuidelineDetailsMapper;
    private final TBLimitsMapper tbLimitsMapper;
    private final TBCropTypeService tbCropTypeService;

    /**
     * Read from the app.is-test-send-notification property. sendNotificationEnvAuto pushes real
     * notifications only when this equals 0 and logs the message text for any other value. The
     * comparison unboxes the value, so it must hold a number.
     */
    @Value("${app.is-test-send-notification}")
    private Integer isTestSendNotification;



    public TBEnvironmentUpdateQueryService(TBEnvironmentUpdateService tBEnvironmentUpdateService, TBEnvironmentUpdateRepository tBEnvironmentUpdateRepository, TBEnvironmentUpdateMapper tBEnvironmentUpdateMapper, TBActivityService tBActivityService, TBCropQueryService tBCropQueryService, TBCropService tBCropService, UserService userService, TBActivityTypeQueryService tBActivityTypeQueryService, TBEnvironmentalParameterQueryService tBEnvironmentalParameterQueryService, TBActivityQueryService tBActivityQueryService, TBEnvironmentalParameterService tBEnvironmentalParameterService, TBEntityService tBEntityService, PushNotificationService pushNotificationService, EntityManager entityManager, TBGuidelineDetailsMapper tbGuidelineDetailsMapper, TBLimitsMapper tbLimitsMapper, TBCropTypeService tbCropTypeService) {
        this.tBEnvironmentUpdateRepository = tBEnvironmentUpdateRepository;
        this.tBEnvironmentUpdateMapper = tBEnvironmentUpdateMapper;
        this.tBActivityService = tBActivityService;
        this.tBCropQueryService = tBCropQueryService;
        this.tBCropService = tBCropService;
        this.userService = userService;
        this.tBActivityTypeQueryService = tBActivityTypeQueryService;
        this.tBEnvironmentalParameterQueryService = tBEnvironmentalParameterQueryService;
        this.tBActivityQueryService = tBActivityQueryService;
        this.tBEnvironmentalParameterService = tBEnvironmentalParameterService;
        this.tBEnvironmentUpdateService = tBEnvironmentUpdateService;
        this.tBEntityService = tBEntityService;
        this.pushNotificationService = pushNotificationService;
        this.entityManager = entityManager;
        this.tbGuidelineDetailsMapper = tbGuidelineDetailsMapper;
        this.tbLimitsMapper = tbLimitsMapper;
        this.tbCropTypeService = tbCropTypeService;
    }

    /**
     * Return a {@link List} of {@link TBEnvironmentUpdateDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<TBEnvironmentUpdateDTO> findByCriteria(TBEnvironmentUpdateCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<TBEnvironmentUpdate> specification = createSpecification(criteria);
        // No paging is applied here, so the whole match set is loaded and mapped in one call. With
        // a criteria that has only an activity id filter, this returns every update of that
        // activity.
        return tBEnvironmentUpdateMapper.toDto(tBEnvironmentUpdateRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link TBEnvironmentUpdateDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<TBEnvironmentUpdateDTO> findByCriteria(TBEnvironmentUpdateCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<TBEnvironmentUpdate> specification = createSpecification(criteria);
        // Paging and sorting run in the database. Only the entities of the requested page are
        // mapped, and the page metadata such as the total count is kept.
        return tBEnvironmentUpdateRepository.findAll(specification, page)
            .map(tBEnvironmentUpdateMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(TBEnvironmentUpdateCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<TBEnvironmentUpdate> specification = createSpecification(criteria);
        // Uses the same specification as the finders, so the count always agrees with what
        // findByCriteria would return for the same criteria.
        return tBEnvironmentUpdateRepository.count(specification);
    }

    /**
     * Function to convert TBEnvironmentUpdateCriteria to a {@link Specification}
     */
    private Specification<TBEnvironmentUpdate> createSpecification(TBEnvironmentUpdateCriteria criteria) {
        // Starting from where(null) gives a specification with no restriction. Each non-null
        // filter is then ANDed on, so a null criteria, or one with no filters set, matches every
        // row.
        Specification<TBEnvironmentUpdate> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getId() != null) {
                specification = specification.and(buildSpecification(criteria.getId(), TBEnvironmentUpdate_.id));
            }
            if (criteria.getIndex() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getIndex(), TBEnvironmentUpdate_.index));
            }
            if (criteria.getTimes() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getTimes(), TBEnvironmentUpdate_.times));
            }
            if (criteria.getTbEnvironmentalParameterId() != null) {
                // The LEFT join keeps updates that have no linked parameter in the query; the
                // filter then tests the joined id. The two joins below follow the same pattern for
                // the activity and the customer equipment.
                specification = specification.and(buildSpecification(criteria.getTbEnvironmentalParameterId(),
                    root -> root.join(TBEnvironmentUpdate_.tbEnvironmentalParameter, JoinType.LEFT).get(TBEnvironmentalParameter_.id)));
            }
            if (criteria.getTbActivityId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbActivityId(),
                    root -> root.join(TBEnvironmentUpdate_.tbActivity, JoinType.LEFT).get(TBActivity_.id)));
            }
            if (criteria.getTbEquipmentOfCustomerId() != null) {
                specification = specification.and(buildSpecification(criteria.getTbEquipmentOfCustomerId(),
                    root -> root.join(TBEnvironmentUpdate_.tbEquipmentOfCustomer, JoinType.LEFT).get(TBEquipmentOfCustomer_.id)));
            }
        }
        return specification;
    }

    /**
     * Runs in one write transaction, so the activity and all of its environment updates are
     * committed together or not at all. Returns the saved activity, whose id links every update
     * created here.
     */
    @Transactional
    public TBActivityDTO createActivityEnv(final ActivityEnvDTO activityEnvDTO, MultipartFile[] images,final Pageable pageable)
    {
        // get() needs a logged-in user. With none, the Optional is empty and get throws before
        // anything is saved.
        final Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        // The activity type is looked up by the fixed environment-update type name. The caller's
        // pageable limits that search.
        TBActivityTypeDTO tbActivityTypeDTO = tBActivityTypeQueryService.findActivityTypeByName(Constants.ACTIVE_TYPE_UPDATE_ENV,pageable);
        TBActivityDTO activityDTO = new TBActivityDTO();
        activityDTO.setCreatedById(currentUser.get().getId());
        activityDTO.setActivityTypeId(tbActivityTypeDTO.getId());
        activityDTO.setDescription(activityEnvDTO.getDescription());
        activityDTO.setExecuteDate(activityEnvDTO.getExecuteDate());
        activityDTO.setCropId(activityEnvDTO.getCropId());
        // The age day is derived from the crop and the execution date. The status checks later use
        // it to select a guideline detail by age range.
        activityDTO.setAgeDay(tBCropQueryService.getAgeDayByCropID(activityEnvDTO.getCropId(), activityEnvDTO.getExecuteDate()));
        activityDTO.setCreatedDate(Instant.now());
        // saveUploadedFiles stores the images under the "Env" group and returns the DTO that is
        // then saved. It must run before save so the media is stored with the activity.
        activityDTO =  tBActivityQueryService.saveUploadedFiles(activityDTO,images,"Env");
        // The saved result supplies the generated activity id and the execute date that the
        // readings below depend on.
        final TBActivityDTO result = tBActivityService.save(activityDTO);
        for(ActivityEnvDetailDTO item : activityEnvDTO.getEnvDetail())
        {
            // Entries lacking an index or a name are skipped. So are names that match no
            // environmental parameter (checked below), and no error is raised for either.
            if(item.getIndex() != null && item.getName() != null)
            {
                TBEnvironmentalParameterDTO envParam = findEnvParameterByName(item.getName(),pageable);
                if(envParam != null)
                {
                    TBEnvironmentUpdateDTO tbEnvironmentUpdate = new TBEnvironmentUpdateDTO();
                    tbEnvironmentUpdate.setTbActivityId(result.getId());
                    tbEnvironmentUpdate.setIndex(item.getIndex());
                    tbEnvironmentUpdate.setTbEnvironmentalId(envParam.getId());
                    // Times is the sequence number of this reading for the parameter on that day.
                    // If two readings of the same parameter already exist on activities executed
                    // that date, this one gets 3.
                    tbEnvironmentUpdate.setTimes(getTimesByDateAndParamId(result.getExecuteDate(),envParam.getId()));
                    tBEnvironmentUpdateService.save(tbEnvironmentUpdate);
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the activity id is unknown. Otherwise it saves the activity changes and
     * upserts one reading per named entry. Readings of parameters not named in the request are
     * left as they are.
     */
    @Transactional
    public TBActivityDTO updateActivityEnv(final ActivityEnvDTO activityEnvDTO, MultipartFile[] images,final Pageable pageable) {
        final Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        final Optional<TBActivityDTO> tBActivityDTOOptional = tBActivityService.findOne(activityEnvDTO.getActivityId());
        if(tBActivityDTOOptional.isPresent())
        {
            TBActivityDTO activityDTO = tBActivityDTOOptional.get();
            activityDTO.setModifiedById(currentUser.get().getId());
            activityDTO.setDescription(activityEnvDTO.getDescription());
            activityDTO.setModifiedDate(Instant.now());
            if(activityDTO.getExecuteDate() != activityEnvDTO.getExecuteDate())
            {
                activityDTO.setExecuteDate(activityEnvDTO.getExecuteDate());
                // The age day is recomputed from the stored crop id, because the crop is not taken
                // from the request on update.
                activityDTO.setAgeDay(tBCropQueryService.getAgeDayByCropID(activityDTO.getCropId(), activityEnvDTO.getExecuteDate()));
            }
            // updateUploadedFiles receives both the new images and the list of media to delete, so
            // the saved media reflects additions and removals together.
            activityDTO =  tBActivityQueryService.updateUploadedFiles(activityDTO,images,"Env",activityEnvDTO.getMedia_del());
            final TBActivityDTO result = tBActivityService.save(activityDTO);
            for(ActivityEnvDetailDTO item : activityEnvDTO.getEnvDetail())
            {
                if(item.getIndex() != null && item.getName() != null)
                {
                    TBEnvironmentalParameterDTO envParam = findEnvParameterByName(item.getName(),pageable);
                    if(envParam != null)
                    {
                        // Looks up an existing reading for this activity and parameter. If one is
                        // found, only its index changes and its times number is kept. Otherwise a
                        // new reading is created and numbered for the execution date, as on
                        // creation.
                        TBEnvironmentUpdateDTO tbEnvironmentUpdate = findEnvParameterByActivityIdAndEnvParamId(result.getId(),envParam.getId(),pageable);
                        if(tbEnvironmentUpdate != null)
                        {
                            //update
                            tbEnvironmentUpdate.setIndex(item.getIndex());
                            tBEnvironmentUpdateService.save(tbEnvironmentUpdate);
                        }
                        else {
                            //create
                            TBEnvironmentUpdateDTO tbEnvUpdate = new TBEnvironmentUpdateDTO();
                            tbEnvUpdate.setTbActivityId(result.getId());
                            tbEnvUpdate.setIndex(item.getIndex());
                            tbEnvUpdate.setTbEnvironmentalId(envParam.getId());
                            tbEnvUpdate.setTimes(getTimesByDateAndParamId(result.getExecuteDate(),envParam.getId()));
                            tBEnvironmentUpdateService.save(tbEnvUpdate);
                        }
                    }
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Counts existing readings of the parameter whose activity's execution date falls on the same
     * calendar day as the given instant. It uses the MySQL DATE and DATE_FORMAT functions, so the
     * comparison is by day, not by exact time.
     */
    private int getTimesByDateAndParamId(Instant date, Long paramId)
    {
        final String query = "SELECT eu.id FROM tb_activity as a\n" +
            "join tb_environment_update as eu\n" +
            "on a.id = eu.tb_activity_id\n" +
            "where eu.tb_environmental_parameter_id = :paramId and DATE(execute_date) = DATE_FORMAT(:date, '%Y-%m-%d')";
        Query envStandardQuery = entityManager.createNativeQuery(query);
        envStandardQuery.setParameter("paramId", paramId);
        envStandardQuery.setParameter("date", date);
        int time_curent = envStandardQuery.getResultList().size();
        // Adding one makes the first reading of a day number 1. For example, no prior rows gives
        // 1, and two prior rows give 3.
        return time_curent + 1;
    }

    /**
     * Matches the parameter name exactly and returns the first result, or null when there is none.
     * Only the page described by the caller's pageable is searched, so its page number, size and
     * sort affect which match is found.
     */
    private TBEnvironmentalParameterDTO findEnvParameterByName(String name,final Pageable pageable)
    {
        TBEnvironmentalParameterCriteria criteria = new TBEnvironmentalParameterCriteria();
        StringFilter nameFilter = new StringFilter();
        nameFilter.setEquals(name);
        criteria.setName(nameFilter);
        Page<TBEnvironmentalParameterDTO> page = tBEnvironmentalParameterQueryService.findByCriteria(criteria, pageable);
        return page.getContent().size()==0 ?null : page.getContent().get(0);
    }

    /**
     * Filters on both the activity id and the parameter id through createSpecification. Returns
     * the first reading on the requested page, or null when there is none.
     */
    private TBEnvironmentUpdateDTO findEnvParameterByActivityIdAndEnvParamId(Long activityId,  Long envParamId,final Pageable pageable)
    {
        TBEnvironmentUpdateCriteria criteria = new TBEnvironmentUpdateCriteria();
        LongFilter activityIdFilter = new LongFilter();
        LongFilter envParamIdFilter = new LongFilter();
        activityIdFilter.setEquals(activityId);
        envParamIdFilter.setEquals(envParamId);
        criteria.setTbActivityId(activityIdFilter);
        criteria.setTbEnvironmentalParameterId(envParamIdFilter);
        Page<TBEnvironmentUpdateDTO> page = findByCriteria(criteria, pageable);

        return page.getContent().size()==0 ?null : page.getContent().get(0);
    }

    /**
     * Returns the latest reading of each environmental parameter for a crop, with its out-of-limit
     * status, or null when the crop does not exist. All updates are loaded and then filtered in
     * memory by the crop id of their activity.
     */
    public List<TBEnvironmentUpdateDisplayDTO> getListTBEnvironmentUpdatesDisplay(Long cropId)
    {
        final Optional<TBCropDTO> tbCropDTO = tBCropService.findOne(cropId);
        if(tbCropDTO.isPresent())
        {
             List<TBEnvironmentUpdateDisplayDTO> result = new ArrayList<>();
             List<TBEnvironmentUpdate> tbEnvironmentUpdate = tBEnvironmentUpdateRepository.findAll().stream()
                .filter(item -> item.getTbActivity() != null
                    && item.getTbActivity().getCrop() != null
                    && item.getTbActivity().getExecuteDate() != null
                    &&  Objects.equals(item.getTbActivity().getCrop().getId(), cropId))
                .sorted((o1,o2)-> o2.getTbActivity().getExecuteDate().compareTo(o1.getTbActivity().getExecuteDate()))
                 .filter(distinctByKey(pr -> Arrays.asList(pr.getTbEnvironmentalParameter().getId())))
                .collect(Collectors.toList());
             List<TBEnvironmentUpdateDTO> tbEnvironmentUpdateDTO = tBEnvironmentUpdateMapper.toDto(tbEnvironmentUpdate);
            for(TBEnvironmentUpdateDTO item: tbEnvironmentUpdateDTO)
            {
                TBEnvironmentUpdateDisplayDTO tbEnvironmentUpdateDisplayDTO = new TBEnvironmentUpdateDisplayDTO();
                // Both get() calls assume the referenced parameter and activity exist; an empty
                // Optional would throw here.
                TBEnvironmentalParameterDTO envParam =  tBEnvironmentalParameterService.findOne(item.getTbEnvironmentalId()).get();
                TBActivityDTO tBActivityDTO = tBActivityService.findOne(item.getTbActivityId()).get();
                tbEnvironmentUpdateDisplayDTO.setId(item.getId());
                tbEnvironmentUpdateDisplayDTO.setActivityId(tBActivityDTO.getId());
                tbEnvironmentUpdateDisplayDTO.setName(envParam.getName());
                tbEnvironmentUpdateDisplayDTO.setIndex(item.getIndex());
                // The status is true when the reading lies outside the limits that the crop's
                // guideline sets for the activity's age day. It is false when the reading is
                // within limits or no guideline detail or limit applies.
                tbEnvironmentUpdateDisplayDTO.setStatus(getStatusEnvironmentUpdatesDisplay(tbCropDTO.get().getTbGuidelineId(),item.getIndex(),tBActivityDTO.getAgeDay(),envParam.getId()));
                tbEnvironmentUpdateDisplayDTO.setExecuteDate(tBActivityDTO.getExecuteDate());
                result.add(tbEnvironmentUpdateDisplayDTO);
            }
        return result;
        }
        return null;
    }

    /**
     * Builds a stateful predicate that passes only the first element for each key. putIfAbsent
     * returns null just once per key, and the map lives inside the returned predicate, so each
     * stream needs a fresh call. The ConcurrentHashMap lets the predicate work in parallel streams
     * too.
     */
    private static <T> Predicate<T> distinctByKey(
        Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    /**
     * Chains two lookups and then a bounds test. If no guideline detail covers the age day, or no
     * limit exists for the parameter, the result is false rather than an error.
     */
    private Boolean getStatusEnvironmentUpdatesDisplay(Long tbGuidelineId,Double indexValue,Integer ageDay,Long envParamId)
    {
        log.info("tbGuidelineId:"+ tbGuidelineId);
        log.info("indexValue:"+ indexValue);
        log.info("ageDay"+ ageDay);
        log.info("envParamId"+ envParamId);
        TBGuidelineDetailsDTO guidelineDetailsDTO = getDetailGuideLineIdByGuidelineIdAndAgeDay(tbGuidelineId,ageDay);
        if(guidelineDetailsDTO == null)
        {
            log.info("detail guideline is null");
            return false;
        }
        TBLimitsDTO limitsDTO = getLimitByDetailGuidelineIdAndEnvParamId(guidelineDetailsDTO.getId(),envParamId);
        if(limitsDTO == null)
        {
            log.info("limit is null");
            return false;
        }
        return isCheckLimit(limitsDTO,indexValue);
    }

    /**
     * Selects the guideline details whose age range includes the age day, with both ends
     * inclusive. For ranges 1–10 and 11–20, an age day of 10 matches the first range. If ranges
     * overlap, the first row returned is used; null means no detail covers that day.
     */
    private TBGuidelineDetailsDTO getDetailGuideLineIdByGuidelineIdAndAgeDay(Long guideLineId, Integer shrimpAgeDay)
    {
        //Get DetailGuidelineId
        final Query detailGuidelineQuery =
            entityManager.createNativeQuery(String.format("select *\n" +
                "FROM tb_guideline_details AS tbl\n" +
                "WHERE tbl.tb_guideline_id = :tbGuideLineId\n" +
                "AND tbl.age_day_start <= :ageDay\n" +
                "AND tbl.age_day_end >= :ageDay\n"), TBGuidelineDetails.class);
        detailGuidelineQuery.setParameter("tbGuideLineId", guideLineId);
        detailGuidelineQuery.setParameter("ageDay", shrimpAgeDay);
        List<TBGuidelineDetailsDTO> lstGuidelineDetailsDto = tbGuidelineDetailsMapper.toDto(detailGuidelineQuery.getResultList());

        if (lstGuidelineDetailsDto != null && lstGuidelineDetailsDto.size() > 0)
        {
            return lstGuidelineDetailsDto.get(0);
        }
        return null;
    }

    /**
     * Returns the first limit row for the guideline detail and parameter pair, or null when none
     * is defined.
     */
    private TBLimitsDTO getLimitByDetailGuidelineIdAndEnvParamId(Long detailGuideLineId,  Long environmentalParameterId)
    {
        //Get limit
        final Query limitsQuery =
            entityManager.createNativeQuery(String.format("select *\n" +
                "FROM tb_limits AS tbl\n" +
                "WHERE tbl.tb_guideline_details_id = :guideLineDetailId\n" +
                "AND tbl.tb_environmental_parameter_id = :environmentalParameterId"), TBLimits.class);

        limitsQuery.setParameter("guideLineDetailId", detailGuideLineId);
        limitsQuery.setParameter("environmentalParameterId", environmentalParameterId);
        List<TBLimitsDTO> lstLimitsDTO = tbLimitsMapper.toDto(limitsQuery.getResultList());
        if (lstLimitsDTO != null && lstLimitsDTO.size() > 0)
        {
            return lstLimitsDTO.get(0);
        }
        return null;
    }

    /**
     * Returns true when the value breaks a limit, with both bounds inclusive. For bounds 7.5–8.5,
     * a value of 8.5 gives false and 8.6 gives true. With only an upper bound of 30, a value of 31
     * gives true. With only a lower bound, values below it give true. With neither bound set, the
     * result is false.
     */
    private Boolean isCheckLimit(TBLimitsDTO limitsDTO, Double indexValue)
    {
        if(limitsDTO.getLowerLimit() != null && limitsDTO.getUpperLimit() != null)
        {
            log.info("lower limit:"+ limitsDTO.getLowerLimit());
            log.info("upper limit:"+ limitsDTO.getUpperLimit());
            if(indexValue >= limitsDTO.getLowerLimit() &&
                 indexValue <= limitsDTO.getUpperLimit())
            {
                log.info("is check limit is false1");
                return false;
            }
            log.info("is check limit is true1");
            return true;
        }
        else if(limitsDTO.getLowerLimit() == null && limitsDTO.getUpperLimit() != null){
            if(indexValue <= limitsDTO.getUpperLimit())
            {
                log.info("is check limit is false2");
                return false;
            }
            log.info("is check limit is true2");
            return true;
        }
        else if(limitsDTO.getLowerLimit() != null && limitsDTO.getUpperLimit() == null){
            if(indexValue >= limitsDTO.getLowerLimit())
            {
                log.info("is check limit is false3");
                return false;
            }
            log.info("is check limit is true3");
            return true;
        }
        log.info("is check limit is false4");
        return false;
    }

    /**
     * Empty when the activity does not exist. Otherwise the activity's crop, date, media,
     * description and creator name are copied, and every environment update linked to the activity
     * is attached through findByCriteria.
     */
    public Optional<ActivityEnvironmentUpdateDTO> getEnvironmentUpdateActivity(final Long activityId){
        final Optional<TBActivityDTO> tbActivityDTOOptional = tBActivityService.findOne(activityId);
        if(!tbActivityDTOOptional.isPresent()){
            return Optional.empty();
        }
        TBEnvironmentUpdateCriteria criteria = new TBEnvironmentUpdateCriteria();
        LongFilter activityIdFilter = new LongFilter();
        activityIdFilter.setEquals(activityId);
        criteria.setTbActivityId(activityIdFilter);

        final TBActivityDTO tbActivityDTO = tbActivityDTOOptional.get();
        final ActivityEnvironmentUpdateDTO envDTO = new ActivityEnvironmentUpdateDTO();
        envDTO.setCropId(tbActivityDTO.getCropId());
        envDTO.setExecuteDate(tbActivityDTO.getExecuteDate());
        envDTO.setMedia(tbActivityDTO.getMedia());
        envDTO.setDescription(tbActivityDTO.getDescription());
        envDTO.setExecuteBy(tbActivityDTO.getCreatedByName());
        envDTO.setEnvironmentUpdates(this.findByCriteria(criteria));
        return Optional.of(envDTO);
    }

    /**
     * Loads all users unpaged and filters them in memory. Because Objects.equals is used, a null
     * customer id matches users whose customer id is also null.
     */
    private List<UserDTO> getListUserByCustomerId(final Pageable  pageable, Long customerId){
        final List<UserDTO> userDTOs = userService.getAllUsers(Pageable.unpaged()).getContent();
        final List<UserDTO> userDTOByCustomers = new ArrayList<>();

        for (UserDTO userDTO :userDTOs
        ) {
            if(Objects.equals(userDTO.getCustomerId(), customerId)){
                userDTOByCustomers.add(userDTO);
            }
        }
        return userDTOByCustomers;
    }

    private List<NotificationEnvAutoDTO> getNotificationEnvAutoDTOs(){
        final  List<NotificationEnvAutoDTO> notificationEnvAutoDTOs = new ArrayList<>();
        // Keeps updates whose activity has a crop with a guideline and a parameter, has no
        // description, has never been modified, and whose reading is out of limits. One update is
        // kept per activity id, and the result is grouped by the id of the crop's entity.
        final  Map<Long, List<TBEnvironmentUpdate>> lst = tBEnvironmentUpdateRepository.findAll().stream()
            .filter(item -> item.getTbActivity() != null
                && item.getTbActivity().getCrop() != null
                && item.getTbActivity().getCrop().getTbGuideline() != null
                && item.getTbEnvironmentalParameter() != null
                && item.getTbActivity().getDescription() == null
                && item.getTbActivity().getModifiedDate() == null
                && getStatusEnvironmentUpdatesDisplay(item.getTbActivity().getCrop().getTbGuideline().getId(),item.getIndex(),item.getTbActivity().getAgeDay(),item.getTbEnvironmentalParameter().getId())
                )
            .filter(distinctByKey(pr -> Arrays.asList(pr.getTbActivity().getId())))
            .collect(Collectors.groupingBy(item -> item.getTbActivity().getCrop().getTbEntity().getId()));

        return notificationEnvAutoDTOs;
    }

    /**
     * For each group, one crop of the entity supplies the ids and the crop type for the message. A
     * message is built only when the group has activity ids and the entity has at least one crop.
     * It is sent to every user of the entity's customer that has a push token.
     */
    @Transactional
    public void sendNotificationEnvAuto( final List<NotificationEnvAutoDTO> notificationEnvAutoDTOs,final Pageable pageable){
        for (NotificationEnvAutoDTO notificationEnvAutoDTO: notificationEnvAutoDTOs
             ) {
            // get() assumes the entity id refers to an existing entity.
            final TBEntityDTO tBEntityDTO = tBEntityService.findOne(notificationEnvAutoDTO.getTbEntityId()).get();

            TBCropCriteria criteria = new TBCropCriteria();
            LongFilter tBEntityIdFilter = new LongFilter();
            tBEntityIdFilter.setEquals(tBEntityDTO.getId());
            criteria.setNetHouseId(tBEntityIdFilter);
            // Crops are matched by net house id equal to the entity id. Only the first crop on the
            // requested page is used.
            Page<TBCropDTO> page = tBCropQueryService.findByCriteria(criteria, pageable);
            if(notificationEnvAutoDTO.getActivityIds().size() > 0  && page.getContent().size() > 0)
            {
                final TBCropDTO tbCropDTO = page.getContent().get(0);
                List<UserDTO> userDTOs = this.getListUserByCustomerId(pageable,tBEntityDTO.getTbCustomerId());
                String titleContentEnv = "";
                if(notificationEnvAutoDTO.getActivityIds().size() == 1 )
                {
                    TBActivityDTO tbActivityDTO = tBActivityService.findOne(notificationEnvAutoDTO.getActivityIds().get(0)).get();
                    TBEnvironmentUpdateCriteria envUpdateCriteria = new TBEnvironmentUpdateCriteria();
                    LongFilter activityIdFilter = new LongFilter();
                    activityIdFilter.setEquals(tbActivityDTO.getId());
                    envUpdateCriteria.setTbActivityId(activityIdFilter);
                    List<TBEnvironmentUpdateDTO> tbEnvironmentUpdateDTOS = this.findByCriteria(envUpdateCriteria);
                    // With a single activity, the text lists the descriptions of all the
                    // parameters recorded in that activity, not only those out of limits.
                    titleContentEnv = "Thông số";
                    for (TBEnvironmentUpdateDTO tbEnvironmentUpdateDTO: tbEnvironmentUpdateDTOS
                    ) {
                        TBEnvironmentalParameterDTO tbEnvironmentalParameterDTO = tBEnvironmentalParameterService.findOne(tbEnvironmentUpdateDTO.getTbEnvironmentalId()).get();
                        titleContentEnv += " " + tbEnvironmentalParameterDTO.getDescription();
                    }
                    String tbCropType = "";
                    Optional<TBCropTypeDTO> cropType = tbCropTypeService.findOne(tbCropDTO.getTbCropTypeId());
                    if(cropType.isPresent()){
                        tbCropType = cropType.get().getName();
                    }
                    // For example, parameters described as A and B on an entity named House 1 with
                    // crop type T produce "Thông số A B trên House 1(T) vượt ngưỡng." The crop
                    // type part is empty when the type is not found.
                    titleContentEnv += " trên " + tBEntityDTO.getName() + "(" + tbCropType + ") vượt ngưỡng.";
                }else{
                    // With several activities only their count is given, so 3 ids produce "3
                    // activities trên House 1 vượt ngưỡng."
                    titleContentEnv = notificationEnvAutoDTO.getActivityIds().size() + " activities trên "+ tBEntityDTO.getName() +" vượt ngưỡng.";
                }

                for (UserDTO userDTO :userDTOs
                ) {
                    // Users with a null or empty push token are skipped, because the request is
                    // addressed by that token.
                    if(userDTO.getFcmToken() != null && ! userDTO.getFcmToken().isEmpty()){

                        // The request carries the fixed title, the built text, the user's token,
                        // the type tag ENV_UPDATE, and the user, entity, crop and crop type ids.
                        final  PushNotificationRequest request = new PushNotificationRequest("Cập nhật thông số môi trường", titleContentEnv, userDTO.getFcmToken(),
                            "ENV_UPDATE", userDTO.getId(),tBEntityDTO.getId(),tbCropDTO.getId(), tbCropDTO.getTbCropTypeId());

                        if(isTestSendNotification == 0){
                            pushNotificationService.sendPushNotificationToToken(request);
                        }
                        else {
                            log.info("----Send notification----- :" + titleContentEnv + " to "+ userDTO.getFullName());
                        }
                    }
                }
            }
        }
    }

}
