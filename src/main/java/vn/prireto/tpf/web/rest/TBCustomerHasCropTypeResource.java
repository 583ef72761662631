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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import vn.prireto.tpf.service.TBCustomerHasCropTypeQueryService;
import vn.prireto.tpf.service.TBCustomerHasCropTypeService;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeCriteria;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeDTO;
import vn.prireto.tpf.service.dto.TBCustomerHasCropTypeUpdateDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBCustomerHasCropType.
 */
@RestController
@RequestMapping("/api")
public class TBCustomerHasCropTypeResource {

    private final Logger log = LoggerFactory.getLogger(TBCustomerHasCropTypeResource.class);

    /**
     * Key used in every alert header and error raised by this controller.
     */
    private static final String ENTITY_NAME = "tBCustomerHasCropType";

    private final TBCustomerHasCropTypeService tBCustomerHasCropTypeService;

    private final TBCustomerHasCropTypeQueryService tBCustomerHasCropTypeQueryService;

    public TBCustomerHasCropTypeResource(TBCustomerHasCropTypeService tBCustomerHasCropTypeService, TBCustomerHasCropTypeQueryService tBCustomerHasCropTypeQueryService) {
        this.tBCustomerHasCropTypeService = tBCustomerHasCropTypeService;
        this.tBCustomerHasCropTypeQueryService = tBCustomerHasCropTypeQueryService;
    }

