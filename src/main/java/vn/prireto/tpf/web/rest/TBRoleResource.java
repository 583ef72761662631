package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;

import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.Normalizer;
import java.time.Instant;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.casbin.jcasbin.main.Enforcer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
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

import vn.prireto.tpf.service.CasbinService;
import vn.prireto.tpf.service.TBDetailUserQueryService;
import vn.prireto.tpf.service.TBFunctionQueryService;
import vn.prireto.tpf.service.TBRoleQueryService;
import vn.prireto.tpf.service.TBRoleService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.CasbinDTO;
import vn.prireto.tpf.service.dto.TBDetailUserCriteria;
import vn.prireto.tpf.service.dto.TBFunctionDTO;
import vn.prireto.tpf.service.dto.TBRoleCriteria;
import vn.prireto.tpf.service.dto.TBRoleDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.util.UserRoleUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBRole.
 */
@RestController
@RequestMapping("/api")
public class TBRoleResource {

    private final Logger log = LoggerFactory.getLogger(TBRoleResource.class);

    private static final String ENTITY_NAME = "tBRole";
    private final TBRoleService tBRoleService;
    private final TBRoleQueryService tBRoleQueryService;
    private final TBFunctionQueryService tBFunctionQueryService;
    private final TBDetailUserQueryService tBDetailUserQueryService;
    private final UserService userService;
    private final UserRoleUtil userRoleUtil;
    private final CasbinService casbinService;

    @Autowired
    private final ApplicationContext context;

    public TBRoleResource(TBRoleService tBRoleService,
                          TBRoleQueryService tBRoleQueryService,
                          UserService userService,
                          CasbinService casbinService,
                          UserRoleUtil userRoleUtil,
                          TBDetailUserQueryService tBDetailUserQueryService,
                          ApplicationContext context,
                          TBFunctionQueryService tBFunctionQueryService) {
        this.tBRoleService = tBRoleService;
        this.tBRoleQueryService = tBRoleQueryService;
        this.tBFunctionQueryService = tBFunctionQueryService;
        this.userService = userService;
        this.casbinService = casbinService;
        this.userRoleUtil = userRoleUtil;
        this.context = context;
        this.tBDetailUserQueryService = tBDetailUserQueryService;
    }

    private static final Pattern NONLATIN = Pattern.compile("[^\\w-]");
    private static final Pattern WHITESPACE = Pattern.compile("[\\s]");

    public static String toSlug(String input) {
        String nowhitespace = WHITESPACE.matcher(input).replaceAll("-");
        String normalized = Normalizer.normalize(nowhitespace, Normalizer.Form.NFD);
        String slug = NONLATIN.matcher(normalized).replaceAll("");
        return slug.toLowerCase(Locale.ENGLISH);
    }

