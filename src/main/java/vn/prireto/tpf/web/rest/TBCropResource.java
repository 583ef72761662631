/*
 * Exposes the crop REST API under /api: create, update, delete by stamping deletion fields, list,
 * count, search, QR lookup, person-in-charge changes and detailed crop views. Each endpoint
 * validates the request and delegates to the crop, activity, entity, object-update, customer and
 * address services. The list and search endpoints fetch every match unpaged, keep only crops the
 * current user passes both UserRoleUtil checks for, sort newest first, and only then cut the
 * requested page with PageableUtil. Endpoints under /ots identify the caller by a customer id read
 * from a request header, not by the logged-in user's permissions. Two private builders assemble a
 * crop detail from its activities, deriving dates and plant counts and attaching either a timeline
 * or a page of activities.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.service.filter.StringFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.casbin.jcasbin.main.Enforcer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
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
import vn.prireto.tpf.security.contants.Contants;
import vn.prireto.tpf.service.TBActivityQueryService;
import vn.prireto.tpf.service.TBAddressService;
import vn.prireto.tpf.service.TBCropQueryService;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.TBCustomerService;
import vn.prireto.tpf.service.TBEntityService;
import vn.prireto.tpf.service.TBObjectUpdateService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.ActivityTimelineDTO;
import vn.prireto.tpf.service.dto.CropPersonInChargeDTO;
import vn.prireto.tpf.service.dto.PushNotificationResponse;
import vn.prireto.tpf.service.dto.TBActivityCriteria;
import vn.prireto.tpf.service.dto.TBActivityDTO;
import vn.prireto.tpf.service.dto.TBAddressDTO;
import vn.prireto.tpf.service.dto.TBCropCriteria;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTO;
import vn.prireto.tpf.service.dto.TBCustomerDTO;
import vn.prireto.tpf.service.dto.TBEntityDTO;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.errors.ForbiddenException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;
import vn.prireto.tpf.web.rest.util.RandomStringUtil;

/**
 * REST controller for managing TBCrop.
 */
@RestController
@RequestMapping("/api")
public class TBCropResource {

	/**
	 * SLF4J logger used for the debug trace at the start of each endpoint.
	 */
	private final Logger log = LoggerFactory.getLogger(TBCropResource.class);

	/**
	 * Commons-logging logger, used only by the two paged list endpoints to write each crop's start
	 * date.
	 */
	protected final Log logger = LogFactory.getLog(getClass());

	/**
	 * Entity key passed to every BadRequestAlertException and to the alert headers built by
	 * HeaderUtil.
	 */
	private static final String ENTITY_NAME = "tBCrop";

	private final TBCropService tBCropService;

	private final TBActivityQueryService tBActivityQueryService;

	private final TBCropQueryService tBCropQueryService;

	private final UserService userService;

	private final UserRoleUtil userRoleUtil;

	private final Enforcer enforcer;

	private final TBEntityService tbEntityService;

	private final TBObjectUpdateService tbObjectUpdateService;

	/**
	 * Turns an already filtered and sorted in-memory list into a Page for the request's Pageable,
	 * so paging happens after permission filtering.
	 */
	private final PageableUtil pageableUtil;

	private final TBCustomerService tbCustomerService;

	private final TBAddressService tbAddressService;

	/**
	 * Spring injects every collaborator through this constructor; all fields are final and
	 * assigned once here.
	 */
	public TBCropResource(TBCropService tBCropService, TBActivityQueryService tBActivityQueryService,
			TBCropQueryService tBCropQueryService, UserRoleUtil userRoleUtil, Enforcer enforcer, UserService userService, TBEntityService tbEntityService, TBObjectUpdateService tbObjectUpdateService, PageableUtil pageableUtil, TBCustomerService tbCustomerService, TBAddressService tbAddressService) {
		this.tBCropService = tBCropService;
		this.tBActivityQueryService = tBActivityQueryService;
		this.tBCropQueryService = tBCropQueryService;
		this.userService = userService;
		this.enforcer = enforcer;
		this.userRoleUtil = userRoleUtil;
		this.tbEntityService = tbEntityService;
		this.tbObjectUpdateService = tbObjectUpdateService;
		this.pageableUtil = pageableUtil;
		this.tbCustomerService = tbCustomerService;
		this.tbAddressService = tbAddressService;
	}

