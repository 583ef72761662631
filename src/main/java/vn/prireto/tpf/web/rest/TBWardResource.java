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

import vn.prireto.tpf.service.TBWardQueryService;
import vn.prireto.tpf.service.TBWardService;
import vn.prireto.tpf.service.dto.TBWardCriteria;
import vn.prireto.tpf.service.dto.TBWardDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBWard.
 */
@RestController
@RequestMapping("/api")
public class TBWardResource {

    private final Logger log = LoggerFactory.getLogger(TBWardResource.class);

    /**
     * This name is used as the entity key in every alert header and error this controller sends,
     * so renaming it changes what clients receive.
     */
    private static final String ENTITY_NAME = "tBWard";

    private final TBWardService tBWardService;

    private final TBWardQueryService tBWardQueryService;

    public TBWardResource(TBWardService tBWardService, TBWardQueryService tBWardQueryService) {
        this.tBWardService = tBWardService;
        this.tBWardQueryService = tBWardQueryService;
    }

    /**
     * POST  /tb-wards : Create a new tBWard.
     *
     * @param tBWardDTO the tBWardDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBWardDTO, or with status 400 (Bad Request) if the tBWard has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-wards")
    @Timed
    public ResponseEntity<TBWardDTO> createTBWard(@RequestBody TBWardDTO tBWardDTO) throws URISyntaxException {
        log.debug("REST request to save TBWard : {}", tBWardDTO);
        // Ids come from the service save, so a client-supplied id is rejected with the "idexists"
        // key before anything is saved.
        if (tBWardDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBWard cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBWardDTO result = tBWardService.save(tBWardDTO);
        // This relies on save returning a non-null id. Both the Location path, for example
        // "/api/tb-wards/7" for id 7, and the alert header's toString() need it.
        return ResponseEntity.created(new URI("/api/tb-wards/" + result.getId()))
                .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
                .body(result);
    }

    /**
     * PUT  /tb-wards : Updates an existing tBWard.
     *
     * @param tBWardDTO the tBWardDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBWardDTO,
     * or with status 400 (Bad Request) if the tBWardDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBWardDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-wards")
    @Timed
    public ResponseEntity<TBWardDTO> updateTBWard(@RequestBody TBWardDTO tBWardDTO) throws URISyntaxException {
        log.debug("REST request to update TBWard : {}", tBWardDTO);
        // Create and update share the same save call, so a present id is the only thing that marks
        // this as an update. A null id is rejected with the "idnull" key.
        if (tBWardDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBWardDTO result = tBWardService.save(tBWardDTO);
        // The alert reports the id from the request body, not from the saved result.
        return ResponseEntity.ok()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBWardDTO.getId().toString()))
                .body(result);
    }

    /**
     * GET  /tb-wards : get all the tBWards.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBWards in body
     */
    @GetMapping("/tb-wards")
    @Timed
    public ResponseEntity<List<TBWardDTO>> getAllTBWards(TBWardCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBWards by criteria: {}", criteria);
        // Criteria and paging are bound from query parameters. Only the current page's content
        // goes in the body, and the totals and links go in headers.
        Page<TBWardDTO> page = tBWardQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-wards");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-wards-by-district/:districtId : get a page of the tBWards of a district,
     * optionally filtered by a query.
     *
     * @param districtId the id of the district
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @param query the optional query
     * @return the ResponseEntity with status 200 (OK) and the list of tBWards in body
     */
    @GetMapping("/tb-wards-by-district/{districtId}")
    @Timed
    public ResponseEntity<List<TBWardDTO>> getWardsByDistrict(@PathVariable("districtId") Long districtId, TBWardCriteria criteria, Pageable pageable, @RequestParam(value = "query", required = false) String query) {
        log.debug("REST request to get TBWards by district by criteria: {}", criteria);
        // The query parameter is optional and is passed through as null when absent.
        Page<TBWardDTO> page = tBWardQueryService.getTbWardsByDistrict(districtId, query, criteria, pageable);
        // Paging links are built from this fixed base path.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-wards-by-district");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-wards/count : count all the tBWards.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-wards/count")
    @Timed
    public ResponseEntity<Long> countTBWards(TBWardCriteria criteria) {
        log.debug("REST request to count TBWards by criteria: {}", criteria);
        // The count is returned directly as the body, with no pagination headers.
        return ResponseEntity.ok().body(tBWardQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-wards/:id : get the "id" tBWard.
     *
     * @param id the id of the tBWardDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBWardDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-wards/{id}")
    @Timed
    public ResponseEntity<TBWardDTO> getTBWard(@PathVariable Long id) {
        log.debug("REST request to get TBWard : {}", id);
        Optional<TBWardDTO> tBWardDTO = tBWardService.findOne(id);
        // An empty Optional becomes a 404 with no body, and a present one becomes a 200 with the
        // DTO.
        return ResponseUtil.wrapOrNotFound(tBWardDTO);
    }

    /**
     * DELETE  /tb-wards/:id : delete the "id" tBWard.
     *
     * @param id the id of the tBWardDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-wards/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBWard(@PathVariable Long id) {
        log.debug("REST request to delete TBWard : {}", id);
        // The 200 and the deletion alert depend only on delete returning without an exception. The
        // alert's id is taken from the path.
        tBWardService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-wards?query=:query : search for the tBWard corresponding
     * to the query.
     *
     * @param query the query of the tBWard search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-wards")
    @Timed
    public ResponseEntity<List<TBWardDTO>> searchTBWards(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBWards for query {}", query);
        // Search goes through the entity service, not the criteria query service. Because query is
        // a required parameter, a request without it is refused before this method runs.
        Page<TBWardDTO> page = tBWardService.search(query, pageable);
        // The search header builder takes the query, so each page link in the headers uses the
        // same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-wards");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
