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

import vn.prireto.tpf.service.TBAddressQueryService;
import vn.prireto.tpf.service.TBAddressService;
import vn.prireto.tpf.service.dto.TBAddressCriteria;
import vn.prireto.tpf.service.dto.TBAddressDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for TBAddress: create, update, criteria listing, count, lookup by id, delete and
 * text search.
 */
@RestController
@RequestMapping("/api")
public class TBAddressResource {

    private final Logger log = LoggerFactory.getLogger(TBAddressResource.class);

    private static final String ENTITY_NAME = "tBAddress";

    private final TBAddressService tBAddressService;

    private final TBAddressQueryService tBAddressQueryService;

    public TBAddressResource(TBAddressService tBAddressService, TBAddressQueryService tBAddressQueryService) {
        this.tBAddressService = tBAddressService;
        this.tBAddressQueryService = tBAddressQueryService;
    }

    /**
     * POST  /tb-addresses : Create a new tBAddress.
     *
     * @param tBAddressDTO the tBAddressDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBAddressDTO, or with status 400 (Bad Request) if the tBAddress has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-addresses")
    @Timed
    public ResponseEntity<TBAddressDTO> createTBAddress(@RequestBody TBAddressDTO tBAddressDTO) throws URISyntaxException {
        log.debug("REST request to save TBAddress : {}", tBAddressDTO);
        // POST only creates. A row sent with an id is refused with a 400 so that save cannot
        // overwrite an existing address.
        if (tBAddressDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBAddress cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBAddressDTO result = tBAddressService.save(tBAddressDTO);
        // The Location header and the alert both use the id produced by save.
        return ResponseEntity.created(new URI("/api/tb-addresses/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-addresses : Updates an existing tBAddress.
     *
     * @param tBAddressDTO the tBAddressDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBAddressDTO,
     * or with status 400 (Bad Request) if the tBAddressDTO has no ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-addresses")
    @Timed
    public ResponseEntity<TBAddressDTO> updateTBAddress(@RequestBody TBAddressDTO tBAddressDTO) throws URISyntaxException {
        log.debug("REST request to update TBAddress : {}", tBAddressDTO);
        // save handles both insert and update, so a missing id is rejected. Otherwise this PUT
        // would silently insert a new address.
        if (tBAddressDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBAddressDTO result = tBAddressService.save(tBAddressDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBAddressDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-addresses : get all the tBAddresses.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBAddresses in body
     */
    @GetMapping("/tb-addresses")
    @Timed
    public ResponseEntity<List<TBAddressDTO>> getAllTBAddresses(TBAddressCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBAddresses by criteria: {}", criteria);
        // Criteria come from query parameters. An empty criteria object matches all addresses, and
        // the page limits the rows returned.
        Page<TBAddressDTO> page = tBAddressQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-addresses");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-addresses/count : count all the tBAddresses.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-addresses/count")
    @Timed
    public ResponseEntity<Long> countTBAddresses(TBAddressCriteria criteria) {
        log.debug("REST request to count TBAddresses by criteria: {}", criteria);
        // The same criteria as the listing, counted without paging.
        return ResponseEntity.ok().body(tBAddressQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-addresses/:id : get the "id" tBAddress.
     *
     * @param id the id of the tBAddressDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBAddressDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-addresses/{id}")
    @Timed
    public ResponseEntity<TBAddressDTO> getTBAddress(@PathVariable Long id) {
        log.debug("REST request to get TBAddress : {}", id);
        Optional<TBAddressDTO> tBAddressDTO = tBAddressService.findOne(id);
        // An empty result becomes a 404 instead of a null body.
        return ResponseUtil.wrapOrNotFound(tBAddressDTO);
    }

    /**
     * DELETE  /tb-addresses/:id : delete the "id" tBAddress.
     *
     * @param id the id of the tBAddressDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-addresses/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBAddress(@PathVariable Long id) {
        log.debug("REST request to delete TBAddress : {}", id);
        tBAddressService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-addresses?query=:query : search for the tBAddress corresponding
     * to the query.
     *
     * @param query the query of the tBAddress search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-addresses")
    @Timed
    public ResponseEntity<List<TBAddressDTO>> searchTBAddresses(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBAddresses for query {}", query);
        // The search goes through the service rather than the criteria query service. The query
        // string is carried into the pagination link headers.
        Page<TBAddressDTO> page = tBAddressService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-addresses");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
