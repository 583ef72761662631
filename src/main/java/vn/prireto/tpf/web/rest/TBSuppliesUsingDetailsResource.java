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

import vn.prireto.tpf.service.TBSuppliesUsingDetailsQueryService;
import vn.prireto.tpf.service.TBSuppliesUsingDetailsService;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesUsingDetailsDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBSuppliesUsingDetails.
 */
@RestController
@RequestMapping("/api")
public class TBSuppliesUsingDetailsResource {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesUsingDetailsResource.class);

    /**
     * This key is passed to every alert header and error response from this controller. Clients
     * see it in those headers.
     */
    private static final String ENTITY_NAME = "tBSuppliesUsingDetails";

    private final TBSuppliesUsingDetailsService tBSuppliesUsingDetailsService;

    private final TBSuppliesUsingDetailsQueryService tBSuppliesUsingDetailsQueryService;

    /**
     * Spring supplies both services through this constructor. The query service handles criteria
     * listing and counting, and the other service handles save, findOne, delete and search.
     */
    public TBSuppliesUsingDetailsResource(TBSuppliesUsingDetailsService tBSuppliesUsingDetailsService, TBSuppliesUsingDetailsQueryService tBSuppliesUsingDetailsQueryService) {
        this.tBSuppliesUsingDetailsService = tBSuppliesUsingDetailsService;
        this.tBSuppliesUsingDetailsQueryService = tBSuppliesUsingDetailsQueryService;
    }

    /**
     * POST  /tb-supplies-using-details : Create a new tBSuppliesUsingDetails.
     *
     * @param tBSuppliesUsingDetailsDTO the tBSuppliesUsingDetailsDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBSuppliesUsingDetailsDTO, or with status 400 (Bad Request) if the tBSuppliesUsingDetails has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies-using-details")
    @Timed
    public ResponseEntity<TBSuppliesUsingDetailsDTO> createTBSuppliesUsingDetails(@RequestBody TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO) throws URISyntaxException {
        log.debug("REST request to save TBSuppliesUsingDetails : {}", tBSuppliesUsingDetailsDTO);
        // A new record must get its id from the service. A POST body that already carries an id is
        // refused with 400 "idexists", whatever that id is.
        if (tBSuppliesUsingDetailsDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBSuppliesUsingDetails cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // The Location URI and the creation header read the id from the returned DTO, so save must
        // return it with the assigned id filled in.
        TBSuppliesUsingDetailsDTO result = tBSuppliesUsingDetailsService.save(tBSuppliesUsingDetailsDTO);
        return ResponseEntity.created(new URI("/api/tb-supplies-using-details/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-supplies-using-details : Updates an existing tBSuppliesUsingDetails.
     *
     * @param tBSuppliesUsingDetailsDTO the tBSuppliesUsingDetailsDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesUsingDetailsDTO,
     * or with status 400 (Bad Request) if the tBSuppliesUsingDetailsDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBSuppliesUsingDetailsDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies-using-details")
    @Timed
    public ResponseEntity<TBSuppliesUsingDetailsDTO> updateTBSuppliesUsingDetails(@RequestBody TBSuppliesUsingDetailsDTO tBSuppliesUsingDetailsDTO) throws URISyntaxException {
        log.debug("REST request to update TBSuppliesUsingDetails : {}", tBSuppliesUsingDetailsDTO);
        // Create and update go through the same save call, so a present id is what makes this an
        // update. Without the id the request is refused with 400 "idnull" rather than saved.
        if (tBSuppliesUsingDetailsDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBSuppliesUsingDetailsDTO result = tBSuppliesUsingDetailsService.save(tBSuppliesUsingDetailsDTO);
        // The update header uses the id sent in the request body, not the id on the returned
        // result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBSuppliesUsingDetailsDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-supplies-using-details : get all the tBSuppliesUsingDetails.
     *
     * @param criteria the criterias which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBSuppliesUsingDetails in body
     */
    @GetMapping("/tb-supplies-using-details")
    @Timed
    public ResponseEntity<List<TBSuppliesUsingDetailsDTO>> getAllTBSuppliesUsingDetails(TBSuppliesUsingDetailsCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSuppliesUsingDetails by criteria: {}", criteria);
        Page<TBSuppliesUsingDetailsDTO> page = tBSuppliesUsingDetailsQueryService.findByCriteria(criteria, pageable);
        // Total count and next/prev/first/last links go into the headers. The body is only the
        // content of the requested page.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies-using-details");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-supplies-using-details/count : count all the tBSuppliesUsingDetails.
    *
    * @param criteria the criterias which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-supplies-using-details/count")
    @Timed
    public ResponseEntity<Long> countTBSuppliesUsingDetails(TBSuppliesUsingDetailsCriteria criteria) {
        log.debug("REST request to count TBSuppliesUsingDetails by criteria: {}", criteria);
        // This takes the same criteria as the list endpoint but no Pageable, so the count covers
        // every matching row.
        return ResponseEntity.ok().body(tBSuppliesUsingDetailsQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-supplies-using-details/:id : get the "id" tBSuppliesUsingDetails.
     *
     * @param id the id of the tBSuppliesUsingDetailsDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBSuppliesUsingDetailsDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-supplies-using-details/{id}")
    @Timed
    public ResponseEntity<TBSuppliesUsingDetailsDTO> getTBSuppliesUsingDetails(@PathVariable Long id) {
        log.debug("REST request to get TBSuppliesUsingDetails : {}", id);
        Optional<TBSuppliesUsingDetailsDTO> tBSuppliesUsingDetailsDTO = tBSuppliesUsingDetailsService.findOne(id);
        // The Optional decides the status: empty gives 404, and present gives 200 with the DTO.
        return ResponseUtil.wrapOrNotFound(tBSuppliesUsingDetailsDTO);
    }

    /**
     * DELETE  /tb-supplies-using-details/:id : delete the "id" tBSuppliesUsingDetails.
     *
     * @param id the id of the tBSuppliesUsingDetailsDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-supplies-using-details/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBSuppliesUsingDetails(@PathVariable Long id) {
        log.debug("REST request to delete TBSuppliesUsingDetails : {}", id);
        // The 200 response follows only if delete returns normally. This method does not verify
        // that a row with this id existed.
        tBSuppliesUsingDetailsService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-supplies-using-details?query=:query : search for the tBSuppliesUsingDetails corresponding
     * to the query.
     *
     * @param query the query of the tBSuppliesUsingDetails search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies-using-details")
    @Timed
    public ResponseEntity<List<TBSuppliesUsingDetailsDTO>> searchTBSuppliesUsingDetails(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBSuppliesUsingDetails for query {}", query);
        Page<TBSuppliesUsingDetailsDTO> page = tBSuppliesUsingDetailsService.search(query, pageable);
        // query has no required=false, so Spring turns a missing value into 400 before this runs.
        // The query is folded into the pagination links so later pages keep the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-supplies-using-details");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
