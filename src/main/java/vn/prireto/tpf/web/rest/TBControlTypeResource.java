package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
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

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.service.TBControlTypeQueryService;
import vn.prireto.tpf.service.TBControlTypeService;
import vn.prireto.tpf.service.TBObjectParameterService;
import vn.prireto.tpf.service.dto.TBControlTypeCriteria;
import vn.prireto.tpf.service.dto.TBControlTypeDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBControlType.
 */
@RestController
@RequestMapping("/api")
public class TBControlTypeResource {

    private final Logger log = LoggerFactory.getLogger(TBControlTypeResource.class);

    /**
     * Used as the entity key in the alert headers and in error responses, so changing it changes
     * what clients receive.
     */
    private static final String ENTITY_NAME = "tBControlType";

    private final TBControlTypeService tBControlTypeService;

    private final TBControlTypeQueryService tBControlTypeQueryService;
    private final TBObjectParameterService tbObjectParameterService;

    public TBControlTypeResource(TBControlTypeService tBControlTypeService, TBControlTypeQueryService tBControlTypeQueryService, TBObjectParameterService tbObjectParameterService) {
        this.tBControlTypeService = tBControlTypeService;
        this.tBControlTypeQueryService = tBControlTypeQueryService;
        this.tbObjectParameterService = tbObjectParameterService;
    }

    /**
     * POST  /tb-control-types : Create a new tBControlType.
     *
     * @param tBControlTypeDTO the tBControlTypeDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBControlTypeDTO, or with status 400 (Bad Request) if the tBControlType has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-control-types")
    @Timed
    public ResponseEntity<TBControlTypeDTO> createTBControlType(@RequestBody TBControlTypeDTO tBControlTypeDTO) throws URISyntaxException {
        log.debug("REST request to save TBControlType : {}", tBControlTypeDTO);
        // A create must not carry an id. Sending one gets a 400 with key "idexists" instead of a
        // save.
        if (tBControlTypeDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBControlType cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBControlTypeDTO result = tBControlTypeService.save(tBControlTypeDTO);
        // The Location URI and the alert header both use the id from the saved result, not from
        // the request.
        return ResponseEntity.created(new URI("/api/tb-control-types/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-control-types : Updates an existing tBControlType.
     *
     * @param tBControlTypeDTO the tBControlTypeDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBControlTypeDTO,
     * or with status 400 (Bad Request) if the tBControlTypeDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBControlTypeDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-control-types")
    @Timed
    public ResponseEntity<TBControlTypeDTO> updateTBControlType(@RequestBody TBControlTypeDTO tBControlTypeDTO) throws URISyntaxException {
        log.debug("REST request to update TBControlType : {}", tBControlTypeDTO);
        // An update without an id is rejected with a 400 ("idnull") before the service is called.
        if (tBControlTypeDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBControlTypeDTO result = tBControlTypeService.save(tBControlTypeDTO);
        // The alert header uses the id sent in the request, not the one on the returned result.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBControlTypeDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-control-types : get all the tBControlTypes.
     *
     * @param criteria the criterias which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBControlTypes in body
     */
    @GetMapping("/tb-control-types")
    @Timed
    public ResponseEntity<List<TBControlTypeDTO>> getAllTBControlTypes(TBControlTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBControlTypes by criteria: {}", criteria);
        // Criteria and paging are both bound from query parameters. An empty criteria matches
        // every row, one page at a time.
        Page<TBControlTypeDTO> page = tBControlTypeQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-control-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-control-types/count : count all the tBControlTypes.
    *
    * @param criteria the criterias which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-control-types/count")
    @Timed
    public ResponseEntity<Long> countTBControlTypes(TBControlTypeCriteria criteria) {
        log.debug("REST request to count TBControlTypes by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBControlTypeQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-control-types/:id : get the "id" tBControlType.
     *
     * @param id the id of the tBControlTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBControlTypeDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-control-types/{id}")
    @Timed
    public ResponseEntity<TBControlTypeDTO> getTBControlType(@PathVariable Long id) {
        log.debug("REST request to get TBControlType : {}", id);
        Optional<TBControlTypeDTO> tBControlTypeDTO = tBControlTypeService.findOne(id);
        // An empty Optional becomes a 404. A present one becomes a 200 with the DTO as the body.
        return ResponseUtil.wrapOrNotFound(tBControlTypeDTO);
    }

    /**
     * DELETE  /tb-control-types/:id : delete the "id" tBControlType.
     *
     * @param id the id of the tBControlTypeDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-control-types/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBControlType(@PathVariable Long id) {
        log.debug("REST request to delete TBControlType : {}", id);
        tBControlTypeService.delete(id);
        // The response is 200 whenever the service's delete returns without throwing. This method
        // does not check whether the id existed.
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-control-types?query=:query : search for the tBControlType corresponding
     * to the query.
     *
     * @param query the query of the tBControlType search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-control-types")
    @Timed
    public ResponseEntity<List<TBControlTypeDTO>> searchTBControlTypes(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBControlTypes for query {}", query);
        // Search goes through the service, not the query service. The query parameter is required,
        // so a request without it fails before this method runs.
        Page<TBControlTypeDTO> page = tBControlTypeService.search(query, pageable);
        // The search variant of the pagination headers carries the query, so page links repeat the
        // same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-control-types");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /tb-control-types-option/:type : get the control types usable for the given type.
     * "param" keeps only text controls, "object" keeps only non-text controls,
     * any other type returns the page unfiltered.
     *
     * @param type the option type
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the filtered list in body
     */
    @GetMapping("/tb-control-types-option/{type}")
    @Timed
    public ResponseEntity<List<TBControlTypeDTO>> getTBControlTypesOption(@PathVariable String type, Pageable pageable) {
        // A fresh criteria with nothing set on it, so the query service is limited only by the
        // pageable.
        TBControlTypeCriteria criteria = new TBControlTypeCriteria();
        // Filtering happens after one page is loaded. A "param" or "object" result can therefore
        // hold fewer items than the requested page size, and no paging headers are sent.
        List<TBControlTypeDTO> result = tBControlTypeQueryService.findByCriteria(criteria, pageable).getContent();
        // Names are matched with equals. A control name must agree with the constant exactly,
        // including case, to count as non-text.
        List<String> nonTextControls = Arrays.asList(Constants.NON_TEXT_CONTROLS);
        switch (type) {
            case "param":
                // "param" keeps only controls whose name is not in the non-text list.
                result = result.stream()
                    .filter(item -> !nonTextControls.contains(item.getName()))
                    .collect(Collectors.toList());
                break;
            case "object":
                // "object" keeps only controls whose name is in the non-text list.
                result = result.stream()
                    .filter(item -> nonTextControls.contains(item.getName()))
                    .collect(Collectors.toList());
                break;
            // Any other path value returns the loaded page unchanged, not an error.
            default:
                break;
        }
        return ResponseEntity.ok().body(result);
    }
}