	/**
	 * POST /tb-crops : Create a new tBCrop.
	 *
	 * @param tBCropDTO
	 *            the tBCropDTO to create
	 * @return the ResponseEntity with status 201 (Created) and with body the new
	 *         tBCropDTO, or with status 400 (Bad Request) if the tBCrop has already
	 *         an ID
	 * @throws URISyntaxException
	 *             if the Location URI syntax is incorrect
	 */
	@PostMapping("/tb-crops")
	@Timed
	public ResponseEntity<TBCropDTO> createTBCrop(@RequestBody TBCropDTO tBCropDTO) throws URISyntaxException {
		log.debug("REST request to save TBCrop : {}", tBCropDTO);
		// Optional.get() throws NoSuchElementException when there is no current user, so this
		// endpoint requires an authenticated caller.
		UserDTO currentUser = userService.getCurrentUserDTO().get(); // get current user

		// POST only creates; a body that already carries an id is rejected before anything is
		// written.
		if (tBCropDTO.getId() != null) {
			throw new BadRequestAlertException("1047", ENTITY_NAME, "1047");
		}

		// A user with no customer cannot own a crop, because the crop's customer id is copied from
		// the user below.
		if (currentUser.getCustomerId() == null) {
			throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
		}

		// The crop type id is required; the detail builders branch on it and compare it with 1 and
		// 2.
		if (tBCropDTO.getTbCropTypeId() == null) {
			throw new BadRequestAlertException("1031", ENTITY_NAME, "1031");
		}

		// The permission is checked against the net house entity the crop will be attached to,
		// since the crop has no id yet.
		if (!userRoleUtil.currentUserHasPermissionByEntityId(tBCropDTO.getNetHouseId())) {
			throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
		}

		// check user cannot save crop to another customer (top admin or user can save
		// crop to any customer)
		TBEntityDTO tbEntityDTO = tbEntityService.findOne(tBCropDTO.getNetHouseId()).get();
		// The net house is loaded with get(), which throws if it does not exist; its customer must
		// equal the user's customer, so a crop cannot be placed under another customer's net
		// house.
		if (currentUser.getCustomerId() != null && !currentUser.getCustomerId().equals(tbEntityDTO.getTbCustomerId())) {
			throw new BadRequestAlertException("1019", ENTITY_NAME, "1019");
		}

		// Server-side values overwrite whatever the client sent: the start date is set to the same
		// instant as the creation date, and the creator, customer and status come from the current
		// user and a constant.
		tBCropDTO.setCreatedDate(Instant.now());
		tBCropDTO.setStartDate(tBCropDTO.getCreatedDate());
		tBCropDTO.setCreatedById(currentUser.getUserId());
		tBCropDTO.setTbCustomerId(currentUser.getCustomerId());
		// The status is stored as the enum constant's name string, not its ordinal.
		tBCropDTO.setStatus(Constants.ENUM_CROP_STATUS.STATUS_ARE_ACTIVE.name());

		TBCropDTO result = null;
		// Set to true by the catch block when the generated QR code collided, which makes the loop
		// try again.
		Boolean hasViolationException = false;
		// retry with a new QR code while the generated one collides with an existing one
		do {
			// Reset on every pass so that a save that succeeds ends the loop.
			hasViolationException = false;
			try {
				// Each attempt gets a fresh random code (length argument 8), so a retry does not
				// repeat the colliding value.
				String qrCode = RandomStringUtil.generateRandomStringFromUUID(8);
				tBCropDTO.setQrCode(qrCode);
				result = tBCropService.save(tBCropDTO);
			} catch (DataIntegrityViolationException ex) {
				// Only violations of the ux_tb_crop_qr_code unique constraint are retried; any
				// other integrity violation, such as a bad foreign key, is rethrown to the caller
				// unchanged.
				if(!ex.getMessage().contains("ux_tb_crop_qr_code")) {
					throw ex;
				}
				hasViolationException = true;
			}
		} while (hasViolationException);

		// The Location header and the creation alert both use the id assigned by the save, so
		// result must be non-null here, and it is once the loop exits without an exception.
		return ResponseEntity.created(new URI("/api/tb-crops/" + result.getId()))
				.headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString())).body(result);
	}

	/**
	 * PUT /tb-crops : Updates an existing tBCrop.
	 *
	 * @param tBCropDTO
	 *            the tBCropDTO to update
	 * @return the ResponseEntity with status 200 (OK) and with body the updated
	 *         tBCropDTO, or with status 400 (Bad Request) if the tBCropDTO is not
	 *         valid, or with status 500 (Internal Server Error) if the tBCropDTO
	 *         couldn't be updated
	 */
	@PutMapping("/tb-crops")
	@Timed
	public ResponseEntity<TBCropDTO> updateTBCrop(@RequestBody TBCropDTO tBCropDTO) {
		log.debug("REST request to update TBCrop : {}", tBCropDTO);
		// PUT needs an existing id; without one the request would have to go through the create
		// endpoint.
		if (tBCropDTO.getId() == null) {
			throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
		}
		// The permission check uses the crop id from the body, before any modification fields are
		// stamped.
		if (!userRoleUtil.currentUserHasPermissionByCropId(tBCropDTO.getId())) {
			throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
		}
		// Modification time and modifier are set on the server; the rest of the DTO is passed to
		// save as the client sent it.
		tBCropDTO.setModifiedDate(Instant.now());
		UserDTO currentUser = userService.getCurrentUserDTO().get(); // get current user
		tBCropDTO.setModifiedById(currentUser.getUserId());
		TBCropDTO result = tBCropService.save(tBCropDTO);
		return ResponseEntity.ok()
				.headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBCropDTO.getId().toString())).body(result);
	}

	/**
	 * Returns every visible crop that matches the criteria in a single list, with no paging and no
	 * pagination headers, for filling a dropdown.
	 */
	@GetMapping("/tb-crops-dropdown-list")
	@Timed
	public ResponseEntity<List<TBCropDTO>> getAllTBCropsForDropdown(TBCropCriteria criteria) {
		log.debug("REST request to get TBCrops by criteria: {}", criteria);

		// Fetched unpaged so the permission filter below sees every match and no page comes back
		// short.
		Page<TBCropDTO> page = tBCropQueryService.findByCriteria(criteria, Pageable.unpaged());

		// Each crop must pass two checks, belonging to the user's customer and having crop-level
		// permission. The sort is by created date descending: nullsFirst on the ascending order,
		// then reversed, puts null dates last, so t1 < t2 plus a null sort as [t2, t1, null].
		List<TBCropDTO> result = page.getContent().stream()
				.filter(item -> 
						userRoleUtil.currentUserBelongsToCropCustomer(item.getId())
						&& userRoleUtil.currentUserHasPermissionByCropId(item.getId()))
					.sorted(Comparator
						.comparing(TBCropDTO::getCreatedDate,
								Comparator.nullsFirst(Comparator.naturalOrder()))
						.reversed())
					.collect(Collectors.toList());
		// A null HttpHeaders adds no extra headers to the response.
		return ResponseEntity.ok().headers((HttpHeaders) null).body(result);
	}

	/**
	 * GET /tb-crops : get all the tBCrops.
	 *
	 * @return the ResponseEntity with status 200 (OK) and the list of tBCrops in
	 *         body
	 */
	@GetMapping("/tb-crops")
	@Timed
	public ResponseEntity<List<TBCropDTO>> getAllTBCrops(TBCropCriteria criteria, Pageable pageable) {
		log.debug("REST request to get TBCrops by criteria: {}", criteria);

		// The client's Pageable is ignored for the query and applied only after filtering, so page
		// counts reflect only crops the user can see.
		Page<TBCropDTO> page = tBCropQueryService.findByCriteria(criteria, Pageable.unpaged());

		List<TBCropDTO> result = page.getContent().stream()
				.filter(item -> 
						userRoleUtil.currentUserBelongsToCropCustomer(item.getId())
						&& userRoleUtil.currentUserHasPermissionByCropId(item.getId()))
					.sorted(Comparator
						.comparing(TBCropDTO::getCreatedDate,
								Comparator.nullsFirst(Comparator.naturalOrder()))
						.reversed())
					.collect(Collectors.toList());

		// The page built from the filtered list supplies both the pagination headers and the
		// response body.
		Page<TBCropDTO> pageResult = pageableUtil.changeTBCropDTOToPageFromList(result, pageable);

		// Writes the start date of every filtered crop, not only those on the returned page, at
		// error level.
		for (TBCropDTO itemResult: result) {
			logger.error("Start date: "+ itemResult.getStartDate());
		}

		// The link headers are generated against this endpoint's own path so that next and
		// previous links point back here.
		HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(pageResult, "/api/tb-crops");
		return ResponseEntity.ok().headers(headers).body(pageResult.getContent());
	}

	/**
	 * OTS listing: crops are filtered by the customer id in the request header rather than by the
	 * current user's roles, then sorted and paged the same way as the main list.
	 */
	@GetMapping("/ots/tb-crops-by-customer")
	@Timed
	public ResponseEntity<List<TBCropDTO>> getTBCropsByCustomer(HttpServletRequest request, TBCropCriteria criteria,Pageable pageable) {
		log.debug("REST request to get TBCrops by criteria: {}", criteria);

		Page<TBCropDTO> page = tBCropQueryService.findByCriteria(criteria, Pageable.unpaged());
		// Long.parseLong throws NumberFormatException when the header is missing or not numeric,
		// so the request fails before any filtering.
		Long customer_id=Long.parseLong(request.getHeader(Contants.CUSID_API_KEY));
		// customer_id.equals is null-safe on its argument, so crops with no customer id are simply
		// dropped.
		List<TBCropDTO> result = page.getContent().stream()
				.filter(item -> customer_id.equals(item.getTbCustomerId()))
				.sorted(Comparator
						.comparing(TBCropDTO::getCreatedDate,
								Comparator.nullsFirst(Comparator.naturalOrder()))
						.reversed())
				.collect(Collectors.toList());

		Page<TBCropDTO> pageResult = pageableUtil.changeTBCropDTOToPageFromList(result, pageable);

		for (TBCropDTO itemResult: result) {
			logger.error("Start date: "+ itemResult.getStartDate());
		}

		HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(pageResult, "/api/ots/tb-crops-by-customer");
		return ResponseEntity.ok().headers(headers).body(pageResult.getContent());
	}
	/**
	 * GET /ots/tb-crops/:cropId : get the "cropId" tBCrop of the customer given in
	 * the request header.
	 *
	 * @param cropId
	 *            the id of the tBCropDTO to retrieve
	 * @return the ResponseEntity with status 200 (OK) and with body the tBCropDTO,
	 *         or with status 404 (Not Found)
	 */
	@GetMapping("/ots/tb-crops/{cropId}")
	@Timed
	public ResponseEntity<TBCropDTO> getTBCropOTS(@PathVariable Long cropId,HttpServletRequest request) {
		log.debug("REST request to get TBCrop : {}", cropId);
		// The caller's customer id comes from the request header; a missing or non-numeric value
		// throws NumberFormatException.
		Long customer_id=Long.parseLong(request.getHeader(Contants.CUSID_API_KEY));
		Optional<TBCropDTO> tBCropDTO = tBCropService.findOne(cropId);
		// A crop that exists but belongs to another customer raises ForbiddenException; a missing
		// crop falls through and wrapOrNotFound answers 404.
		if(tBCropDTO.isPresent() && !customer_id.equals(tBCropDTO.get().getTbCustomerId())){
			throw new ForbiddenException();
		}
		return ResponseUtil.wrapOrNotFound(tBCropDTO);
	}

	/**
	 * GET /tb-crops/count : count all the tBCrops.
	 *
	 * @return the ResponseEntity with status 200 (OK) and the count in body
	 */
	@GetMapping("/tb-crops/count")
	@Timed
	public ResponseEntity<Long> countTBCrops(TBCropCriteria criteria) {
		log.debug("REST request to count TBCrops by criteria: {}", criteria);
		// The count comes straight from the query service for the criteria, with no per-crop
		// permission filtering in this method.
		return ResponseEntity.ok().body(tBCropQueryService.countByCriteria(criteria));
	}

	/**
	 * GET /tb-crops/:id : get the "id" tBCrop.
	 *
	 * @param id
	 *            the id of the tBCropDTO to retrieve
	 * @return the ResponseEntity with status 200 (OK) and with body the tBCropDTO,
	 *         or with status 404 (Not Found)
	 */
	@GetMapping("/tb-crops/{id}")
	@Timed
	public ResponseEntity<TBCropDTO> getTBCrop(@PathVariable Long id) {
		log.debug("REST request to get TBCrop : {}", id);
		// The crop is looked up before the permission check, but nothing from it is returned until
		// the check passes.
		Optional<TBCropDTO> tBCropDTO = tBCropService.findOne(id);
		
		if (!userRoleUtil.currentUserHasPermissionByCropId(id)) {
			throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");			
		}
		
		// wrapOrNotFound returns 200 with the crop, or 404 when the Optional is empty.
		return ResponseUtil.wrapOrNotFound(tBCropDTO);
	}

	/**
	 * Web detail view: the builder attaches an activity timeline.
	 */
	@GetMapping("/tb-crops-detail/{id}")
	@Timed
	public ResponseEntity<TBCropDetailDTO> getDetailTBCropForWeb(@PathVariable Long id, Pageable pageable) {
		log.debug("REST request to get TBCrop detail for web : {}", id);
		return getCropDetailDTOResponseEntity(id, pageable,true);
	}

	/**
	 * App detail view: the same builder, but it attaches a plain page of activities instead of a
	 * timeline.
	 */
	@GetMapping("/tb-crops-detail-for-app/{id}")
	@Timed
	public ResponseEntity<TBCropDetailDTO> getDetailTBCropForApp(@PathVariable Long id, Pageable pageable) {
		log.debug("REST request to get TBCrop detail for app : {}", id);
		return getCropDetailDTOResponseEntity(id, pageable,false);
	}

	/**
	 * OTS detail view, checked by header customer id; the optional type keeps only activities
	 * whose type name equals it.
	 */
	@GetMapping("/ots/tb-crops-detail/{id}")
	@Timed
	public ResponseEntity<TBCropDetailDTO> getDetailTBCropForOts(@RequestParam(required = false) String type, @PathVariable Long id,HttpServletRequest request, Pageable pageable) {
		log.debug("REST request to get TBCrop detail for app : {}", id);
		return getCropDetailDTOResponseEntityOts(type,id, request, pageable);
	}

	@GetMapping("/tb-crops-scan-qrCode/{qrCode}")
	@Timed
	public ResponseEntity<TBCropDetailDTO> getTBCropScanQRCode(@PathVariable String qrCode, Pageable pageable) {
		// The lookup is an exact-equals filter on the QR code; the query returns a plain list, not
		// a page.
		TBCropCriteria tbCropCriteria = new TBCropCriteria();
		StringFilter qrCodeFilter = new StringFilter();
		qrCodeFilter.setEquals(qrCode);
		tbCropCriteria.setQrCode(qrCodeFilter);
		List<TBCropDTO> tBCropDTOs = tBCropQueryService.findByCriteria(tbCropCriteria);
		// Matches the user has no permission for are dropped, and the first remaining crop is
		// rendered as the web detail. When matches exist but none is permitted, the method returns
		// null instead of a ResponseEntity.
		if(tBCropDTOs.size() > 0) {
            List<TBCropDTO> listTBCropDTOs = tBCropDTOs.stream().filter( item -> userRoleUtil.currentUserHasPermissionByCropId(item.getId())).collect(Collectors.toList());
            return listTBCropDTOs.size() > 0 ? getDetailTBCropForWeb(listTBCropDTOs.get(0).getId(), pageable) : null;
		}
		// When no crop has this code, the response is 200 with an empty body.
		return ResponseEntity.ok().headers((HttpHeaders) null).body(null);
		
	}
	
	@PutMapping("/update-person-in-charge")
	@Timed
	public ResponseEntity<TBCropDTO> updatePersonInCharge(@RequestBody CropPersonInChargeDTO cropPersonInChargeDTO) {
		log.debug("REST request to update PIC : {}", cropPersonInChargeDTO);
		// The crop id is required because the permission check and the previous-assignee lookup
		// both use it.
		if (cropPersonInChargeDTO.getCropId() == null) {
			throw new BadRequestAlertException("1039", ENTITY_NAME, "1039");
		}
		// Permission is checked on the target crop before the assignment changes.
		if (!userRoleUtil.currentUserHasPermissionByCropId(cropPersonInChargeDTO.getCropId())) {
			throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
		}
		// The previous assignees are read before the update so the notification step receives the
		// list as it was before the change.
		List<Long> listAssignmentPrev = userRoleUtil.getListUserIdByCropId(cropPersonInChargeDTO.getCropId());
		Optional<TBCropDTO> tBCropDTO = tBCropService.updateCropPersonInCharge(cropPersonInChargeDTO);
		if (null != tBCropDTO) {
			// The notification endpoint method is called directly as a plain Java method, not
			// through HTTP.
			sendNotificationPersonInCharge(cropPersonInChargeDTO, listAssignmentPrev);
		}
		// An empty result from the service becomes 404.
		return ResponseUtil.wrapOrNotFound(tBCropDTO);
	}

	/**
	 * DELETE /tb-crops/:id : delete the "id" tBCrop.
	 *
	 * @param id
	 *            the id of the tBCropDTO to delete
	 * @return the ResponseEntity with status 200 (OK)
	 */
	@DeleteMapping("/tb-crops/{id}")
	@Timed
	public ResponseEntity<Void> deleteTBCrop(@PathVariable Long id) {
		log.debug("REST request to delete TBCrop : {}", id);
		// Only users with permission on the crop can delete it; the check runs before the crop is
		// loaded.
		if (!userRoleUtil.currentUserHasPermissionByCropId(id)) {
			throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
		}

		// get() throws NoSuchElementException if the crop does not exist.
		TBCropDTO cropDTO = tBCropService.findOne(id).get();
		UserDTO currentUser = userService.getCurrentUserDTO().get(); // get current user

		// The crop is marked with a deletion time and the deleting user, then saved again instead
		// of being passed to a delete call.
		cropDTO.setDeletedDate(Instant.now());
		cropDTO.setDeletedById(currentUser.getId());

		tBCropService.save(cropDTO);

		return ResponseEntity.ok()
				.headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
	}

	/**
	 * SEARCH /_search/tb-crops?query=:query : search for the tBCrop corresponding
	 * to the query.
	 *
	 * @param query
	 *            the query of the tBCrop search
	 * @param pageable
	 *            the pagination information
	 * @return the result of the search
	 */
	@GetMapping("/_search/tb-crops")
	@Timed
	public ResponseEntity<List<TBCropDTO>> searchTBCrops(@RequestParam(required = false) String query, @RequestParam(required = false) Long areaId, @RequestParam(required = false) Long netHouseId, Pageable pageable) {
		log.debug("REST request to search for a page of TBCrops for query {}", query);
		// query, areaId and netHouseId are all optional and go unchanged to the query service; the
		// search runs unpaged so filtering sees every hit.
		Page<TBCropDTO> page = tBCropQueryService.searchCrop(query, areaId, netHouseId, Pageable.unpaged()); 
		// Same visibility filter and newest-first ordering as the main list, with null created
		// dates last.
		List<TBCropDTO> result = page.getContent().stream()
				.filter(item -> 
						userRoleUtil.currentUserBelongsToCropCustomer(item.getId()) 
						&& userRoleUtil.currentUserHasPermissionByCropId(item.getId()))
					.sorted(Comparator
						.comparing(TBCropDTO::getCreatedDate,
								Comparator.nullsFirst(Comparator.naturalOrder()))
						.reversed())
					.collect(Collectors.toList());
		
		// Paging is applied to the filtered list, and the headers point at the search path.
		Page<TBCropDTO> pageResult = pageableUtil.changeTBCropDTOToPageFromList(result, pageable);	
		HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(pageResult, "/api/_search/tb-crops");
		return ResponseEntity.ok().headers(headers).body(pageResult.getContent());
	}

	/**
	 * Assembles the crop detail for the web and app endpoints; isRequestedFromWeb only decides
	 * whether activities come back as a timeline or as a page.
	 */
	private ResponseEntity<TBCropDetailDTO> getCropDetailDTOResponseEntity(@PathVariable Long id, Pageable pageable, Boolean isRequestedFromWeb) {
		Optional<TBCropDTO> tBCropDTO = tBCropService.findOne(id);
		
		// tBCropDTO.get() throws NoSuchElementException for an unknown id, so a missing crop fails
		// here, before the permission check.
		if (!userRoleUtil.currentUserHasPermissionByCropId(tBCropDTO.get().getId())) {
			throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");			
		}

		Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
		TBCropDetailDTO tbCropDetailDTO = new TBCropDetailDTO();
		tbCropDetailDTO.setTbCropDTO(tBCropDTO.get());
		// The activity criteria keeps only activities whose crop id equals this crop's id.
		TBActivityCriteria criteria = new TBActivityCriteria();
		LongFilter cropFilter = new LongFilter();
		cropFilter.setEquals(id);
		criteria.setCropId(cropFilter);

		// Sorted by execute date descending; nullsLast on the ascending order, then reversed, puts
		// activities without a date first: [t1, null, t2] with t1 < t2 becomes [null, t2, t1].
		List<TBActivityDTO> allActivities = tBActivityQueryService.findByCriteria(criteria).stream()
				.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate,
						Comparator.nullsLast(Comparator.naturalOrder())).reversed())
				.collect(Collectors.toList());


		// Activities of type ACTIVE_TYPE_UPDATE_ENV that have no creator are dropped; ones of that
		// type with a creator stay.
		allActivities.removeIf(activity -> Constants.ACTIVE_TYPE_UPDATE_ENV.equals(activity.getActivityTypeName()) && activity.getCreatedById() == null);

		// For crop type 1 the sowing date comes from an ACTIVE_TYPE_NURSERY activity picked with
		// findAny after an ascending date sort.
		if (tBCropDTO.get().getTbCropTypeId() == 1) {
			TBActivityDTO nurseryActivity = allActivities.stream()
					.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())))
					.filter(activity -> Constants.ACTIVE_TYPE_NURSERY.equals(activity.getActivityTypeName())).findAny().orElse(null);

			if (nurseryActivity != null) {
				tbCropDetailDTO.setSowingDate(nurseryActivity.getExecuteDate());
				List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateService.findByTBActivityId(nurseryActivity.getId(), Pageable.unpaged());
				if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0 ) {
					tbObjectUpdateDTOs.forEach(item -> {
						// Only the parameter named THOI_GIAN_NGAM_HAT is used; a null or empty
						// index counts as "0", text that is not numeric makes Double.valueOf
						// throw, and when several items match, the last one wins.
						if (item.getTbObjectParameterDTO().getName().equals(Constants.THOI_GIAN_NGAM_HAT)) {
							item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty()? item.getIndex(): "0");
							tbCropDetailDTO.setSeedIncubationTime(Double.valueOf(item.getIndex()));
						}
					});
				}
			}
		}

		// For crop type 2 the planting date comes from an ACTIVE_TYPE_PLANTING activity, or stays
		// null when there is none.
		if (tBCropDTO.get().getTbCropTypeId() == 2) {
			TBActivityDTO plantingActivity = allActivities.stream()
					.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())))
					.filter(activity -> Constants.ACTIVE_TYPE_PLANTING.equals(activity.getActivityTypeName())).findAny().orElse(null);
			tbCropDetailDTO.setPlantingDate(plantingActivity != null? plantingActivity.getExecuteDate() : null);
			// Object updates are gathered for every remaining activity, before the customer's
			// activity-type filter below, so the plant counts include activities the response may
			// later hide.
			List<Long> listActivities = allActivities.stream().map(TBActivityDTO::getId).collect(Collectors.toList());
			List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateService.findByInListTBActivityId(listActivities, Pageable.unpaged());
			if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0 ) {
				// A one-element array lets the lambda add up removals, since a local int captured
				// by a lambda cannot be reassigned.
				int[] removedPlants = {0};
				tbObjectUpdateDTOs.forEach(item -> {
					// Non-digits are stripped before parsing, so "1,200 plants" becomes 1200, but
					// "12.5" becomes 125 and text with no digits makes parseInt throw. A later
					// SO_LUONG_CAY_TRONG item overwrites an earlier one.
					if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_CAY_TRONG)) {
						item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty()? item.getIndex(): "0");
						tbCropDetailDTO.setNumberPlants(Integer.parseInt(item.getIndex().replaceAll("[^0-9]","")));
						tbCropDetailDTO.setNumberCurrentPlants(Integer.parseInt(item.getIndex().replaceAll("[^0-9]","")));
					}
					// SO_LUONG_LOAI_BO values are summed across all matching items, not
					// overwritten.
					if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_LOAI_BO)) {
						item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty()? item.getIndex(): "0");
						removedPlants[0] += Integer.parseInt(item.getIndex().replaceAll("[^0-9]",""));
					}
				});
				// Current plants equal the total minus all removals, floored at zero: 100 planted
				// with 30 and 80 removed gives -10, reported as 0. Without a SO_LUONG_CAY_TRONG
				// item both counts stay unset.
				if (tbCropDetailDTO.getNumberPlants() != null) {
					Integer currentNumberPlants = tbCropDetailDTO.getNumberPlants() - removedPlants[0];
					tbCropDetailDTO.setNumberCurrentPlants(currentNumberPlants > 0 ? currentNumberPlants : 0);
				}
			}
		}

		// Users with a customer only see activities whose type id is in their customer's list for
		// this crop type; users without a customer see all of them. currentUser.get() throws if
		// there is no current user.
		if (currentUser.get().getCustomerId() != null) {
			List<Long> ListActivityTypeId = tBCropService.getListActivityTypeIdByByCustomerAndCropType(currentUser.get().getCustomerId(), tBCropDTO.get().getTbCropTypeId());
			allActivities = allActivities.stream()
					.filter(item -> ListActivityTypeId.contains(item.getActivityTypeId()))
					.collect(Collectors.toList());

		}

		// The web gets a timeline built by the query service from the filtered activities and the
		// Pageable; the app gets one page cut from the same list.
		if (isRequestedFromWeb) {
			ActivityTimelineDTO activityTimeline = tBCropQueryService.getActivityTimeline(id, allActivities, pageable);
			tbCropDetailDTO.setActivityTimeline(activityTimeline);
		} else {
			tbCropDetailDTO.setActivities(pageableUtil.changeTBActivityDTOToPageFromList(allActivities, pageable).getContent());
		}

		// The end-of-farming date comes from an ACTIVE_TYPE_END activity among the activities left
		// after filtering, picked with findAny after a descending date sort.
		TBActivityDTO endActivity = allActivities.stream()
				.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())).reversed())
				.filter(activity -> Constants.ACTIVE_TYPE_END.equals(activity.getActivityTypeName())).findAny().orElse(null);

		if (endActivity != null) {
			tbCropDetailDTO.setEndOfFarmingDate(endActivity.getExecuteDate());
		}

		return ResponseEntity.ok().headers((HttpHeaders) null).body(tbCropDetailDTO);
	}

	/**
	 * OTS detail builder: access is decided by the header customer id, the customer's address is
	 * attached, and only a paged activity list is returned. Unlike the web builder, the dates and
	 * plant counts are computed from the already filtered activities.
	 */
	private ResponseEntity<TBCropDetailDTO> getCropDetailDTOResponseEntityOts(@RequestParam String type, @PathVariable Long id,HttpServletRequest request, Pageable pageable) {
		Long customerId=Long.parseLong(request.getHeader(Contants.CUSID_API_KEY));
		Optional<TBCropDTO> tBCropDTO = tBCropService.findOne(id);
		// An unknown crop id is rejected with a bad-request alert whose key is idinvalid.
		if(!tBCropDTO.isPresent()) {
			throw new BadRequestAlertException("Customer not found", ENTITY_NAME, "idinvalid");
		}
		// A crop owned by a different customer than the one in the header raises
		// ForbiddenException.
		if(!tBCropDTO.get().getTbCustomerId().equals(customerId)){
			throw new ForbiddenException();
		}
		// The current user may be absent on this path; the activity-type filter below checks
		// isPresent before using it.
		Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
		TBCropDetailDTO tbCropDetailDTO = new TBCropDetailDTO();
		// The customer is loaded with get(), which throws if the header's id has no customer; the
		// address is set only when it is found.
		Optional<TBCustomerDTO> currentCustomerDTO = tbCustomerService.findOne(customerId);
		Optional<TBAddressDTO> locationOptional = tbAddressService.findOne(currentCustomerDTO.get().getTbAddressId());
		locationOptional.ifPresent(tbCropDetailDTO::setTbAddressDTO);
		tbCropDetailDTO.setTbCropDTO(tBCropDTO.get());
		TBActivityCriteria criteria = new TBActivityCriteria();
		LongFilter cropFilter = new LongFilter();
		cropFilter.setEquals(id);
		criteria.setCropId(cropFilter);

		// A null or blank type keeps every activity; otherwise only activities whose type name
		// equals it exactly remain, then they are sorted by execute date descending with null
		// dates first.
		List<TBActivityDTO> allActivities = tBActivityQueryService.findByCriteria(criteria).stream()
				.filter(item -> !StringUtils.hasText(type) || item.getActivityTypeName().equals(type))
				.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate,
						Comparator.nullsLast(Comparator.naturalOrder())).reversed())
				.collect(Collectors.toList());

		allActivities.removeIf(activity -> Constants.ACTIVE_TYPE_UPDATE_ENV.equals(activity.getActivityTypeName()) && activity.getCreatedById() == null);

		// The activity-type restriction applies only when a logged-in user with a customer is
		// present, using that user's customer, not the header customer.
		if (currentUser.isPresent() && currentUser.get().getCustomerId() != null) {
			List<Long> ListActivityTypeId = tBCropService.getListActivityTypeIdByByCustomerAndCropType(currentUser.get().getCustomerId(), tBCropDTO.get().getTbCropTypeId());
			allActivities = allActivities.stream()
					.filter(item -> ListActivityTypeId.contains(item.getActivityTypeId()))
					.collect(Collectors.toList());

		}

		// The activities are paged here before the end, sowing and planting dates are derived from
		// the full filtered list.
		tbCropDetailDTO.setActivities(pageableUtil.changeTBActivityDTOToPageFromList(allActivities, pageable).getContent());
		TBActivityDTO endActivity = allActivities.stream()
				.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())).reversed())
				.filter(activity -> Constants.ACTIVE_TYPE_END.equals(activity.getActivityTypeName())).findAny().orElse(null);

		if (endActivity != null) {
			tbCropDetailDTO.setEndOfFarmingDate(endActivity.getExecuteDate());
		}

		// Crop type 1 handling matches the web builder, but it can only find a nursery activity
		// that survived the type and customer filters.
		if (tBCropDTO.get().getTbCropTypeId() == 1) {
			TBActivityDTO nurseryActivity = allActivities.stream()
					.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())))
					.filter(activity -> Constants.ACTIVE_TYPE_NURSERY.equals(activity.getActivityTypeName())).findAny().orElse(null);

			if (nurseryActivity != null) {
				tbCropDetailDTO.setSowingDate(nurseryActivity.getExecuteDate());
				List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateService.findByTBActivityId(nurseryActivity.getId(), Pageable.unpaged());
				if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0 ) {
					tbObjectUpdateDTOs.forEach(item -> {
						if (item.getTbObjectParameterDTO().getName().equals(Constants.THOI_GIAN_NGAM_HAT)) {
							item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty()? item.getIndex(): "0");
							tbCropDetailDTO.setSeedIncubationTime(Double.valueOf(item.getIndex()));
						}
					});
				}
			}
		}

		// Crop type 2 handling matches the web builder, but the object updates are read only for
		// activities left after filtering, so the counts can differ from the web view.
		if (tBCropDTO.get().getTbCropTypeId() == 2) {
			TBActivityDTO plantingActivity = allActivities.stream()
					.sorted(Comparator.comparing(TBActivityDTO::getExecuteDate, Comparator.nullsLast(Comparator.naturalOrder())))
					.filter(activity -> Constants.ACTIVE_TYPE_PLANTING.equals(activity.getActivityTypeName())).findAny().orElse(null);
			tbCropDetailDTO.setPlantingDate(plantingActivity != null? plantingActivity.getExecuteDate() : null);
			List<Long> listActivities = allActivities.stream().map(TBActivityDTO::getId).collect(Collectors.toList());
			List<TBObjectUpdateDTO> tbObjectUpdateDTOs = tbObjectUpdateService.findByInListTBActivityId(listActivities, Pageable.unpaged());
			if (tbObjectUpdateDTOs != null && tbObjectUpdateDTOs.size() > 0 ) {
				// Holds the running total of SO_LUONG_LOAI_BO values; an array is used so the
				// lambda can add to it.
				int[] removedPlants = {0};
				tbObjectUpdateDTOs.forEach(item -> {
					if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_CAY_TRONG)) {
						item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty()? item.getIndex(): "0");
						tbCropDetailDTO.setNumberPlants(Integer.parseInt(item.getIndex().replaceAll("[^0-9]","")));
						tbCropDetailDTO.setNumberCurrentPlants(Integer.parseInt(item.getIndex().replaceAll("[^0-9]","")));
					}
					if (item.getTbObjectParameterDTO().getName().equals(Constants.SO_LUONG_LOAI_BO)) {
						item.setIndex(item.getIndex() != null && !item.getIndex().isEmpty()? item.getIndex(): "0");
						removedPlants[0] += Integer.parseInt(item.getIndex().replaceAll("[^0-9]",""));
					}
				});
				// Current plants are floored at zero and are left unset when no SO_LUONG_CAY_TRONG
				// value was found.
				if (tbCropDetailDTO.getNumberPlants() != null) {
					Integer currentNumberPlants = tbCropDetailDTO.getNumberPlants() - removedPlants[0];
					tbCropDetailDTO.setNumberCurrentPlants(currentNumberPlants > 0 ? currentNumberPlants : 0);
				}
			}
		}

		return ResponseEntity.ok().headers((HttpHeaders) null).body(tbCropDetailDTO);
	}

	/**
	 * Also exposed as a POST endpoint; it passes the new assignment and the optional previous
	 * assignee ids to the query service and answers 200 with a fixed message once that call
	 * returns.
	 */
	@PostMapping("/notification/update-person-in-charge")
	public ResponseEntity sendNotificationPersonInCharge(@RequestBody CropPersonInChargeDTO cropPersonInChargeDTO , @RequestParam(required = false) List<Long> listAssignmentPrev) {
		tBCropQueryService.sendNotificationPersonInCharge(cropPersonInChargeDTO, listAssignmentPrev);
		return new ResponseEntity(new PushNotificationResponse(HttpStatus.OK.value(), "Notification has been sent."), HttpStatus.OK);
	}

}
