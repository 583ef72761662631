/*
 * Serves REST endpoints that create, update, list, count, search and delete Casbin policy rules,
 * and builds nested views of function groups, their functions and each function's rules, including
 * per-role menus. Each write endpoint first saves through the service or repository, then fetches
 * the Enforcer bean from the application context and calls loadPolicy, so the enforcer's in-memory
 * policy is rebuilt from storage after the change. Read endpoints pass criteria and paging to the
 * query service. The permission and menu views loop over every function group, load its functions,
 * then load the rules of each function, so one request issues one rule query per function.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;
import com.google.common.base.Enums;

import io.github.jhipster.service.filter.StringFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.casbin.jcasbin.main.Enforcer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PageableDefault;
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

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.domain.TBFunction;
import vn.prireto.tpf.repository.CasbinRepository;
import vn.prireto.tpf.service.CasbinQueryService;
import vn.prireto.tpf.service.CasbinService;
import vn.prireto.tpf.service.TBFunctionGroupQueryService;
import vn.prireto.tpf.service.TBFunctionService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.CasbinCriteria;
import vn.prireto.tpf.service.dto.CasbinDTO;
import vn.prireto.tpf.service.dto.CasbinListDTO;
import vn.prireto.tpf.service.dto.GroupPermissionsDTO;
import vn.prireto.tpf.service.dto.MenuDTO;
import vn.prireto.tpf.service.dto.TBFunctionGroupDTO;
import vn.prireto.tpf.service.dto.TBPermissionDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.CasbinMapper;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.ConvertCharacterUtil;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing Casbin.
 */
@RestController
@RequestMapping("/api")
public class CasbinResource {

    private final Logger log = LoggerFactory.getLogger(CasbinResource.class);

    /**
     * Entity name placed in the alert headers of create, update and delete responses and in the
     * BadRequestAlertException errors.
     */
    private static final String ENTITY_NAME = "casbin_rule";

    /**
     * Handles single-rule save, lookup by id, delete and free-text search.
     */
    @Autowired
    private final CasbinService casbinService;

    /**
     * Handles criteria filtering and counting, rule lookup by function id, and rule lookup by the
     * current user's role.
     */
    private final CasbinQueryService casbinQueryService;
    private final UserService userService;
    private final TBFunctionService tbFunctionService;
    private final TBFunctionGroupQueryService tbFunctionGroupQueryService;
    /**
     * The repository and mapper are used only by updateListRule, which saves mapped entities
     * directly rather than going through casbinService.
     */
    private final CasbinRepository casbinRepository;
    private final CasbinMapper casbinMapper;

    /**
     * The Enforcer is fetched from this context on every write instead of being held as a field.
     */
    @Autowired
    private final ApplicationContext context;

    /**
     * Constructor injection assigns every final field, so the controller cannot exist without its
     * collaborators.
     */
    public CasbinResource(CasbinService casbinService, CasbinQueryService casbinQueryService, UserService userService,
                          TBFunctionService tbFunctionService, TBFunctionGroupQueryService tbFunctionGroupQueryService,
                          CasbinRepository casbinRepository, CasbinMapper casbinMapper, ApplicationContext context) {
        this.casbinService = casbinService;
        this.casbinQueryService = casbinQueryService;
        this.userService = userService;
        this.tbFunctionService = tbFunctionService;
        this.tbFunctionGroupQueryService = tbFunctionGroupQueryService;
        this.casbinRepository = casbinRepository;
        this.casbinMapper = casbinMapper;
        this.context = context;
    }

