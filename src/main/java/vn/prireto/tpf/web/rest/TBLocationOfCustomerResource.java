package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;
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

import vn.prireto.tpf.service.TBCustomerQueryService;
import vn.prireto.tpf.service.TBCustomerService;
import vn.prireto.tpf.service.TBLocationOfCustomerQueryService;
import vn.prireto.tpf.service.TBLocationOfCustomerService;
import vn.prireto.tpf.service.dto.TBCustomerCriteria;
import vn.prireto.tpf.service.dto.TBCustomerDTO;
import vn.prireto.tpf.service.dto.TBLocationOfCustomerCriteria;
import vn.prireto.tpf.service.dto.TBLocationOfCustomerDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBLocationOfCustomer.
 */
@RestController
@RequestMapping("/api")
public class TBLocationOfCustomerResource {


	private final Logger log = LoggerFactory.getLogger(TBLocationOfCustomerResource.class);

	/**
	 * Entity key placed in every alert header and error this controller builds.
	 */
	private static final String ENTITY_NAME = "tBLocationOfCustomer";

	private final TBLocationOfCustomerService tBLocationOfCustomerService;

	private final TBLocationOfCustomerQueryService tBLocationOfCustomerQueryService;
	
	/**
	 * The customer services serve only the slug-name endpoint below, which turns a customer slug
	 * into a customer ID.
	 */
	private final TBCustomerService tbCustomerService;
	
	private final TBCustomerQueryService tbCustomerQueryService;

	/**
	 * Spring supplies all four services through this constructor.
	 */
	public TBLocationOfCustomerResource(TBLocationOfCustomerService tBLocationOfCustomerService,
			TBLocationOfCustomerQueryService tBLocationOfCustomerQueryService,TBCustomerService tbCustomerService,TBCustomerQueryService tbCustomerQueryService) {
		this.tBLocationOfCustomerService = tBLocationOfCustomerService;
		this.tBLocationOfCustomerQueryService = tBLocationOfCustomerQueryService;
		this.tbCustomerService = tbCustomerService;
		this.tbCustomerQueryService = tbCustomerQueryService;
	}

