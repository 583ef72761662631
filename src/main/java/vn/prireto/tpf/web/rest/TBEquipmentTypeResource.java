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

import vn.prireto.tpf.service.TBEquipmentTypeQueryService;
import vn.prireto.tpf.service.TBEquipmentTypeService;
import vn.prireto.tpf.service.dto.TBEquipmentTypeCriteria;
import vn.prireto.tpf.service.dto.TBEquipmentTypeDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST endpoints for equipment types. Unlike the equipment endpoints, none of these look at the
 * current user's customer id.
 */
@RestController
@RequestMapping("/api")
public class TBEquipmentTypeResource {

    private final Logger log = LoggerFactory.getLogger(TBEquipmentTypeResource.class);

    private static final String ENTITY_NAME = "tBEquipmentType";

    private final TBEquipmentTypeService tBEquipmentTypeService;

    private final TBEquipmentTypeQueryService tBEquipmentTypeQueryService;

    public TBEquipmentTypeResource(TBEquipmentTypeService tBEquipmentTypeService, TBEquipmentTypeQueryService tBEquipmentTypeQueryService) {
        this.tBEquipmentTypeService = tBEquipmentTypeService;
        this.tBEquipmentTypeQueryService = tBEquipmentTypeQueryService;
    }

    /**
     * POST  /tb-equipment-types : Create a new tBEquipmentType.
     *
     * @param tBEquipmentTypeDTO the tBEquipmentTypeDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEquipmentTypeDTO, or with status 400 (Bad Request) if the tBEquipmentType has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-equipment-types")
    @Timed
    public ResponseEntity<TBEquipmentTypeDTO> createTBEquipmentType(@RequestBody TBEquipmentTypeDTO tBEquipmentTypeDTO) throws URISyntaxException {
        log.debug("REST request to save TBEquipmentType : {}", tBEquipmentTypeDTO);
        // A new type must not carry an id; the request is rejected with 400 "idexists" before
        // anything is saved.
        if (tBEquipmentTypeDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEquipmentType cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBEquipmentTypeDTO result = tBEquipmentTypeService.save(tBEquipmentTypeDTO);
        // The Location header and alert are built from the id assigned by save.
        return ResponseEntity.created(new URI("/api/tb-equipment-types/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-equipment-types : Updates an existing tBEquipmentType.
     *
     * @param tBEquipmentTypeDTO the tBEquipmentTypeDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEquipmentTypeDTO,
     * or with status 400 (Bad Request) if the tBEquipmentTypeDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBEquipmentTypeDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-equipment-types")
    @Timed
    public ResponseEntity<TBEquipmentTypeDTO> updateTBEquipmentType(@RequestBody TBEquipmentTypeDTO tBEquipmentTypeDTO) throws URISyntaxException {
        log.debug("REST request to update TBEquipmentType : {}", tBEquipmentTypeDTO);
        // Update requires an id; a null id yields 400 "idnull" and save is never called.
        if (tBEquipmentTypeDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBEquipmentTypeDTO result = tBEquipmentTypeService.save(tBEquipmentTypeDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEquipmentTypeDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-equipment-types : get all the tBEquipmentTypes.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBEquipmentTypes in body
     */
    @GetMapping("/tb-equipment-types")
    @Timed
    public ResponseEntity<List<TBEquipmentTypeDTO>> getAllTBEquipmentTypes(TBEquipmentTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEquipmentTypes by criteria: {}", criteria);
        // Criteria and paging are bound from query parameters; the response body holds only the
        // current page, with totals and links in the headers.
        Page<TBEquipmentTypeDTO> page = tBEquipmentTypeQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-equipment-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-equipment-types/count : count all the tBEquipmentTypes.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-equipment-types/count")
    @Timed
    public ResponseEntity<Long> countTBEquipmentTypes(TBEquipmentTypeCriteria criteria) {
        log.debug("REST request to count TBEquipmentTypes by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBEquipmentTypeQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-equipment-types/:id : get the "id" tBEquipmentType.
     *
     * @param id the id of the tBEquipmentTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEquipmentTypeDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-equipment-types/{id}")
    @Timed
    public ResponseEntity<TBEquipmentTypeDTO> getTBEquipmentType(@PathVariable Long id) {
        log.debug("REST request to get TBEquipmentType : {}", id);
        Optional<TBEquipmentTypeDTO> tBEquipmentTypeDTO = tBEquipmentTypeService.findOne(id);
        // An empty Optional becomes 404, and a present one becomes 200 with the type as body.
        return ResponseUtil.wrapOrNotFound(tBEquipmentTypeDTO);
    }

    /**
     * DELETE  /tb-equipment-types/:id : delete the "id" tBEquipmentType.
     *
     * @param id the id of the tBEquipmentTypeDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-equipment-types/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEquipmentType(@PathVariable Long id) {
        log.debug("REST request to delete TBEquipmentType : {}", id);
        // The service call's outcome is not inspected, so a request that returns normally always
        // answers 200 with the id in the alert header.
        tBEquipmentTypeService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    @GetMapping("/_search/tb-equipment-types")
    @Timed
    public ResponseEntity<List<TBEquipmentTypeDTO>> searchTBEquipmentTypes(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEquipmentTypes for query {}", query);
        // Search results are returned unfiltered; paging headers also carry the query string.
        Page<TBEquipmentTypeDTO> page = tBEquipmentTypeService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-equipment-types");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * Equipment types selected per customer by the query service, paged the same way as the full
     * list.
     */
    @GetMapping("/tb-equipment-types-to-customer")
    @Timed
    public ResponseEntity<List<TBEquipmentTypeDTO>> getBEquipmentTypesByCustomer(TBEquipmentTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEquipmentTypes by criteria: {}", criteria);
        Page<TBEquipmentTypeDTO> page = tBEquipmentTypeQueryService.getBEquipmentTypesByCustomer(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-equipment-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }


}
