package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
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

import vn.prireto.tpf.service.TBNotificationQueryService;
import vn.prireto.tpf.service.TBNotificationService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.NotificationBellDTO;
import vn.prireto.tpf.service.dto.TBNotificationCriteria;
import vn.prireto.tpf.service.dto.TBNotificationDTO;
import vn.prireto.tpf.service.dto.UpdateAllNotificationDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST endpoints for notifications. Access is limited per crop: reads are filtered and writes are
 * refused with 400 key "1018" unless the current user has permission for the notification's crop
 * id.
 */
@RestController
@RequestMapping("/api")
public class TBNotificationResource {

    private final Logger log = LoggerFactory.getLogger(TBNotificationResource.class);

    private static final String ENTITY_NAME = "tBNotification";

    private final TBNotificationService tBNotificationService;

    private final UserService userService;

    private final UserRoleUtil userRoleUtil;

    private final TBNotificationQueryService tBNotificationQueryService;

    private final PageableUtil pageableUtil;

    public TBNotificationResource(TBNotificationService tBNotificationService,
                                  UserService userService,
                                  UserRoleUtil userRoleUtil,
                                  TBNotificationQueryService tBNotificationQueryService,
                                  PageableUtil pageableUtil) {
        this.tBNotificationService = tBNotificationService;
        this.userService = userService;
        this.userRoleUtil = userRoleUtil;
        this.tBNotificationQueryService = tBNotificationQueryService;
        this.pageableUtil = pageableUtil;

    }

    /**
     * POST  /tb-notifications : Create a new tBNotification.
     *
     * @param tBNotificationDTO the tBNotificationDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBNotificationDTO, or with status 400 (Bad Request) if the tBNotification has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-notifications")
    @Timed
    public ResponseEntity<TBNotificationDTO> createTBNotification(@RequestBody TBNotificationDTO tBNotificationDTO) throws URISyntaxException {
        log.debug("REST request to save TBNotification : {}", tBNotificationDTO);
        if (tBNotificationDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBNotification cannot already have an ID", ENTITY_NAME, "idexists");
        }

        // The permission check runs after the id check. A body with an id therefore fails with
        // "idexists" before any crop lookup.
        if (!userRoleUtil.currentUserHasPermissionByCropId(tBNotificationDTO.getTbCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }

        TBNotificationDTO result = tBNotificationService.save(tBNotificationDTO);
        return ResponseEntity.created(new URI("/api/tb-notifications/" + result.getId()))
                .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
                .body(result);
    }

    /**
     * PUT  /tb-notifications : Updates an existing tBNotification.
     *
     * @param tBNotificationDTO the tBNotificationDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBNotificationDTO,
     * or with status 400 (Bad Request) if the tBNotificationDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBNotificationDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-notifications")
    @Timed
    public ResponseEntity<TBNotificationDTO> updateTBNotification(@RequestBody TBNotificationDTO tBNotificationDTO) throws URISyntaxException {
        log.debug("REST request to update TBNotification : {}", tBNotificationDTO);
        if (tBNotificationDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }
        // The stored record is loaded so its crop id can be checked as well as the one in the
        // body. A user must have permission for both, so a notification cannot be moved out of, or
        // into, a crop the user may not access. If no record exists yet, only the body's crop is
        // checked.
        Optional<TBNotificationDTO> existingNotificationDTO = tBNotificationService.findOne(tBNotificationDTO.getId());
        if (!userRoleUtil.currentUserHasPermissionByCropId(tBNotificationDTO.getTbCropId())
                || (existingNotificationDTO.isPresent() && !userRoleUtil.currentUserHasPermissionByCropId(existingNotificationDTO.get().getTbCropId()))) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        TBNotificationDTO result = tBNotificationService.save(tBNotificationDTO);
        return ResponseEntity.ok()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBNotificationDTO.getId().toString()))
                .body(result);
    }

    /**
     * GET  /tb-notifications : get all the tBNotifications.
     *
     * @param pageable the pagination information
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBNotifications in body
     */
    @GetMapping("/tb-notifications")
    @Timed
    public ResponseEntity<List<TBNotificationDTO>> getAllTBNotifications(TBNotificationCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBNotifications by criteria: {}", criteria);
        // Permission cannot be expressed in the criteria, so every matching row is fetched as one
        // page (page 0, size Integer.MAX_VALUE). The caller's sort is kept so that the filtered
        // list stays in the requested order.
        Page<TBNotificationDTO> page = tBNotificationQueryService.findByCriteria(criteria, PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));

        List<TBNotificationDTO> tbNotificationDTOList = page.getContent().stream().filter(notify -> userRoleUtil.currentUserHasPermissionByCropId(notify.getTbCropId()))
                .collect(Collectors.toList());

