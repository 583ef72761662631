package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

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

import vn.prireto.tpf.service.TBGuidelineActivityQueryService;
import vn.prireto.tpf.service.TBGuidelineActivityService;
import vn.prireto.tpf.service.dto.TBGuidelineActivityCriteria;
import vn.prireto.tpf.service.dto.TBGuidelineActivityDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBGuidelineActivity.
 */
@RestController
@RequestMapping("/api")
public class TBGuidelineActivityResource {

    private final Logger log = LoggerFactory.getLogger(TBGuidelineActivityResource.class);

    /**
     * Sent as the entity key in the alert headers and in BadRequestAlertException, so renaming it
     * changes what clients receive.
     */
    private static final String ENTITY_NAME = "tBGuidelineActivity";

    private final TBGuidelineActivityService tBGuidelineActivityService;

    private final TBGuidelineActivityQueryService tBGuidelineActivityQueryService;

    public TBGuidelineActivityResource(TBGuidelineActivityService tBGuidelineActivityService, TBGuidelineActivityQueryService tBGuidelineActivityQueryService) {
        this.tBGuidelineActivityService = tBGuidelineActivityService;
        this.tBGuidelineActivityQueryService = tBGuidelineActivityQueryService;
    }

    /**
     * POST  /tb-guideline-activities : Create a new tBGuidelineActivity.
     *
     * @param tBGuidelineActivityDTO the tBGuidelineActivityDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBGuidelineActivityDTO, or with status 400 (Bad Request) if the tBGuidelineActivity has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-guideline-activities")
    @Timed
    public ResponseEntity<TBGuidelineActivityDTO> createTBGuidelineActivity(@RequestBody TBGuidelineActivityDTO tBGuidelineActivityDTO) throws URISyntaxException {
        log.debug("REST request to save TBGuidelineActivity : {}", tBGuidelineActivityDTO);
        // Create and update call the same save, so this id check is the only thing separating the
        // two. A body that carries any id is rejected with 400 "idexists".
        if (tBGuidelineActivityDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBGuidelineActivity cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBGuidelineActivityDTO result = tBGuidelineActivityService.save(tBGuidelineActivityDTO);
        // The Location URI and the creation alert both use the id returned by save, not the
        // request's id. Save must return a non-null id, or toString() in the header throws.
        return ResponseEntity.created(new URI("/api/tb-guideline-activities/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-guideline-activities : Updates an existing tBGuidelineActivity.
     *
     * @param tBGuidelineActivityDTO the tBGuidelineActivityDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBGuidelineActivityDTO,
     * or with status 400 (Bad Request) if the tBGuidelineActivityDTO has no ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-guideline-activities")
    @Timed
    public ResponseEntity<TBGuidelineActivityDTO> updateTBGuidelineActivity(@RequestBody TBGuidelineActivityDTO tBGuidelineActivityDTO) throws URISyntaxException {
        log.debug("REST request to update TBGuidelineActivity : {}", tBGuidelineActivityDTO);
        // A missing id is rejected with 400 "idnull" before save runs.
        if (tBGuidelineActivityDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBGuidelineActivityDTO result = tBGuidelineActivityService.save(tBGuidelineActivityDTO);
        // The alert header carries the request's id, which the check above ensures is non-null.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBGuidelineActivityDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-guideline-activities : get all the tBGuidelineActivities.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBGuidelineActivities in body
     */
    @GetMapping("/tb-guideline-activities")
    @Timed
    public ResponseEntity<List<TBGuidelineActivityDTO>> getAllTBGuidelineActivities(TBGuidelineActivityCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBGuidelineActivities by criteria: {}", criteria);
        // Criteria and pageable are bound from the query string. Only the current page goes in the
        // body.
        Page<TBGuidelineActivityDTO> page = tBGuidelineActivityQueryService.findByCriteria(criteria, pageable);
        // The total count and page links travel in headers. This path must match the GET mapping
        // so the links lead back here.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-guideline-activities");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-guideline-activities/count : count all the tBGuidelineActivities.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-guideline-activities/count")
    @Timed
    public ResponseEntity<Long> countTBGuidelineActivities(TBGuidelineActivityCriteria criteria) {
        log.debug("REST request to count TBGuidelineActivities by criteria: {}", criteria);
        // Uses the same criteria binding as the list endpoint but no paging, so it counts every
        // match, not just one page.
        return ResponseEntity.ok().body(tBGuidelineActivityQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-guideline-activities/:id : get the "id" tBGuidelineActivity.
     *
     * @param id the id of the tBGuidelineActivityDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBGuidelineActivityDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-guideline-activities/{id}")
    @Timed
    public ResponseEntity<TBGuidelineActivityDTO> getTBGuidelineActivity(@PathVariable Long id) {
        log.debug("REST request to get TBGuidelineActivity : {}", id);
        Optional<TBGuidelineActivityDTO> tBGuidelineActivityDTO = tBGuidelineActivityService.findOne(id);
        // An empty Optional becomes 404, and a present one becomes 200 with the DTO.
        return ResponseUtil.wrapOrNotFound(tBGuidelineActivityDTO);
    }

    /**
     * DELETE  /tb-guideline-activities/:id : delete the "id" tBGuidelineActivity.
     *
     * @param id the id of the tBGuidelineActivityDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-guideline-activities/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBGuidelineActivity(@PathVariable Long id) {
        log.debug("REST request to delete TBGuidelineActivity : {}", id);
        tBGuidelineActivityService.delete(id);
        // Returns 200 with a deletion alert once delete returns. Nothing here checks whether the
        // id existed.
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-guideline-activities?query=:query : search for the tBGuidelineActivity corresponding
     * to the query.
     *
     * @param query the query of the tBGuidelineActivity search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-guideline-activities")
    @Timed
    public ResponseEntity<List<TBGuidelineActivityDTO>> searchTBGuidelineActivities(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBGuidelineActivities for query {}", query);
        // Goes through the service's search, not the criteria query service. The query string is
        // required, so omitting it fails binding before this method runs.
        Page<TBGuidelineActivityDTO> page = tBGuidelineActivityService.search(query, pageable);
        // The query is passed along so the generated page links repeat it.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-guideline-activities");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
