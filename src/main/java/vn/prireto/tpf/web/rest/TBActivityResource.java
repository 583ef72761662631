package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ResourceLoader;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.service.TBActivityQueryService;
import vn.prireto.tpf.service.TBActivityService;
import vn.prireto.tpf.service.TBActivityTypeService;
import vn.prireto.tpf.service.TBBlockDetailsService;
import vn.prireto.tpf.service.TBCropQueryService;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.TBEnvironmentUpdateQueryService;
import vn.prireto.tpf.service.TBNurseryDetailsQueryService;
import vn.prireto.tpf.service.TBNurseryDetailsService;
import vn.prireto.tpf.service.TBObjectParameterQueryService;
import vn.prireto.tpf.service.TBObjectUpdateQueryService;
import vn.prireto.tpf.service.TBObjectUpdateService;
import vn.prireto.tpf.service.TBStockUpdateQueryService;
import vn.prireto.tpf.service.TBStockUpdateService;
import vn.prireto.tpf.service.TBSuppliesInWarehouseQueryService;
import vn.prireto.tpf.service.TBSuppliesInWarehouseService;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsQueryService;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ActivityEnvironmentUpdateDTO;
import vn.prireto.tpf.service.dto.TBActivityCriteria;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDropDownDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBCommonActivityDTO;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBNurseryDetailsCriteria;
import vn.prireto.tpf.service.dto.TBNurseryDetailsDTO;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;
import vn.prireto.tpf.service.dto.TBObjectUpdateCriteria;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.dto.TBStockUpdateCriteria;
import vn.prireto.tpf.service.dto.TBStockUpdateDTO;
import vn.prireto.tpf.service.dto.TBSuppliesInWarehouseDTO;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.errors.ForbiddenException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * Spring MVC controller whose mappings are all relative to /api; constructor injection fills every
 * field, and all fields are final except resourceLoader, which is also assigned only in the
 * constructor.
 */
@RestController
@RequestMapping("/api")
public class TBActivityResource {

    private final Logger log = LoggerFactory.getLogger(TBActivityResource.class);

    /**
     * Entity key passed to every BadRequestAlertException and HeaderUtil alert in this controller,
     * so error and success messages from all endpoints here share this name.
     */
    private static final String ENTITY_NAME = "tBActivity";

    /**
     * Used by the plain CRUD endpoints, by createCommonActivity and updateCommonActivity, and for
     * the final activity delete in deleteCommonActivity; tbActivityService below has the same type
     * and serves the lookups in getDetailCommonActivity and deleteCommonActivity.
     */
    private final TBActivityService tBActivityService;

    private final TBObjectUpdateService tbObjectUpdateService;

    private final TBActivityQueryService tBActivityQueryService;

    private final TBNurseryDetailsService tbNurseryDetailsService;

    private final TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService;

    private final TBStockUpdateService tbStockUpdateService;

    /**
     * Provides the environment-update view of an activity, including its crop id; used by
     * getEnvironmentUpdateActivity and to fill the environment data in getDetailCommonActivity.
     */
    private final TBEnvironmentUpdateQueryService tBEnvironmentUpdateQueryService;

    /**
     * Answers whether the current user may act on a given crop id; the environment endpoint and
     * every common activity endpoint call it before returning or changing data.
     */
    private final UserRoleUtil userRoleUtil;

    private ResourceLoader resourceLoader;

    /**
     * Parses the JSON text sent in the tbCommonActivityDTO request part into a
     * TBCommonActivityDTO.
     */
    private final ObjectMapper objectMapper;

    private final TBCropQueryService tBCropQueryService;

    private final TBActivityTypeService tbActivityTypeService;

    private final UserService userService;

    private final TBNurseryDetailsQueryService tbNurseryDetailsQueryService;

    private final TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService;

    private final TBObjectUpdateQueryService tbObjectUpdateQueryService;

    private final TBActivityService tbActivityService;

    private final TBObjectParameterQueryService tbObjectParameterQueryService;

    private final TBCropService tbCropService;

    private final TBStockUpdateQueryService tbStockUpdateQueryService;

    private final TBSuppliesInWarehouseService tbSuppliesInWarehouseService;

    private final TBSuppliesInWarehouseQueryService tbSuppliesInWarehouseQueryService;

    private final TBBlockDetailsService tbBlockDetailsService;

    /**
     * Receives every collaborator through constructor injection and stores each one in the field
     * with the same name.
     */
    public TBActivityResource(TBActivityService tBActivityService, TBObjectUpdateService tbObjectUpdateService, TBActivityQueryService tBActivityQueryService, TBNurseryDetailsService tbNurseryDetailsService, TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService, TBStockUpdateService tbStockUpdateService, TBEnvironmentUpdateQueryService tBEnvironmentUpdateQueryService, UserRoleUtil userRoleUtil, ResourceLoader resourceLoader, ObjectMapper objectMapper, TBCropQueryService tBCropQueryService, TBActivityTypeService tbActivityTypeService, UserService userService, TBNurseryDetailsQueryService tbNurseryDetailsQueryService, TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService, TBObjectUpdateQueryService tbObjectUpdateQueryService, TBActivityService tbActivityService, TBObjectParameterQueryService tbObjectParameterQueryService, TBCropService tbCropService, TBStockUpdateQueryService tbStockUpdateQueryService, TBSuppliesInWarehouseService tbSuppliesInWarehouseService, TBSuppliesInWarehouseQueryService tbSuppliesInWarehouseQueryService, TBBlockDetailsService tbBlockDetailsService) {
        this.tBActivityService = tBActivityService;
        this.tbObjectUpdateService = tbObjectUpdateService;
        this.tBActivityQueryService = tBActivityQueryService;
        this.tbNurseryDetailsService = tbNurseryDetailsService;
        this.tbSuppliesUsingDetailsService = tbSuppliesUsingDetailsService;
        this.tbStockUpdateService = tbStockUpdateService;
        this.tBEnvironmentUpdateQueryService = tBEnvironmentUpdateQueryService;
        this.userRoleUtil = userRoleUtil;
        this.resourceLoader = resourceLoader;
        this.objectMapper = objectMapper;
        this.tBCropQueryService = tBCropQueryService;
        this.tbActivityTypeService = tbActivityTypeService;
        this.userService = userService;
        this.tbNurseryDetailsQueryService = tbNurseryDetailsQueryService;
        this.tbSuppliesUsingDetailsQueryService = tbSuppliesUsingDetailsQueryService;
        this.tbObjectUpdateQueryService = tbObjectUpdateQueryService;
        this.tbActivityService = tbActivityService;
        this.tbObjectParameterQueryService = tbObjectParameterQueryService;
        this.tbCropService = tbCropService;
        this.tbStockUpdateQueryService = tbStockUpdateQueryService;
        this.tbSuppliesInWarehouseService = tbSuppliesInWarehouseService;
        this.tbSuppliesInWarehouseQueryService = tbSuppliesInWarehouseQueryService;
        this.tbBlockDetailsService = tbBlockDetailsService;
    }

