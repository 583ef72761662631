/*
 * REST controller under /api that passes equipment requests to the equipment, type,
 * customer-equipment and user services, and adds a customer-ownership check of its own. When the
 * current user has a customer id, reads and writes of equipment stored under a different customer
 * id are rejected with BadRequestAlertException, and multipart writes stamp the user's customer id
 * onto the data. Single-record and multipart responses turn the stored specs into a parsed guide
 * and null out specs. Search for customer-bound users fetches every hit unpaged, filters by
 * customer, then rebuilds a page from the filtered list.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;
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
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.service.TBEquipmentOfCustomerQueryService;
import vn.prireto.tpf.service.TBEquipmentQueryService;
import vn.prireto.tpf.service.TBEquipmentService;
import vn.prireto.tpf.service.TBEquipmentTypeService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBEntityDTO;
import vn.prireto.tpf.service.dto.TBEquipmentCriteria;
import vn.prireto.tpf.service.dto.TBEquipmentDTO;
import vn.prireto.tpf.service.dto.TBEquipmentTypeDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

@RestController
@RequestMapping("/api")
public class TBEquipmentResource {

    private final Logger log = LoggerFactory.getLogger(TBEquipmentResource.class);

    /**
     * Used in alert headers and most exceptions; the multipart endpoints and the JSON parser pass
     * the same text as a literal.
     */
    private static final String ENTITY_NAME = "tBEquipment";

    private final TBEquipmentService tBEquipmentService;

    private final TBEquipmentQueryService tBEquipmentQueryService;

    /**
     * Used only to read the JSON part of the multipart create and update requests.
     */
    private final  ObjectMapper objectMapper;

    private final TBEquipmentTypeService tBEquipmentTypeService;

    /**
     * Used only by getTBEquipment to fill in the inventory figure.
     */
    private final TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService;

    private final  UserService userService;

    /**
     * Used only by the search endpoint, to turn the customer-filtered list back into a page.
     */
    private final PageableUtil pageableUtil;

    public TBEquipmentResource(TBEquipmentService tBEquipmentService, TBEquipmentQueryService tBEquipmentQueryService, UserService userService, ObjectMapper objectMapper,  TBEquipmentTypeService tBEquipmentTypeService, TBEquipmentOfCustomerQueryService tBEquipmentOfCustomerQueryService, PageableUtil pageableUtil
    ) {
        this.tBEquipmentService = tBEquipmentService;
        this.tBEquipmentQueryService = tBEquipmentQueryService;
        this.userService = userService;
        this.objectMapper = objectMapper;
        this.tBEquipmentTypeService = tBEquipmentTypeService;
        this.tBEquipmentOfCustomerQueryService = tBEquipmentOfCustomerQueryService;
        this.pageableUtil = pageableUtil;
    }

    /**
     * POST  /tb-equipments : Create a new tBEquipment.
     *
     * @param tBEquipmentDTO the tBEquipmentDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBEquipmentDTO, or with status 400 (Bad Request) if the tBEquipment has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-equipments")
    @Timed
    public ResponseEntity<TBEquipmentDTO> createTBEquipment(@RequestBody TBEquipmentDTO tBEquipmentDTO) throws URISyntaxException {
        log.debug("REST request to save TBEquipment : {}", tBEquipmentDTO);
        // The id must be absent because the service assigns it on save; the returned id then
        // builds the Location URI /api/tb-equipments/{id} and the creation alert header.
        if (tBEquipmentDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBEquipment cannot already have an ID", ENTITY_NAME, "idexists");
        }

        TBEquipmentDTO result = tBEquipmentService.save(tBEquipmentDTO);
        return ResponseEntity.created(new URI("/api/tb-equipments/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-equipments : Updates an existing tBEquipment.
     *
     * @param tBEquipmentDTO the tBEquipmentDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBEquipmentDTO,
     * or with status 400 (Bad Request) if the tBEquipmentDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBEquipmentDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-equipments")
    @Timed
    public ResponseEntity<TBEquipmentDTO> updateTBEquipment(@RequestBody TBEquipmentDTO tBEquipmentDTO) throws URISyntaxException {
        log.debug("REST request to update TBEquipment : {}", tBEquipmentDTO);
        if (tBEquipmentDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        // Runs before saving, so a customer-bound user cannot overwrite another customer's
        // equipment; if no record has this id, the check passes and save still runs.
        checkEquipmentCustomer(tBEquipmentDTO.getId());
        TBEquipmentDTO result = tBEquipmentService.save(tBEquipmentDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBEquipmentDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-equipments : get all the tBEquipments.
     *
     * @param pageable the pagination information
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBEquipments in body
     */
    @GetMapping("/tb-equipments")
    @Timed
    public ResponseEntity<List<TBEquipmentDTO>> getAllTBEquipments(@RequestParam(value = "q", required = false) String q, @RequestParam(value = "equipmentTypeId", required = false) Long equipmentTypeId,TBEquipmentCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBEquipments by criteria: {}", criteria);
        // The free-text q and equipmentTypeId go to the query service together with the criteria;
        // this endpoint does no customer filtering of its own.
        Page<TBEquipmentDTO> page = tBEquipmentQueryService.getAllTBEquipments(criteria, pageable, q, equipmentTypeId);

        // Pagination headers come from the page's totals, while the body holds only the current
        // page's content.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-equipments");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-equipments/count : count all the tBEquipments.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-equipments/count")
    @Timed
    public ResponseEntity<Long> countTBEquipments(TBEquipmentCriteria criteria) {
        log.debug("REST request to count TBEquipments by criteria: {}", criteria);
        // Only the criteria are counted; q and equipmentTypeId from the list endpoint play no part
        // here.
        return ResponseEntity.ok().body(tBEquipmentQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-equipments/:id : get the "id" tBEquipment.
     *
     * @param id the id of the tBEquipmentDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBEquipmentDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-equipments/{id}")
    @Timed
    public ResponseEntity<TBEquipmentDTO> getTBEquipment(@PathVariable Long id) {
        log.debug("REST request to get TBEquipment : {}", id);
        Optional<TBEquipmentDTO> tBEquipmentDTO = tBEquipmentService.findOne(id);
        // Requires a logged-in user; an empty Optional makes get() throw NoSuchElementException.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Example: user customer 5 and equipment customer 7 gives a rejection, while a user with
        // no customer id may read any equipment. A missing record skips this check and ends in a
        // 404 below.
        if(currentUser.getCustomerId() != null && tBEquipmentDTO.isPresent() && !Objects.equals(currentUser.getCustomerId(), tBEquipmentDTO.get().getTbCustomerId())){

            throw new BadRequestAlertException("1019", ENTITY_NAME, "1019");
        }
        if(tBEquipmentDTO.isPresent()){
            TBEquipmentDTO tBEquipment = tBEquipmentDTO.get();
            // The response carries the guide parsed from specs in place of the raw specs value.
            tBEquipment.setGuide(tBEquipmentQueryService.parseSpecsTBEquipmentDTO(tBEquipment.getSpecs()));
            tBEquipment.setSpecs(null);
            // Inventory is the warehouse device count looked up for this equipment's id.
            tBEquipment.setInventory(tBEquipmentOfCustomerQueryService.totalDeviceInWarehouse(tBEquipment.getId()));
            return ResponseEntity.ok().body(tBEquipment);
        }
        // Reached only when the Optional is empty, so wrapOrNotFound answers 404.
        return ResponseUtil.wrapOrNotFound(tBEquipmentDTO);
    }

    /**
     * DELETE  /tb-equipments/:id : delete the "id" tBEquipment.
     *
     * @param id the id of the tBEquipmentDTO to delete
     * @return the ResponseEntity with status 200 (OK), or with status 400 (Bad Request) if the deletion failed
     */
    @DeleteMapping("/tb-equipments/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBEquipment(@PathVariable Long id) {
        log.debug("REST request to delete TBEquipment : {}", id);
        Optional<TBEquipmentDTO> tBEquipmentDTO = tBEquipmentService.findOne(id);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Same ownership rule as getTBEquipment: it applies only when the user has a customer id,
        // and a user with no customer id may delete any record.
        if(currentUser.getCustomerId() != null && !Objects.equals(currentUser.getCustomerId(), tBEquipmentDTO.get().getTbCustomerId())){

            throw new BadRequestAlertException("1018", ENTITY_NAME, "1019");
        }
        // Deletion goes through the query service, which reports the outcome as a Boolean.
        Boolean delete = tBEquipmentQueryService.deleteTBEquipment(id);

        // Compared against Boolean.TRUE, so false or null leads to the 400 branch with the "Delete
        // Error" header.
        if(delete == Boolean.TRUE) {
            return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, "Delete OK")).build();
        }else {
            return ResponseEntity.badRequest().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, "Delete Error")).build();
        }
    }

    @GetMapping("/_search/tb-equipments")
    @Timed
    public ResponseEntity<List<TBEquipmentDTO>> searchTBEquipments(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBEquipments for query {}", query);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // A user without a customer id gets the requested page straight from the service. A
        // customer-bound user gets every hit unpaged, so matches that would sit on other pages are
        // not lost before filtering.
        Page<TBEquipmentDTO> page = tBEquipmentService.search(query, currentUser.getCustomerId() == null ? pageable : Pageable.unpaged());
        if(currentUser.getCustomerId() != null){
          // Example: 50 search hits, 30 of them with the user's customer id; those 30 go to
          // pageableUtil together with the caller's original pageable.
          List<TBEquipmentDTO> tbEquipmentDTOList =  page.getContent().stream().filter(item -> Objects.equals(item.getTbCustomerId(), currentUser.getCustomerId())
                   )
                .collect(Collectors.toList());
           page = pageableUtil.changeTBEquipmentDTOToPageFromList(tbEquipmentDTOList, pageable);
        }
        // The search headers also carry the query, so page links repeat the same search.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-equipments");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * Multipart update: the tbEquipment part is a JSON string of the DTO and files holds the
     * uploaded files. Both go to the query service after validation.
     */
    @PostMapping("/updateTBEquipments")
    @Timed
    public ResponseEntity<TBEquipmentDTO> updateTBEquipments(@RequestParam("tbEquipment") String tbEquipment, @RequestParam("files") final MultipartFile[] files) {
        // Malformed JSON turns into a 400 with code "1042" before any lookup happens.
        TBEquipmentDTO data = parseTBEquipmentDTOFromJsonString(tbEquipment);
        // The referenced equipment type must exist, otherwise the request fails with code "1043".
        Optional<TBEquipmentTypeDTO> checkTypeEquipment = tBEquipmentTypeService.findOne(data.getTbEquipmentTypeId());
        if(!checkTypeEquipment.isPresent()){
            throw new BadRequestAlertException("1043", "tBEquipment", "1043");
        }
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // The ownership check runs only when the JSON names an existing id.
        if(data.getId() != null){
            checkEquipmentCustomer(data.getId());
        }
        // For a customer-bound user, the customer id in the JSON is replaced by the user's own, so
        // the record stays under that customer.
        if(currentUser.getCustomerId() != null){
            data.setTbCustomerId(currentUser.getCustomerId());

        }
        TBEquipmentDTO result = tBEquipmentQueryService.updateTBEquipments(data, files);
        // As in getTBEquipment, specs are replaced by the parsed guide in the response.
        result.setGuide(tBEquipmentQueryService.parseSpecsTBEquipmentDTO(result.getSpecs()));
        result.setSpecs(null);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }
    /**
     * Multipart create: the same parsing, type check and customer stamping as updateTBEquipments,
     * but with no ownership check.
     */
    @PostMapping("/createTBEquipments")
    @Timed
    public ResponseEntity<TBEquipmentDTO> createTBEquipments(@RequestParam("tbEquipment") String tbEquipment, @RequestParam("files") final MultipartFile[] files) {
        TBEquipmentDTO data = parseTBEquipmentDTOFromJsonString(tbEquipment);
        Optional<TBEquipmentTypeDTO> checkTypeEquipment = tBEquipmentTypeService.findOne(data.getTbEquipmentTypeId());
        if(!checkTypeEquipment.isPresent()){
            throw new BadRequestAlertException("1043", "tBEquipment", "1043");
        }
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null){
            data.setTbCustomerId(currentUser.getCustomerId());
        }
        // The query service builds the DTO from data and files, and the service save then persists
        // it; both calls run in this order.
        TBEquipmentDTO result_change = tBEquipmentQueryService.createTBEquipments(data, files);
        TBEquipmentDTO result = tBEquipmentService.save(result_change);
        // The guide is parsed from the specs of the pre-save DTO, and then specs is nulled on the
        // saved result.
        result.setGuide(tBEquipmentQueryService.parseSpecsTBEquipmentDTO(result_change.getSpecs()));
        result.setSpecs(null);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * Converts a JSON string into a TBEquipmentDTO for the multipart endpoints.
     */
    private TBEquipmentDTO parseTBEquipmentDTOFromJsonString(String data_requet)
    {
        try {
            // Any exception thrown while reading, not only JSON syntax errors, is turned into the
            // same 400 with code "1042", and the original exception is not attached.
            TBEquipmentDTO data = objectMapper.readValue(data_requet,TBEquipmentDTO.class);
            return data;
        } catch (Exception e) {
            throw new BadRequestAlertException("1042", "tBEquipment", "1042");

        }
    }

    /**
     * Returns the entity list that the query service builds for the given id, with status 200.
     */
    @GetMapping("/tb-equipments-in-warehouse/{id}")
    @Timed
    public ResponseEntity<List<TBEntityDTO>> getAllTBEquipmentsInWarehouse(@PathVariable Long id) {
        List<TBEntityDTO> result = tBEquipmentQueryService.getAllTBEquipmentsInWarehouse(id);
        return ResponseEntity.ok().body(result);
    }

    /**
     * Rejects a user bound to a customer when the stored equipment belongs to another customer.
     */
    private void checkEquipmentCustomer(Long id) {
        // Does its own lookup by id, separate from the caller's. It returns silently when the user
        // has no customer id or no record has this id.
        Optional<TBEquipmentDTO> existingDTO = tBEquipmentService.findOne(id);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null && existingDTO.isPresent() && !Objects.equals(currentUser.getCustomerId(), existingDTO.get().getTbCustomerId())){
            throw new BadRequestAlertException("1019", ENTITY_NAME, "1019");
        }
    }
}
