package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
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

import vn.prireto.tpf.service.TBCustomerQueryService;
import vn.prireto.tpf.service.TBCustomerService;
import vn.prireto.tpf.service.TBRoleService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBCustomerCriteria;
import vn.prireto.tpf.service.dto.TBCustomerDTO;
import vn.prireto.tpf.service.dto.TBRoleDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.errors.ForbiddenException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBCustomer.
 */
@RestController
@RequestMapping("/api")
public class TBCustomerResource {

    private final Logger log = LoggerFactory.getLogger(TBCustomerResource.class);

    private static final String ENTITY_NAME = "tBCustomer";

    private final TBCustomerService tBCustomerService;

    private final TBCustomerQueryService tBCustomerQueryService;
    
    private final TBRoleService tbRoleService;
    
    private final UserService userService;
    
    private final UserRoleUtil userRoleUtil;

    public TBCustomerResource(TBCustomerService tBCustomerService, TBCustomerQueryService tBCustomerQueryService, TBRoleService tbRoleService , UserService userService, UserRoleUtil userRoleUtil) {
        this.tBCustomerService = tBCustomerService;
        this.tBCustomerQueryService = tBCustomerQueryService;
        this.tbRoleService = tbRoleService;
        this.userService = userService;
        this.userRoleUtil = userRoleUtil;
    }