    /**
     * POST  /tb-activities : Create a new tBActivity.
     *
     * @param tBActivityDTO the tBActivityDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBActivityDTO, or with status 400 (Bad Request) if the tBActivity has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-activities")
    @Timed
    public ResponseEntity<TBActivityDTO> createTBActivity(@RequestBody TBActivityDTO tBActivityDTO) throws URISyntaxException {
        log.debug("REST request to save TBActivity : {}", tBActivityDTO);
        // This endpoint only creates, so a body that already carries an id is refused with the
        // idexists key; the check runs before any write, so nothing is saved on rejection.
        if (tBActivityDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBActivity cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBActivityDTO result = tBActivityService.save(tBActivityDTO);
        // The Location header and the creation alert both use the id from the DTO returned by
        // save, not from the request body.
        return ResponseEntity.created(new URI("/api/tb-activities/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-activities : Updates an existing tBActivity.
     *
     * @param tBActivityDTO the tBActivityDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBActivityDTO,
     * or with status 400 (Bad Request) if the tBActivityDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-activities")
    @Timed
    public ResponseEntity<TBActivityDTO> updateTBActivity(@RequestBody TBActivityDTO tBActivityDTO) throws URISyntaxException {
        log.debug("REST request to update TBActivity : {}", tBActivityDTO);
        // Update needs the id of the record to change, so a body without one is refused with the
        // idnull key before any write.
        if (tBActivityDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBActivityDTO result = tBActivityService.save(tBActivityDTO);
        // The update alert header takes its id from the request body, not from result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBActivityDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-activities : get all the tBActivities.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBActivities in body
     */
    @GetMapping("/tb-activities")
    @Timed
    public ResponseEntity<List<TBActivityDTO>> getAllTBActivities(TBActivityCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBActivities by criteria: {}", criteria);
        // Criteria fields bound from query parameters filter the rows, and pageable sets page,
        // size and sort. Paging information goes into the headers, and the body holds only the
        // current page's content.
        Page<TBActivityDTO> page = tBActivityQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-activities");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-activities/count : count all the tBActivities.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-activities/count")
    @Timed
    public ResponseEntity<Long> countTBActivities(TBActivityCriteria criteria) {
        log.debug("REST request to count TBActivities by criteria: {}", criteria);
        // Uses the same criteria binding as the list endpoint, so the same query string returns
        // the number of rows that endpoint would list across all its pages.
        return ResponseEntity.ok().body(tBActivityQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-activities/:id : get the "id" tBActivity.
     *
     * @param id the id of the tBActivityDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBActivityDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-activities/{id}")
    @Timed
    public ResponseEntity<TBActivityDTO> getTBActivity(@PathVariable Long id) {
        log.debug("REST request to get TBActivity : {}", id);
        Optional<TBActivityDTO> tBActivityDTO = tBActivityService.findOne(id);
        // wrapOrNotFound returns 200 with the DTO as body when the Optional holds a value and 404
        // when it is empty.
        return ResponseUtil.wrapOrNotFound(tBActivityDTO);
    }

    /**
     * GET  /activity-environment-update/:id : get the "id" activity.
     *
     * @param id the id of the activity to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the activity, or with status 404 (Not Found)
     */
    @GetMapping("/activity-environment-update/{id}")
    @Timed
    public ResponseEntity<ActivityEnvironmentUpdateDTO> getEnvironmentUpdateActivity(@PathVariable Long id) {
        log.debug("REST request to get EnvironmentUpdateActivity : {}", id);
        Optional<ActivityEnvironmentUpdateDTO> activityEnvironmentUpdateDTO = tBEnvironmentUpdateQueryService.getEnvironmentUpdateActivity(id);
        // The activity is read first because the permission decision needs its crop id. If the
        // user has access to that crop, the Optional goes to wrapOrNotFound to build the response.
        if(userRoleUtil.currentUserHasPermissionByCropId(activityEnvironmentUpdateDTO.get().getCropId())) {
            return ResponseUtil.wrapOrNotFound(activityEnvironmentUpdateDTO);
        }
        // A user without access to the crop gets a bad request alert with code 1018, the same code
        // used by every crop permission failure in this controller.
        throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
    }

    /**
     * DELETE  /tb-activities/:id : delete the "id" tBActivity.
     *
     * @param id the id of the tBActivityDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-activities/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBActivity(@PathVariable Long id) {
        log.debug("REST request to delete TBActivity : {}", id);
        // Deletes only the activity row; deleteCommonActivity below is the endpoint that also
        // removes child records and restores stock.
        tBActivityService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-activities?query=:query : search for the tBActivity corresponding
     * to the query.
     *
     * @param query the query of the tBActivity search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-activities")
    @Timed
    public ResponseEntity<List<TBActivityDTO>> searchTBActivities(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBActivities for query {}", query);
        // The search runs in the service. The query is also passed to the header builder, so the
        // generated page links carry the same search.
        Page<TBActivityDTO> page = tBActivityService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-activities");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    private TBCommonActivityDTO parseTBCommonActivityDTOFromJsonString(String data_request) {
            // Any exception from readValue, such as malformed JSON, is reported as a bad request
            // alert with code 1047 instead of propagating the parser's exception.
            try {
                TBCommonActivityDTO data = objectMapper.readValue(data_request, TBCommonActivityDTO.class);
                return data;
            } catch (Exception e) {
                throw new BadRequestAlertException("1047", ENTITY_NAME, "1047");
            }
    }

    @PostMapping("/create-common-activity/{activityTypeName}")
    @Transactional(readOnly = false)
    public ResponseEntity<Long> createCommonActivity(@PathVariable String activityTypeName, @RequestParam("tbCommonActivityDTO") String strTBCommonActivityDTO, @RequestParam("images") final MultipartFile[] images)  throws URISyntaxException {
        // Resolves the logged-in user, whose id is recorded below as createdById.
        UserDTO userDTO = userService.getCurrentUserDTO().get();
        TBCommonActivityDTO tbCommonActivityDTO = parseTBCommonActivityDTOFromJsonString(strTBCommonActivityDTO);
        // Permission is checked against the crop named in the request before any other lookup or
        // write, so an activity cannot be attached to a crop outside the user's access.
        if(!userRoleUtil.currentUserHasPermissionByCropId(tbCommonActivityDTO.getTbCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        // The path segment must equal the name of the type referenced by tbActivityTypeId. For
        // example, a call to /create-common-activity/ACTIVE_TYPE_PLANTING whose body points to a
        // type with another name ends in ForbiddenException.
        TBActivityTypeDTO tbActivityTypeDTO = tbActivityTypeService.findOne(tbCommonActivityDTO.getTbActivityTypeId()).get();
        if(!tbActivityTypeDTO.getName().equals(activityTypeName)) {
            throw new ForbiddenException();
        }

        // Builds a fresh DTO from the request and copies only the fields set below, so the new
        // activity has no id taken from the request.
        TBActivityDTO tbActivityDTO = new TBActivityDTO();
        tbActivityDTO.setActivityTypeId(tbCommonActivityDTO.getTbActivityTypeId());
        tbActivityDTO.setCropId(tbCommonActivityDTO.getTbCropId());
        // The execute date defaults to the current instant and is replaced when the request
        // supplies one.
        tbActivityDTO.setExecuteDate(Instant.now());
        if (tbCommonActivityDTO.getExecuteDate() != null)
            tbActivityDTO.setExecuteDate(tbCommonActivityDTO.getExecuteDate());
        tbActivityDTO.setTotalCost(tbCommonActivityDTO.getTotalCost());
        tbActivityDTO.setExternalTable(tbCommonActivityDTO.getExternalTable());
        tbActivityDTO.setDescription(tbCommonActivityDTO.getDescription());
        tbActivityDTO.setCreatedDate(Instant.now());
        tbActivityDTO.setCreatedById(userDTO.getUserId());
        // Age in days is computed from the crop and the final execute date, so it must come after
        // the default and override above.
        Integer ageDay = tBCropQueryService.getAgeDayByCropID(tbCommonActivityDTO.getTbCropId(), tbActivityDTO.getExecuteDate());
        tbActivityDTO.setAgeDay(ageDay);

        // Passes the images and the type name to the query service and continues with the DTO it
        // returns, so anything that call sets on the DTO is part of what gets saved next.
        tbActivityDTO = tBActivityQueryService.saveUploadedFiles(tbActivityDTO, images, tbActivityTypeDTO.getName());
        // Must run before the save on the next line. The check looks for existing activities of
        // this type on the crop, and once the new activity is stored it would find that activity
        // and return false.
        boolean isFirstPlantingOrNursery = checkExistedPlantingAndNursery(tbCommonActivityDTO.getTbCropId(), activityTypeName);
        TBActivityDTO result = tBActivityService.save(tbActivityDTO);

        // On the first nursery or planting activity of the crop, the crop's start date becomes the
        // creation instant of the saved activity, not its execute date.
        if(isFirstPlantingOrNursery){
            TBCropDTO currentCropDTO = tbCropService.findOne(tbCommonActivityDTO.getTbCropId()).get();
            currentCropDTO.setStartDate(result.getCreatedDate());
            tbCropService.save(currentCropDTO);
        }

        // set status = finished
        if(tbActivityTypeDTO.getName().equals(Constants.ACTIVE_TYPE_END)) {
            // For the end activity type, the crop is reloaded, set to STATUS_FINISHED and given
            // the current instant as end date. This runs for every end activity created, so a
            // later one moves the end date forward.
            TBCropDTO tbCropDto = tbCropService.findOne(tbCommonActivityDTO.getTbCropId()).get();
            tbCropDto.setStatus(Constants.ENUM_CROP_STATUS.STATUS_FINISHED.name());
            tbCropDto.setEndDate(Instant.now());
            tbCropService.save(tbCropDto);
        }

        // Object updates from the request are saved as sent, each linked to the new activity id; a
        // null or empty list skips the loop.
        if(tbCommonActivityDTO.getTbObjectUpdateDTOList()!=null && tbCommonActivityDTO.getTbObjectUpdateDTOList().size()>0){
            for(TBObjectUpdateDTO objectUpdateDTO: tbCommonActivityDTO.getTbObjectUpdateDTOList()){
                objectUpdateDTO.setTbActivityId(result.getId());
                tbObjectUpdateService.save(objectUpdateDTO);
            }
        }
        // Nursery detail rows are linked to the new activity id and saved in the same way.
        if(tbCommonActivityDTO.getTbNurseryDetailsDTOList()!=null && tbCommonActivityDTO.getTbNurseryDetailsDTOList().size()>0){
            for(TBNurseryDetailsDTO tbNurseryDetailsDTO: tbCommonActivityDTO.getTbNurseryDetailsDTOList()){
                tbNurseryDetailsDTO.setTbActivityId(result.getId());
                tbNurseryDetailsService.save(tbNurseryDetailsDTO);
            }
        }
        // Each supplies usage row is an export from a warehouse item, drawn against a
        // block-details record. The usage row is saved, an EXPORT stock record is written with the
        // same quantity, and both the block quantity and the warehouse quantity are reduced by it.
        if(tbCommonActivityDTO.getTbSuppliesUsingDetailsDTOs()!=null && tbCommonActivityDTO.getTbSuppliesUsingDetailsDTOs().size()>0){
            for(TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO: tbCommonActivityDTO.getTbSuppliesUsingDetailsDTOs()){
                // The warehouse record is loaded at the start of each iteration, before that
                // iteration's writes; its quantity is decremented at the end of the same
                // iteration.
                TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO = tbSuppliesInWarehouseService.findOne(tbSuppliesUsingDetailsDTO.getTbSuppliesInWarehouseId()).get();
                tbSuppliesUsingDetailsDTO.setTbActivityId(result.getId());
                tbSuppliesUsingDetailsService.save(tbSuppliesUsingDetailsDTO);
                // stock update
                TBStockUpdateDTO tbStockUpdateDTO = new TBStockUpdateDTO();
                // The stock record links the warehouse item, the block details and the activity.
                // updateCommonActivity and deleteCommonActivity later query these records by
                // activity id to reverse this export.
                tbStockUpdateDTO.setUpdateDate(Instant.now());
                tbStockUpdateDTO.setAction(Constants.STOCK_UPDATE_ACTION.EXPORT.getValue());
                tbStockUpdateDTO.setQuantity(tbSuppliesUsingDetailsDTO.getQuantity());
                tbStockUpdateDTO.setTbSuppliesInWarehouseId(tbSuppliesInWarehouseDTO.getId());
                tbStockUpdateDTO.setTbBlockDetailsId(tbSuppliesUsingDetailsDTO.getTbBlockDetailsId());
                tbStockUpdateDTO.setTbActivityId(result.getId());
                tbStockUpdateService.save(tbStockUpdateDTO);
                // update quantity in block details
                TBBlockDetailsDTO tbBlockDetailsDTO = tbBlockDetailsService.findOne(tbSuppliesUsingDetailsDTO.getTbBlockDetailsId()).get();
                // Worked example: a block quantity of 10 with a usage of 4 leaves 6. A usage of 12
                // gives -2, which throws code 1059 and, through the transaction, undoes every
                // write of this request.
                Double exportBlockDetailsQuantity = tbBlockDetailsDTO.getQuantity() - tbStockUpdateDTO.getQuantity();
                if(exportBlockDetailsQuantity < 0)
                    throw new BadRequestAlertException("1059", ENTITY_NAME, "1059");
                tbBlockDetailsDTO.setQuantity(exportBlockDetailsQuantity);
                tbBlockDetailsService.save(tbBlockDetailsDTO);
                // update quantity in warehouse
                Double exportSuppliesInWarehouseQuantity = tbSuppliesInWarehouseDTO.getQuantity() - tbStockUpdateDTO.getQuantity();
                if(exportSuppliesInWarehouseQuantity < 0)
                    throw new BadRequestAlertException("1060", ENTITY_NAME, "1060");
                tbSuppliesInWarehouseDTO.setQuantity(exportSuppliesInWarehouseQuantity);
                tbSuppliesInWarehouseService.save(tbSuppliesInWarehouseDTO);
            }
        }

        // Responds with 200 and only the id of the saved activity, not 201 with a Location header.
        return ResponseEntity.ok().body(result.getId());
    }

    // true when the activity is a nursery/planting activity matching the crop type and the crop has none of that type yet
    private boolean checkExistedPlantingAndNursery(Long cropId, String activityTypeName){
        // The crop is loaded to read its crop type id, which decides below which of the two type
        // names can count as a first activity.
        TBCropDTO tbCropDTO = tbCropService.findOne(cropId).get();
        // Any activity type name other than the two literal names returns false before the
        // activity query runs.
        if(!(activityTypeName.equals("ACTIVE_TYPE_NURSERY") || activityTypeName.equals("ACTIVE_TYPE_PLANTING")))
            return false;
        TBActivityCriteria criteria = new TBActivityCriteria();
        LongFilter cropFilter = new LongFilter();
        cropFilter.setEquals(cropId);
        criteria.setCropId(cropFilter);
        // Fetches every activity of the crop, unpaged, and filters by type name in memory below.
        List<TBActivityDTO> allActivities = tBActivityQueryService.findByCriteria(criteria);
        // Worked example: on a crop with type id 1, ACTIVE_TYPE_NURSERY is checked against
        // existing activities while ACTIVE_TYPE_PLANTING returns false. On type id 2 the pairing
        // is reversed, and any other crop type id returns false for both names.
        if(tbCropDTO.getTbCropTypeId() == 1l && activityTypeName.equals("ACTIVE_TYPE_NURSERY") || tbCropDTO.getTbCropTypeId() == 2l && activityTypeName.equals("ACTIVE_TYPE_PLANTING")){
            allActivities = allActivities.stream().filter(activity -> activityTypeName.equals(activity.getActivityTypeName())).collect(Collectors.toList());
            // Returns true only when no stored activity on the crop has the same type name; a
            // single match leaves the crop's start date unchanged.
            return !(allActivities.size() > 0);
        }
        else return false;
    }

    /**
     * Reads one activity and gathers its children, each queried by activity id, into a
     * TBCommonActivityDTO. The crop permission check and the type-name check both run before any
     * child query.
     */
    @GetMapping("/get-detail-common-activity/{activityTypeName}/{tbActivityId}")
    public ResponseEntity<TBCommonActivityDTO> getDetailCommonActivity(@PathVariable String activityTypeName, @PathVariable Long tbActivityId) throws URISyntaxException {
        TBCommonActivityDTO tbCommonActivityDTO = new TBCommonActivityDTO();
        TBActivityDTO tbActivityDTO = tbActivityService.findOne(tbActivityId).get();
        // Access is decided by the stored activity's crop, so the path values cannot widen access.
        if(!userRoleUtil.currentUserHasPermissionByCropId(tbActivityDTO.getCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        // The type is looked up from the stored activityTypeId and must match the path name, as in
        // the create endpoint.
        TBActivityTypeDTO tbActivityTypeDTO = tbActivityTypeService.findOne(tbActivityDTO.getActivityTypeId()).get();
        if(!tbActivityTypeDTO.getName().equals(activityTypeName)) {
            throw new ForbiddenException();
        }
        //Set common data
        tbCommonActivityDTO.setId(tbActivityId);
        tbCommonActivityDTO.setTbActivityTypeId(tbActivityDTO.getActivityTypeId());
        tbCommonActivityDTO.setTbCropId(tbActivityDTO.getCropId());
        tbCommonActivityDTO.setTotalCost(tbActivityDTO.getTotalCost());
        tbCommonActivityDTO.setMedia(tbActivityDTO.getMedia());
        tbCommonActivityDTO.setExecuteDate(tbActivityDTO.getExecuteDate());
        tbCommonActivityDTO.setExternalTable(tbActivityDTO.getExternalTable());
        tbCommonActivityDTO.setDescription(tbActivityDTO.getDescription());
        // executeBy is filled with the creator's name from the stored activity's createdByName.
        tbCommonActivityDTO.setExecuteBy(tbActivityDTO.getCreatedByName());
        //Set nursery data
        TBNurseryDetailsCriteria tbNurseryDetailsCriteria = new TBNurseryDetailsCriteria();
        // One LongFilter equal to the activity id is shared by the nursery, supplies and object
        // update criteria. It is not modified afterwards, so all three queries filter on the same
        // id.
        LongFilter activityFilter = new LongFilter();
        activityFilter.setEquals(tbActivityId);
        tbNurseryDetailsCriteria.setTbActivityId(activityFilter);
        List<TBNurseryDetailsDTO> tbNurseryDetailsDTOs = tbNurseryDetailsQueryService.findByCriteria(tbNurseryDetailsCriteria);
        tbCommonActivityDTO.setTbNurseryDetailsDTOList(tbNurseryDetailsDTOs);
        //Set supplies
        TBSuppliesUsingDetailsCriteria tbSuppliesUsingDetailsCriteria = new TBSuppliesUsingDetailsCriteria();
        tbSuppliesUsingDetailsCriteria.setTbActivityId(activityFilter);
        List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(tbSuppliesUsingDetailsCriteria);
        tbCommonActivityDTO.setTbSuppliesUsingDetailsDTOs(tbSuppliesUsingDetailsDTOs);
        //Set environment data
        ActivityEnvironmentUpdateDTO activityEnvironmentUpdateDTO = tBEnvironmentUpdateQueryService.getEnvironmentUpdateActivity(tbActivityId).get();
        tbCommonActivityDTO.setTbEnvironmentUpdateDTOList(activityEnvironmentUpdateDTO.getEnvironmentUpdates());
        //Set object updates with their drop-down data
        TBObjectUpdateCriteria tbObjectUpdateCriteria = new TBObjectUpdateCriteria();
        tbObjectUpdateCriteria.setTbActivityId(activityFilter);
        List<TBObjectUpdateDTO> finalTBObjectUpdateDTOs = new ArrayList<>();
        List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateQueryService.findByCriteria(tbObjectUpdateCriteria);
        // Each object update has the drop-down options of its parameter attached before it is
        // returned.
        for(TBObjectUpdateDTO tbObjectUpdateDTO : tbObjectUpdateDTOs){
            TBObjectParameterDTO tbObjectParameterDTO = tbObjectUpdateDTO.getTbObjectParameterDTO();
            List<TBActivityExtendTypeDropDownDTO> tbActivityExtendTypeDropDownDTOs;
            // The option source depends on the parameter. With a condition, rows of the external
            // table that match it are used. With only an external table, all its rows are used.
            // With neither, the list is empty, so the field is never left null.
            if(tbObjectParameterDTO.getTbActivityExtendTypeCondition() != null){
                tbActivityExtendTypeDropDownDTOs = tbObjectParameterQueryService.getDataFromTableCommon(tbObjectParameterDTO.getTbActivityExtendTypeExternalTable(), tbObjectParameterDTO.getTbActivityExtendTypeCondition());
            }else if(tbObjectParameterDTO.getTbActivityExtendTypeExternalTable() != null){
                tbActivityExtendTypeDropDownDTOs = tbObjectParameterQueryService.getAllDataFromTableCommon(tbObjectParameterDTO.getTbActivityExtendTypeExternalTable());
            }else{
                tbActivityExtendTypeDropDownDTOs = new ArrayList<>();
            }
            tbObjectParameterDTO.setTbActivityExtendTypeDropDownDTOList(tbActivityExtendTypeDropDownDTOs);
            // The parameter is set back on the update, and the update is added to a new list that
            // replaces the list in the response.
            tbObjectUpdateDTO.setTbObjectParameterDTO(tbObjectParameterDTO);
            finalTBObjectUpdateDTOs.add(tbObjectUpdateDTO);
        }
        tbCommonActivityDTO.setTbObjectUpdateDTOList(finalTBObjectUpdateDTOs);
        return ResponseEntity.ok().body(tbCommonActivityDTO);
    }

    /**
     * Rewrites an existing activity and its children in one transaction. Scalar fields are
     * overwritten from the request, and images are merged along with the request's deleted-image
     * list. Nursery details are replaced, object updates only get a new index and activity link,
     * and the previous supplies usage is reversed in stock before the new usage is exported as in
     * creation.
     */
    @PostMapping("/update-common-activity/{activityTypeName}")
    @Transactional(readOnly = false)
    public ResponseEntity<Long> updateCommonActivity(@PathVariable String activityTypeName, @RequestParam("tbCommonActivityDTO") String strTBCommonActivityDTO, @RequestParam("images") final MultipartFile[] images)  throws URISyntaxException {
        TBCommonActivityDTO tbCommonActivityDTO = parseTBCommonActivityDTOFromJsonString(strTBCommonActivityDTO);
        // The type-name check uses the type named in the request and runs before the stored
        // activity is loaded; a mismatch with the path gives ForbiddenException.
        TBActivityTypeDTO tbActivityTypeDTO = tbActivityTypeService.findOne(tbCommonActivityDTO.getTbActivityTypeId()).get();
        if(!tbActivityTypeDTO.getName().equals(activityTypeName)) {
            throw new ForbiddenException();
        }
        TBActivityDTO tbActivityDTO = tBActivityService.findOne(tbCommonActivityDTO.getId()).get();
        // The user needs access both to the crop the activity is stored on and to the crop in the
        // request, so an activity cannot be moved onto or away from a crop the user cannot access.
        if(!userRoleUtil.currentUserHasPermissionByCropId(tbActivityDTO.getCropId())
            || !userRoleUtil.currentUserHasPermissionByCropId(tbCommonActivityDTO.getTbCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        // The stored DTO is edited in place, so fields not set here, such as the creator and the
        // created date, keep their stored values.
        tbActivityDTO.setActivityTypeId(tbCommonActivityDTO.getTbActivityTypeId());
        tbActivityDTO.setCropId(tbCommonActivityDTO.getTbCropId());
        tbActivityDTO.setTotalCost(tbCommonActivityDTO.getTotalCost());
        tbActivityDTO.setMedia(tbCommonActivityDTO.getMedia());
        tbActivityDTO.setExternalTable(tbCommonActivityDTO.getExternalTable());
        tbActivityDTO.setDescription(tbCommonActivityDTO.getDescription());

        // Unlike create, a missing execute date keeps the stored one instead of defaulting to now.
        // The age in days is then recomputed from that date and the crop in the request.
        if (tbCommonActivityDTO.getExecuteDate() != null)
            tbActivityDTO.setExecuteDate(tbCommonActivityDTO.getExecuteDate());
        Integer ageDay = tBCropQueryService.getAgeDayByCropID(tbCommonActivityDTO.getTbCropId(), tbActivityDTO.getExecuteDate());
        tbActivityDTO.setAgeDay(ageDay);

        // Passes the new images and the request's deleted-image list to the query service, then
        // saves the DTO it returns.
        tbActivityDTO = tBActivityQueryService.updateUploadedFiles(tbActivityDTO, images, tbActivityTypeDTO.getName(), tbCommonActivityDTO.getDeletedImages());
        TBActivityDTO result = tBActivityService.save(tbActivityDTO);

        // set status = finished
        if(tbActivityTypeDTO.getName().equals(Constants.ACTIVE_TYPE_END)) {
            // Every update of an end-type activity marks the crop finished again and resets its
            // end date to now. The first-nursery or first-planting start date is not revisited on
            // update.
            TBCropDTO tbCropDto = tbCropService.findOne(tbCommonActivityDTO.getTbCropId()).get();
            tbCropDto.setStatus(Constants.ENUM_CROP_STATUS.STATUS_FINISHED.name());
            tbCropDto.setEndDate(Instant.now());
            tbCropService.save(tbCropDto);
        }

        // Only the ids from the request are used to find stored object updates; every other field
        // comes from the stored record.
        if(tbCommonActivityDTO.getTbObjectUpdateDTOList()!=null && tbCommonActivityDTO.getTbObjectUpdateDTOList().size()>0){
            for(TBObjectUpdateDTO objectUpdateDTO: tbCommonActivityDTO.getTbObjectUpdateDTOList()){
                TBObjectUpdateDTO updatedTBObjectUpdateDTO = tbObjectUpdateService.findOne(objectUpdateDTO.getId()).get();
                // A stored object update already linked to a different activity is refused with
                // 1018; one with no activity yet is taken over by this activity.
                if(updatedTBObjectUpdateDTO.getTbActivityId() != null && !updatedTBObjectUpdateDTO.getTbActivityId().equals(result.getId())) {
                    throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
                }
                // update index
                updatedTBObjectUpdateDTO.setIndex(objectUpdateDTO.getIndex());
                updatedTBObjectUpdateDTO.setTbActivityId(result.getId());
                tbObjectUpdateService.save(updatedTBObjectUpdateDTO);
            }
        }
        // Nursery details are replaced as a whole: all rows linked to the activity are deleted,
        // then the request list is saved again, so rows left out of the request are removed.
        TBNurseryDetailsCriteria tbNurseryDetailsCriteria = new TBNurseryDetailsCriteria();
        LongFilter activityFilter = new LongFilter();
        // Filters on the saved activity id; the same filter is reused below for the supplies usage
        // query and the stock record query.
        activityFilter.setEquals(result.getId());
        tbNurseryDetailsCriteria.setTbActivityId(activityFilter);
        List<TBNurseryDetailsDTO> tbNurseryDetailsDTOs = tbNurseryDetailsQueryService.findByCriteria(tbNurseryDetailsCriteria);
        if(tbNurseryDetailsDTOs.size()>0)
            for(TBNurseryDetailsDTO tbNurseryDetailsDTO: tbNurseryDetailsDTOs ){
                tbNurseryDetailsService.delete(tbNurseryDetailsDTO.getId());
            }
        if(tbCommonActivityDTO.getTbNurseryDetailsDTOList()!=null && tbCommonActivityDTO.getTbNurseryDetailsDTOList().size()>0){
            for(TBNurseryDetailsDTO tbNurseryDetailsDTO: tbCommonActivityDTO.getTbNurseryDetailsDTOList()){
                tbNurseryDetailsDTO.setTbActivityId(result.getId());
                tbNurseryDetailsService.save(tbNurseryDetailsDTO);
            }
        }
        TBSuppliesUsingDetailsCriteria tbSuppliesUsingDetailsCriteria = new TBSuppliesUsingDetailsCriteria();
        tbSuppliesUsingDetailsCriteria.setTbActivityId(activityFilter);
        List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(tbSuppliesUsingDetailsCriteria);
        // Old supplies usage rows are only deleted here. The stock they moved is reversed from the
        // stock records below, not from these rows.
        if(tbSuppliesUsingDetailsDTOs.size()>0)
            for(TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO: tbSuppliesUsingDetailsDTOs){
                tbSuppliesUsingDetailsService.delete(tbSuppliesUsingDetailsDTO.getId());
            }

        TBStockUpdateCriteria tbStockUpdateCriteria = new TBStockUpdateCriteria();
        tbStockUpdateCriteria.setTbActivityId(activityFilter);
        List<TBStockUpdateDTO> tbStockUpdateDTOs = tbStockUpdateQueryService.findByCriteria(tbStockUpdateCriteria);
        // Each stock record of the activity is reversed: its quantity is added back to the
        // block-details and warehouse records it names, then the record is deleted. Worked
        // example: a block at 6 after an earlier export of 4 returns to 10, so a new usage of 7
        // below leaves 3 instead of failing.
        if(tbStockUpdateDTOs.size()>0)
            for(TBStockUpdateDTO tbStockUpdateDTO: tbStockUpdateDTOs){
                // update quantity in block details
                TBBlockDetailsDTO tbBlockDetailsDTO = tbBlockDetailsService.findOne(tbStockUpdateDTO.getTbBlockDetailsId()).get();
                Double importBlockDetailsQuantity = tbBlockDetailsDTO.getQuantity() + tbStockUpdateDTO.getQuantity();
                // The restored amounts are held to the same non-negative rule, with the same
                // codes, as the export path.
                if(importBlockDetailsQuantity < 0)
                    throw new BadRequestAlertException("1059", ENTITY_NAME, "1059");
                tbBlockDetailsDTO.setQuantity(importBlockDetailsQuantity);
                tbBlockDetailsService.save(tbBlockDetailsDTO);
                // update quantity in warehouse
                TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO = tbSuppliesInWarehouseService.findOne(tbStockUpdateDTO.getTbSuppliesInWarehouseId()).get();
                Double importSuppliesInWarehouseQuantity = tbSuppliesInWarehouseDTO.getQuantity() + tbStockUpdateDTO.getQuantity();
                if(importSuppliesInWarehouseQuantity < 0)
                    throw new BadRequestAlertException("1060", ENTITY_NAME, "1060");
                tbSuppliesInWarehouseDTO.setQuantity(importSuppliesInWarehouseQuantity);
                tbSuppliesInWarehouseService.save(tbSuppliesInWarehouseDTO);
                //Delete
                tbStockUpdateService.delete(tbStockUpdateDTO.getId());
            }
        // With stock restored, the request's supplies usage is exported exactly as in
        // createCommonActivity. This must follow the restore loop, or quantities freed by the old
        // usage would not count in the negative checks.
        if(tbCommonActivityDTO.getTbSuppliesUsingDetailsDTOs()!=null && tbCommonActivityDTO.getTbSuppliesUsingDetailsDTOs().size()>0){
            for(TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO: tbCommonActivityDTO.getTbSuppliesUsingDetailsDTOs()){
                TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO = tbSuppliesInWarehouseService.findOne(tbSuppliesUsingDetailsDTO.getTbSuppliesInWarehouseId()).get();
                tbSuppliesUsingDetailsDTO.setTbActivityId(result.getId());
                tbSuppliesUsingDetailsService.save(tbSuppliesUsingDetailsDTO);
                // stock update
                TBStockUpdateDTO tbStockUpdateDTO = new TBStockUpdateDTO();
                tbStockUpdateDTO.setUpdateDate(Instant.now());
                tbStockUpdateDTO.setAction(Constants.STOCK_UPDATE_ACTION.EXPORT.getValue());
                tbStockUpdateDTO.setQuantity(tbSuppliesUsingDetailsDTO.getQuantity());
                tbStockUpdateDTO.setTbSuppliesInWarehouseId(tbSuppliesInWarehouseDTO.getId());
                tbStockUpdateDTO.setTbBlockDetailsId(tbSuppliesUsingDetailsDTO.getTbBlockDetailsId());
                tbStockUpdateDTO.setTbActivityId(result.getId());
                tbStockUpdateService.save(tbStockUpdateDTO);
                // update quantity in block details
                TBBlockDetailsDTO tbBlockDetailsDTO = tbBlockDetailsService.findOne(tbSuppliesUsingDetailsDTO.getTbBlockDetailsId()).get();
                // Continuing the example: block 10 minus a usage of 7 leaves 3. A usage of 11
                // would give -1 and roll back the whole update, including the restores above.
                Double exportBlockDetailsQuantity = tbBlockDetailsDTO.getQuantity() - tbStockUpdateDTO.getQuantity();
                if(exportBlockDetailsQuantity < 0)
                    throw new BadRequestAlertException("1059", ENTITY_NAME, "1059");
                tbBlockDetailsDTO.setQuantity(exportBlockDetailsQuantity);
                tbBlockDetailsService.save(tbBlockDetailsDTO);
                // update quantity in warehouse
                Double exportSuppliesInWarehouseQuantity = tbSuppliesInWarehouseDTO.getQuantity() - tbStockUpdateDTO.getQuantity();
                if(exportSuppliesInWarehouseQuantity < 0)
                    throw new BadRequestAlertException("1060", ENTITY_NAME, "1060");
                tbSuppliesInWarehouseDTO.setQuantity(exportSuppliesInWarehouseQuantity);
                tbSuppliesInWarehouseService.save(tbSuppliesInWarehouseDTO);
            }
        }

        // Returns 200 with the id of the saved activity.
        return ResponseEntity.ok().body(result.getId());
    }

    /**
     * Removes an activity and its linked rows in one transaction, in this order: nursery details,
     * supplies usage rows, stock records after their quantities are added back, object updates,
     * and finally the activity itself, after its children.
     */
    @DeleteMapping("/delete-common-activity/{activityTypeName}/{tbActivityId}")
    @Transactional(readOnly = false)
    public ResponseEntity<Long> deleteCommonActivity(@PathVariable String activityTypeName, @PathVariable Long tbActivityId) throws URISyntaxException {
        TBActivityDTO tbActivityDTO = tbActivityService.findOne(tbActivityId).get();
        // Here the type name comes straight from the stored activity's activityTypeName, and this
        // check runs before the crop permission check.
        if(!tbActivityDTO.getActivityTypeName().equals(activityTypeName)) {
            throw new ForbiddenException();
        }
        if(!userRoleUtil.currentUserHasPermissionByCropId(tbActivityDTO.getCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        //Delete nursery
        TBNurseryDetailsCriteria tbNurseryDetailsCriteria = new TBNurseryDetailsCriteria();
        LongFilter activityFilter = new LongFilter();
        activityFilter.setEquals(tbActivityId);
        tbNurseryDetailsCriteria.setTbActivityId(activityFilter);
        List<TBNurseryDetailsDTO> tbNurseryDetailsDTOs = tbNurseryDetailsQueryService.findByCriteria(tbNurseryDetailsCriteria);
        if(tbNurseryDetailsDTOs.size()>0)
            for(TBNurseryDetailsDTO tbNurseryDetailsDTO: tbNurseryDetailsDTOs ){
                tbNurseryDetailsService.delete(tbNurseryDetailsDTO.getId());
            }
        //Delete supplies
        TBSuppliesUsingDetailsCriteria tbSuppliesUsingDetailsCriteria = new TBSuppliesUsingDetailsCriteria();
        tbSuppliesUsingDetailsCriteria.setTbActivityId(activityFilter);
        List<TBSuppliesUsingDetailsDTO> tbSuppliesUsingDetailsDTOs = tbSuppliesUsingDetailsQueryService.findByCriteria(tbSuppliesUsingDetailsCriteria);
        if(tbSuppliesUsingDetailsDTOs.size()>0)
            for(TBSuppliesUsingDetailsDTO tbSuppliesUsingDetailsDTO: tbSuppliesUsingDetailsDTOs){
                tbSuppliesUsingDetailsService.delete(tbSuppliesUsingDetailsDTO.getId());
            }

        TBStockUpdateCriteria tbStockUpdateCriteria = new TBStockUpdateCriteria();
        tbStockUpdateCriteria.setTbActivityId(activityFilter);
        List<TBStockUpdateDTO> tbStockUpdateDTOs = tbStockUpdateQueryService.findByCriteria(tbStockUpdateCriteria);
        // Stock is restored as in updateCommonActivity, with each record's quantity added back to
        // its block details and warehouse item before the record is deleted; no new export
        // follows.
        if(tbStockUpdateDTOs.size()>0)
            for(TBStockUpdateDTO tbStockUpdateDTO: tbStockUpdateDTOs){
                // update quantity in block details
                TBBlockDetailsDTO tbBlockDetailsDTO = tbBlockDetailsService.findOne(tbStockUpdateDTO.getTbBlockDetailsId()).get();
                Double importBlockDetailsQuantity = tbBlockDetailsDTO.getQuantity() + tbStockUpdateDTO.getQuantity();
                if(importBlockDetailsQuantity < 0)
                    throw new BadRequestAlertException("1059", ENTITY_NAME, "1059");
                tbBlockDetailsDTO.setQuantity(importBlockDetailsQuantity);
                tbBlockDetailsService.save(tbBlockDetailsDTO);
                // update quantity in warehouse
                TBSuppliesInWarehouseDTO tbSuppliesInWarehouseDTO = tbSuppliesInWarehouseService.findOne(tbStockUpdateDTO.getTbSuppliesInWarehouseId()).get();
                Double importSuppliesInWarehouseQuantity = tbSuppliesInWarehouseDTO.getQuantity() + tbStockUpdateDTO.getQuantity();
                if(importSuppliesInWarehouseQuantity < 0)
                    throw new BadRequestAlertException("1060", ENTITY_NAME, "1060");
                tbSuppliesInWarehouseDTO.setQuantity(importSuppliesInWarehouseQuantity);
                tbSuppliesInWarehouseService.save(tbSuppliesInWarehouseDTO);
                //Delete
                tbStockUpdateService.delete(tbStockUpdateDTO.getId());
            }
        //Delete object update
        TBObjectUpdateCriteria tbObjectUpdateCriteria = new TBObjectUpdateCriteria();
        tbObjectUpdateCriteria.setTbActivityId(activityFilter);
        List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateQueryService.findByCriteria(tbObjectUpdateCriteria);
        // Object updates are deleted here, whereas updateCommonActivity keeps them and relinks
        // them.
        if(tbObjectUpdateDTOs.size()>0)
            for(TBObjectUpdateDTO tbObjectUpdateDTO: tbObjectUpdateDTOs){
                tbObjectUpdateService.delete(tbObjectUpdateDTO.getId());
            }
        // The activity is deleted last, after the rows found by its activity id; the response body
        // echoes the deleted id.
        tBActivityService.delete(tbActivityId);
        return ResponseEntity.ok().body(tbActivityId);
    }
}
