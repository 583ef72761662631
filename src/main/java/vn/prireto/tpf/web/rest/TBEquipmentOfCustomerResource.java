/*
 * Exposes REST endpoints under /api that create, update, read, search, count, delete and switch on
 * or off the records linking a piece of equipment to a customer and to a location entity, and that
 * list devices and their locations. Reading and writing go to TBEquipmentOfCustomerService and
 * TBEquipmentOfCustomerQueryService, while TBEquipmentService is consulted only to learn which
 * customer owns the underlying equipment. Most endpoints first load the current user: when that
 * user has a customer id, results are narrowed or requests refused unless userRoleUtil grants
 * permission on the record's entity and the customer ids match, and users without a customer id
 * skip those checks. Paged list endpoints for customer users fetch every match in one page, filter
 * in memory, and have pageableUtil rebuild a page from the kept rows using the client's own
 * paging.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.casbin.jcasbin.main.Enforcer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.service.TBEquipmentOfCustomerQueryService;
import vn.prireto.tpf.service.TBEquipmentOfCustomerService;
import vn.prireto.tpf.service.TBEquipmentService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ControlTBEquipmentOfCustomerDTO;
import vn.prireto.tpf.service.dto.DevicesDTO;
import vn.prireto.tpf.service.dto.LocationDevicesDTO;
import vn.prireto.tpf.service.dto.TBEquipmentDTO;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerCriteria;
import vn.prireto.tpf.service.dto.TBEquipmentOfCustomerDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBEquipmentOfCustomer.
 */
@RestController
@RequestMapping("/api")
public class TBEquipmentOfCustomerResource {

    private final Logger log = LoggerFactory.getLogger(TBEquipmentOfCustomerResource.class);

    /**
     * Passed to every BadRequestAlertException and to the HeaderUtil alert headers, so error and
     * alert payloads from this controller name this entity.
     */
    private static final String ENTITY_NAME = "tBEquipmentOfCustomer";

    private final TBEquipmentOfCustomerService tBEquipmentOfCustomerService;

    private final UserService userService;

    private final TBEquipmentService tBEquipmentService;

    private final TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService;

    private final Enforcer enforcer;

    /**
     * Answers whether the current user has permission on a location entity id; every
     * customer-scoped check and filter below relies on it.
     */
    private final UserRoleUtil userRoleUtil;

    /**
     * Turns an in-memory filtered list back into a Page for the client's requested page, size and
     * sort.
     */
    private final PageableUtil pageableUtil;

    /**
     * All collaborators come in through this constructor, so Spring injects them and the fields
     * never change after construction.
     */
    public TBEquipmentOfCustomerResource(TBEquipmentOfCustomerService tBEquipmentOfCustomerService, UserService userService, TBEquipmentService tBEquipmentService,
            Enforcer enforcer, TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService,
            UserRoleUtil userRoleUtil, PageableUtil pageableUtil) {

        this.tBEquipmentOfCustomerService = tBEquipmentOfCustomerService;
        this.userService = userService;

        this.tBEquipmentService = tBEquipmentService;
        this.tBEquipmentOfCustomerQueryService = tBEquipmentOfCustomerQueryService;

        this.enforcer = enforcer;
        this.userRoleUtil = userRoleUtil;
        this.pageableUtil = pageableUtil;
    }

