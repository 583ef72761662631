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

import vn.prireto.tpf.service.TBFunctionQueryService;
import vn.prireto.tpf.service.TBFunctionService;
import vn.prireto.tpf.service.dto.TBFunctionCriteria;
import vn.prireto.tpf.service.dto.TBFunctionDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBFunction.
 */
@RestController
@RequestMapping("/api")
public class TBFunctionResource {

    private final Logger log = LoggerFactory.getLogger(TBFunctionResource.class);

    /**
     * Entity key used in alert headers and BadRequestAlertException, so it is visible to clients.
     */
    private static final String ENTITY_NAME = "tBFunction";

    private final TBFunctionService tBFunctionService;

    private final TBFunctionQueryService tBFunctionQueryService;

    public TBFunctionResource(TBFunctionService tBFunctionService, TBFunctionQueryService tBFunctionQueryService) {
        this.tBFunctionService = tBFunctionService;
        this.tBFunctionQueryService = tBFunctionQueryService;
    }

    /**
     * POST  /tb-functions : Create a new tBFunction.
     *
     * @param tBFunctionDTO the tBFunctionDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBFunctionDTO, or with status 400 (Bad Request) if the tBFunction has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-functions")
    @Timed
    public ResponseEntity<TBFunctionDTO> createTBFunction(@RequestBody TBFunctionDTO tBFunctionDTO) throws URISyntaxException {
        log.debug("REST request to save TBFunction : {}", tBFunctionDTO);
        // A client-supplied id is refused with 400 before any save. Create and update share one
        // save call, so this check keeps POST to creation.
        if (tBFunctionDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBFunction cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBFunctionDTO result = tBFunctionService.save(tBFunctionDTO);
        // The saved result must carry an id, since the Location URI and the creation alert header
        // are both built from it.
        return ResponseEntity.created(new URI("/api/tb-functions/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-functions : Updates an existing tBFunction.
     *
     * @param tBFunctionDTO the tBFunctionDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBFunctionDTO,
     * or with status 400 (Bad Request) if the tBFunctionDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBFunctionDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-functions")
    @Timed
    public ResponseEntity<TBFunctionDTO> updateTBFunction(@RequestBody TBFunctionDTO tBFunctionDTO) throws URISyntaxException {
        log.debug("REST request to update TBFunction : {}", tBFunctionDTO);
        // A missing id is refused with 400. Save alone does not separate update from create, so
        // PUT relies on this check.
        if (tBFunctionDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBFunctionDTO result = tBFunctionService.save(tBFunctionDTO);
        // The alert header takes the id from the request body, not from the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBFunctionDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-functions : get all the tBFunctions.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBFunctions in body
     */
    @GetMapping("/tb-functions")
    @Timed
    public ResponseEntity<List<TBFunctionDTO>> getAllTBFunctions(TBFunctionCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBFunctions by criteria: {}", criteria);
        // Criteria fields come from query parameters. If none are set, no filter applies and the
        // page spans all rows.
        Page<TBFunctionDTO> page = tBFunctionQueryService.findByCriteria(criteria, pageable);
        // Must match the mapping above so that the generated page links lead back here.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-functions");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-functions/count : count all the tBFunctions.
    *
    * @param criteria the criterias which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-functions/count")
    @Timed
    public ResponseEntity<Long> countTBFunctions(TBFunctionCriteria criteria) {
        log.debug("REST request to count TBFunctions by criteria: {}", criteria);
        // Shares the criteria binding of the list endpoint, so the count equals the total behind
        // its pages.
        return ResponseEntity.ok().body(tBFunctionQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-functions/:id : get the "id" tBFunction.
     *
     * @param id the id of the tBFunctionDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBFunctionDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-functions/{id}")
    @Timed
    public ResponseEntity<TBFunctionDTO> getTBFunction(@PathVariable Long id) {
        log.debug("REST request to get TBFunction : {}", id);
        Optional<TBFunctionDTO> tBFunctionDTO = tBFunctionService.findOne(id);
        // An empty Optional becomes 404 with no body, otherwise 200 with the DTO.
        return ResponseUtil.wrapOrNotFound(tBFunctionDTO);
    }

    /**
     * DELETE  /tb-functions/:id : delete the "id" tBFunction.
     *
     * @param id the id of the tBFunctionDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-functions/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBFunction(@PathVariable Long id) {
        log.debug("REST request to delete TBFunction : {}", id);
        tBFunctionService.delete(id);
        // 200 is returned once the service call returns. Failures reach the client only as
        // exceptions from delete.
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-functions?query=:query : search for the tBFunction corresponding
     * to the query.
     *
     * @param query the query of the tBFunction search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-functions")
    @Timed
    public ResponseEntity<List<TBFunctionDTO>> searchTBFunctions(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBFunctions for query {}", query);
        // The query parameter is required, so a request without it is answered 400 before this
        // method runs.
        Page<TBFunctionDTO> page = tBFunctionService.search(query, pageable);
        // Passing the query keeps it in the page links.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-functions");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