    /**
     * POST  /tb-customer-has-crop-types : Create a new tBCustomerHasCropType.
     *
     * @param tBCustomerHasCropTypeDTO the tBCustomerHasCropTypeDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBCustomerHasCropTypeDTO, or with status 400 (Bad Request) if the tBCustomerHasCropType has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-customer-has-crop-types")
    @Timed
    public ResponseEntity<TBCustomerHasCropTypeDTO> createTBCustomerHasCropType(@RequestBody TBCustomerHasCropTypeDTO tBCustomerHasCropTypeDTO) throws URISyntaxException {
        log.debug("REST request to save TBCustomerHasCropType : {}", tBCustomerHasCropTypeDTO);
        // The id is assigned on save and cannot be chosen by the client. A body that already
        // carries an id is refused with 400; updates go through PUT.
        if (tBCustomerHasCropTypeDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBCustomerHasCropType cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // save must return a DTO with its id set. Both the Location URI and the creation header
        // are built from result's id.
        TBCustomerHasCropTypeDTO result = tBCustomerHasCropTypeService.save(tBCustomerHasCropTypeDTO);
        return ResponseEntity.created(new URI("/api/tb-customer-has-crop-types/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-customer-has-crop-types : Updates an existing tBCustomerHasCropType.
     *
     * @param tBCustomerHasCropTypeDTO the tBCustomerHasCropTypeDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBCustomerHasCropTypeDTO,
     * or with status 400 (Bad Request) if the tBCustomerHasCropTypeDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBCustomerHasCropTypeDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-customer-has-crop-types")
    @Timed
    public ResponseEntity<TBCustomerHasCropTypeDTO> updateTBCustomerHasCropType(@RequestBody TBCustomerHasCropTypeDTO tBCustomerHasCropTypeDTO) throws URISyntaxException {
        log.debug("REST request to update TBCustomerHasCropType : {}", tBCustomerHasCropTypeDTO);
        // PUT must name an existing row, so a body without an id is refused with 400 before it
        // reaches save.
        if (tBCustomerHasCropTypeDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBCustomerHasCropTypeDTO result = tBCustomerHasCropTypeService.save(tBCustomerHasCropTypeDTO);
        // The alert header uses the id from the request body, which is the id the caller targeted.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBCustomerHasCropTypeDTO.getId().toString()))
            .body(result);
    }
    
    /**
     * GET  /setting-crop-and-activity-by-customer/:id : get setting Crop and Activity By Customer.
     *
     * @param id the id of the customer
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the TBCustomerHasCropTypeUpdateDTO in body
     */
    @GetMapping("/setting-crop-and-activity-by-customer/{id}")
    @Timed
    public ResponseEntity<TBCustomerHasCropTypeUpdateDTO> getSettingCropAndActivityByCustomer(@PathVariable Long id, Pageable pageable) {
    	// A null customer id is refused with 400 before the query service is called.
    	if (id == null) {
            throw new BadRequestAlertException("1040", ENTITY_NAME, "1040");
        }
        TBCustomerHasCropTypeUpdateDTO result = tBCustomerHasCropTypeQueryService.getCustomerHasCropTypeUpdate(id, pageable);
        // This read-only call still sends the update alert header, keyed by the customer id.
        return ResponseEntity.ok()
        .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, id.toString()))
        .body(result);
    }
    
    /**
     * PUT  /setting-crop-and-activity : Updates an setting Crop and Activity.
     *
     * @param tbCustomerHasCropTypeUpdateDTO the TBCustomerHasCropTypeUpdateDTO
     * @return the ResponseEntity with status 200 (OK) and with body the updated TBCustomerHasCropTypeUpdateDTO,
     * or with status 400 (Bad Request) if the TBCustomerHasCropTypeUpdateDTO is not valid,
     * or with status 500 (Internal Server Error) if the TBCustomerHasCropTypeUpdateDTO couldn't be updated
     */
    @PutMapping("/setting-crop-and-activity")
    @Transactional
    public ResponseEntity<TBCustomerHasCropTypeUpdateDTO> updateTBCustomerHasCropTypeByActivityType(@RequestBody TBCustomerHasCropTypeUpdateDTO tbCustomerHasCropTypeUpdateDTO, Pageable pageable) {
        // This handler is transactional, so the update and the re-read below run in one
        // transaction. The pageable only shapes that re-read; it does not limit what gets updated.
        log.debug("REST request to update TBCustomerHasCropTypeUpdateDTO : {}", tbCustomerHasCropTypeUpdateDTO);
        // The customer id selects whose crop and activity settings are updated and re-read, and it
        // is used in the alert header. Without it the request is refused with 400 before anything
        // is written.
        if (tbCustomerHasCropTypeUpdateDTO.getTbCustomerId() == null) {
            throw new BadRequestAlertException("1040", ENTITY_NAME, "1040");
        }
        // Starts as an empty DTO so that the body is never null, even when the update reports
        // failure.
        TBCustomerHasCropTypeUpdateDTO result = new TBCustomerHasCropTypeUpdateDTO();
        boolean updateCheck = tBCustomerHasCropTypeQueryService.updateCustomerHasCropTypeUpdate(tbCustomerHasCropTypeUpdateDTO);
        if(updateCheck) {
        	// The settings are re-read only when the update reports success. Otherwise the
        	// response is still 200, with the empty DTO created above as its body.
        	result = tBCustomerHasCropTypeQueryService.getCustomerHasCropTypeUpdate(tbCustomerHasCropTypeUpdateDTO.getTbCustomerId(), pageable);
        }
        return ResponseEntity.ok()
        .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tbCustomerHasCropTypeUpdateDTO.getTbCustomerId().toString()))
        .body(result);
    }

    /**
     * GET  /tb-customer-has-crop-types : get all the tBCustomerHasCropTypes.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBCustomerHasCropTypes in body
     */
    @GetMapping("/tb-customer-has-crop-types")
    @Timed
    public ResponseEntity<List<TBCustomerHasCropTypeDTO>> getAllTBCustomerHasCropTypes(TBCustomerHasCropTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBCustomerHasCropTypes by criteria: {}", criteria);
        // The list is filtered by the criteria first and then cut to the requested page.
        Page<TBCustomerHasCropTypeDTO> page = tBCustomerHasCropTypeQueryService.findByCriteria(criteria, pageable);
        // Paging details are sent in headers built from the page and this base path. The body
        // holds only the current page's content.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-customer-has-crop-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

	/**
     * GET  /tb-customer-has-crop-types/count : count all the tBCustomerHasCropTypes.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-customer-has-crop-types/count")
    @Timed
    public ResponseEntity<Long> countTBCustomerHasCropTypes(TBCustomerHasCropTypeCriteria criteria) {
        log.debug("REST request to count TBCustomerHasCropTypes by criteria: {}", criteria);
        // Takes the same criteria type as the list endpoint, so a client can get the total for a
        // filter before paging through it.
        return ResponseEntity.ok().body(tBCustomerHasCropTypeQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-customer-has-crop-types/:id : get the "id" tBCustomerHasCropType.
     *
     * @param id the id of the tBCustomerHasCropTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBCustomerHasCropTypeDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-customer-has-crop-types/{id}")
    @Timed
    public ResponseEntity<TBCustomerHasCropTypeDTO> getTBCustomerHasCropType(@PathVariable Long id) {
        log.debug("REST request to get TBCustomerHasCropType : {}", id);
        Optional<TBCustomerHasCropTypeDTO> tBCustomerHasCropTypeDTO = tBCustomerHasCropTypeService.findOne(id);
        // An empty Optional becomes 404. A present value becomes 200 with the DTO as body.
        return ResponseUtil.wrapOrNotFound(tBCustomerHasCropTypeDTO);
    }

    /**
     * DELETE  /tb-customer-has-crop-types/:id : delete the "id" tBCustomerHasCropType.
     *
     * @param id the id of the tBCustomerHasCropTypeDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-customer-has-crop-types/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBCustomerHasCropType(@PathVariable Long id) {
        log.debug("REST request to delete TBCustomerHasCropType : {}", id);
        tBCustomerHasCropTypeService.delete(id);
        // The response has no body; only the deletion alert header reports which id was removed.
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-customer-has-crop-types?query=:query : search for the tBCustomerHasCropType corresponding
     * to the query.
     *
     * @param query the query of the tBCustomerHasCropType search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-customer-has-crop-types")
    @Timed
    public ResponseEntity<List<TBCustomerHasCropTypeDTO>> searchTBCustomerHasCropTypes(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBCustomerHasCropTypes for query {}", query);
        // query is a required request parameter, so a request without it is rejected before this
        // method runs.
        Page<TBCustomerHasCropTypeDTO> page = tBCustomerHasCropTypeService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-customer-has-crop-types");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
