package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import io.github.jhipster.web.util.ResponseUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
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
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.service.TBEnvironmentUpdateQueryService;
import vn.prireto.tpf.service.TBEnvironmentUpdateService;
import vn.prireto.tpf.service.dto.ActivityEnvDTO;
import vn.prireto.tpf.service.dto.NotificationEnvAutoDTO;
import vn.prireto.tpf.service.dto.PushNotificationResponse;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateCriteria;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateDTO;
import vn.prireto.tpf.service.dto.TBEnvironmentUpdateDisplayDTO;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBEnvironmentUpdate.
 */
@RestController
@RequestMapping("/api")
public class TBEnvironmentUpdateResource {

    private final Logger log = LoggerFactory.getLogger(TBEnvironmentUpdateResource.class);

    /**
     * Used as the entity key in every alert header and error this controller emits, so renaming it
     * changes the strings clients receive.
     */
    private static final String ENTITY_NAME = "tBEnvironmentUpdate";

    private final TBEnvironmentUpdateService tBEnvironmentUpdateService;

    private final TBEnvironmentUpdateQueryService tBEnvironmentUpdateQueryService;

    private final UserRoleUtil userRoleUtil;

    private final ObjectMapper objectMapper;

    /**
     * All collaborators arrive through the constructor so the fields can stay final.
     */
    public TBEnvironmentUpdateResource(TBEnvironmentUpdateService tBEnvironmentUpdateService,
            TBEnvironmentUpdateQueryService tBEnvironmentUpdateQueryService, UserRoleUtil userRoleUtil,
            ObjectMapper objectMapper) {
        this.tBEnvironmentUpdateService = tBEnvironmentUpdateService;
        this.tBEnvironmentUpdateQueryService = tBEnvironmentUpdateQueryService;
        this.userRoleUtil = userRoleUtil;
        this.objectMapper = objectMapper;
    }