    /**
     * POST  /tb-customers : Create a new tBCustomer.
     *
     * @param tBCustomerDTO the tBCustomerDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBCustomerDTO, or with status 400 (Bad Request) if the tBCustomer has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-customers")
    @Timed
    public ResponseEntity<TBCustomerDTO> createTBCustomer(@RequestBody TBCustomerDTO tBCustomerDTO) throws URISyntaxException {
        log.debug("REST request to save TBCustomer : {}", tBCustomerDTO);
        if (tBCustomerDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBCustomer cannot already have an ID", ENTITY_NAME, "idexists");
        }
        tBCustomerDTO.setApiKey(this.createApiKey());
        TBCustomerDTO result = tBCustomerQueryService.createCustomer(tBCustomerDTO);
        return ResponseEntity.created(new URI("/api/tb-customers/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }
    
    public String createApiKey() {
    	return UUID.randomUUID().toString();
    }

    /**
     * PUT  /tb-customers : Updates an existing tBCustomer.
     *
     * @param tBCustomerDTO the tBCustomerDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBCustomerDTO,
     * or with status 400 (Bad Request) if the tBCustomerDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBCustomerDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-customers")
    @Timed
    public ResponseEntity<TBCustomerDTO> updateTBCustomer(@RequestBody TBCustomerDTO tBCustomerDTO) throws URISyntaxException {
        log.debug("REST request to update TBCustomer : {}", tBCustomerDTO);
        if (tBCustomerDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBCustomerDTO result = tBCustomerQueryService.updateCustomer(tBCustomerDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBCustomerDTO.getId().toString()))
            .body(result);
    }
    
    /**
     * PUT  /tb-customers-api-key/:customerId : Generates a new Api-Key for an existing tBCustomer.
     *
     * @param customerId the customer id to update Api-Key
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBCustomerDTO,
     * or with status 400 (Bad Request) if the customer is not found,
     * or with status 403 (Forbidden) if the current user belongs to a customer
     */
    @PutMapping("/tb-customers-api-key/{customerId}")
    @Timed
    public ResponseEntity<TBCustomerDTO> updateTBCustomerApiKey(@PathVariable Long customerId) {
        log.debug("REST request to update Api-Key TBCustomer");
        if (customerId == null) {
            throw new BadRequestAlertException("Invalid customer", ENTITY_NAME, "customeridnull");
        }
        Optional<TBCustomerDTO> tbCustomerDTOOptional = tBCustomerService.findOne(customerId);
        if (!tbCustomerDTOOptional.isPresent()) {
            throw new BadRequestAlertException("Customer not found", ENTITY_NAME, "customernotfound");
        }
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null) {
        	throw new ForbiddenException();
        }
        String apiKeyNew = this.createApiKey();
        TBCustomerDTO tbCustomerDTO = tbCustomerDTOOptional.get();
        tbCustomerDTO.setApiKey(apiKeyNew);
        TBCustomerDTO result = tBCustomerQueryService.updateCustomer(tbCustomerDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tbCustomerDTO.getId().toString()))
            .body(result);
    }
    
    /**
     * GET  /tb-customers : get all the tBCustomers.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBCustomers in body
     */
    @GetMapping("/tb-customers")
    @Timed
    public ResponseEntity<List<TBCustomerDTO>> getAllTBCustomers(TBCustomerCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBCustomers by criteria: {}", criteria);
        Page<TBCustomerDTO> page = tBCustomerQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-customers");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }
    
    /**
     * GET  /tb-customers-dropdown-list/{roleId} : get all the tBCustomers by roleId.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBCustomers in body
     */
    @GetMapping("/tb-customers-dropdown-list/{roleId}")
    @Timed
    public ResponseEntity<List<TBCustomerDTO>> getAllTBCustomersByRoleId(@PathVariable Long roleId, TBCustomerCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBCustomers by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        TBRoleDTO roleDTO = tbRoleService.findOne(roleId).get();
        Page<TBCustomerDTO> page = tBCustomerQueryService.findByCriteria(criteria, PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));
        List<TBCustomerDTO> result = page.getContent();
        if(currentUser.getCustomerId() != null) {
        	result = page.getContent()
        			.stream()
        			.filter(item -> item.getId().equals(currentUser.getCustomerId()))
        			.collect(Collectors.toList());
        } else {
	        Boolean isAllCustomer = roleDTO.getIsAllCustomer();
	        if(!isAllCustomer) {
	        	Long customerId = roleDTO.getTbCustomerId();
	        	result = page.getContent()
	        			.stream()
	        			.filter(item -> item.getId().equals(customerId))
	        			.collect(Collectors.toList());
	        }
        }
        // page the filtered customers
        int start = (int) Math.min(pageable.getOffset(), result.size());
        page = new PageImpl<>(result.subList(start, (int) Math.min(start + pageable.getPageSize(), result.size())), pageable, result.size());
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-customers-dropdown-list");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

	/**
     * GET  /tb-customers/count : count all the tBCustomers.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-customers/count")
    @Timed
    public ResponseEntity<Long> countTBCustomers(TBCustomerCriteria criteria) {
        log.debug("REST request to count TBCustomers by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBCustomerQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-customers/:id : get the "id" tBCustomer.
     *
     * @param id the id of the tBCustomerDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBCustomerDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-customers/{id}")
    @Timed
    public ResponseEntity<TBCustomerDTO> getTBCustomer(@PathVariable Long id) {
        log.debug("REST request to get TBCustomer : {}", id);
        Optional<TBCustomerDTO> tBCustomerDTO = tBCustomerService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBCustomerDTO);
    }
    /**
     * GET  /tb-customers-current-user : get the tBCustomer of the current user
     *
     * @return the ResponseEntity with status 200 (OK) and with body the tBCustomerDTO, or with status 404 (Not Found),
     * or null if the current user has no customer
     */
    @GetMapping("/tb-customers-current-user")
    @Timed
    public ResponseEntity<TBCustomerDTO> getTBCustomerByCurrentUser() {
    	UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null) {
	        Optional<TBCustomerDTO> tBCustomerDTO = tBCustomerService.findOne(currentUser.getCustomerId());
	        return ResponseUtil.wrapOrNotFound(tBCustomerDTO);
        }
        return null;
    }

    /**
     * DELETE  /tb-customers/:id : delete the "id" tBCustomer.
     *
     * @param id the id of the tBCustomerDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-customers/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBCustomer(@PathVariable Long id) {
        log.debug("REST request to delete TBCustomer : {}", id);
        tBCustomerService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-customers?query=:query : search for the tBCustomer corresponding
     * to the query.
     *
     * @param query the query of the tBCustomer search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-customers")
    @Timed
    public ResponseEntity<List<TBCustomerDTO>> searchTBCustomers(@RequestParam String query, @RequestParam String status, Pageable pageable) {
        log.debug("REST request to search for a page of TBCustomers for query {}", query);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null) {
	        Page<TBCustomerDTO> page;
	        if((query != null && !query.isEmpty()) | (status != null && !status.isEmpty())) {
	        	page = tBCustomerQueryService.searchCustomer(query, status, pageable);
	        } else {
	            page = tBCustomerService.search(query, pageable);
	        }
	        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-customers");
	        return ResponseEntity.ok().headers(headers).body(page.getContent());
        }
        return null;
    }
    
}