	/**
	 * POST /tb-location-of-customers : Create a new tBLocationOfCustomer.
	 *
	 * @param tBLocationOfCustomerDTO the tBLocationOfCustomerDTO to create
	 * @return the ResponseEntity with status 201 (Created) and with body the new
	 *         tBLocationOfCustomerDTO, or with status 400 (Bad Request) if the
	 *         tBLocationOfCustomer has already an ID
	 * @throws URISyntaxException if the Location URI syntax is incorrect
	 */
	@PostMapping("/tb-location-of-customers")
	@Timed
	public ResponseEntity<TBLocationOfCustomerDTO> createTBLocationOfCustomer(
			@RequestBody TBLocationOfCustomerDTO tBLocationOfCustomerDTO) throws URISyntaxException {
		log.debug("REST request to save TBLocationOfCustomer : {}", tBLocationOfCustomerDTO);
		// A body that already has an ID is refused with 400. This way POST only passes new
		// locations to save and never overwrites an existing one.
		if (tBLocationOfCustomerDTO.getId() != null) {
			throw new BadRequestAlertException("A new tBLocationOfCustomer cannot already have an ID", ENTITY_NAME,
					"idexists");
		}
		TBLocationOfCustomerDTO result = tBLocationOfCustomerService.save(tBLocationOfCustomerDTO);
		// The Location URI and the creation alert use the ID from the saved result. The request
		// had none, so save must return the DTO with its new ID set.
		return ResponseEntity.created(new URI("/api/tb-location-of-customers/" + result.getId()))
				.headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString())).body(result);
	}

	/**
	 * PUT /tb-location-of-customers : Updates an existing tBLocationOfCustomer.
	 *
	 * @param tBLocationOfCustomerDTO the tBLocationOfCustomerDTO to update
	 * @return the ResponseEntity with status 200 (OK) and with body the updated
	 *         tBLocationOfCustomerDTO, or with status 400 (Bad Request) if the
	 *         tBLocationOfCustomerDTO is not valid, or with status 500 (Internal
	 *         Server Error) if the tBLocationOfCustomerDTO couldn't be updated
	 * @throws URISyntaxException if the Location URI syntax is incorrect
	 */
	@PutMapping("/tb-location-of-customers")
	@Timed
	public ResponseEntity<TBLocationOfCustomerDTO> updateTBLocationOfCustomer(
			@RequestBody TBLocationOfCustomerDTO tBLocationOfCustomerDTO) throws URISyntaxException {
		log.debug("REST request to update TBLocationOfCustomer : {}", tBLocationOfCustomerDTO);
		// Without an ID, save would be asked to create a record. PUT therefore refuses it with 400
		// and leaves creation to POST.
		if (tBLocationOfCustomerDTO.getId() == null) {
			throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
		}
		TBLocationOfCustomerDTO result = tBLocationOfCustomerService.save(tBLocationOfCustomerDTO);
		// The alert reads the ID from the request, which the check above guarantees is present.
		return ResponseEntity.ok().headers(
				HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBLocationOfCustomerDTO.getId().toString()))
				.body(result);
	}

	/**
	 * GET /tb-location-of-customers : get all the tBLocationOfCustomers.
	 *
	 * @param pageable the pagination information
	 * @param criteria the criteria which the requested entities should match
	 * @return the ResponseEntity with status 200 (OK) and the list of
	 *         tBLocationOfCustomers in body
	 */
	@GetMapping("/tb-location-of-customers")
	@Timed
	public ResponseEntity<List<TBLocationOfCustomerDTO>> getAllTBLocationOfCustomers(
			TBLocationOfCustomerCriteria criteria, Pageable pageable) {
		log.debug("REST request to get TBLocationOfCustomers by criteria: {}", criteria);
		// Criteria and paging come from the query string. The header base path must match the
		// mapping above for the generated links to resolve.
		Page<TBLocationOfCustomerDTO> page = tBLocationOfCustomerQueryService.findByCriteria(criteria, pageable);
		HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-location-of-customers");
		return ResponseEntity.ok().headers(headers).body(page.getContent());
	}

	/**
	 * GET /tb-location-of-customers/count : count all the tBLocationOfCustomers.
	 *
	 * @param criteria the criterias which the requested entities should match
	 * @return the ResponseEntity with status 200 (OK) and the count in body
	 */
	@GetMapping("/tb-location-of-customers/count")
	@Timed
	public ResponseEntity<Long> countTBLocationOfCustomers(TBLocationOfCustomerCriteria criteria) {
		log.debug("REST request to count TBLocationOfCustomers by criteria: {}", criteria);
		// Same criteria as the list endpoint, but without paging, so this is the total over all
		// matches.
		return ResponseEntity.ok().body(tBLocationOfCustomerQueryService.countByCriteria(criteria));
	}

	/**
	 * GET /tb-location-of-customers/:id : get the "id" tBLocationOfCustomer.
	 *
	 * @param id the id of the tBLocationOfCustomerDTO to retrieve
	 * @return the ResponseEntity with status 200 (OK) and with body the
	 *         tBLocationOfCustomerDTO, or with status 404 (Not Found)
	 */
	@GetMapping("/tb-location-of-customers/{id}")
	@Timed
	public ResponseEntity<TBLocationOfCustomerDTO> getTBLocationOfCustomer(@PathVariable Long id) {
		log.debug("REST request to get TBLocationOfCustomer : {}", id);
		Optional<TBLocationOfCustomerDTO> tBLocationOfCustomerDTO = tBLocationOfCustomerService.findOne(id);
		// An empty Optional turns into 404, and a present one into 200 with the body.
		return ResponseUtil.wrapOrNotFound(tBLocationOfCustomerDTO);
	}

	/**
	 * DELETE /tb-location-of-customers/:id : delete the "id"
	 * tBLocationOfCustomer.
	 *
	 * @param id the id of the tBLocationOfCustomerDTO to delete
	 * @return the ResponseEntity with status 200 (OK)
	 */
	@DeleteMapping("/tb-location-of-customers/{id}")
	@Timed
	public ResponseEntity<Void> deleteTBLocationOfCustomer(@PathVariable Long id) {
		log.debug("REST request to delete TBLocationOfCustomer : {}", id);
		// The deletion alert uses the path ID, not a value returned by delete.
		tBLocationOfCustomerService.delete(id);
		return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
	}

	/**
	 * SEARCH /_search/tb-location-of-customers?query=:query : search for the
	 * tBLocationOfCustomer corresponding to the query.
	 *
	 * @param query    the query of the tBLocationOfCustomer search
	 * @param pageable the pagination information
	 * @return the result of the search
	 */
	@GetMapping("/_search/tb-location-of-customers")
	@Timed
	public ResponseEntity<List<TBLocationOfCustomerDTO>> searchTBLocationOfCustomers(@RequestParam String query,
			Pageable pageable) {
		log.debug("REST request to search for a page of TBLocationOfCustomers for query {}", query);
		// query is required, so a request without it gets 400 from Spring. The query is handed to
		// the header builder together with the page.
		Page<TBLocationOfCustomerDTO> page = tBLocationOfCustomerService.search(query, pageable);
		HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page,
				"/api/_search/tb-location-of-customers");
		return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
	}
	
	/**
	 * GET /tb-location-of-customers-by-slug-name/:slugName : get the locations of
	 * the customer with the given slug name.
	 *
	 * @param slugName the slug name of the customer
	 * @param pageable the pagination information
	 * @return the ResponseEntity with status 200 (OK) and the list of
	 *         tBLocationOfCustomers in body, or null if no customer matches
	 */
	@GetMapping("/tb-location-of-customers-by-slug-name/{slugName}")
	@Timed
	public ResponseEntity<List<TBLocationOfCustomerDTO>> getAllTBLocationOfCustomers(@PathVariable String slugName,Pageable pageable) {
		// This method shares its name with the criteria list endpoint. Spring routes the two by
		// path, and Java tells them apart by parameter list. The slug must match exactly, since
		// only the equals filter is set.
		TBCustomerCriteria tbCustomerCriteria = new TBCustomerCriteria();
		StringFilter slugNameFilter = new StringFilter();
		slugNameFilter.setEquals(slugName);
		tbCustomerCriteria.setSlugName(slugNameFilter);
		
		// The customer lookup is unpaged, so every customer with this slug is loaded.
		List<TBCustomerDTO> tbCustomerDTOs = tbCustomerQueryService.findByCriteria(tbCustomerCriteria);
		// A null result and an empty list both skip the location lookup.
		if(tbCustomerDTOs != null && tbCustomerDTOs.size() > 0) {
			TBLocationOfCustomerCriteria tbLocationOfCustomerCriteria= new TBLocationOfCustomerCriteria();
			LongFilter tbCustomerIdFilter = new LongFilter();
			// Only the first customer in the list is used. If several share the slug, the
			// locations of the others are not returned.
			tbCustomerIdFilter.setEquals(tbCustomerDTOs.get(0).getId());
			tbLocationOfCustomerCriteria.setTbCustomerId(tbCustomerIdFilter);
			// The location lookup takes only the customer ID filter and no paging. It returns
			// every location of that customer in one list, and no pagination headers are added.
			List<TBLocationOfCustomerDTO> tbLocationOfCustomerDTOs = tBLocationOfCustomerQueryService.findByCriteria(tbLocationOfCustomerCriteria);
			return ResponseEntity.ok().headers((HttpHeaders) null).body(tbLocationOfCustomerDTOs);
		}
		return null;
	}

}