        // The caller's paging is applied only after filtering, so page size and totals count
        // permitted rows. For example, with 30 matches of which 12 are permitted, page size 10
        // gives two pages.
        page = pageableUtil.changeTBNotificationDTOToPageFromList(tbNotificationDTOList, pageable);

        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-notifications");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-notifications/count : count all the tBNotifications.
     *
     * @param criteria the criteria which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-notifications/count")
    @Timed
    public ResponseEntity<Long> countTBNotifications(TBNotificationCriteria criteria) {
        log.debug("REST request to count TBNotifications by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBNotificationQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-notifications/:id : get the "id" tBNotification.
     *
     * @param id the id of the tBNotificationDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBNotificationDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-notifications/{id}")
    @Timed
    public ResponseEntity<TBNotificationDTO> getTBNotification(@PathVariable Long id) {
        log.debug("REST request to get TBNotification : {}", id);
        Optional<TBNotificationDTO> tBNotificationDTO = tBNotificationService.findOne(id);
        // Permission is checked only when the record exists. An unknown id still falls through to
        // 404.
        if (tBNotificationDTO.isPresent() && !userRoleUtil.currentUserHasPermissionByCropId(tBNotificationDTO.get().getTbCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        return ResponseUtil.wrapOrNotFound(tBNotificationDTO);
    }

    /**
     * DELETE  /tb-notifications/:id : delete the "id" tBNotification.
     *
     * @param id the id of the tBNotificationDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-notifications/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBNotification(@PathVariable Long id) {
        log.debug("REST request to delete TBNotification : {}", id);

        // The record is loaded before deleting because its crop id decides permission. An unknown
        // id makes get() throw NoSuchElementException before anything is deleted.
        TBNotificationDTO tbNotificationDTO = tBNotificationService.findOne(id).get();

        if (!userRoleUtil.currentUserHasPermissionByCropId(tbNotificationDTO.getTbCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }
        tBNotificationService.delete(id);
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-notifications?query=:query : search for the tBNotification corresponding
     * to the query.
     *
     * @param query    the query of the tBNotification search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-notifications")
    @Timed
    public ResponseEntity<List<TBNotificationDTO>> searchTBNotifications(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBNotifications for query {}", query);
        // Like the list endpoint, the search runs unpaged so that permission filtering happens
        // before the caller's paging is applied.
        Page<TBNotificationDTO> page = tBNotificationService.search(query, Pageable.unpaged());

        List<TBNotificationDTO> tbNotificationDTOList = page.getContent().stream().filter(notify -> userRoleUtil.currentUserHasPermissionByCropId(notify.getTbCropId())).collect(Collectors.toList());

        page = pageableUtil.changeTBNotificationDTOToPageFromList(tbNotificationDTOList, pageable);

        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-notifications");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }


    /**
     * PUT  /notifications/update : Updates the read state of an existing tBNotification.
     *
     * @param notificationDTO the tBNotificationDTO carrying the id and the new read state
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBNotificationDTO,
     * or with status 400 (Bad Request) if the id is missing or the current user lacks permission
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/notifications/update")
    @Timed
    public ResponseEntity<TBNotificationDTO> updateNotificationRead(@RequestBody TBNotificationDTO notificationDTO) throws URISyntaxException {
        log.debug("REST request to update Notification : {}", notificationDTO);
        if (notificationDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }

        // The permission check uses the stored crop id, not the one in the body.
        TBNotificationDTO notificationDTODB = tBNotificationService.findOne(notificationDTO.getId()).get();
        if (!userRoleUtil.currentUserHasPermissionByCropId(notificationDTODB.getTbCropId())) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }

        // Only isRead is copied from the request. Every other field is kept from the stored
        // record, so this endpoint cannot change crop, recipient or text.
        notificationDTODB.setIsRead(notificationDTO.getIsRead());
        TBNotificationDTO result = tBNotificationService.save(notificationDTODB);
        return ResponseEntity.ok()
                .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, notificationDTODB.getId().toString()))
                .body(result);
    }

    /**
     * PUT  /notifications/update-list : Updates the read state of the listed tBNotifications.
     *
     * @param updateAllNotificationDTO the ids of the notifications and the read state to set
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBNotificationDTOs,
     * or with status 400 (Bad Request) if none of them could be updated by the current user
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/notifications/update-list")
    @Timed
    public ResponseEntity<List<TBNotificationDTO>> updateListNotification(@RequestBody UpdateAllNotificationDTO updateAllNotificationDTO) throws URISyntaxException {
        log.debug("REST request to update Notification : {}", updateAllNotificationDTO);

        List<TBNotificationDTO> tbNotificationDTOS = new ArrayList<>();
        // Ids whose crop the user may not access are skipped without error. An unknown id makes
        // get() throw NoSuchElementException, and rows saved before it stay saved.
        for (Long id : updateAllNotificationDTO.getIds()) {
            TBNotificationDTO tbNotificationDTODB = tBNotificationService.findOne(id).get();
            if (userRoleUtil.currentUserHasPermissionByCropId(tbNotificationDTODB.getTbCropId())) {
                tbNotificationDTODB.setIsRead(updateAllNotificationDTO.getIsRead());
                TBNotificationDTO result = tBNotificationService.save(tbNotificationDTODB);
                tbNotificationDTOS.add(result);
            }
        }

        // 400 "1018" is returned only when nothing was updated. This includes an empty id list, or
        // one where every id lacked permission.
        if (tbNotificationDTOS.size() <= 0) {
            throw new BadRequestAlertException("1018", ENTITY_NAME, "1018");
        }

        // No entity alert headers are added for bulk updates.
        return ResponseEntity.ok()
                .headers((HttpHeaders) null)
                .body(tbNotificationDTOS);
    }

    /**
     * PUT  /notifications/update-all : Sets the read state of all notifications sent to the current user.
     *
     * @param isRead the read state to set
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBNotificationDTOs
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/notifications/update-all")
    @Timed
    public ResponseEntity<List<TBNotificationDTO>> updateAllNotification(@RequestBody Integer isRead) throws URISyntaxException {

        // Limited to notifications sent to the current user, matched by the user's id in sendTo.
        UserDTO userDTO = userService.getCurrentUserDTO().get();
        TBNotificationCriteria tbNotificationCriteria = new TBNotificationCriteria();
        LongFilter sendToFilter = new LongFilter();
        sendToFilter.setEquals(userDTO.getId());
        tbNotificationCriteria.setSendTo(sendToFilter);

        // only the notifications whose state differs from the requested one
        IntegerFilter isReadFilter = new IntegerFilter();
        // Only rows whose state differs from the target are selected: isRead 1 selects unread rows
        // (0), and any other value selects read rows (1). Rows already in the target state are not
        // re-saved or returned.
        if (isRead == 1) {
            isReadFilter.setEquals(0);
        } else {
            isReadFilter.setEquals(1);
        }

        tbNotificationCriteria.setIsRead(isReadFilter);

        List<TBNotificationDTO> tbNotificationDTOS = tBNotificationQueryService.findByCriteria(tbNotificationCriteria);

        List<TBNotificationDTO> newNotificationDTOs = new ArrayList<>();
        for (TBNotificationDTO tbNotificationDTO : tbNotificationDTOS) {
            // Each row is reloaded by id and saved with only isRead changed. The response lists
            // just the rows changed by this call.
            TBNotificationDTO tbNotificationDTODB = tBNotificationService.findOne(tbNotificationDTO.getId()).get();
            tbNotificationDTODB.setIsRead(isRead);
            TBNotificationDTO result = tBNotificationService.save(tbNotificationDTODB);
            newNotificationDTOs.add(result);
        }

        return ResponseEntity.ok()
                .headers((HttpHeaders) null)
                .body(newNotificationDTOs);
    }

    /**
     * GET  /notifications-current-user : get the notifications sent to the current user, with read and unread counts.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and with body the NotificationBellDTO
     */
    @GetMapping("/notifications-current-user")
    @Timed
    public ResponseEntity<NotificationBellDTO> getAllNotificationsByCurrentUser(Pageable pageable) {
        // Only notifications sent to the current user are shown here, so no per-crop filtering is
        // applied.
        UserDTO currentUser = userService.getCurrentUserDTO().get();

        TBNotificationCriteria criteria = new TBNotificationCriteria();

        LongFilter userCriteria = new LongFilter();
        userCriteria.setEquals(currentUser.getId());

        criteria.setSendTo(userCriteria);
        Page<TBNotificationDTO> page = tBNotificationQueryService.findByCriteria(criteria, pageable);
        List<TBNotificationDTO> tbNotificationDTOList = page.getContent();

        NotificationBellDTO notificationBellDTO = new NotificationBellDTO();
        notificationBellDTO.setTBNotificationDTOs(tbNotificationDTOList);

        // Page counts cover only the current page. Rows with an isRead value other than 0 or 1
        // fall in neither count, and getIsRead() must be non-null for these lambdas.
        Integer numberUnreadPage = page.getContent().stream().filter(item -> item.getIsRead().equals(0)).collect(Collectors.toList()).size();
        notificationBellDTO.setNumberUnreadPage(numberUnreadPage);
        Integer numberReadPage = page.getContent().stream().filter(item -> item.getIsRead().equals(1)).collect(Collectors.toList()).size();
        notificationBellDTO.setNumberReadPage(numberReadPage);

        // Totals come from separate queries over all of the user's notifications (0 = unread, 1 =
        // read). For example, a page of 20 may show 5 unread while the unread total is 42.
        notificationBellDTO.setNumberUnreadTotal(tBNotificationQueryService.getTotalNumberByCurrentUser(currentUser.getId(), 0));
        notificationBellDTO.setNumberReadTotal(tBNotificationQueryService.getTotalNumberByCurrentUser(currentUser.getId(), 1));

        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/notifications");

        return ResponseEntity.ok().headers(headers).body(notificationBellDTO);
    }

}
