/*
 * REST endpoints under /api that create, update, read, list, count, delete and search guideline
 * periods, passing persistence to the period service and criteria queries to the query service.
 * Before any save, validate requires a start age day and an end day not below it. It also requires
 * that a linked guideline exists and, when both sides carry a customer id, that it matches the
 * current user's customer. Update and delete first run checkGuidelineCustomer against the stored
 * period's guideline, so a period cannot be moved away from, or removed from, another customer's
 * guideline.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.validation.Valid;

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

import vn.prireto.tpf.service.TBGuidelinePeriodQueryService;
import vn.prireto.tpf.service.TBGuidelinePeriodService;
import vn.prireto.tpf.service.TBGuidelineService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.TBGuidelineDTO;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodCriteria;
import vn.prireto.tpf.service.dto.TBGuidelinePeriodDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

@RestController
@RequestMapping("/api")
public class TBGuidelinePeriodResource {

    /**
     * Used only for debug logging of each incoming request.
     */
    private final Logger log = LoggerFactory.getLogger(TBGuidelinePeriodResource.class);

    /**
     * Key passed to every alert header and to each BadRequestAlertException this class throws.
     */
    private static final String ENTITY_NAME = "tBGuidelinePeriod";

    private final TBGuidelinePeriodService tBGuidelinePeriodService;

    private final TBGuidelinePeriodQueryService tBGuidelinePeriodQueryService;

    /**
     * Used only to load the parent guideline for the existence and customer checks in validate and
     * checkGuidelineCustomer.
     */
    private final TBGuidelineService tBGuidelineService;

    /**
     * Supplies the current user, whose customer id is compared with the guideline's customer id.
     */
    private final UserService userService;

    /**
     * Spring injects all four services through this constructor; none of them is replaced
     * afterwards.
     */
    public TBGuidelinePeriodResource(TBGuidelinePeriodService tBGuidelinePeriodService, TBGuidelinePeriodQueryService tBGuidelinePeriodQueryService, TBGuidelineService tBGuidelineService, UserService userService) {
        this.tBGuidelinePeriodService = tBGuidelinePeriodService;
        this.tBGuidelinePeriodQueryService = tBGuidelinePeriodQueryService;
        this.tBGuidelineService = tBGuidelineService;
        this.userService = userService;
    }

    @PostMapping("/tb-guideline-periods")
    @Timed
    public ResponseEntity<TBGuidelinePeriodDTO> createTBGuidelinePeriod(@Valid @RequestBody TBGuidelinePeriodDTO tBGuidelinePeriodDTO) throws URISyntaxException {
        log.debug("REST request to save TBGuidelinePeriod : {}", tBGuidelinePeriodDTO);
        // Ids are assigned on save, so a client-supplied id is rejected with the idexists key.
        if (tBGuidelinePeriodDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBGuidelinePeriod cannot already have an ID", ENTITY_NAME, "idexists");
        }
        //validate
        validate(tBGuidelinePeriodDTO);
        // Save runs only after validate passes, and the returned id builds the Location header;
        // for example, id 42 gives /api/tb-guideline-periods/42.
        TBGuidelinePeriodDTO result = tBGuidelinePeriodService.save(tBGuidelinePeriodDTO);
        return ResponseEntity.created(new URI("/api/tb-guideline-periods/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    @PutMapping("/tb-guideline-periods")
    @Timed
    public ResponseEntity<TBGuidelinePeriodDTO> updateTBGuidelinePeriod(@Valid @RequestBody TBGuidelinePeriodDTO tBGuidelinePeriodDTO) throws URISyntaxException {
        log.debug("REST request to update TBGuidelinePeriod : {}", tBGuidelinePeriodDTO);
        // Without an id the save would behave as a create, so it is rejected with the idnull key.
        if (tBGuidelinePeriodDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        // This checks the guideline of the stored record, while validate later checks the
        // guideline named in the request body; together they cover both the old and the new owner.
        // When no stored record is found, the check is skipped and the save still runs.
        tBGuidelinePeriodService.findOne(tBGuidelinePeriodDTO.getId()).ifPresent(existing -> checkGuidelineCustomer(existing.getTbGuidelineId()));
        //validate
        validate(tBGuidelinePeriodDTO);
        TBGuidelinePeriodDTO result = tBGuidelinePeriodService.save(tBGuidelinePeriodDTO);
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBGuidelinePeriodDTO.getId().toString()))
            .body(result);
    }

    @GetMapping("/tb-guideline-periods")
    @Timed
    public ResponseEntity<List<TBGuidelinePeriodDTO>> getAllTBGuidelinePeriods(TBGuidelinePeriodCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBGuidelinePeriods by criteria: {}", criteria);
        // Results depend only on the criteria and paging given; no customer filter is added here.
        Page<TBGuidelinePeriodDTO> page = tBGuidelinePeriodQueryService.findByCriteria(criteria, pageable);
        // Pagination headers such as the link and total count come from the page, while the body
        // carries only the current page's content.
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-guideline-periods");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    @GetMapping("/tb-guideline-periods/count")
    @Timed
    public ResponseEntity<Long> countTBGuidelinePeriods(TBGuidelinePeriodCriteria criteria) {
        log.debug("REST request to count TBGuidelinePeriods by criteria: {}", criteria);
        // Uses the same criteria type as the list endpoint, so a client can count what it would
        // list.
        return ResponseEntity.ok().body(tBGuidelinePeriodQueryService.countByCriteria(criteria));
    }

    @GetMapping("/tb-guideline-periods/{id}")
    @Timed
    public ResponseEntity<TBGuidelinePeriodDTO> getTBGuidelinePeriod(@PathVariable Long id) {
        log.debug("REST request to get TBGuidelinePeriod : {}", id);
        Optional<TBGuidelinePeriodDTO> tBGuidelinePeriodDTO = tBGuidelinePeriodService.findOne(id);
        // An empty Optional becomes a 404; otherwise the DTO is returned with 200.
        return ResponseUtil.wrapOrNotFound(tBGuidelinePeriodDTO);
    }

    @DeleteMapping("/tb-guideline-periods/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBGuidelinePeriod(@PathVariable Long id) {
        log.debug("REST request to delete TBGuidelinePeriod : {}", id);
        // A missing record gives a 400 with the idnull key, not a 404 as in the single read.
        TBGuidelinePeriodDTO tbGuidelinePeriodDTO = tBGuidelinePeriodService.findOne(id).orElseThrow(() -> new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull"));
        // The ownership check must come before delete; a thrown exception leaves the record in
        // place.
        checkGuidelineCustomer(tbGuidelinePeriodDTO.getTbGuidelineId());

        tBGuidelinePeriodService.delete(tbGuidelinePeriodDTO.getId());
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString()))
            .build();
    }

    @GetMapping("/_search/tb-guideline-periods")
    @Timed
    public ResponseEntity<List<TBGuidelinePeriodDTO>> searchTBGuidelinePeriods(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBGuidelinePeriods for query {}", query);
        Page<TBGuidelinePeriodDTO> page = tBGuidelinePeriodService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-guideline-periods");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * The checks run in a fixed order, and the first failure throws a 400 whose message and key
     * are the same numeric code. For example, start 10 with end 5 fails with 1145, while start 10
     * with a null end passes.
     */
    private void validate(@RequestBody TBGuidelinePeriodDTO tbGuidelinePeriodDTO){
        //Bắt buộc phải nhập ngày bắt đầu
        if ( tbGuidelinePeriodDTO.getAgeDayStart() == null)
            throw new BadRequestAlertException("1044", ENTITY_NAME, "1044");
        //Ngày kết thúc không được nhỏ hơn ngày bắt đầu
        if ((tbGuidelinePeriodDTO.getAgeDayEnd() != null) && (tbGuidelinePeriodDTO.getAgeDayEnd() < tbGuidelinePeriodDTO.getAgeDayStart()))
            throw new BadRequestAlertException("1145", ENTITY_NAME, "1145");
        //validate check guideline id and cutomerId
        if(tbGuidelinePeriodDTO.getTbGuidelineId() != null){
            //check guideline exist
            Optional<TBGuidelineDTO> tBGuidelineDTO = tBGuidelineService.findOne(tbGuidelinePeriodDTO.getTbGuidelineId());
            // An unknown guideline id yields 1020, the same code used for a customer mismatch, so
            // the client cannot tell the two apart.
            if(!tBGuidelineDTO.isPresent()){
                throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
            }
            //check user - customer
            UserDTO currentUser = userService.getCurrentUserDTO().get();
            // Rejects only when both customer ids are set and differ. A user with no customer id
            // passes, and so does a guideline with no customer id.
            if(currentUser.getCustomerId() != null && tBGuidelineDTO.get().getTbCustomerId() != null && !Objects.equals(tBGuidelineDTO.get().getTbCustomerId(), currentUser.getCustomerId())){
                throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
            }
        }
    }

    /**
     * Same customer rule as validate, but used for an already stored guideline id.
     */
    private void checkGuidelineCustomer(Long tbGuidelineId){
        // A period with no guideline has no owner to check.
        if(tbGuidelineId == null){
            return;
        }
        Optional<TBGuidelineDTO> tBGuidelineDTO = tBGuidelineService.findOne(tbGuidelineId);
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // Unlike validate, a guideline that no longer exists passes without error.
        if(tBGuidelineDTO.isPresent() && currentUser.getCustomerId() != null && tBGuidelineDTO.get().getTbCustomerId() != null && !Objects.equals(tBGuidelineDTO.get().getTbCustomerId(), currentUser.getCustomerId())){
            throw new BadRequestAlertException("1020", ENTITY_NAME, "1020");
        }
    }
}
