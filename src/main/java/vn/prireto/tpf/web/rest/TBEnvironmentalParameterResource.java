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

import vn.prireto.tpf.service.TBEnvironmentalParameterQueryService;
import vn.prireto.tpf.service.TBEnvironmentalParameterService;
import vn.prireto.tpf.service.dto.ActivityObjectUpdateDetailDTO;
import vn.prireto.tpf.service.dto.TBEnvironmentalParameterCriteria;
import vn.prireto.tpf.service.dto.TBEnvironmentalParameterDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBEnvironmentalParameter.
 */
@RestController
@RequestMapping("/api")
public class TBEnvironmentalParameterResource {

    private final Logger log = LoggerFactory.getLogger(TBEnvironmentalParameterResource.class);

    /**
     * Used as the entity key in every alert header and error this controller emits; clients see
     * this exact string.
     */
    private static final String ENTITY_NAME = "tBEnvironmentalParameter";

    private final TBEnvironmentalParameterService tBEnvironmentalParameterService;

    private final TBEnvironmentalParameterQueryService tBEnvironmentalParameterQueryService;

    /**
     * Constructor injection keeps both service fields final.
     */
    public TBEnvironmentalParameterResource(TBEnvironmentalParameterService tBEnvironmentalParameterService, TBEnvironmentalParameterQueryService tBEnvironmentalParameterQueryService) {
        this.tBEnvironmentalParameterService = tBEnvironmentalParameterService;
        this.tBEnvironmentalParameterQueryService = tBEnvironmentalParameterQueryService;
    }

    /**
     * POST  /tb-environmental-parameters : Create a new tBEnvironmentalParameter.
     *
     * @param tBEnvironmentalParameterDTO the tBEnvironmentalParameterDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEnvironmentalParameterDTO, or with status 400 (Bad Request) if the tBEnvironmentalParameter has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-environmental-parameters")
    @Timed
    public ResponseEntity<TBEnvironmentalParameterDTO> createTBEnvironmentalParameter(@RequestBody TBEnvironmentalParameterDTO tBEnvironmentalParameterDTO) throws URISyntaxException {
        log.debug("REST request to save TBEnvironmentalParameter : {}", tBEnvironmentalParameterDTO);
        // A new record must not carry an id; any client-set id is rejected with 400 "idexists"
        // before save is called.
        if (tBEnvironmentalParameterDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEnvironmentalParameter cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBEnvironmentalParameterDTO result = tBEnvironmentalParameterService.save(tBEnvironmentalParameterDTO);
        // Location and the alert header read the id from the saved result, so save must return a
        // DTO that carries its generated id.
        return ResponseEntity.created(new URI("/api/tb-environmental-parameters/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-environmental-parameters : Updates an existing tBEnvironmentalParameter.
     *
     * @param tBEnvironmentalParameterDTO the tBEnvironmentalParameterDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEnvironmentalParameterDTO,
     * or with status 400 (Bad Request) if the tBEnvironmentalParameterDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBEnvironmentalParameterDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-environmental-parameters")
    @Timed
    public ResponseEntity<TBEnvironmentalParameterDTO> updateTBEnvironmentalParameter(@RequestBody TBEnvironmentalParameterDTO tBEnvironmentalParameterDTO) throws URISyntaxException {
        log.debug("REST request to update TBEnvironmentalParameter : {}", tBEnvironmentalParameterDTO);
        // Update without an id fails with 400 "idnull" rather than reaching save.
        if (tBEnvironmentalParameterDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBEnvironmentalParameterDTO result = tBEnvironmentalParameterService.save(tBEnvironmentalParameterDTO);
        // The alert header echoes the id from the request, not the one on the result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEnvironmentalParameterDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-environmental-parameters : get all the tBEnvironmentalParameters.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBEnvironmentalParameters in body
     */
    @GetMapping("/tb-environmental-parameters")
    @Timed
    public ResponseEntity<List<TBEnvironmentalParameterDTO>> getAllTBEnvironmentalParameters(TBEnvironmentalParameterCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEnvironmentalParameters by criteria: {}", criteria);
        // Criteria and Pageable are bound from query parameters; one page supplies both the body
        // and the pagination headers.
        Page<TBEnvironmentalParameterDTO> page = tBEnvironmentalParameterQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-environmental-parameters");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-environmental-parameters/count : count all the tBEnvironmentalParameters.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-environmental-parameters/count")
    @Timed
    public ResponseEntity<Long> countTBEnvironmentalParameters(TBEnvironmentalParameterCriteria criteria) {
        log.debug("REST request to count TBEnvironmentalParameters by criteria: {}", criteria);
        // Uses the same criteria as the list endpoint but ignores paging, giving the total number
        // of matches.
        return ResponseEntity.ok().body(tBEnvironmentalParameterQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-environmental-parameters/:id : get the "id" tBEnvironmentalParameter.
     *
     * @param id the id of the tBEnvironmentalParameterDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEnvironmentalParameterDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-environmental-parameters/{id}")
    @Timed
    public ResponseEntity<TBEnvironmentalParameterDTO> getTBEnvironmentalParameter(@PathVariable Long id) {
        log.debug("REST request to get TBEnvironmentalParameter : {}", id);
        Optional<TBEnvironmentalParameterDTO> tBEnvironmentalParameterDTO = tBEnvironmentalParameterService.findOne(id);
        // An empty Optional maps to 404, a present one to 200 with the DTO.
        return ResponseUtil.wrapOrNotFound(tBEnvironmentalParameterDTO);
    }

    /**
     * DELETE  /tb-environmental-parameters/:id : delete the "id" tBEnvironmentalParameter.
     *
     * @param id the id of the tBEnvironmentalParameterDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-environmental-parameters/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEnvironmentalParameter(@PathVariable Long id) {
        log.debug("REST request to delete TBEnvironmentalParameter : {}", id);
        // No lookup is done here first; 200 with a deletion alert is returned whenever the service
        // call returns without throwing.
        tBEnvironmentalParameterService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-environmental-parameters?query=:query : search for the tBEnvironmentalParameter corresponding
     * to the query.
     *
     * @param query the query of the tBEnvironmentalParameter search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-environmental-parameters")
    @Timed
    public ResponseEntity<List<TBEnvironmentalParameterDTO>> searchTBEnvironmentalParameters(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEnvironmentalParameters for query {}", query);
        // query is a required request parameter; a request without it is rejected by Spring with
        // 400 before this runs.
        Page<TBEnvironmentalParameterDTO> page = tBEnvironmentalParameterService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-environmental-parameters");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }


    /**
     * GET  /getListEnvironmentalParameter : get the matching tBEnvironmentalParameters as activity object update details.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of details in body
     */
    @GetMapping("/getListEnvironmentalParameter")
    @Timed
    public ResponseEntity<List<ActivityObjectUpdateDetailDTO>> getListEnvironmentalParameter(TBEnvironmentalParameterCriteria criteria, Pageable pageable) {
        // The page is fetched first because it drives both the conversion below and the pagination
        // headers.
        Page<TBEnvironmentalParameterDTO> page = tBEnvironmentalParameterQueryService.findByCriteria(criteria, pageable);
        // The body is the converted list of update details, not the raw parameter page.
        List<ActivityObjectUpdateDetailDTO> result = tBEnvironmentalParameterQueryService.getListEnvironmentalParameter(page);
        // Headers describe the parameter page, so totals and links count matched parameters and
        // point at this path.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/getListEnvironmentalParameter");
        return ResponseEntity.ok().headers(headers).body(result);
    }

}