    /**
     * POST  /tb-equipment-of-customers : Create a new tBEquipmentOfCustomer.
     *
     * @param tBEquipmentOfCustomerDTO the tBEquipmentOfCustomerDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEquipmentOfCustomerDTO, or with status 400 (Bad Request) if the tBEquipmentOfCustomer has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-equipment-of-customers")
    @Timed
    public ResponseEntity<TBEquipmentOfCustomerDTO> createTBEquipmentOfCustomer(@RequestBody TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO) throws URISyntaxException {
        log.debug("REST request to save TBEquipmentOfCustomer : {}", tBEquipmentOfCustomerDTO);
        // A caller-supplied id would make save act on an existing row, so creation refuses it with
        // the "idexists" key.
        if (tBEquipmentOfCustomerDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEquipmentOfCustomer cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBEquipmentOfCustomerDTO result = tBEquipmentOfCustomerService.save(tBEquipmentOfCustomerDTO);
        // The Location header and the creation alert both take the id assigned by save, so they
        // must be built from result and not from the request body.
        return ResponseEntity.created(new URI("/api/tb-equipment-of-customers/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-equipment-of-customers : Updates an existing tBEquipmentOfCustomer.
     *
     * @param tBEquipmentOfCustomerDTO the tBEquipmentOfCustomerDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEquipmentOfCustomerDTO,
     * or with status 400 (Bad Request) if the tBEquipmentOfCustomerDTO has no ID or the user lacks permission
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-equipment-of-customers")
    @Timed
    public ResponseEntity<TBEquipmentOfCustomerDTO> updateTBEquipmentOfCustomer(@RequestBody TBEquipmentOfCustomerDTO tBEquipmentOfCustomerDTO) throws URISyntaxException {
        log.debug("REST request to update TBEquipmentOfCustomer : {}", tBEquipmentOfCustomerDTO);
        // Without an id, save would act as a create, so updates refuse an id-less body with the
        // "idnull" key.
        if (tBEquipmentOfCustomerDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }

        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // Loads the stored record so the permission check can compare the incoming values against
        // what is currently saved, not only against what the client sent.
        Optional<TBEquipmentOfCustomerDTO> dbEquipmentOfCustomerDTO = tBEquipmentOfCustomerService.findOne(tBEquipmentOfCustomerDTO.getId());
        // Check permission for customer
        if (currentUser.getCustomerId() != null && (!userRoleUtil.currentUserHasPermissionByEntityId(dbEquipmentOfCustomerDTO.get().getTbEntityId())
            || !Objects.equals(tBEquipmentOfCustomerDTO.getTbCustomerId(), dbEquipmentOfCustomerDTO.get().getTbCustomerId())
            || (!Objects.equals(tBEquipmentOfCustomerDTO.getTbEntityId(), dbEquipmentOfCustomerDTO.get().getTbEntityId())
                && !userRoleUtil.currentUserHasPermissionByEntityId(tBEquipmentOfCustomerDTO.getTbEntityId())))){
            // A customer user is refused when any of three holds: no permission on the stored
            // entity, a customer id different from the stored one, or a changed entity the user
            // has no permission on. For example, moving a record from entity 5 to entity 7 needs
            // permission on both 5 and 7, while keeping entity 5 checks 5 only.
            throw new BadRequestAlertException("1058", ENTITY_NAME, "1058");
        }

        // The request body, not the stored record, is saved, so every field the client sends
        // replaces the stored value.
        TBEquipmentOfCustomerDTO result = tBEquipmentOfCustomerService.save(tBEquipmentOfCustomerDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEquipmentOfCustomerDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-equipment-of-customers : get all the tBEquipmentOfCustomers.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBEquipmentOfCustomers in body
     */
    @GetMapping("/tb-equipment-of-customers")
    @Timed
    public ResponseEntity<List<TBEquipmentOfCustomerDTO>> getAllTBEquipmentOfCustomers(TBEquipmentOfCustomerCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEquipmentOfCustomers by criteria: {}", criteria);
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // Users without a customer id get the client's paging passed straight to the query.
        // Customer users get page 0 with size Integer.MAX_VALUE and the requested sort, so every
        // match arrives at once and filtering is not confined to one page of 20 rows that other
        // customers' rows could leave half empty.
        Page<TBEquipmentOfCustomerDTO> page = tBEquipmentOfCustomerQueryService.findByCriteria(criteria, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));
        if (currentUser.getCustomerId() != null){
            // Keeps only rows that have an entity, that the user may access through that entity,
            // and whose customer id equals the user's; rows with a null entity id are dropped
            // before the permission call.
            List<TBEquipmentOfCustomerDTO> lstEquipmentOfCustomerDTOS =  page.getContent().stream().
                filter(item -> item.getTbEntityId() != null && userRoleUtil.currentUserHasPermissionByEntityId(item.getTbEntityId()) && Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId())).collect(Collectors.toList());
            // The filtered list is re-paged with the client's original pageable, not the unpaged
            // request used for the query.
            page = pageableUtil.changeTBEquipmentOfCustomerDTOToPageFromList(lstEquipmentOfCustomerDTOS, pageable);
        }
        // Pagination headers are built from whichever page was kept, so customer users get headers
        // describing the filtered page.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-equipment-of-customers");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-equipment-of-customers/count : count all the tBEquipmentOfCustomers.
    *
    * @param criteria the criteria which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-equipment-of-customers/count")
    @Timed
    public ResponseEntity<Long> countTBEquipmentOfCustomers(TBEquipmentOfCustomerCriteria criteria) {
        log.debug("REST request to count TBEquipmentOfCustomers by criteria: {}", criteria);
        // Counts straight from the query service with the given criteria; no current-user lookup
        // or customer filter is applied here.
        return ResponseEntity.ok().body(tBEquipmentOfCustomerQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-equipment-of-customers/:id : get the "id" tBEquipmentOfCustomer.
     *
     * @param id the id of the tBEquipmentOfCustomerDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEquipmentOfCustomerDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-equipment-of-customers/{id}")
    @Timed
    public ResponseEntity<TBEquipmentOfCustomerDTO> getTBEquipmentOfCustomer(@PathVariable Long id) {
        log.debug("REST request to get TBEquipmentOfCustomer : {}", id);
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        Optional<TBEquipmentOfCustomerDTO> tBEquipmentOfCustomerDTO = tBEquipmentOfCustomerService.findOne(id);
        // Check permission for customer
        if (currentUser.getCustomerId() != null &&
            !(userRoleUtil.currentUserHasPermissionByEntityId(tBEquipmentOfCustomerDTO.get().getTbEntityId()))){
            // Only entity permission is checked here, not the customer id; users without a
            // customer id skip the check.
            throw new BadRequestAlertException("1058", ENTITY_NAME, "1058");
        }
        // ResponseUtil.wrapOrNotFound gives 200 with the record when the Optional holds one and
        // 404 when it is empty.
        return ResponseUtil.wrapOrNotFound(tBEquipmentOfCustomerDTO);
    }

    /**
     * DELETE  /tb-equipment-of-customers/:id : delete the "id" tBEquipmentOfCustomer.
     *
     * @param id the id of the tBEquipmentOfCustomerDTO to delete
     * @return the ResponseEntity with status 200 (OK), or with status 400 (Bad Request) if the deletion failed
     */
    @DeleteMapping("/tb-equipment-of-customers/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEquipmentOfCustomer(@PathVariable Long id) {
        log.debug("REST request to delete TBEquipmentOfCustomer : {}", id);
        // Follows the record to its equipment id and then loads that equipment, so the owning
        // customer checked below is the equipment's customer and not the customer stored on this
        // record.
        Optional<TBEquipmentDTO> tBEquipmentDTO  = tBEquipmentOfCustomerService.findOne(id).map(TBEquipmentOfCustomerDTO::getTbEquipmentId).flatMap(tBEquipmentService::findOne);
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        //Check permission for customer
        if (currentUser.getCustomerId() != null &&
            !(Objects.equals(currentUser.getCustomerId(), tBEquipmentDTO.get().getTbCustomerId()))){
            // Error key "1019" marks equipment owned by another customer; it is raised before the
            // entity permission check, which uses key "1058".
            throw new BadRequestAlertException("1019", ENTITY_NAME, "1019");
        }

        // Loads the same record again so its location entity can be checked.
        Optional<TBEquipmentOfCustomerDTO> equipmentOfCustomerDTO = tBEquipmentOfCustomerService.findOne(id);
        // Check permission for customer
        if (currentUser.getCustomerId() != null &&
            !(userRoleUtil.currentUserHasPermissionByEntityId(equipmentOfCustomerDTO.get().getTbEntityId()))){
            throw new BadRequestAlertException("1058", ENTITY_NAME, "1058");
        }
        // Deletion goes through the query service, which reports success or failure as a Boolean
        // instead of throwing.
        Boolean delete = tBEquipmentOfCustomerQueryService.deleteEquipmentOfCustomer(id);
        // A TRUE result answers 200 with a "Delete OK" alert header.
        if(delete == Boolean.TRUE){
            return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, "Delete OK")).build();
        }else {
            // Any other result answers 400 with a "Delete Error" alert header and no body.
            return ResponseEntity.badRequest().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, "Delete Error")).build();
        }
    }

    /**
     * SEARCH  /_search/tb-equipment-of-customers?query=:query : search for the tBEquipmentOfCustomer corresponding
     * to the query.
     *
     * @param query the query of the tBEquipmentOfCustomer search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-equipment-of-customers")
    @Timed
    public ResponseEntity<List<TBEquipmentOfCustomerDTO>> searchTBEquipmentOfCustomers(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEquipmentOfCustomers for query {}", query);
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // Same strategy as the criteria listing: customer users search with Pageable.unpaged() so
        // every hit is available for filtering, and others use the client's paging directly.
        Page<TBEquipmentOfCustomerDTO> page = tBEquipmentOfCustomerService.search(query, currentUser.getCustomerId() == null ? pageable : Pageable.unpaged());
        if (currentUser.getCustomerId() != null){
            List<TBEquipmentOfCustomerDTO> lstEquipmentOfCustomerDTOS =  page.getContent().stream().
                filter(item -> item.getTbEntityId() != null && userRoleUtil.currentUserHasPermissionByEntityId(item.getTbEntityId()) && Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId())).collect(Collectors.toList());
            // The permission- and customer-filtered hits are re-paged with the client's pageable
            // before the search headers are built.
            page = pageableUtil.changeTBEquipmentOfCustomerDTOToPageFromList(lstEquipmentOfCustomerDTOS, pageable);
        }
        // Search headers include the query string, so the pagination links repeat the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-equipment-of-customers");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }


    /**
     * Returns the unpaged device list for user customers, with the optional query handed to the
     * query service.
     */
    @GetMapping("/listDeviceOfUserCustomers")
    @Timed
    public ResponseEntity<List<TBEquipmentOfCustomerDTO>> getAllDeviceOfUserCustomersControlsInEntity(@RequestParam(required = false, value = "query") String query
    ) {
        // The query runs before the current user is loaded, and the whole result is filtered
        // afterwards for customer users.
        List<TBEquipmentOfCustomerDTO> result = tBEquipmentOfCustomerQueryService.getAllDeviceOfUserCustomersControl(query);
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() != null){
            // Unlike the paged listings, rows are not screened for a null entity id before the
            // permission call.
            result =  result.stream().
                filter(item -> userRoleUtil.currentUserHasPermissionByEntityId(item.getTbEntityId()) && Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId())).collect(Collectors.toList());
        }
        return ResponseEntity.ok().body(result);
    }

    /**
     * GET  /listDevicesInEntity/:entityId : Get all equipment in entity by id
     * @param entityId the id of the entity
     * @return List Of EquipmentOfCustomer In Entity
     */
    @GetMapping("/listDevicesInEntity/{entityId}")
    @Timed
    public ResponseEntity<List<TBEquipmentOfCustomerDTO>> getDevicesInEntity (@PathVariable String entityId
    ) {
        // Long.parseLong throws NumberFormatException when the path value is not a decimal long,
        // so a non-numeric id fails before any permission check.
        Long entityIdL = Long.parseLong(entityId);
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // Check permission for customer
        if (currentUser.getCustomerId() != null && !userRoleUtil.currentUserHasPermissionByEntityId(entityIdL)){
            // Customer users need permission on the requested entity itself; once allowed, every
            // device the query service returns for that entity is sent without filtering per row.
            throw new BadRequestAlertException("1058", ENTITY_NAME, "1058");
        }
        // Users without a customer id reach this call with no permission check.
        List<TBEquipmentOfCustomerDTO> result = tBEquipmentOfCustomerQueryService.getAllDeviceInEntity(entityIdL);
        return ResponseEntity.ok().body(result);
    }

    /**
     * GET  /listDeviceForActivity : get list Device For Activity
     * @param q the optional search query
     * @return lst Of EquipmentOfCustomer For Activity
     */
    @GetMapping("/listDeviceForActivity")
    @Timed
    public ResponseEntity<List<TBEquipmentOfCustomerDTO>> getListDeviceForActivity (@RequestParam(required = false, value = "q") String q
    ) {
        // Devices for activity are fetched with the optional q filter before the user is
        // consulted.
        List<TBEquipmentOfCustomerDTO> result = tBEquipmentOfCustomerQueryService.getListDeviceForActivity(q);
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() != null){
            // Customer users keep their own customer's devices plus devices with no customer id;
            // entity permission is not checked here.
            result =  result.stream().
                filter(item -> Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) || item.getTbCustomerId() == null).collect(Collectors.toList());
        }
        return ResponseEntity.ok().body(result);
    }

    /**
     * PUT  /equipment-of-customers-on-off/:id/:isOn : switch the equipment on or off.
     * Responds 200 (OK) when the control status is 200, otherwise 400 (Bad Request).
     */
    @PutMapping("/equipment-of-customers-on-off/{id}/{isOn}")
    @Timed
    public ResponseEntity<ControlTBEquipmentOfCustomerDTO> equipmentOfCustomerOnOff(@PathVariable Long id, @PathVariable String isOn) throws Exception {
        log.debug("REST request to update EquipmentOfCustomer : {}", id);
        // The record is looked up first so a missing id ends in the prepared error instead of a
        // call to the query service.
        Optional<TBEquipmentOfCustomerDTO> equipmentOfCustomerDTO = tBEquipmentOfCustomerService.findOne(id);
        // Builds a fallback reply with status code 403 and no record, used only when the record is
        // not found.
        ControlTBEquipmentOfCustomerDTO error = new ControlTBEquipmentOfCustomerDTO();
        error.setStatusCode(403);
        error.setMessage("Your account can't to control this deviced!");
        error.setTbEquipmentOfCustomerDTO(null);
        // When the record exists, its id and the raw isOn path text go to the query service, which
        // returns its own status code and message.
        ControlTBEquipmentOfCustomerDTO result = (null != equipmentOfCustomerDTO && equipmentOfCustomerDTO.isPresent()) ?
            tBEquipmentOfCustomerQueryService.equipmentOfCustomerOnOff(equipmentOfCustomerDTO.get().getId(), isOn) : error;
        // Only a status code of exactly 200 maps to HTTP 200; the 403 fallback and any other code
        // become HTTP 400 with the control reply still in the body.
        if(null != result && result.getStatusCode() == 200){
            return ResponseEntity.ok()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, id.toString()))
                .body(result);
        }else {
            return ResponseEntity.badRequest()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, id.toString()))
                .body(result);
        }
    }

    /**
     * Lists devices for user customers by criteria plus optional q, equipment type id and
     * equipment id, with the same fetch-all-then-filter paging for customer users as the main
     * listing.
     */
    @GetMapping("/devicesOfUserCustomers")
    @Timed
    public ResponseEntity<List<TBEquipmentOfCustomerDTO>> getDevicesOfUserCustomers(@RequestParam(required = false, value = "q") String q,
                                                                                    @RequestParam(required = false, value = "equipmentTypeId") Long equipmentTypeId,
                                                                                    @RequestParam(required = false, value = "equipmentId") Long equipmentId,
                                                                                    TBEquipmentOfCustomerCriteria criteria,  Pageable pageable) {
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // Customer users pass page 0 with size Integer.MAX_VALUE and the requested sort so
        // filtering sees every match; others pass the client's pageable.
        Page<TBEquipmentOfCustomerDTO> result = tBEquipmentOfCustomerQueryService.getDevicesOfUserCustomers(criteria, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()), q, equipmentTypeId,equipmentId);
        if (currentUser.getCustomerId() != null){
            List<TBEquipmentOfCustomerDTO> lstEquipmentOfCustomerDTOS =  result.getContent().stream().
                filter(item -> item.getTbEntityId() != null && userRoleUtil.currentUserHasPermissionByEntityId(item.getTbEntityId()) && Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId())).collect(Collectors.toList());
            // Keeps rows with an entity the user may access and a matching customer id, then
            // re-pages them with the client's pageable.
            result = pageableUtil.changeTBEquipmentOfCustomerDTOToPageFromList(lstEquipmentOfCustomerDTOS, pageable);
        }
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(result, "/api/devicesOfUserCustomers");
        return new ResponseEntity<>(result.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /locationDevices : get locationDevices .
     * @return  locationDevices in body
     */
    @GetMapping("/locationDevices")
    @Timed
    public ResponseEntity<List<LocationDevicesDTO>> listLocationDevices() {
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // Location devices are loaded in full, without paging or criteria.
        List<LocationDevicesDTO> result = tBEquipmentOfCustomerQueryService.listLocationDevices();
        // Customer users keep only locations whose customer id is non-null and equal to theirs;
        // others receive the full list.
        if (currentUser.getCustomerId() != null){
            result =  result.stream().
                filter(item -> item.getCustomerId() != null && Objects.equals(item.getCustomerId(), currentUser.getCustomerId())).collect(Collectors.toList());
        }
        return ResponseEntity.ok().body(result);
    }

    /**
     * Creates a record from a DevicesDTO, checking that the equipment belongs to the caller's
     * customer before the query service builds and saves it.
     */
    @PostMapping("/create-tb-equipment-of-customers")
    @Timed
    public ResponseEntity<TBEquipmentOfCustomerDTO> createNewTBEquipmentOfCustomer(@RequestBody DevicesDTO tbDevicesDTO) throws URISyntaxException {
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // Throws "1019" for a customer user whose customer id differs from the equipment's owner,
        // so nothing is created for foreign equipment.
        checkEquipmentCustomer(tbDevicesDTO.getTbEquipmentId(), currentUser);
        // The query service turns the device description into a saved record, and its returned id
        // feeds the Location header and the creation alert.
        TBEquipmentOfCustomerDTO result = tBEquipmentOfCustomerQueryService.createTBEquipmentOfCustomer(tbDevicesDTO);
        return ResponseEntity.created(new URI("/api/tb-equipment-of-customers/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * Updates a record from a DevicesDTO after an equipment ownership check and a permission check
     * on the target location.
     */
    @PutMapping("/update-tb-equipment-of-customers")
    @Timed
    public ResponseEntity<TBEquipmentOfCustomerDTO> updateNewTBEquipmentOfCustomer(@RequestBody DevicesDTO tbDevicesDTO) throws URISyntaxException {
        UserDTO currentUser =  userService.getCurrentUserDTO().get();
        // The ownership check runs first, so foreign equipment yields "1019" before the location
        // is looked at.
        checkEquipmentCustomer(tbDevicesDTO.getTbEquipmentId(), currentUser);
        // Check permission for customer
        if (currentUser.getCustomerId() != null &&
            !(userRoleUtil.currentUserHasPermissionByEntityId(tbDevicesDTO.getLocation().getId()))){
            // The location's id is treated as an entity id, so a customer user can only move
            // equipment to a location they hold permission on.
            throw new BadRequestAlertException("1058", ENTITY_NAME, "1058");
        }
        // The reply mirrors the create endpoint, with a Location header and a creation alert built
        // from the saved id.
        TBEquipmentOfCustomerDTO result = tBEquipmentOfCustomerQueryService.updateTBEquipmentOfCustomer(tbDevicesDTO);
        return ResponseEntity.created(new URI("/api/tb-equipment-of-customers/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /** A user of a customer may only place equipment of that customer. */
    private void checkEquipmentCustomer(Long tbEquipmentId, UserDTO currentUser) {
        // Loads the equipment to read its owning customer; create, update and delete all use this
        // same ownership rule.
        Optional<TBEquipmentDTO> tBEquipmentDTO  = tBEquipmentService.findOne(tbEquipmentId);
        //Check permission for customer
        if (currentUser.getCustomerId() != null &&
            !(Objects.equals(currentUser.getCustomerId(), tBEquipmentDTO.get().getTbCustomerId()))){
            // Users without a customer id never reach the comparison, so they may use any
            // equipment.
            throw new BadRequestAlertException("1019", ENTITY_NAME, "1019");
        }
    }

}
