/*
 * Exposes the REST endpoints under /api for guideline details entries and for the common
 * activities attached to them. Each handler loads the current user. When that user has a customer
 * id, access is limited to entries whose customer id matches it or is null, checked either inline
 * or through checkGuidelineDetailsCustomer. Validation, persistence, duplication and the
 * common-activity work are handed to the injected services, mostly the details query service. For
 * customer users, the list and search endpoints fetch all matches, filter them in memory and
 * rebuild a page from the client's paging request.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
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

import vn.prireto.tpf.service.TBActivityTypeService;
import vn.prireto.tpf.service.TBGuidelineActivityQueryService;
import vn.prireto.tpf.service.TBGuidelineActivityService;
import vn.prireto.tpf.service.TBGuidelineDetailsObjectUpdateQueryService;
import vn.prireto.tpf.service.TBGuidelineDetailsObjectUpdateService;
import vn.prireto.tpf.service.TBGuidelineDetailsQueryService;
import vn.prireto.tpf.service.TBGuidelineDetailsService;
import vn.prireto.tpf.service.TBGuidelineService;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsQueryService;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.TBCommonActivityGDDTO;
import vn.prireto.tpf.service.dto.TBGuidelineActivityCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsWrapperDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.errors.ForbiddenException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBGuidelineDetails.
 */