    /**
     * POST  /rules : Create a new Casbin rule.
     *
     * @param casbinDTO the casbinDTO to create
     * @return the ResponseEntity with status 201 (Created) and with body the new casbinDTO, or with status 400 (Bad Request) if the casbin has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/rules")
    @Timed
    public ResponseEntity<CasbinDTO> createRule(@RequestBody CasbinDTO casbinDTO) throws URISyntaxException {
        log.debug("REST request to save Casbin : {}", casbinDTO);
        // The id is assigned on save, so a client-supplied id is refused with a 400 alert.
        if (casbinDTO.getId() != null) {
            throw new BadRequestAlertException("A new casbin cannot already have an ID", ENTITY_NAME, "idexists");
        }
        // Optional.get() throws NoSuchElementException when there is no current user.
        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        Long currentUserId = currentUser.get().getId();
        // Timestamps are stored as whole seconds since the epoch, so a request made 90 seconds
        // after 1970-01-01T00:00:00Z would store 90.
        casbinDTO.setCreatedDate(Instant.now().getEpochSecond());
        casbinDTO.setCreatedById(currentUserId);

        // The save must come before loadPolicy, otherwise the reload would read the policy without
        // this rule.
        CasbinDTO result = casbinService.save(casbinDTO);

        // reload the enforcer's policy so the change takes effect
        Enforcer enforcer = context.getBean(Enforcer.class);
        // loadPolicy rebuilds the enforcer's policy from its adapter, so later permission checks
        // see the new rule.
        enforcer.loadPolicy();
        // The Location header points at the created rule using the id generated by the save.
        return ResponseEntity.created(new URI("/api/rules/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * PUT  /rules : Updates an existing casbin.
     *
     * @param casbinDTO the casbinDTO to update
     * @return the ResponseEntity with status 200 (OK) and with body the updated casbinDTO,
     * or with status 400 (Bad Request) if the casbinDTO is not valid,
     * or with status 500 (Internal Server Error) if the casbinDTO couldn't be updated
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PutMapping("/rules")
    @Timed
    public ResponseEntity<CasbinDTO> updateRule(@RequestBody CasbinDTO casbinDTO) throws URISyntaxException {
        log.debug("REST request to update Permission : {}", casbinDTO);
        // Updating needs the id of an existing rule; a null id gets a 400 alert.
        if (casbinDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }

        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        Long currentUserId = currentUser.get().getId();
        // A rule that does not exist leaves the Optional empty, and get() on the next line throws
        // NoSuchElementException.
        Optional<CasbinDTO> casbinDTOOptional = casbinService.findOne(casbinDTO.getId());
        CasbinDTO casbin = casbinDTOOptional.get();
        // Only v4 is taken from the request body; the stored rule's other fields stay as loaded,
        // so sending changed v0 to v3 has no effect.
        casbin.setV4(casbinDTO.getV4());
        casbin.setModifiedDate(Instant.now().getEpochSecond());
        casbin.setModifiedById(currentUserId);

        // The stored rule, not the request body, is saved, which keeps its creation fields intact.
        CasbinDTO result = casbinService.save(casbin);

        // reload the enforcer's policy so the change takes effect
        Enforcer enforcer = context.getBean(Enforcer.class);
        enforcer.loadPolicy();
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, casbin.getId().toString()))
            .body(result);
    }

    /**
     * Sets v4 to "true" for the listed rule ids and "false" for every other rule sharing the first
     * listed rule's v0, all inside one transaction.
     */
    @PutMapping("/update-list-rules")
    @Transactional
    @Timed
    public ResponseEntity<List<CasbinDTO>> updateListRule(@RequestBody CasbinListDTO casbinListDTO, @PageableDefault(page = 0, size = Integer.MAX_VALUE) Pageable pageable) throws URISyntaxException {
        log.debug("REST request to update List Permission : {}", casbinListDTO);
        // Only a null body is refused here; an empty id list passes this check.
        if (casbinListDTO == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "1029");
        }

        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        Long currentUserId = currentUser.get().getId();
        // The first id picks the v0 group; an empty list makes get(0) throw
        // IndexOutOfBoundsException and an unknown id makes get() throw NoSuchElementException.
        Optional<CasbinDTO> firstCasbinDTOOptional = casbinService.findOne(casbinListDTO.getListId().get(0));
        String v0 = firstCasbinDTOOptional.get().getV0();

        // The criteria holds only an equals filter on v0, so every rule with that exact v0
        // matches.
        CasbinCriteria casbinCriteria = new CasbinCriteria();

