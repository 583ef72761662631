package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.DoubleFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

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

import vn.prireto.tpf.service.TBBlockDetailsQueryService;
import vn.prireto.tpf.service.TBBlockDetailsService;
import vn.prireto.tpf.service.TBSuppliesInWarehouseQueryService;
import vn.prireto.tpf.service.dto.TBBlockDetailsCriteria;
import vn.prireto.tpf.service.dto.TBBlockDetailsDTO;
import vn.prireto.tpf.service.dto.TBBlockDetailsOptionDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBBlockDetails.
 */
@RestController
@RequestMapping("/api")
public class TBBlockDetailsResource {

    /**
     * Debug-level logger. Handlers log their input before delegating, so this output appears only
     * when debug is enabled for this class.
     */
    private final Logger log = LoggerFactory.getLogger(TBBlockDetailsResource.class);

    /**
     * Entity key used in all alert headers and in BadRequestAlertException. Changing it changes
     * the header content and error keys that clients see.
     */
    private static final String ENTITY_NAME = "tBBlockDetails";

    private final TBBlockDetailsService tBBlockDetailsService;

    private final TBBlockDetailsQueryService tBBlockDetailsQueryService;

    private final TBSuppliesInWarehouseQueryService tbSuppliesInWarehouseQueryService;

    /**
     * All collaborators come in through this constructor. Criteria listing and counting use the
     * query service; save, findOne, delete and search use the main service.
     */
    public TBBlockDetailsResource(TBBlockDetailsService tBBlockDetailsService, TBBlockDetailsQueryService tBBlockDetailsQueryService, TBSuppliesInWarehouseQueryService tbSuppliesInWarehouseQueryService) {
        this.tBBlockDetailsService = tBBlockDetailsService;
        this.tBBlockDetailsQueryService = tBBlockDetailsQueryService;
        this.tbSuppliesInWarehouseQueryService = tbSuppliesInWarehouseQueryService;
    }

