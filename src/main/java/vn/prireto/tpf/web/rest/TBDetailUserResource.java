package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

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

import vn.prireto.tpf.service.TBDetailUserQueryService;
import vn.prireto.tpf.service.TBDetailUserService;
import vn.prireto.tpf.service.TBRoleService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBDetailUserCriteria;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBDetailUser.
 */
@RestController
@RequestMapping("/api")
public class TBDetailUserResource {

    private final Logger log = LoggerFactory.getLogger(TBDetailUserResource.class);

    private static final String ENTITY_NAME = "tBDetailUser";

    private final TBDetailUserService tBDetailUserService;
    /**
     * Supplies the current user, whose customer id decides whether list results are restricted to
     * one customer.
     */
    private final UserService userService;

    private final TBDetailUserQueryService tBDetailUserQueryService;

    /**
     * Rebuilds a page from the in-memory filtered list produced in
     * findByCriteriaOfCurrentCustomer.
     */
    private final PageableUtil pageableUtil;

    private final TBRoleService tbRoleService;

    public TBDetailUserResource(TBDetailUserService tBDetailUserService, UserService userService, TBDetailUserQueryService tBDetailUserQueryService,
                                PageableUtil pageableUtil, TBRoleService tbRoleService) {
        this.tBDetailUserService = tBDetailUserService;
        this.userService = userService;
        this.tBDetailUserQueryService = tBDetailUserQueryService;
        this.pageableUtil = pageableUtil;
        this.tbRoleService = tbRoleService;
    }

    /**
     * POST  /tb-detail-users : Create a new tBDetailUser.
     *
     * @param tBDetailUserDTO the tBDetailUserDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBDetailUserDTO, or with status 400 (Bad Request) if the tBDetailUser has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-detail-users")
    @Timed
    public ResponseEntity<TBDetailUserDTO> createTBDetailUser(@RequestBody TBDetailUserDTO tBDetailUserDTO) throws URISyntaxException {
        log.debug("REST request to save TBDetailUser : {}", tBDetailUserDTO);
        // A client-supplied id is refused with 400 and error key "idexists"; the new id is taken
        // from the saved result.
        if (tBDetailUserDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBDetailUser cannot already have an ID", ENTITY_NAME, "idexists");
        }
        TBDetailUserDTO result = tBDetailUserService.save(tBDetailUserDTO);
        // The Location URI and the creation alert read the id returned by save, so save must
        // return it set; a null id would fail at toString.
        return ResponseEntity.created(new URI("/api/tb-detail-users/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-detail-users : Updates an existing tBDetailUser.
     *
     * @param tBDetailUserDTO the tBDetailUserDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBDetailUserDTO,
     * or with status 400 (Bad Request) if the tBDetailUserDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBDetailUserDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-detail-users")
    @Timed
    public ResponseEntity<TBDetailUserDTO> updateTBDetailUser(@RequestBody TBDetailUserDTO tBDetailUserDTO) throws URISyntaxException {
        log.debug("REST request to update TBDetailUser : {}", tBDetailUserDTO);
        // Without an id the row to update is unknown; this returns 400 with key "idnull" before
        // anything is saved.
        if (tBDetailUserDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        TBDetailUserDTO result = tBDetailUserService.save(tBDetailUserDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBDetailUserDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-detail-users : get all the tBDetailUsers.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBDetailUsers in body
     */
    @GetMapping("/tb-detail-users")
    @Timed
    public ResponseEntity<List<TBDetailUserDTO>> getAllTBDetailUsers(TBDetailUserCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBDetailUsers by criteria: {}", criteria);
        // Goes through the customer check below rather than the query service directly, so a
        // customer's user sees only that customer's detail users.
        Page<TBDetailUserDTO> page = findByCriteriaOfCurrentCustomer(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-detail-users");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-detail-users/crop/:cropId : get the users in charge of the given crop.
     */
    @GetMapping("/tb-detail-users/crop/{cropId}")
    @Timed
    public ResponseEntity<List<TBDetailUserDTO>> getCropPersonInCharge(@PathVariable(value = "cropId") Long cropId, TBDetailUserCriteria criteria, Pageable pageable) {
        log.debug("REST request to get CropPersonInCharge by criteria: {}", criteria);

        // The crop from the path is written into the criteria, replacing any tbCropId filter sent
        // as a query parameter, before the same customer restriction is applied.
        LongFilter cropFilter = new LongFilter();
        cropFilter.setEquals(cropId);
        criteria.setTbCropId(cropFilter);

        Page<TBDetailUserDTO> page = findByCriteriaOfCurrentCustomer(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-detail-users");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * The page of detail users matching the criteria; a user of a customer gets only that customer's users,
     * filtered over all matches before paging.
     */
    private Page<TBDetailUserDTO> findByCriteriaOfCurrentCustomer(TBDetailUserCriteria criteria, Pageable pageable) {
        //nếu user hiện tại là khách hàng
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // The current user is read with get(), so a request with no current user fails with
        // NoSuchElementException. A user without a customer id gets the query service's own paging
        // over all matches.
        if(currentUser.getCustomerId()==null){
            return tBDetailUserQueryService.findByCriteria(criteria, pageable);
        }
        // For a customer, every match is loaded unpaged and filtered in memory, and only then
        // paged, because paging first would drop rows. Example: 30 matches, 5 of them this
        // customer's, page size 10; page 0 of the raw query could hold none of the 5. Rows with a
        // null customer id are always excluded.
        List<TBDetailUserDTO> result = tBDetailUserQueryService.findByCriteria(criteria, Pageable.unpaged()).getContent().stream().filter(item-> item.getTbCustomerId()!=null&&item.getTbCustomerId().equals(currentUser.getCustomerId())).collect(Collectors.toList());
        // The requested pageable is applied to the filtered list here, not to the raw query.
        return pageableUtil.changeTBDetailUserDTOToPageFromList(result,pageable);
    }

    /**
     * GET  /tb-detail-users/count : count all the tBDetailUsers.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-detail-users/count")
    @Timed
    public ResponseEntity<Long> countTBDetailUsers(TBDetailUserCriteria criteria) {
        log.debug("REST request to count TBDetailUsers by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBDetailUserQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-detail-users/:id : get the "id" tBDetailUser.
     *
     * @param id the id of the tBDetailUserDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBDetailUserDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-detail-users/{id}")
    @Timed
    public ResponseEntity<TBDetailUserDTO> getTBDetailUser(@PathVariable Long id) {
        log.debug("REST request to get TBDetailUser : {}", id);
        Optional<TBDetailUserDTO> tBDetailUserDTO = tBDetailUserService.findOne(id);
        // An empty Optional becomes 404; a present one is returned with 200.
        return ResponseUtil.wrapOrNotFound(tBDetailUserDTO);
    }

    /**
     * DELETE  /tb-detail-users/:id : delete the "id" tBDetailUser.
     *
     * @param id the id of the tBDetailUserDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-detail-users/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBDetailUser(@PathVariable Long id) {
        log.debug("REST request to delete TBDetailUser : {}", id);
        tBDetailUserService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-detail-users?query=:query : search for the tBDetailUser corresponding
     * to the query.
     *
     * @param query the query of the tBDetailUser search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-detail-users")
    @Timed
    public ResponseEntity<List<TBDetailUserDTO>> searchTBDetailUsers(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBDetailUsers for query {}", query);
        // Search uses the service's free-text query; criteria parameters play no part on this
        // endpoint.
        Page<TBDetailUserDTO> page = tBDetailUserService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-detail-users");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }
}