        StringFilter v0Filter = new StringFilter();
        v0Filter.setEquals(v0);
        casbinCriteria.setV0(v0Filter);
        // The default page size of Integer.MAX_VALUE lets one page hold all matching rules, unless
        // the request sets its own size.
        Page<CasbinDTO> result = casbinQueryService.findByCriteria(casbinCriteria, pageable);
        result.getContent().stream().forEach(casbin -> {
            // Example: listId [3, 7] and matching rules 3, 5 and 7 give v4 "true" for 3 and 7 and
            // "false" for 5; listed ids whose v0 differs are ignored.
            String v4 = casbinListDTO.getListId().contains(casbin.getId()) ? "true" : "false";
            casbin.setV4(v4);
            casbin.setModifiedDate(Instant.now().getEpochSecond());
            casbin.setModifiedById(currentUserId);
            // Each rule is mapped to an entity and flushed at once; the DTOs in the page are
            // changed in place, so the response body shows the new v4 values.
            casbinRepository.saveAndFlush(casbinMapper.toEntity(casbin));
            // reload the enforcer's policy so the change takes effect
            Enforcer enforcer = context.getBean(Enforcer.class);
            // The policy is reloaded after each saved rule, so a page of n rules triggers n
            // reloads.
            enforcer.loadPolicy();
        });
        // The alert header carries v0 as the identifier, because the update spans a group of rules
        // rather than one id.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, v0))
            .body(result.getContent());
    }

    /**
     * GET  /rules : get all the casbins.
     *
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of casbins in body
     */
    @GetMapping("/rules")
    @Timed
    public ResponseEntity<List<CasbinDTO>> getAllRules(CasbinCriteria criteria, Pageable pageable) {
        log.debug("REST request to get Casbin by criteria: {}", criteria);
        // Criteria fields bind from query parameters; only the fields given in the request filter
        // the result.
        Page<CasbinDTO> page = casbinQueryService.findByCriteria(criteria, pageable);
        // Pagination headers are built from the page metadata and the base path "/api/rules".
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/rules");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /rules/count : count all the casbins.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/rules/count")
    @Timed
    public ResponseEntity<Long> countRules(CasbinCriteria criteria) {
        log.debug("REST request to count Permissions by criteria: {}", criteria);
        // Counts with the same criteria binding as getAllRules, without paging.
        return ResponseEntity.ok().body(casbinQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /rules/:id : get the "id" casbin.
     *
     * @param id the id of the casbinDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the casbinDTO, or with status 404 (Not Found)
     */
    @GetMapping("/rules/{id}")
    @Timed
    public ResponseEntity<CasbinDTO> getRule(@PathVariable Long id) {
        log.debug("REST request to get Casbin : {}", id);
        Optional<CasbinDTO> casbinDTO = casbinService.findOne(id);
        // wrapOrNotFound answers 200 with the rule when present and 404 when the Optional is
        // empty.
        return ResponseUtil.wrapOrNotFound(casbinDTO);
    }

    /**
     * DELETE  /rules/:id : delete the "id" casbin.
     *
     * @param id the id of the casbinDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/rules/{id}")
    @Timed
    public ResponseEntity<Void> deleteRule(@PathVariable Long id) {
        log.debug("REST request to delete Casbin : {}", id);
        // The rule is deleted before the reload so the enforcer no longer holds it afterwards.
        casbinService.delete(id);

        // reload the enforcer's policy so the change takes effect
        Enforcer enforcer = context.getBean(Enforcer.class);
        enforcer.loadPolicy();
        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/rules?query=:query : search for the casbin corresponding
     * to the query.
     *
     * @param query    the query of the casbin search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/rules")
    @Timed
    public ResponseEntity<List<CasbinDTO>> searchRules(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of Casbin for query {}", query);
        // The query string goes to casbinService.search unchanged, and the same query is echoed
        // into the pagination headers.
        Page<CasbinDTO> page = casbinService.search(query, pageable);
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/rules");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    /**
     * Builds the tree group, then function, then every rule of that function for all roles, with
     * no filtering by role.
     */
    @GetMapping("/rules/permissions")
    @Timed
    public ResponseEntity<List<GroupPermissionsDTO>> getAllPermission() {
        List<GroupPermissionsDTO> result = new ArrayList<>();
        // The function groups are fetched with null criteria, and each returned group becomes one
        // GroupPermissionsDTO.
        List<TBFunctionGroupDTO> functionGroupDTOS = tbFunctionGroupQueryService.findByCriteria(null);
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        log.debug("REST logs all function group data: {}", functionGroupDTOS);
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        functionGroupDTOS.forEach(functionGroupDTO -> {
            GroupPermissionsDTO groupPermissionsDTO = new GroupPermissionsDTO();
            groupPermissionsDTO.setId(functionGroupDTO.getId());
            groupPermissionsDTO.setName(functionGroupDTO.getName());
            List<TBPermissionDTO> permissionDTOS = new ArrayList<>();
            // Functions are fetched per group id, so the output keeps each function under its own
            // group.
            List<TBFunction> functionsDTOS = tbFunctionService.findByFunctionGroupId(functionGroupDTO.getId());
            log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            log.debug("REST logs function group: {}", functionGroupDTO.getName());
            functionsDTOS.forEach(functionsDTO -> {
                log.debug("REST logs function name in group: {}", functionsDTO.getName());
                TBPermissionDTO permissionDTO = new TBPermissionDTO();

                permissionDTO.setId(functionsDTO.getId());
                permissionDTO.setName(functionsDTO.getName());

                // One rule query per function; a function with no rules still appears, with
                // whatever list the query returns.
                List<CasbinDTO> casbinDTOS = casbinQueryService.getPermissionDTOSByFunctionId(functionsDTO.getId());
                permissionDTO.setCasbinDTOList(casbinDTOS);
                permissionDTOS.add(permissionDTO);
            });
            log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            groupPermissionsDTO.setPermissionDTOList(permissionDTOS);
            result.add(groupPermissionsDTO);
        });
        return ResponseEntity.ok().body(result);
    }

    /**
     * Returns true when any function of the group has at least one rule whose tbRoleId equals
     * roleId; a null or empty function list returns false.
     */
    private boolean checkShowMenuPermission(Long functionGroupId, Long roleId) {
        // array holder so the lambda below can set the flag
        final boolean[] check = {false};
        List<TBFunction> functionsDTOS = tbFunctionService.findByFunctionGroupId(functionGroupId);
        if (null != functionsDTOS && functionsDTOS.size() > 0 && (!check[0])) {
            // forEach does not stop once a match is found, so the rules of every remaining
            // function are still queried.
            functionsDTOS.stream().forEach(functionsDTO -> {
                List<CasbinDTO> casbinDTOS = casbinQueryService.getPermissionDTOSByFunctionId(functionsDTO.getId());
                // BASED ON CURRENT USER ROLE TO DECIDE WHETHER MENU IS SHOWN OR NOT
                List<CasbinDTO> listCasbinByRoleId = casbinDTOS.stream()
                    .filter(casbin -> roleId.equals(casbin.getTbRoleId())).collect(Collectors.toList());
                if (listCasbinByRoleId.size() > 0) {
                    check[0] = true;
                }
            });
        }
        return check[0];
    }

    // ------------------- MENU THINGS ------------------- START
    /**
     * GET  /menus : get all the menus with their visibility for the current user's role.
     *
     * @return the ResponseEntity with status 200 (OK) and with body all of menu
     */
    @GetMapping("/menus")
    @Timed
    public ResponseEntity<List<MenuDTO>> getMenuByRoleId() {
        // The menu visibility depends on the role id of the current user; no current user makes
        // get() throw.
        Optional<UserDTO> currentUser = userService.getCurrentUserDTO();
        Long roleId = currentUser.get().getRoleId();
        List<MenuDTO> result = new ArrayList<>();
        List<TBFunctionGroupDTO> functionGroupDTOS = tbFunctionGroupQueryService.findByCriteria(null);
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        log.debug("REST logs all function group data: {}", functionGroupDTOS);
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        functionGroupDTOS.forEach(functionGroupDTO -> {
            MenuDTO menuDTO = new MenuDTO();
            menuDTO.setId(functionGroupDTO.getId());
            menuDTO.setName(functionGroupDTO.getName());
            // The converted group name is the key looked up in the three menu enums below, so it
            // must match their constant names exactly.
            String constant_name = ConvertCharacterUtil.returnMenuNameContantFormat(functionGroupDTO.getName());
            menuDTO.setSlugName(constant_name);
            // Precedence is rule check, then ALWAYS_SHOW, then NOT_SHOW: a name present in both
            // enums ends up hidden even when the role has rules for it.
            boolean isShowed = checkShowMenuPermission(functionGroupDTO.getId(), roleId);
            if (Enums.getIfPresent(Constants.ENUM_MENU_ALWAYS_SHOW.class, constant_name).isPresent()) {
                isShowed = true;
            }
            if (Enums.getIfPresent(Constants.ENUM_MENU_NOT_SHOW.class, constant_name).isPresent()) {
                isShowed = false;
            }
            menuDTO.setStatus(isShowed);
            // valueOf throws IllegalArgumentException for a name missing from ENUM_MENU_INDEX,
            // which fails the whole request, so each group needs an index entry.
            Integer menuIndex = Constants.ENUM_MENU_INDEX.valueOf(constant_name).getValue();
            menuDTO.setMenuIndex(menuIndex);
            result.add(menuDTO);
            log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            log.debug("REST logs function group: {}", functionGroupDTO.getName());
        });

        // Sorts menus in ascending menuIndex, e.g. indexes 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(result, new Comparator<MenuDTO>() {
            @Override
            public int compare(MenuDTO o1, MenuDTO o2) {
                // The Integer indexes are unboxed for the comparison, so a null menuIndex throws
                // NullPointerException.
                return (o1.getMenuIndex() > o2.getMenuIndex()) ? 1 : -1;
            }
        });
        return ResponseEntity.ok().body(result);
    }
    // ------------------- MENU THINGS ------------------- END

    @GetMapping("/rules/permissions-by-current-user")
    @Timed
    public ResponseEntity<List<CasbinDTO>> getAllPermissionByRoleId(CasbinCriteria criteria, Pageable page) {
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        // Criteria binding and role filtering are handled by the query service; only the count is
        // logged here.
        List<CasbinDTO> result = casbinQueryService.getCasbinByCurrentUserRole(criteria, page);
        log.debug("REST logs all function casbin_rule by current user data: {} records", result.size());
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        return ResponseEntity.ok().body(result);
    }

    /**
     * Same tree as getAllPermission, but each function's rules are limited to the role in the
     * path, and each group also gets its converted constant name.
     */
    @GetMapping("/rules/permissions/{roleId}")
    @Timed
    public ResponseEntity<List<GroupPermissionsDTO>> getAllPermissionByRoleId(@PathVariable Long roleId) {
        List<GroupPermissionsDTO> result = new ArrayList<>();
        List<TBFunctionGroupDTO> functionGroupDTOS = tbFunctionGroupQueryService.findByCriteria(null);
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        log.debug("REST logs all function group data: {}", functionGroupDTOS);
        log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        functionGroupDTOS.forEach(functionGroupDTO -> {
            GroupPermissionsDTO groupPermissionsDTO = new GroupPermissionsDTO();
            groupPermissionsDTO.setId(functionGroupDTO.getId());
            groupPermissionsDTO.setName(functionGroupDTO.getName());
            String constant_name = ConvertCharacterUtil.returnMenuNameContantFormat(functionGroupDTO.getName());
            // The constant name is exposed so the client can match groups to the menu slug names
            // returned by getMenuByRoleId.
            groupPermissionsDTO.setConstantName(constant_name);
            List<TBPermissionDTO> permissionDTOS = new ArrayList<>();
            List<TBFunction> functionsDTOS = tbFunctionService.findByFunctionGroupId(functionGroupDTO.getId());
            log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            log.debug("REST logs function group: {}", functionGroupDTO.getName());
            functionsDTOS.forEach(functionsDTO -> {
                log.debug("REST logs function name in group: {}", functionsDTO.getName());
                TBPermissionDTO permissionDTO = new TBPermissionDTO();

                permissionDTO.setId(functionsDTO.getId());
                permissionDTO.setName(functionsDTO.getName());

                List<CasbinDTO> casbinDTOS = casbinQueryService.getPermissionDTOSByFunctionId(functionsDTO.getId());
                // keep only the rules of the requested role
                List<CasbinDTO> listCasbinByRoleId = casbinDTOS.stream()
                    .filter(casbin -> roleId.equals(casbin.getTbRoleId())).collect(Collectors.toList());
                // Functions with no rules for this role are kept, with an empty list, so the tree
                // always lists every function of every group.
                permissionDTO.setCasbinDTOList(listCasbinByRoleId);
                permissionDTOS.add(permissionDTO);
            });
            log.debug("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            groupPermissionsDTO.setPermissionDTOList(permissionDTOS);
            result.add(groupPermissionsDTO);
        });
        return ResponseEntity.ok().body(result);
    }


}
