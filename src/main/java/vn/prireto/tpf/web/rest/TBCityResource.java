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

import vn.prireto.tpf.service.TBCityQueryService;
import vn.prireto.tpf.service.TBCityService;
import vn.prireto.tpf.service.dto.TBCityCriteria;
import vn.prireto.tpf.service.dto.TBCityDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBCity.
 */
@RestController
@RequestMapping("/api")
public class TBCityResource {

    /**
     * Debug-level logger. Each handler logs its input before delegating, visible only with debug
     * enabled for this class.
     */
    private final Logger log = LoggerFactory.getLogger(TBCityResource.class);

    /**
     * Key placed in alert headers and BadRequestAlertException error keys. Renaming it changes
     * what clients receive.
     */
    private static final String ENTITY_NAME = "tBCity";

    private final TBCityService tBCityService;

    private final TBCityQueryService tBCityQueryService;

    /**
     * Listing, counting and the by-country lookup go through the query service. Save, findOne,
     * delete and search go through the main service.
     */
    public TBCityResource(TBCityService tBCityService, TBCityQueryService tBCityQueryService) {
        this.tBCityService = tBCityService;
        this.tBCityQueryService = tBCityQueryService;
    }

    /**
     * POST  /tb-cities : Create a new tBCity.
     *
     * @param tBCityDTO the tBCityDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBCityDTO, or with status 400 (Bad Request) if the tBCity has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-cities")
    @Timed
    public ResponseEntity<TBCityDTO> createTBCity(@RequestBody TBCityDTO tBCityDTO) throws URISyntaxException {
        log.debug("REST request to save TBCity : {}", tBCityDTO);
        // Create and update share save, so the id is the only difference between them. A body
        // carrying an id is refused with 400 and the key "idexists".
        if (tBCityDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBCity cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // The id assigned by save builds the Location URI and the creation header. For example, id
        // 12 gives /api/tb-cities/12.
        TBCityDTO result = tBCityService.save(tBCityDTO);
        return ResponseEntity.created(new URI("/api/tb-cities/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-cities : Updates an existing tBCity.
     *
     * @param tBCityDTO the tBCityDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBCityDTO,
     * or with status 400 (Bad Request) if the tBCityDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBCityDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-cities")
    @Timed
    public ResponseEntity<TBCityDTO> updateTBCity(@RequestBody TBCityDTO tBCityDTO) throws URISyntaxException {
        log.debug("REST request to update TBCity : {}", tBCityDTO);
        // An update without an id would reach save as a new record, so it is refused with 400 and
        // the key "idnull".
        if (tBCityDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBCityDTO result = tBCityService.save(tBCityDTO);
        // The header id comes from the request body, not from the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBCityDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-cities : get all the tBCities.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBCities in body
     */
    @GetMapping("/tb-cities")
    @Timed
    public ResponseEntity<List<TBCityDTO>> getAllTBCities(TBCityCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBCities by criteria: {}", criteria);
        // Criteria are bound from query parameters, and paging from page, size and sort. The body
        // carries only the rows of this page; paging information is in the headers.
        Page<TBCityDTO> page = tBCityQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-cities");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-cities-by-country/{countryId} : get all the tBCities by countryId.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBCities in body
     */
    @GetMapping("/tb-cities-by-country/{countryId}")
    @Timed
    public ResponseEntity<List<TBCityDTO>> getCitiesByCountry(@PathVariable("countryId") Long countryId, TBCityCriteria criteria, Pageable pageable, @RequestParam(value = "query", required = false) String query) {
        log.debug("REST request to get cities by country by criteria: {}", criteria);
        // countryId comes from the path and must be a number. query is optional and may be null.
        // Both are passed on together with any bound criteria and the paging request.
        Page<TBCityDTO> page = tBCityQueryService.getTbCityByCountry(countryId, query, criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-cities-by-country");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-cities/count : count all the tBCities.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-cities/count")
    @Timed
    public ResponseEntity<Long> countTBCities(TBCityCriteria criteria) {
        log.debug("REST request to count TBCities by criteria: {}", criteria);
        // Same criteria binding as the list, with no paging, so all matching rows are counted.
        return ResponseEntity.ok().body(tBCityQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-cities/:id : get the "id" tBCity.
     *
     * @param id the id of the tBCityDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBCityDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-cities/{id}")
    @Timed
    public ResponseEntity<TBCityDTO> getTBCity(@PathVariable Long id) {
        log.debug("REST request to get TBCity : {}", id);
        // An absent city gives an empty Optional, which becomes 404 through wrapOrNotFound.
        Optional<TBCityDTO> tBCityDTO = tBCityService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBCityDTO);
    }

    /**
     * DELETE  /tb-cities/:id : delete the "id" tBCity.
     *
     * @param id the id of the tBCityDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-cities/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBCity(@PathVariable Long id) {
        log.debug("REST request to delete TBCity : {}", id);
        // Returns 200 with no body after delete. The deletion alert header echoes the path id.
        tBCityService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-cities?query=:query : search for the tBCity corresponding
     * to the query.
     *
     * @param query the query of the tBCity search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-cities")
    @Timed
    public ResponseEntity<List<TBCityDTO>> searchTBCities(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBCities for query {}", query);
        // query is required here, unlike on the by-country endpoint. Spring answers 400 when it is
        // missing.
        Page<TBCityDTO> page = tBCityService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-cities");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