    /**
     * POST  /tb-roles : Create a new tBRole.
     *
     * @param tBRoleDTO the tBRoleDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new tBRoleDTO, or with status 400 (Bad Request) if the tBRole has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-roles")
    @Timed
    public ResponseEntity<TBRoleDTO> createTBRole(@RequestBody TBRoleDTO tBRoleDTO) throws URISyntaxException {
        log.debug("REST request to save TBRole : {}", tBRoleDTO);
        if (tBRoleDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBRole cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // get current user
        UserDTO userDTO = userService.getCurrentUserDTO().get();
        Instant now = Instant.now();
        tBRoleDTO.setCreatedById(userDTO.getId());
        tBRoleDTO.setCreatedDate(now);

        // the new role sits one level below the current user's role
        TBRoleDTO currentRole = tBRoleService.findOne(userDTO.getRoleId()).get();
        Integer newRoleLevel;
        if (currentRole.getRoleLevel() != null) {
            newRoleLevel = currentRole.getRoleLevel() + 1;
        } else {
            newRoleLevel = currentRole.getRoleLevel();
        }

        tBRoleDTO.setRoleLevel(newRoleLevel);
        TBRoleDTO result = tBRoleService.save(tBRoleDTO);
        // create casbin rule for the new role
        List<TBFunctionDTO> functionsDTOS = tBFunctionQueryService.findByCriteria(null);
        functionsDTOS.forEach(functionsDTO -> {
            CasbinDTO casbinDTO = new CasbinDTO();
            casbinDTO.setCreatedById(userDTO.getId());
            casbinDTO.setTbFunctionId(functionsDTO.getId());
            casbinDTO.setTbRoleId(result.getId());
            casbinDTO.setCreatedDate(now.getEpochSecond());
            casbinDTO.setpType("p");
            casbinDTO.setV0(result.getId().toString());
            casbinDTO.setV1(functionsDTO.getPath());
            casbinDTO.setV2(functionsDTO.getMethod());
            casbinDTO.setV3(functionsDTO.getTypeRequest());
            casbinDTO.setV4("false");
            casbinDTO.setV5(toSlug(functionsDTO.getMethod() + functionsDTO.getPath()).replace("-", ""));
            casbinService.save(casbinDTO);
        });

        Enforcer enforcer = context.getBean(Enforcer.class);
        enforcer.loadPolicy();

        return ResponseEntity.created(new URI("/api/tb-roles/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /tb-roles : Updates an existing tBRole.
     *
     * @param tBRoleDTO the tBRoleDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBRoleDTO,
     * or with status 400 (Bad Request) if the tBRoleDTO is not valid,
     * or with status 500 (Internal Server Error) if the tBRoleDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/tb-roles")
    @Timed
    public ResponseEntity<TBRoleDTO> updateTBRole(@RequestBody TBRoleDTO tBRoleDTO) throws URISyntaxException {
        log.debug("REST request to update TBRole : {}", tBRoleDTO);
        if (tBRoleDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }

        // get current user
        UserDTO userDTO = userService.getCurrentUserDTO().get();
        Instant now = Instant.now();
        tBRoleDTO.setModifiedById(userDTO.getId());
        tBRoleDTO.setModifiedDate(now);

        TBRoleDTO currentRole = tBRoleService.findOne(tBRoleDTO.getId()).get();
        tBRoleDTO.setRoleLevel(currentRole.getRoleLevel());

        TBRoleDTO result = tBRoleService.save(tBRoleDTO);
        Enforcer enforcer = context.getBean(Enforcer.class);
        enforcer.loadPolicy();
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tBRoleDTO.getId().toString()))
            .body(result);
    }

    /**
     * GET  /tb-roles : get all the tBRoles.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBRoles in body
     */
    @GetMapping("/tb-roles")
    @Timed
    public ResponseEntity<List<TBRoleDTO>> getAllTBRoles(TBRoleCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBRoles by criteria: {}", criteria);
        UserDTO currentUser = userService.getCurrentUserDTO().get();

        Page<TBRoleDTO> page = tBRoleQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-roles");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-roles-dropdown-list : get all the tb roles to dropdown.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBRoles in body
     */
    @GetMapping("/tb-roles-dropdown-list")
    @Timed
    public ResponseEntity<List<TBRoleDTO>> getAllTBRolesByCurrentUser(TBRoleCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBRoles by criteria: {}", criteria);

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        Optional<TBRoleDTO> currentRoleOptional = tBRoleService.findOne(currentUser.getRoleId());
        if (!currentRoleOptional.isPresent()) {
            throw new BadRequestAlertException("1023", ENTITY_NAME, "1023");
        }
        TBRoleDTO currentRoleDTO = currentRoleOptional.get();

        Page<TBRoleDTO> page = tBRoleQueryService.findByCriteria(criteria, PageRequest.of(0, Integer.MAX_VALUE, pageable.getSort()));
        List<TBRoleDTO> result = page.getContent();

        Integer currentRoleLevel = currentRoleDTO.getRoleLevel();
        result = result.stream()
            .filter(item -> item.getRoleLevel() != null && item.getRoleLevel() >= currentRoleLevel)
            .collect(Collectors.toList());

        // if the current user belongs to a customer, keep shared roles and that customer's roles
        if (currentUser.getCustomerId() != null) {
            result = result.stream()
                .filter(item -> item.getTbCustomerId() == null || item.getTbCustomerId().equals(currentUser.getCustomerId()))
                .collect(Collectors.toList());
        }

        // page the filtered roles
        int start = (int) Math.min(pageable.getOffset(), result.size());
        page = new PageImpl<>(result.subList(start, (int) Math.min(start + pageable.getPageSize(), result.size())), pageable, result.size());
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-roles-dropdown-list");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-roles/count : count all the tBRoles.
     *
     * @param criteria the criteria which the counted entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-roles/count")
    @Timed
    public ResponseEntity<Long> countTBRoles(TBRoleCriteria criteria) {
        log.debug("REST request to count TBRoles by criteria: {}", criteria);
        return ResponseEntity.ok().body(tBRoleQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-roles/:id : get the "id" tBRole.
     *
     * @param id the id of the tBRoleDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBRoleDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-roles/{id}")
    @Timed
    public ResponseEntity<TBRoleDTO> getTBRole(@PathVariable Long id) {
        log.debug("REST request to get TBRole : {}", id);
        Optional<TBRoleDTO> tBRoleDTO = tBRoleService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBRoleDTO);
    }

    /**
     * DELETE  /tb-roles/:id : delete the "id" tBRole.
     *
     * @param id the id of the tBRoleDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-roles/{id}")
    @Timed
    public ResponseEntity<Void> deleteTBRole(@PathVariable Long id) {
        try {
            log.debug("REST request to delete TBRole : {}", id);
            TBDetailUserCriteria criteria = new TBDetailUserCriteria();
            LongFilter userFilter = new LongFilter();
            userFilter.setEquals(id);
            criteria.setTbRoleId(userFilter);
            long count = tBDetailUserQueryService.countByCriteria(criteria);
            if (count > 0) {
                throw new BadRequestAlertException("A role is assigned with user", ENTITY_NAME, "idexists");
            }

            casbinService.deleteByRoleId(id);
            tBRoleService.delete(id);
            Enforcer enforcer = context.getBean(Enforcer.class);
            enforcer.loadPolicy();
            return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
        } catch (Exception e) {
            throw new BadRequestAlertException("A role is assigned with user", ENTITY_NAME, "idexists");
        }
    }

    /**
     * GET  /_search/tb-roles?query=:query : search for the tBRole corresponding
     * to the query.
     *
     * @param query the query of the tBRole search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-roles")
    @Timed
    public ResponseEntity<List<TBRoleDTO>> searchTBRoles(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBRoles for query {}", query);
        Page<TBRoleDTO> page = tBRoleService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-roles");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    @GetMapping("/tb-roles-by-customer/{customerId}")
    @Timed
    public ResponseEntity<List<TBRoleDTO>> getTBRolesByCustomer(@PathVariable Long customerId,
                                                                TBRoleCriteria criteria, Pageable pageable) {
        log.debug("REST request to filter of TBRoles for customerId {}", customerId);

        // a user that belongs to a customer cannot view other customers' roles
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if (currentUser.getCustomerId() != null) {
            if (currentUser.getCustomerId() != null && !currentUser.getCustomerId().equals(customerId)) {
                throw new BadRequestAlertException("Current user in not belongs to this customer", ENTITY_NAME, "forbiden");
            }
        }

        // get roles filtered by customer
        LongFilter customerFilter = new LongFilter();
        customerFilter.setEquals(customerId);
        criteria.setTbCustomerId(customerFilter);
        Page<TBRoleDTO> page = tBRoleQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(customerId.toString(), page, "/tb-roles-by-customer/");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

}