    /**
     * POST /tb-environment-updates : Create a new tBEnvironmentUpdate.
     *
     * @param tBEnvironmentUpdateDTO the tBEnvironmentUpdateDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEnvironmentUpdateDTO, or with status 400 (Bad Request) if the tBEnvironmentUpdate has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-environment-updates")
    @Timed
    public ResponseEntity<TBEnvironmentUpdateDTO> createTBEnvironmentUpdate(@RequestBody TBEnvironmentUpdateDTO tBEnvironmentUpdateDTO) throws URISyntaxException {
        log.debug("REST request to save TBEnvironmentUpdate : {}", tBEnvironmentUpdateDTO);
        // A new record must not carry an id; any non-null id is rejected with 400 "idexists"
        // before anything is saved.
        if (tBEnvironmentUpdateDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEnvironmentUpdate cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBEnvironmentUpdateDTO result = tBEnvironmentUpdateService.save(tBEnvironmentUpdateDTO);
        // The Location URI and the alert header both read the id from the saved result, so save
        // must return a DTO whose id is set.
        return ResponseEntity.created(new URI("/api/tb-environment-updates/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT /tb-environment-updates : Updates an existing tBEnvironmentUpdate.
     *
     * @param tBEnvironmentUpdateDTO the tBEnvironmentUpdateDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEnvironmentUpdateDTO,
     * or with status 400 (Bad Request) if the tBEnvironmentUpdateDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBEnvironmentUpdateDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-environment-updates")
    @Timed
    public ResponseEntity<TBEnvironmentUpdateDTO> updateTBEnvironmentUpdate(@RequestBody TBEnvironmentUpdateDTO tBEnvironmentUpdateDTO) throws URISyntaxException {
        log.debug("REST request to update TBEnvironmentUpdate : {}", tBEnvironmentUpdateDTO);
        // Update needs an id; a request without one fails with 400 "idnull" before reaching save.
        if (tBEnvironmentUpdateDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBEnvironmentUpdateDTO result = tBEnvironmentUpdateService.save(tBEnvironmentUpdateDTO);
        // The alert header echoes the id sent in the request, not the one on the returned result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEnvironmentUpdateDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET /tb-environment-updates : get all the tBEnvironmentUpdates.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBEnvironmentUpdates in body
     */
    @GetMapping("/tb-environment-updates")
    @Timed
    public ResponseEntity<List<TBEnvironmentUpdateDTO>> getAllTBEnvironmentUpdates(TBEnvironmentUpdateCriteria criteria,
            Pageable pageable) {
        log.debug("REST request to get TBEnvironmentUpdates by criteria: {}", criteria);
        // Criteria and Pageable are both bound from query parameters, and the same page feeds the
        // body and the headers.
        Page<TBEnvironmentUpdateDTO> page = tBEnvironmentUpdateQueryService.findByCriteria(criteria, pageable);
        // Link and total-count headers come from the same page as the body, so they describe
        // exactly what is returned.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-environment-updates");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-environment-updates/count : count all the tBEnvironmentUpdates.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-environment-updates/count")
    @Timed
    public ResponseEntity<Long> countTBEnvironmentUpdates(TBEnvironmentUpdateCriteria criteria) {
        log.debug("REST request to count TBEnvironmentUpdates by criteria: {}", criteria);
        // Takes the same criteria as the list endpoint, but no paging, so a client can learn the
        // full match count without fetching pages.
        return ResponseEntity.ok().body(tBEnvironmentUpdateQueryService.countByCriteria(criteria));
    }

    /**
     * GET /tb-environment-updates/:id : get the "id" tBEnvironmentUpdate.
     *
     * @param id the id of the tBEnvironmentUpdateDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEnvironmentUpdateDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-environment-updates/{id}")
    @Timed
    public ResponseEntity<TBEnvironmentUpdateDTO> getTBEnvironmentUpdate(@PathVariable Long id) {
        log.debug("REST request to get TBEnvironmentUpdate : {}", id);
        Optional<TBEnvironmentUpdateDTO> tBEnvironmentUpdateDTO = tBEnvironmentUpdateService.findOne(id);
        // An empty Optional becomes 404; a present one becomes 200 with the DTO as body.
        return ResponseUtil.wrapOrNotFound(tBEnvironmentUpdateDTO);
    }

    /**
     * DELETE /tb-environment-updates/:id : delete the "id" tBEnvironmentUpdate.
     *
     * @param id the id of the tBEnvironmentUpdateDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-environment-updates/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEnvironmentUpdate(@PathVariable Long id) {
        log.debug("REST request to delete TBEnvironmentUpdate : {}", id);
        // No lookup is done here first; the response is 200 with a deletion alert whenever the
        // service call returns without throwing.
        tBEnvironmentUpdateService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH /_search/tb-environment-updates?query=:query : search for the tBEnvironmentUpdate corresponding
     * to the query.
     *
     * @param query the query of the tBEnvironmentUpdate search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-environment-updates")
    @Timed
    public ResponseEntity<List<TBEnvironmentUpdateDTO>> searchTBEnvironmentUpdates(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEnvironmentUpdates for query {}", query);
        // query is a required request parameter, so a request without it gets a 400 from Spring
        // before this method runs.
        Page<TBEnvironmentUpdateDTO> page = tBEnvironmentUpdateService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-environment-updates");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * Creates an environment activity from the JSON in "activityEnv" and the uploaded images,
     * if the current user has permission on the crop.
     */
    @PostMapping("/createEnv")
    @Timed
    public ResponseEntity<TBActivityDTO> createActivityEnv(@RequestParam("activityEnv") String data_body, @RequestParam("images") final MultipartFile[] images,
                                                       Pageable pageable) throws IOException {
        // Parsing runs before the permission check, so malformed JSON yields the 1041 error even
        // for a user with no rights on the crop.
        ActivityEnvDTO activityEnvDTO = parseActivityEnvDTOFromJsonString(data_body);
        // Permission is decided by the crop id inside the parsed payload, not by anything in the
        // URL.
        boolean check = userRoleUtil.currentUserHasPermissionByCropId(activityEnvDTO.getCropId());
        if (check) {
            TBActivityDTO result =  tBEnvironmentUpdateQueryService.createActivityEnv(activityEnvDTO, images, pageable);
            return ResponseEntity.ok()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, result.getId().toString()))
                .body(result);
        }
        // A user without permission gets 400 with an alert header and a null body, not 401 or 403.
        return ResponseEntity.badRequest()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, "Grant access this scope"))
            .body(null);
    }

    /**
     * Updates an environment activity from the JSON in "activityEnv" and the uploaded images,
     * if the current user has permission on the crop.
     */
    @PostMapping("/updateEnv")
    @Timed
    public ResponseEntity<TBActivityDTO> updateActivityEnv(@RequestParam("activityEnv") String data_body, @RequestParam("images") final MultipartFile[] images,
        Pageable pageable) throws IOException {
        ActivityEnvDTO activityEnvDTO = parseActivityEnvDTOFromJsonString(data_body);
        // Same order as create: parse first, then check permission on the crop named in the
        // payload.
        boolean check = userRoleUtil.currentUserHasPermissionByCropId(activityEnvDTO.getCropId());
        if (check) {
            TBActivityDTO result =  tBEnvironmentUpdateQueryService.updateActivityEnv(activityEnvDTO, images, pageable);
            return ResponseEntity.ok()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, result.getId().toString()))
                .body(result);
        }
        return ResponseEntity.badRequest()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, "Grant access this scope"))
            .body(null);
    }


    // Any parse failure is reported as a bad request with code 1041
    private ActivityEnvDTO parseActivityEnvDTOFromJsonString(String data_request) {
        try {
            ActivityEnvDTO data = objectMapper.readValue(data_request, ActivityEnvDTO.class);
            return data;
        } catch (Exception e) {
            throw new BadRequestAlertException("1041", ENTITY_NAME, "1041");
        }
    }

    /**
     * Lists the environment updates of a crop for display; empty if the current user has no permission on the crop.
     */
    @GetMapping("/list-environment-updates-display/{cropId}")
    @Timed
    public ResponseEntity<List<TBEnvironmentUpdateDisplayDTO>> getListTBEnvironmentUpdatesDisplay(@PathVariable Long cropId, TBEnvironmentUpdateCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEnvironmentUpdates by criteria: {}", criteria);
        Page<TBEnvironmentUpdateDTO> page = tBEnvironmentUpdateQueryService.findByCriteria(criteria, pageable);
        // Without permission on the path crop the body is an empty list and the status is still
        // 200; the criteria page above is queried either way and only feeds the headers.
        List<TBEnvironmentUpdateDisplayDTO> result = userRoleUtil.currentUserHasPermissionByCropId(cropId) ? tBEnvironmentUpdateQueryService.getListTBEnvironmentUpdatesDisplay(cropId) : Lists.newArrayList();
            HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/list-environment-updates-display");
        return ResponseEntity.ok().headers(headers).body(result);
    }

    /**
     * Sends notifications for environment values that exceed their limits.
     */
    @PostMapping("/notification/exceed-limit")
    public ResponseEntity sendNotificationExceedLimit(@RequestBody List<NotificationEnvAutoDTO> notificationEnvAutoDTOs, Pageable pageable) {
        // No permission check and no @Timed here; the 200 response only means the service call
        // returned without throwing.
        tBEnvironmentUpdateQueryService.sendNotificationEnvAuto(notificationEnvAutoDTOs, pageable);
        return new ResponseEntity(
                        new PushNotificationResponse(HttpStatus.OK.value(), "Successful! Notification has been sent."), HttpStatus.OK);
    }

}