    /**
     * POST  /tb-block-details : Create a new tBBlockDetails.
     *
     * @param tBBlockDetailsDTO the tBBlockDetailsDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBBlockDetailsDTO, or with status 400 (Bad Request) if the tBBlockDetails has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-block-details")
    @Timed
    public ResponseEntity<TBBlockDetailsDTO> createTBBlockDetails(@RequestBody TBBlockDetailsDTO tBBlockDetailsDTO) throws URISyntaxException {
        log.debug("REST request to save TBBlockDetails : {}", tBBlockDetailsDTO);
        // Create and update call the same save, so the id alone tells them apart. A body with an
        // id is rejected with 400 and the key "idexists" rather than being saved as an update.
        if (tBBlockDetailsDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBBlockDetails cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // The id generated by save feeds both the Location URI and the creation header. For
        // example, id 7 gives Location /api/tb-block-details/7.
        TBBlockDetailsDTO result = tBBlockDetailsService.save(tBBlockDetailsDTO);
        return ResponseEntity.created(new URI("/api/tb-block-details/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-block-details : Updates an existing tBBlockDetails.
     *
     * @param tBBlockDetailsDTO the tBBlockDetailsDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBBlockDetailsDTO,
     * or with status 400 (Bad Request) if the tBBlockDetailsDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBBlockDetailsDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-block-details")
    @Timed
    public ResponseEntity<TBBlockDetailsDTO> updateTBBlockDetails(@RequestBody TBBlockDetailsDTO tBBlockDetailsDTO) throws URISyntaxException {
        log.debug("REST request to update TBBlockDetails : {}", tBBlockDetailsDTO);
        // Without an id the shared save would create a new row, so an update with no id is refused
        // with 400 and the key "idnull".
        if (tBBlockDetailsDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBBlockDetailsDTO result = tBBlockDetailsService.save(tBBlockDetailsDTO);
        // The header id is taken from the request body, not from the saved result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBBlockDetailsDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-block-details : get all the tBBlockDetails.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBBlockDetails in body
     */
    @GetMapping("/tb-block-details")
    @Timed
    public ResponseEntity<List<TBBlockDetailsDTO>> getAllTBBlockDetails(TBBlockDetailsCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBBlockDetails by criteria: {}", criteria);
        // Criteria come from query parameters, and paging from page, size and sort. Only the rows
        // of this page go in the body; paging information goes in the headers.
        Page<TBBlockDetailsDTO> page = tBBlockDetailsQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-block-details");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * Lighter variant of the list endpoint. It uses the same criteria, paging and query service,
     * then reduces each row with toOptionDto. The headers are built from the same page, so totals
     * match the list endpoint for identical parameters.
     */
    @GetMapping("/tb-block-details/options")
    public ResponseEntity<List<TBBlockDetailsOptionDTO>> getAllTBBlockDetailsOptions(TBBlockDetailsCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBBlockDetails by criteria: {}", criteria);
        Page<TBBlockDetailsDTO> page = tBBlockDetailsQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-block-details");
        return ResponseEntity
            .ok()
            .headers(headers)
            .body(page.getContent().stream().map(i -> i.toOptionDto()).collect(Collectors.toList()));
    }

    /**
     * GET  /tb-block-details/count : count all the tBBlockDetails.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-block-details/count")
    @Timed
    public ResponseEntity<Long> countTBBlockDetails(TBBlockDetailsCriteria criteria) {
        log.debug("REST request to count TBBlockDetails by criteria: {}", criteria);
        // Same criteria binding as the list, with no paging, so the result counts every matching
        // row.
        return ResponseEntity.ok().body(tBBlockDetailsQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-block-details/:id : get the "id" tBBlockDetails.
     *
     * @param id the id of the tBBlockDetailsDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBBlockDetailsDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-block-details/{id}")
    @Timed
    public ResponseEntity<TBBlockDetailsDTO> getTBBlockDetails(@PathVariable Long id) {
        log.debug("REST request to get TBBlockDetails : {}", id);
        // An empty Optional becomes 404 through wrapOrNotFound; a present one becomes 200 with the
        // DTO.
        Optional<TBBlockDetailsDTO> tBBlockDetailsDTO = tBBlockDetailsService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBBlockDetailsDTO);
    }

    /**
     * DELETE  /tb-block-details/:id : delete the "id" tBBlockDetails.
     *
     * @param id the id of the tBBlockDetailsDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-block-details/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBBlockDetails(@PathVariable Long id) {
        log.debug("REST request to delete TBBlockDetails : {}", id);
        // Returns 200 with no body after delete completes. The alert header carries the path id.
        tBBlockDetailsService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-block-details?query=:query : search for the tBBlockDetails corresponding
     * to the query.
     *
     * @param query the query of the tBBlockDetails search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-block-details")
    @Timed
    public ResponseEntity<List<TBBlockDetailsDTO>> searchTBBlockDetails(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBBlockDetails for query {}", query);
        // query is required, so its absence is turned into a 400 by Spring before this point.
        Page<TBBlockDetailsDTO> page = tBBlockDetailsService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-block-details");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }




    /**
     * Lists the block details of one supplies-in-warehouse record that still have stock. The
     * criteria are built here in code, so no criteria are bound from the request. The result is
     * not paged.
     */
    @GetMapping("/tb-block-details-by-supplies-in-warehouse-id/{tbSuppliesInWarehouseId}")
    public ResponseEntity<List<TBBlockDetailsDTO>> getAllTBBlockDetailsSuppliesAndEntityId(@PathVariable Long tbSuppliesInWarehouseId) {

        TBBlockDetailsCriteria criteria = new TBBlockDetailsCriteria();
        LongFilter longFilter = new LongFilter();
        // Matches the path id exactly. The filter set here is the only restriction on that
        // relation.
        longFilter.setEquals(tbSuppliesInWarehouseId);
        criteria.setTbSuppliesInWarehouseId(longFilter);

        DoubleFilter quantityFilter = new DoubleFilter();
        // The filter is strictly greater than, not greater than or equal. Rows with quantities
        // 5.0, 0.0 and 2.5 return only the first and third. Zero and negative quantities are
        // excluded.
        quantityFilter.setGreaterThan(0.0);
        criteria.setQuantity(quantityFilter);

        // The unpaged overload of findByCriteria, so every matching row is returned in a single
        // response.
        List<TBBlockDetailsDTO> tbBlockDetailsDTOs = tBBlockDetailsQueryService.findByCriteria(criteria);

        // Always answers 200, even when the list is empty. No paging headers are set, because
        // there is no page.
        return ResponseEntity
            .ok()
            .headers((HttpHeaders) null)
            .body(tbBlockDetailsDTOs);
    }

}
