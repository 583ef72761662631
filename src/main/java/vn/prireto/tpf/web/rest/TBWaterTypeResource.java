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

import vn.prireto.tpf.service.TBWaterTypeQueryService;
import vn.prireto.tpf.service.TBWaterTypeService;
import vn.prireto.tpf.service.dto.TBWaterTypeCriteria;
import vn.prireto.tpf.service.dto.TBWaterTypeDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBWaterType.
 */
@RestController
@RequestMapping("/api")
public class TBWaterTypeResource {

    private final Logger log = LoggerFactory.getLogger(TBWaterTypeResource.class);

    /**
     * This name is the entity key in every alert header and error this controller sends, so
     * renaming it changes what clients receive.
     */
    private static final String ENTITY_NAME = "tBWaterType";

    private final TBWaterTypeService tBWaterTypeService;

    private final TBWaterTypeQueryService tBWaterTypeQueryService;

    public TBWaterTypeResource(TBWaterTypeService tBWaterTypeService, TBWaterTypeQueryService tBWaterTypeQueryService) {
        this.tBWaterTypeService = tBWaterTypeService;
        this.tBWaterTypeQueryService = tBWaterTypeQueryService;
    }

    /**
     * POST  /tb-water-types : Create a new tBWaterType.
     *
     * @param tBWaterTypeDTO the tBWaterTypeDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBWaterTypeDTO, or with status 400 (Bad Request) if the tBWaterType has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-water-types")
    @Timed
    public ResponseEntity<TBWaterTypeDTO> createTBWaterType(@RequestBody TBWaterTypeDTO tBWaterTypeDTO) throws URISyntaxException {
        log.debug("REST request to save TBWaterType : {}", tBWaterTypeDTO);
        // The service's save assigns the id, so an id in the body is rejected with the "idexists"
        // key before saving.
        if (tBWaterTypeDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBWaterType cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBWaterTypeDTO result = tBWaterTypeService.save(tBWaterTypeDTO);
        // This assumes save returns a non-null id. The Location path, for example
        // "/api/tb-water-types/3" for id 3, and the header's toString() both need it.
        return ResponseEntity.created(new URI("/api/tb-water-types/" + result.getId()))
                .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
                .body(result);
    }

    /**
     * PUT  /tb-water-types : Updates an existing tBWaterType.
     *
     * @param tBWaterTypeDTO the tBWaterTypeDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBWaterTypeDTO,
     * or with status 400 (Bad Request) if the tBWaterTypeDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBWaterTypeDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-water-types")
    @Timed
    public ResponseEntity<TBWaterTypeDTO> updateTBWaterType(@RequestBody TBWaterTypeDTO tBWaterTypeDTO) throws URISyntaxException {
        log.debug("REST request to update TBWaterType : {}", tBWaterTypeDTO);
        // Create and update share the same save call, so only a present id selects update. A
        // missing one is rejected with the "idnull" key.
        if (tBWaterTypeDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBWaterTypeDTO result = tBWaterTypeService.save(tBWaterTypeDTO);
        // The alert id is read from the request body, not from the saved result.
        return ResponseEntity.ok()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBWaterTypeDTO.getId().toString()))
                .body(result);
    }

    /**
     * GET  /tb-water-types : get all the tBWaterTypes.
     *
     * @param criteria the criteria which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBWaterTypes in body
     */
    @GetMapping("/tb-water-types")
    @Timed
    public ResponseEntity<List<TBWaterTypeDTO>> getAllTBWaterTypes(TBWaterTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBWaterTypes by criteria: {}", criteria);
        // Criteria and paging are bound from query parameters. The body carries only the current
        // page, and the totals and links go in headers.
        Page<TBWaterTypeDTO> page = tBWaterTypeQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-water-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-water-types/count : count all the tBWaterTypes.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-water-types/count")
    @Timed
    public ResponseEntity<Long> countTBWaterTypes(TBWaterTypeCriteria criteria) {
        log.debug("REST request to count TBWaterTypes by criteria: {}", criteria);
        // The count goes out as the body, with no pagination headers.
        return ResponseEntity.ok().body(tBWaterTypeQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-water-types/:id : get the "id" tBWaterType.
     *
     * @param id the id of the tBWaterTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBWaterTypeDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-water-types/{id}")
    @Timed
    public ResponseEntity<TBWaterTypeDTO> getTBWaterType(@PathVariable Long id) {
        log.debug("REST request to get TBWaterType : {}", id);
        Optional<TBWaterTypeDTO> tBWaterTypeDTO = tBWaterTypeService.findOne(id);
        // An empty Optional becomes a 404 and a present one a 200 with the DTO.
        return ResponseUtil.wrapOrNotFound(tBWaterTypeDTO);
    }

    /**
     * DELETE  /tb-water-types/:id : delete the "id" tBWaterType.
     *
     * @param id the id of the tBWaterTypeDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-water-types/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBWaterType(@PathVariable Long id) {
        log.debug("REST request to delete TBWaterType : {}", id);
        // The 200 and alert depend only on delete returning normally, and the alert id comes from
        // the path.
        tBWaterTypeService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-water-types?query=:query : search for the tBWaterType corresponding
     * to the query.
     *
     * @param query the query of the tBWaterType search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-water-types")
    @Timed
    public ResponseEntity<List<TBWaterTypeDTO>> searchTBWaterTypes(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBWaterTypes for query {}", query);
        // This uses the entity service's search, not the criteria query service. A missing query
        // is refused before this method runs, since the parameter is required.
        Page<TBWaterTypeDTO> page = tBWaterTypeService.search(query, pageable);
        // The query is passed to the header builder so every page link keeps the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-water-types");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
