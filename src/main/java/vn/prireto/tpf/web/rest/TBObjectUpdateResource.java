package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.github.jhipster.web.util.ResponseUtil;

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

import vn.prireto.tpf.service.TBActivityQueryService;
import vn.prireto.tpf.service.TBActivityService;
import vn.prireto.tpf.service.TBObjectUpdateQueryService;
import vn.prireto.tpf.service.TBObjectUpdateService;
import vn.prireto.tpf.service.dto.TBObjectUpdateCriteria;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBObjectUpdate.
 */
@RestController
@RequestMapping("/api")
public class TBObjectUpdateResource {

    private final Logger log = LoggerFactory.getLogger(TBObjectUpdateResource.class);

    /**
     * Entity name passed to every alert header and to the bad-request errors below, so all
     * responses from this controller report the same name.
     */
    private static final String ENTITY_NAME = "tBObjectUpdate";

    private final TBObjectUpdateService tBObjectUpdateService;

    private final TBObjectUpdateQueryService tBObjectUpdateQueryService;
    private final TBActivityService tBActivityService;
    private final UserRoleUtil userRoleUtil;
    private final ObjectMapper objectMapper;
    private final TBActivityQueryService tBActivityQueryService;

    /**
     * All six collaborators come in through the constructor and are held in final fields, so none
     * can be replaced after construction.
     */
    public TBObjectUpdateResource(TBObjectUpdateService tBObjectUpdateService,
            TBObjectUpdateQueryService tBObjectUpdateQueryService, TBActivityService tBActivityService,
            UserRoleUtil userRoleUtil, ObjectMapper objectMapper,
            TBActivityQueryService tBActivityQueryService) {
        this.tBObjectUpdateService = tBObjectUpdateService;
        this.tBObjectUpdateQueryService = tBObjectUpdateQueryService;
        this.tBActivityService = tBActivityService;
        this.userRoleUtil = userRoleUtil;
        this.objectMapper = objectMapper;
        this.tBActivityQueryService = tBActivityQueryService;
    }

    /**
     * POST  /tb-object-updates : Create a new tBObjectUpdate.
     *
     * @param tBObjectUpdateDTO the tBObjectUpdateDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBObjectUpdateDTO, or with status 400 (Bad Request) if the tBObjectUpdate has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-object-updates")
    @Timed
    public ResponseEntity<TBObjectUpdateDTO> createTBObjectUpdate(@RequestBody TBObjectUpdateDTO tBObjectUpdateDTO) throws URISyntaxException {
        // The whole DTO is written to the debug log through its toString.
        log.debug("REST request to save TBObjectUpdate : {}", tBObjectUpdateDTO);
        // A create must not carry an id, because the id is assigned by save; a request with one is
        // rejected with 400 and the "idexists" key before save is called.
        if (tBObjectUpdateDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBObjectUpdate cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBObjectUpdateDTO result = tBObjectUpdateService.save(tBObjectUpdateDTO);
        // Both the Location URI and the creation header read the id from the saved result, so save
        // must return a DTO with its id set; a null id would fail on toString after save has
        // already run.
        return ResponseEntity.created(new URI("/api/tb-object-updates/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-object-updates : Updates an existing tBObjectUpdate.
     *
     * @param tBObjectUpdateDTO the tBObjectUpdateDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBObjectUpdateDTO,
     * or with status 400 (Bad Request) if the tBObjectUpdateDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBObjectUpdateDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-object-updates")
    @Timed
    public ResponseEntity<TBObjectUpdateDTO> updateTBObjectUpdate(@RequestBody TBObjectUpdateDTO tBObjectUpdateDTO) throws URISyntaxException {
        log.debug("REST request to update TBObjectUpdate : {}", tBObjectUpdateDTO);
        // Update uses the same save call as create; the only rule enforced here is that an id is
        // present, otherwise 400 with the "idnull" key.
        if (tBObjectUpdateDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBObjectUpdateDTO result = tBObjectUpdateService.save(tBObjectUpdateDTO);
        // The update header takes its id from the request body, not from the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBObjectUpdateDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-object-updates : get all the tBObjectUpdates.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBObjectUpdates in body
     */
    @GetMapping("/tb-object-updates")
    @Timed
    public ResponseEntity<List<TBObjectUpdateDTO>> getAllTBObjectUpdates(TBObjectUpdateCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBObjectUpdates by criteria: {}", criteria);
        // Criteria and paging are both bound from the query parameters of the same request.
        Page<TBObjectUpdateDTO> page = tBObjectUpdateQueryService.findByCriteria(criteria, pageable);
        // Page metadata goes into headers built from this page; the body carries only this page's
        // rows, which is an empty list with 200 when nothing matches.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-object-updates");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-object-updates/count : count all the tBObjectUpdates.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-object-updates/count")
    @Timed
    public ResponseEntity<Long> countTBObjectUpdates(TBObjectUpdateCriteria criteria) {
        log.debug("REST request to count TBObjectUpdates by criteria: {}", criteria);
        // Uses the same criteria type as the list endpoint, so equal parameters count the rows
        // that listing would page through; no matches gives 0 with 200, not 404.
        return ResponseEntity.ok().body(tBObjectUpdateQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-object-updates/:id : get the "id" tBObjectUpdate.
     *
     * @param id the id of the tBObjectUpdateDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBObjectUpdateDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-object-updates/{id}")
    @Timed
    public ResponseEntity<TBObjectUpdateDTO> getTBObjectUpdate(@PathVariable Long id) {
        log.debug("REST request to get TBObjectUpdate : {}", id);
        Optional<TBObjectUpdateDTO> tBObjectUpdateDTO = tBObjectUpdateService.findOne(id);
        // An empty Optional becomes 404; a present value becomes 200 with the DTO as body.
        return ResponseUtil.wrapOrNotFound(tBObjectUpdateDTO);
    }

    /**
     * DELETE  /tb-object-updates/:id : delete the "id" tBObjectUpdate.
     *
     * @param id the id of the tBObjectUpdateDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-object-updates/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBObjectUpdate(@PathVariable Long id) {
        log.debug("REST request to delete TBObjectUpdate : {}", id);
        // The response is 200 with the deletion header unless delete throws, whether or not a row
        // had this id.
        tBObjectUpdateService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-object-updates?query=:query : search for the tBObjectUpdate corresponding
     * to the query.
     *
     * @param query the query of the tBObjectUpdate search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-object-updates")
    @Timed
    public ResponseEntity<List<TBObjectUpdateDTO>> searchTBObjectUpdates(@RequestParam String query, Pageable pageable) {
        // query is a required request parameter, so a request without it is rejected before this
        // method runs.
        log.debug("REST request to search for a page of TBObjectUpdates for query {}", query);
        // Search goes through the service's search, not through the criteria query service used by
        // the list endpoint.
        Page<TBObjectUpdateDTO> page = tBObjectUpdateService.search(query, pageable);
        // The query is handed to the header builder along with the page, so the paging headers can
        // carry the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-object-updates");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
