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

import vn.prireto.tpf.service.TBSuppliesTypeQueryService;
import vn.prireto.tpf.service.TBSuppliesTypeService;
import vn.prireto.tpf.service.dto.TBSuppliesTypeCriteria;
import vn.prireto.tpf.service.dto.TBSuppliesTypeDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBSuppliesType.
 */
@RestController
@RequestMapping("/api")
public class TBSuppliesTypeResource {

    private final Logger log = LoggerFactory.getLogger(TBSuppliesTypeResource.class);

    /**
     * This is the entity key for the alert headers and the error responses. Changing it changes
     * the header values that clients receive.
     */
    private static final String ENTITY_NAME = "tBSuppliesType";

    private final TBSuppliesTypeService tBSuppliesTypeService;

    private final TBSuppliesTypeQueryService tBSuppliesTypeQueryService;

    /**
     * Both services come in through constructor injection and stay fixed for the life of the
     * controller.
     */
    public TBSuppliesTypeResource(TBSuppliesTypeService tBSuppliesTypeService, TBSuppliesTypeQueryService tBSuppliesTypeQueryService) {
        this.tBSuppliesTypeService = tBSuppliesTypeService;
        this.tBSuppliesTypeQueryService = tBSuppliesTypeQueryService;
    }

    /**
     * POST  /tb-supplies-types : Create a new tBSuppliesType.
     *
     * @param tBSuppliesTypeDTO the tBSuppliesTypeDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBSuppliesTypeDTO, or with status 400 (Bad Request) if the tBSuppliesType has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-supplies-types")
    @Timed
    public ResponseEntity<TBSuppliesTypeDTO> createTBSuppliesType(@RequestBody TBSuppliesTypeDTO tBSuppliesTypeDTO) throws URISyntaxException {
        log.debug("REST request to save TBSuppliesType : {}", tBSuppliesTypeDTO);
        // A new row must get its id from the service. A POST that carries any id is refused with
        // 400 "idexists", even when that id belongs to an existing row.
        if (tBSuppliesTypeDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBSuppliesType cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // The Location URI and the creation header both read the id from the saved result, so save
        // must hand back the DTO with its assigned id.
        TBSuppliesTypeDTO result = tBSuppliesTypeService.save(tBSuppliesTypeDTO);
        return ResponseEntity.created(new URI("/api/tb-supplies-types/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-supplies-types : Updates an existing tBSuppliesType.
     *
     * @param tBSuppliesTypeDTO the tBSuppliesTypeDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBSuppliesTypeDTO,
     * or with status 400 (Bad Request) if the tBSuppliesTypeDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBSuppliesTypeDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-supplies-types")
    @Timed
    public ResponseEntity<TBSuppliesTypeDTO> updateTBSuppliesType(@RequestBody TBSuppliesTypeDTO tBSuppliesTypeDTO) throws URISyntaxException {
        log.debug("REST request to update TBSuppliesType : {}", tBSuppliesTypeDTO);
        // The same save call serves both create and update, so the id is what marks this as an
        // update. A PUT without one is refused with 400 "idnull".
        if (tBSuppliesTypeDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBSuppliesTypeDTO result = tBSuppliesTypeService.save(tBSuppliesTypeDTO);
        // The update header takes the id from the request, which is the id the save was asked to
        // update.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBSuppliesTypeDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-supplies-types : get all the tBSuppliesTypes.
     *
     * @param criteria the criterias which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBSuppliesTypes in body
     */
    @GetMapping("/tb-supplies-types")
    @Timed
    public ResponseEntity<List<TBSuppliesTypeDTO>> getAllTBSuppliesTypes(TBSuppliesTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBSuppliesTypes by criteria: {}", criteria);
        Page<TBSuppliesTypeDTO> page = tBSuppliesTypeQueryService.findByCriteria(criteria, pageable);
        // The headers carry the total count and the page links built on this base path. The body
        // holds only the current page's content.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-supplies-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
    * GET  /tb-supplies-types/count : count all the tBSuppliesTypes.
    *
    * @param criteria the criterias which the requested entities should match
    * @return the ResponseEntity with status 200 (OK) and the count in body
    */
    @GetMapping("/tb-supplies-types/count")
    @Timed
    public ResponseEntity<Long> countTBSuppliesTypes(TBSuppliesTypeCriteria criteria) {
        log.debug("REST request to count TBSuppliesTypes by criteria: {}", criteria);
        // This uses the same criteria binding as the list endpoint but has no paging. It returns
        // the full number of matches, not the size of one page.
        return ResponseEntity.ok().body(tBSuppliesTypeQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-supplies-types/:id : get the "id" tBSuppliesType.
     *
     * @param id the id of the tBSuppliesTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBSuppliesTypeDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-supplies-types/{id}")
    @Timed
    public ResponseEntity<TBSuppliesTypeDTO> getTBSuppliesType(@PathVariable Long id) {
        log.debug("REST request to get TBSuppliesType : {}", id);
        Optional<TBSuppliesTypeDTO> tBSuppliesTypeDTO = tBSuppliesTypeService.findOne(id);
        // An empty Optional becomes 404, and a present one becomes 200 with the DTO as the body.
        return ResponseUtil.wrapOrNotFound(tBSuppliesTypeDTO);
    }

    /**
     * DELETE  /tb-supplies-types/:id : delete the "id" tBSuppliesType.
     *
     * @param id the id of the tBSuppliesTypeDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-supplies-types/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBSuppliesType(@PathVariable Long id) {
        log.debug("REST request to delete TBSuppliesType : {}", id);
        // The 200 is built once delete returns without throwing. This method does not check that
        // the id existed.
        tBSuppliesTypeService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-supplies-types?query=:query : search for the tBSuppliesType corresponding
     * to the query.
     *
     * @param query the query of the tBSuppliesType search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-supplies-types")
    @Timed
    public ResponseEntity<List<TBSuppliesTypeDTO>> searchTBSuppliesTypes(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBSuppliesTypes for query {}", query);
        Page<TBSuppliesTypeDTO> page = tBSuppliesTypeService.search(query, pageable);
        // Spring rejects a request without query, because the parameter is required. The search
        // headers repeat the query in the page links, so following them keeps the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-supplies-types");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * GET  /list-supplies-types-create : list the tBSuppliesTypes available for creation, filtered by "q".
     * The pagination headers come from the criteria query; the body comes from the "q" lookup.
     *
     * @param q the optional filter text
     * @param criteria the criterias used for the pagination headers
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBSuppliesTypes in body
     */
    @GetMapping("/list-supplies-types-create")
    @Timed
    public ResponseEntity<List<TBSuppliesTypeDTO>> getListTBSuppliesTypesCreate(@RequestParam(value = "q", required = false) String q,
                                                                                TBSuppliesTypeCriteria criteria, Pageable pageable) {
        // This endpoint runs two separate lookups. The pagination headers describe the criteria
        // page, while the body is whatever the "q" lookup returns. Header totals and page links
        // therefore need not match the size of the body list.
        log.debug("REST request to get TBSuppliesTypes by criteria: {}", criteria);
        Page<TBSuppliesTypeDTO> page = tBSuppliesTypeQueryService.findByCriteria(criteria, pageable);
        // q is optional and is null when the parameter is absent. pageable is not passed to this
        // lookup, so the requested page and size do not limit the body.
        List<TBSuppliesTypeDTO> result = tBSuppliesTypeQueryService.getListTBSuppliesTypesCreate(q);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/list-supplies-types-create");
        return ResponseEntity.ok().headers(headers).body(result);
    }
}
