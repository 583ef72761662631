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

import vn.prireto.tpf.service.TBSuppliesOrderDetailsQueryService;
import vn.prireto.tpf.service.TBSuppliesOrderDetailsService;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesOrderDetailsDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBSuppliesOrderDetails.
 */
@RestController
@RequestMapping("/api")
public class TBSuppliesOrderDetailsResource {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesOrderDetailsResource.class);

    private static final String ENTITY_NAME = "tBSuppliesOrderDetails";

    private final TBSuppliesOrderDetailsService tBSuppliesOrderDetailsService;

    private final TBSuppliesOrderDetailsQueryService tBSuppliesOrderDetailsQueryService;

    public TBSuppliesOrderDetailsResource(TBSuppliesOrderDetailsService tBSuppliesOrderDetailsService, TBSuppliesOrderDetailsQueryService tBSuppliesOrderDetailsQueryService) {
        this.tBSuppliesOrderDetailsService = tBSuppliesOrderDetailsService;
        this.tBSuppliesOrderDetailsQueryService = tBSuppliesOrderDetailsQueryService;
    }

    /**
     * POST  /tb-supplies-order-details : Create a new tBSuppliesOrderDetails.
     *
     * @param tBSuppliesOrderDetailsDTO the tBSuppliesOrderDetailsDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBSuppliesOrderDetailsDTO, or with status 400 (Bad Request) if the tBSuppliesOrderDetails has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies-order-details")
    @Timed
    public ResponseEntity<TBSuppliesOrderDetailsDTO> createTBSuppliesOrderDetails(@RequestBody TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO) throws URISyntaxException {
        log.debug("REST request to save TBSuppliesOrderDetails : {}", tBSuppliesOrderDetailsDTO);
        // A new order detail must arrive without an id, because the PUT endpoint uses the same
        // save call to update existing rows.
        if (tBSuppliesOrderDetailsDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBSuppliesOrderDetails cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBSuppliesOrderDetailsDTO result = tBSuppliesOrderDetailsService.save(tBSuppliesOrderDetailsDTO);
        // The Location header and the alert both use the id assigned by save.
        return ResponseEntity.created(new URI("/api/tb-supplies-order-details/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-supplies-order-details : Updates an existing tBSuppliesOrderDetails.
     *
     * @param tBSuppliesOrderDetailsDTO the tBSuppliesOrderDetailsDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesOrderDetailsDTO,
     * or with status 400 (Bad Request) if the tBSuppliesOrderDetailsDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBSuppliesOrderDetailsDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies-order-details")
    @Timed
    public ResponseEntity<TBSuppliesOrderDetailsDTO> updateTBSuppliesOrderDetails(@RequestBody TBSuppliesOrderDetailsDTO tBSuppliesOrderDetailsDTO) throws URISyntaxException {
        log.debug("REST request to update TBSuppliesOrderDetails : {}", tBSuppliesOrderDetailsDTO);
        // The id selects the row to update. Without an id, the request is rejected with the idnull
        // key.
        if (tBSuppliesOrderDetailsDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        // No customer ownership check runs in this controller. The row is saved as given.
        TBSuppliesOrderDetailsDTO result = tBSuppliesOrderDetailsService.save(tBSuppliesOrderDetailsDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBSuppliesOrderDetailsDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-supplies-order-details : get all the tBSuppliesOrderDetails.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBSuppliesOrderDetails in body
     */
    @GetMapping("/tb-supplies-order-details")
    @Timed
    public ResponseEntity<List<TBSuppliesOrderDetailsDTO>> getAllTBSuppliesOrderDetails(TBSuppliesOrderDetailsCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSuppliesOrderDetails by criteria: {}", criteria);
        // Criteria fields are bound from the query string. Paging and sorting come from the
        // Pageable parameters.
        Page<TBSuppliesOrderDetailsDTO> page = tBSuppliesOrderDetailsQueryService.findByCriteria(criteria, pageable);
        // The headers give the total count and the page links for the base path named here.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies-order-details");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-supplies-order-details/count : count all the tBSuppliesOrderDetails.
    *
    * @param criteria the criterias which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-supplies-order-details/count")
    @Timed
    public ResponseEntity<Long> countTBSuppliesOrderDetails(TBSuppliesOrderDetailsCriteria criteria) {
        log.debug("REST request to count TBSuppliesOrderDetails by criteria: {}", criteria);
        // This uses the same criteria as the list endpoint, so a client can get the total without
        // fetching any rows.
        return ResponseEntity.ok().body(tBSuppliesOrderDetailsQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-supplies-order-details/:id : get the "id" tBSuppliesOrderDetails.
     *
     * @param id the id of the tBSuppliesOrderDetailsDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBSuppliesOrderDetailsDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-supplies-order-details/{id}")
    @Timed
    public ResponseEntity<TBSuppliesOrderDetailsDTO> getTBSuppliesOrderDetails(@PathVariable Long id) {
        log.debug("REST request to get TBSuppliesOrderDetails : {}", id);
        // wrapOrNotFound answers 404 when the Optional is empty.
        Optional<TBSuppliesOrderDetailsDTO> tBSuppliesOrderDetailsDTO = tBSuppliesOrderDetailsService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBSuppliesOrderDetailsDTO);
    }

    /**
     * DELETE  /tb-supplies-order-details/:id : delete the "id" tBSuppliesOrderDetails.
     *
     * @param id the id of the tBSuppliesOrderDetailsDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-supplies-order-details/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBSuppliesOrderDetails(@PathVariable Long id) {
        log.debug("REST request to delete TBSuppliesOrderDetails : {}", id);
        // Deletes by id with no existence or ownership check in this method. The response is 200
        // with an alert header.
        tBSuppliesOrderDetailsService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-supplies-order-details?query=:query : search for the tBSuppliesOrderDetails corresponding
     * to the query.
     *
     * @param query the query of the tBSuppliesOrderDetails search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies-order-details")
    @Timed
    public ResponseEntity<List<TBSuppliesOrderDetailsDTO>> searchTBSuppliesOrderDetails(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBSuppliesOrderDetails for query {}", query);
        // query is required, so a request without it fails with 400 before reaching here.
        Page<TBSuppliesOrderDetailsDTO> page = tBSuppliesOrderDetailsService.search(query, pageable);
        // The search headers also carry the query, so the page links repeat it.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-supplies-order-details");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