@RestController
@RequestMapping("/api")
public class TBGuidelineDetailsResource {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineDetailsResource.class);

    /**
     * Used as the entity name in every alert header and BadRequestAlertException this controller
     * raises.
     */
    private static final String ENTITY_NAME = "tBGuidelineDetails";

    private final TBGuidelineDetailsService tBGuidelineDetailsService;

    private final TBGuidelineDetailsQueryService tBGuidelineDetailsQueryService;

    private final UserService userService;

    private final TBGuidelineActivityService tbGuidelineActivityService;

    private final TBGuidelineService tBGuidelineService ;

    private final TBGuidelineDetailsObjectUpdateService tbGDObjectUpdateService;

    private final TBGuidelineDetailsObjectUpdateQueryService tbGDObjectUpdateQueryService;

    private final TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService;

    private final TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService;

    private final TBActivityTypeService tbActivityTypeService;

    private final TBGuidelineActivityQueryService tbGuidelineActivityQueryService;

    /**
     * Rebuilds a Page from an in-memory filtered list, so customer users still get paging headers
     * that fit what they can see.
     */
    private  final PageableUtil pageableUtil;


    /**
     * All collaborators arrive by constructor injection and are held in final fields, so the
     * controller keeps no mutable state between requests.
     */
    public TBGuidelineDetailsResource(TBGuidelineDetailsService tBGuidelineDetailsService, UserService userService,
        TBGuidelineService tBGuidelineService,TBGuidelineDetailsQueryService tBGuidelineDetailsQueryService, TBGuidelineActivityService tbGuidelineActivityService,
                                      TBGuidelineDetailsObjectUpdateService tbGDObjectUpdateService,
                                      TBGuidelineDetailsObjectUpdateQueryService tbGDObjectUpdateQueryService,
                                      TBSuppliesUsingDetailsService tbSuppliesUsingDetailsService ,
                                      TBSuppliesUsingDetailsQueryService tbSuppliesUsingDetailsQueryService,
                                      TBActivityTypeService tbActivityTypeService, TBGuidelineActivityQueryService tbGuidelineActivityQueryService,
                                      PageableUtil pageableUtil) {
        this.tBGuidelineDetailsService = tBGuidelineDetailsService;
        this.userService = userService;
        this.tBGuidelineService = tBGuidelineService;
        this.tBGuidelineDetailsQueryService = tBGuidelineDetailsQueryService;
        this.tbGuidelineActivityService = tbGuidelineActivityService;
        this.tbGDObjectUpdateService = tbGDObjectUpdateService;
        this.tbGDObjectUpdateQueryService = tbGDObjectUpdateQueryService;
        this.tbSuppliesUsingDetailsService = tbSuppliesUsingDetailsService;
        this.tbSuppliesUsingDetailsQueryService = tbSuppliesUsingDetailsQueryService;
        this.tbActivityTypeService = tbActivityTypeService;
        this.tbGuidelineActivityQueryService = tbGuidelineActivityQueryService;
        this.pageableUtil = pageableUtil;
    }

    /**
     * POST  /tb-guideline-details : Create a new tBGuidelineDetails.
     *
     * @param tBGuidelineDetailsDTO the tBGuidelineDetailsDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBGuidelineDetailsDTO, or with status 400 (Bad Request) if the tBGuidelineDetails has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-guideline-details")
    @Timed
    public ResponseEntity<TBGuidelineDetailsDTO> createTBGuidelineDetails(@RequestBody TBGuidelineDetailsWrapperDTO tBGuidelineDetailsDTO) throws URISyntaxException {
        log.debug("REST request to save TBGuidelineDetails : {}", tBGuidelineDetailsDTO);
        // An id in the body means the client is trying to overwrite an existing row through
        // create, so the request is rejected before any lookup runs.
        if (tBGuidelineDetailsDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBGuidelineDetails cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // The age-day range is checked before the user or guideline is loaded, so a malformed body
        // fails without touching ownership data.
        tBGuidelineDetailsQueryService.validateAgeDayRange(tBGuidelineDetailsDTO);
        // Optional.get throws NoSuchElementException if no current user is resolved; every handler
        // here relies on an authenticated caller in the same way.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Optional<TBGuidelineDTO> tBGuidelineDTO = tBGuidelineService.findOne(tBGuidelineDetailsDTO.getTbGuidelineId());
        // Ownership is checked against the parent guideline, not the new details entry. A user
        // with no customer id, or a guideline with no customer id, passes; customer 5 adding to a
        // guideline of customer 7 is rejected. An unknown guideline id makes tBGuidelineDTO.get()
        // throw.
        if(currentUser.getCustomerId()!=null && tBGuidelineDTO.get().getTbCustomerId()!=null  && !Objects.equals(tBGuidelineDTO.get().getTbCustomerId(), currentUser.getCustomerId())){
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }

        // The period check runs only after ownership passes, so a caller without access gets the
        // ownership error rather than a validation message.
        tBGuidelineDetailsQueryService.validatePeriod(tBGuidelineDetailsDTO);

        // Creation goes through the query service, which takes the wrapper DTO; the plain DTO it
        // returns carries the generated id used for the Location header.
        TBGuidelineDetailsDTO result = tBGuidelineDetailsQueryService.createTBGuidelineDetails(tBGuidelineDetailsDTO);

        // The Location header and the creation alert both use the new id, e.g.
        // /api/tb-guideline-details/42.
        return ResponseEntity.created(new URI("/api/tb-guideline-details/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-guideline-details : Updates an existing tBGuidelineDetails.
     *
     * @param tBGuidelineDetailsDTO the tBGuidelineDetailsDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBGuidelineDetailsDTO,
     * or with status 400 (Bad Request) if the tBGuidelineDetailsDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-guideline-details")
    @Timed
    public ResponseEntity<TBGuidelineDetailsDTO> updateTBGuidelineDetails(@RequestBody TBGuidelineDetailsWrapperDTO tBGuidelineDetailsDTO) throws URISyntaxException {
        log.debug("REST request to update TBGuidelineDetails : {}", tBGuidelineDetailsDTO);
        // Update needs an id to find the stored row whose ownership is checked below.
        if (tBGuidelineDetailsDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        // Same age-day validation as create, again before any data is loaded.
        tBGuidelineDetailsQueryService.validateAgeDayRange(tBGuidelineDetailsDTO);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Ownership is judged from the stored row, not from the body, so a body cannot claim a
        // different customer to get past the check.
        Optional<TBGuidelineDetailsDTO> tempTBGuidelineDetailsDTO = tBGuidelineDetailsService.findOne(tBGuidelineDetailsDTO.getId());
        // Passes for users with no customer id and for shared rows (null customer id); otherwise
        // the stored customer id must equal the user's. A missing row makes .get() throw here.
        if(currentUser.getCustomerId()!=null && tempTBGuidelineDetailsDTO.get().getTbCustomerId()!=null &&!Objects.equals(tempTBGuidelineDetailsDTO.get().getTbCustomerId(), currentUser.getCustomerId()) ){
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }

        // Period validation runs after the ownership check, as in create.
        tBGuidelineDetailsQueryService.validatePeriod(tBGuidelineDetailsDTO);

        TBGuidelineDetailsDTO result = tBGuidelineDetailsQueryService.updateTBGuidelineDetails(tBGuidelineDetailsDTO);


        // The update alert header uses the id from the request body, which the lookup above has
        // tied to an existing row.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBGuidelineDetailsDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-guideline-details : get all the tBGuidelineDetails.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBGuidelineDetails in body
     */
    @GetMapping("/tb-guideline-details")
    @Timed
    public ResponseEntity<List<TBGuidelineDetailsDTO>> getAllTBGuidelineDetails(TBGuidelineDetailsCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBGuidelineDetails by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // A user with no customer id gets the client's pageable passed through. A customer user
        // gets one page of size Integer.MAX_VALUE with the client's sort, so every match is loaded
        // before filtering; paging the database first would leave short or empty pages once rows
        // are removed.
        Page<TBGuidelineDetailsDTO> page = tBGuidelineDetailsQueryService.findByCriteria(criteria, currentUser.getCustomerId() == null ? pageable : PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));
        // customer users only see their own entries and the shared ones
        if(currentUser.getCustomerId()!=null){
            // Keeps rows owned by the user's customer plus shared rows; with customer 5, rows of
            // customer 5 and null stay and rows of customer 7 are dropped.
            List<TBGuidelineDetailsDTO> tTBGuidelineDetailsDTOList = page.getContent().stream().filter(item-> (Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) || item.getTbCustomerId()==null)).collect(Collectors.toList());
            // The filtered list and the original pageable go to pageableUtil, so the returned page
            // and its totals come from the filtered rows, not the database count.
            page = pageableUtil.changeTBGuidelineDetailsDTOToPageFromList(tTBGuidelineDetailsDTOList, pageable);
        }
        // Pagination headers are built from whichever page came out of the branch above, so link
        // and total headers match the body.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-guideline-details");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-guideline-details/count : count all the tBGuidelineDetails.
    *
    * @param criteria the criteria which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-guideline-details/count")
    @Timed
    public ResponseEntity<Long> countTBGuidelineDetails(TBGuidelineDetailsCriteria criteria) {
        log.debug("REST request to count TBGuidelineDetails by criteria: {}", criteria);
        // Returns the query service's count for the criteria as is.
        return ResponseEntity.ok().body(tBGuidelineDetailsQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-guideline-details/:id : get the "id" tBGuidelineDetails.
     *
     * @param id the id of the tBGuidelineDetailsDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBGuidelineDetailsDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-guideline-details/{id}")
    @Timed
    public ResponseEntity<TBGuidelineDetailsWrapperDTO> getTBGuidelineDetails(@PathVariable Long id) {
        log.debug("REST request to get TBGuidelineDetails : {}", id);
        // The wrapper DTO for the response is loaded first; the plain DTO fetched next is used
        // only for the ownership test.
        Optional<TBGuidelineDetailsWrapperDTO> tBGuidelineDetailsDTO = tBGuidelineDetailsQueryService.getTBGuidelineDetails(id);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // A second lookup by the same id gives a DTO that exposes getTbCustomerId for the check.
        Optional<TBGuidelineDetailsDTO> tempTBGuidelineDetailsDTO = tBGuidelineDetailsService.findOne(id);
        // For a user with no customer id the condition stops before .get(), so a missing id falls
        // through to wrapOrNotFound. For a customer user a missing id makes .get() throw instead.
        if(currentUser.getCustomerId()!=null &&  tempTBGuidelineDetailsDTO.get().getTbCustomerId()!=null &&!Objects.equals(tempTBGuidelineDetailsDTO.get().getTbCustomerId(), currentUser.getCustomerId()) ){
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }
        // ResponseUtil.wrapOrNotFound answers 200 with the body when present and 404 when empty.
        return ResponseUtil.wrapOrNotFound(tBGuidelineDetailsDTO);
    }

    /**
     * DELETE  /tb-guideline-details/:id : delete the "id" tBGuidelineDetails.
     *
     * @param id the id of the tBGuidelineDetailsDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-guideline-details/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBGuidelineDetails(@PathVariable Long id) {
        log.debug("REST request to delete TBGuidelineDetails : {}", id);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Loaded only to read the stored owner; deletion itself goes through the query service by
        // id.
        Optional<TBGuidelineDetailsDTO> tBGuidelineDetailsDTO = tBGuidelineDetailsService.findOne(id);
        // Stricter than read or update: a customer user may delete only rows owned by that same
        // customer, so shared rows with a null customer id are rejected too. Users with no
        // customer id may delete any row.
        if(currentUser.getCustomerId()!=null && (tBGuidelineDetailsDTO.get().getTbCustomerId()==null   || !Objects.equals(tBGuidelineDetailsDTO.get().getTbCustomerId(), currentUser.getCustomerId())) ){
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }
        // Deletion goes through the query service, not the plain service used for the lookup.
        tBGuidelineDetailsQueryService.deleteTBGuidelineDetails(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-guideline-details?query=:query : search for the tBGuidelineDetails corresponding
     * to the query.
     *
     * @param query the query of the tBGuidelineDetails search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-guideline-details")
    @Timed
    public ResponseEntity<List<TBGuidelineDetailsDTO>> searchTBGuidelineDetails(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBGuidelineDetails for query {}", query);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // As in the list endpoint, customer users search unpaged so that filtering works on every
        // hit, not on one database page.
        Page<TBGuidelineDetailsDTO> page = tBGuidelineDetailsService.search(query, currentUser.getCustomerId() == null ? pageable : Pageable.unpaged());
        if(currentUser.getCustomerId()!=null){
            // Same own-or-shared filter as the list endpoint.
            List<TBGuidelineDetailsDTO> tBGuidelineDetailsDTOS = page.getContent().stream().filter(item-> (Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId()) || item.getTbCustomerId()==null)).collect(Collectors.toList());
            // Re-pages the filtered hits with the client's pageable so the page number and size
            // requested still apply.
            page = pageableUtil.changeTBGuidelineDetailsDTOToPageFromList(tBGuidelineDetailsDTOS, pageable);
        }
        // The search headers also carry the query string so the paging links repeat the same
        // search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-guideline-details");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);    }




    /**
     * Copies a guideline details entry together with its limits and activities.
     */
    @PostMapping("/duplicate-tb-guideline-details/{tbGuidelineDetailsId}")
    @Transactional(readOnly = false)
    @Timed
    public ResponseEntity<TBGuidelineDetailsWrapperDTO> duplicateTBGuidelineDetails(@PathVariable Long tbGuidelineDetailsId, @RequestBody TBGuidelineDetailsWrapperDTO duplicateTBGuidelineDetailsDTO) throws URISyntaxException {
        log.debug("REST request to duplicate TBGuidelineDetails : {}", tbGuidelineDetailsId);
        // Ownership is checked on the source entry; a null id or a user with no customer id skips
        // the check.
        checkGuidelineDetailsCustomer(tbGuidelineDetailsId);

        // The copy is created first because its generated id is the target for the limit and
        // activity copies that follow.
        TBGuidelineDetailsDTO duplicatedTBGuidelineDetailsDTO = tBGuidelineDetailsQueryService.createTBGuidelineDetails(duplicateTBGuidelineDetailsDTO);

        // Limits are copied from the source id to the new id; with the method transactional, a
        // runtime exception in this or a later step rolls back the new entry as well.
        tBGuidelineDetailsQueryService.duplicateTBLimits(tbGuidelineDetailsId, duplicatedTBGuidelineDetailsDTO.getId());

        // Activities are copied after the limits, again keyed from source id to new id.
        tBGuidelineDetailsQueryService.duplicateTBGuidelineActivity(tbGuidelineDetailsId, duplicatedTBGuidelineDetailsDTO.getId());

        // Re-reads the new entry as a wrapper so the response shows what was stored after all
        // copies; .get() expects the row created above.
        TBGuidelineDetailsWrapperDTO result = tBGuidelineDetailsQueryService.getTBGuidelineDetails(duplicatedTBGuidelineDetailsDTO.getId()).get();

        // The Location uses the duplicate path with the new id, not the standard details path.
        return ResponseEntity.created(new URI("/api/duplicate-tb-guideline-details/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }


    // the activity type named in the path must match the activity's own type
    @PostMapping("/create-common-activity-guideline-details/{activityTypeName}")
    @Transactional(readOnly = false)
    public ResponseEntity<Long> createCommonActivityGuidelineDetails(@PathVariable String activityTypeName, @RequestBody TBCommonActivityGDDTO tbCommonActivityGDDTO ) throws URISyntaxException{
        // The activity type is looked up from the id in the body; an unknown id makes .get() throw
        // NoSuchElementException.
        TBActivityTypeDTO tbActivityTypeDTO = tbActivityTypeService.findOne(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getTbActivityTypeId()).get();
        // The path name must equal the stored type's name exactly (case-sensitive String.equals);
        // on a mismatch ForbiddenException is thrown before any ownership check.
        if(!tbActivityTypeDTO.getName().equals(activityTypeName)){
            throw new ForbiddenException();
        }
        // Ownership is checked on the details entry the body points at; a null details id passes
        // through the helper without a check.
        checkGuidelineDetailsCustomer(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getTbGuidelineDetailsId());
        Long result = tBGuidelineDetailsQueryService.createCommonActivityGuidelineDetails(tbCommonActivityGDDTO);
        return ResponseEntity.ok().body(result);

    }
    /**
     * Reads one common activity. The path's activity type must match the stored activity's type,
     * and the caller must own or share its details entry.
     */
    @GetMapping("/get-detail-common-activity-guideline-details/{activityTypeName}/{tbGuidelineActivityId}")
    @Timed
    public ResponseEntity<TBCommonActivityGDDTO> getDetailCommonActivityGuidelineDetails(@PathVariable String activityTypeName, @PathVariable Long tbGuidelineActivityId) throws URISyntaxException{
        // The stored activity supplies both the type name and the details id used in the checks
        // below; a missing id makes .get() throw.
        TBGuidelineActivityDTO tbGuidelineActivityDTO = tbGuidelineActivityService.findOne(tbGuidelineActivityId).get();
        if(!tbGuidelineActivityDTO.getActivityTypeName().equals(activityTypeName)){
            throw new ForbiddenException();
        }
        // The details id comes from the stored activity, not the request, so the check follows
        // where the activity really sits.
        checkGuidelineDetailsCustomer(tbGuidelineActivityDTO.getTbGuidelineDetailsId());
        TBCommonActivityGDDTO result = tBGuidelineDetailsQueryService.getDetailCommonActivityGuidelineDetails(tbGuidelineActivityId);
        return ResponseEntity.ok().body(result);

    }

    /**
     * Updates a common activity after checking that the body's type matches the path and that the
     * caller owns the details involved.
     */
    @PostMapping("/update-common-activity-guideline-details/{activityTypeName}")
    @Transactional(readOnly = false)
    @Timed
    public ResponseEntity<Long> updateCommonActivityGuidelineDetails(@PathVariable String activityTypeName, @RequestBody TBCommonActivityGDDTO tbCommonActivityGDDTO) throws URISyntaxException{
        TBActivityTypeDTO tbActivityTypeDTO = tbActivityTypeService.findOne(tbCommonActivityGDDTO.getTbGuidelineActivityDTO().getTbActivityTypeId()).get();
        if(!tbActivityTypeDTO.getName().equals(activityTypeName)){
            throw new ForbiddenException();
        }
        // The body's activity DTO is read once and used for both the target and stored-row
        // ownership checks.
        TBGuidelineActivityDTO bodyActivityDTO = tbCommonActivityGDDTO.getTbGuidelineActivityDTO();
        checkGuidelineDetailsCustomer(bodyActivityDTO.getTbGuidelineDetailsId());
        // When the body names an existing activity, its stored details entry must also pass.
        // Otherwise pointing the body at an owned details id could reach an activity that sits
        // under another customer's entry. A missing stored row is skipped here.
        if(bodyActivityDTO.getId()!=null){
            tbGuidelineActivityService.findOne(bodyActivityDTO.getId()).ifPresent(stored -> checkGuidelineDetailsCustomer(stored.getTbGuidelineDetailsId()));
        }
        Long result = tBGuidelineDetailsQueryService.updateCommonActivityGuidelineDetails(tbCommonActivityGDDTO);
        return ResponseEntity.ok().body(result);

    }
    /**
     * Deletes a common activity by id after the same type-name and ownership checks as the detail
     * read.
     */
    @DeleteMapping("/delete-common-activity-guideline-details/{activityTypeName}/{tbGuidelineActivityId}")
    @Transactional(readOnly = false)
    @Timed
    public ResponseEntity<Long> deleteCommonActivityGuidelineDetails(@PathVariable String activityTypeName, @PathVariable Long tbGuidelineActivityId ) throws URISyntaxException{
        // Type and ownership come from the stored activity; a missing id makes .get() throw before
        // any deletion.
        TBGuidelineActivityDTO tbGuidelineActivityDTO = tbGuidelineActivityService.findOne(tbGuidelineActivityId).get();
        if(!tbGuidelineActivityDTO.getActivityTypeName().equals(activityTypeName)){
            throw new ForbiddenException();
        }
        checkGuidelineDetailsCustomer(tbGuidelineActivityDTO.getTbGuidelineDetailsId());

        tBGuidelineDetailsQueryService.deleteCommonActivityGuidelineDetails(tbGuidelineActivityId);
        // The body echoes the deleted activity id back to the caller.
        return ResponseEntity.ok().body(tbGuidelineActivityId);

    }
    /**
     * Lists every activity under one details entry, unpaged, after the ownership check.
     */
    @GetMapping("/get-all-common-activity-guideline-details/{tbGuidelineDetailsId}")
    @Transactional(readOnly = false)
    @Timed
    public ResponseEntity<List<TBGuidelineActivityDTO>> getAllCommonActivityGuidelineDetails(@PathVariable Long tbGuidelineDetailsId ) throws URISyntaxException{
        checkGuidelineDetailsCustomer(tbGuidelineDetailsId);
        // Builds criteria with a single equals filter on the details id, so only activities of
        // that entry match.
        TBGuidelineActivityCriteria guidelineDetailsCriteria = new TBGuidelineActivityCriteria();
        LongFilter guidelineDetailsIdFilter = new LongFilter();
        guidelineDetailsIdFilter.setEquals(tbGuidelineDetailsId);
        guidelineDetailsCriteria.setTbGuidelineDetailsId(guidelineDetailsIdFilter);
        // Returns the full list from the criteria query; no paging headers are produced.
        List<TBGuidelineActivityDTO> tbGuidelineActivities = tbGuidelineActivityQueryService.findByCriteria(guidelineDetailsCriteria);
        return ResponseEntity.ok().body(tbGuidelineActivities);

    }

    /**
     * Shared ownership guard. It returns quietly when the caller may act on the given details
     * entry and throws BadRequestAlertException when the entry belongs to another customer.
     */
    private void checkGuidelineDetailsCustomer(Long tbGuidelineDetailsId) {
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Users with no customer id have access to all entries, and a null details id gives
        // nothing to check, so both return early.
        if(currentUser.getCustomerId()==null || tbGuidelineDetailsId==null){
            return;
        }
        Optional<TBGuidelineDetailsDTO> tempTBGuidelineDetailsDTO = tBGuidelineDetailsService.findOne(tbGuidelineDetailsId);
        // A missing entry passes, and so does a shared entry with a null customer id; only a
        // stored customer id that differs from the user's, e.g. 7 against 5, throws.
        if(tempTBGuidelineDetailsDTO.isPresent() && tempTBGuidelineDetailsDTO.get().getTbCustomerId()!=null && !Objects.equals(tempTBGuidelineDetailsDTO.get().getTbCustomerId(), currentUser.getCustomerId())){
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }
    }

}
