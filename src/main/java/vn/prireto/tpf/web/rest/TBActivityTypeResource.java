/*
 * Serves the REST endpoints under /api for activity types, plus lookups for dynamic forms, common
 * tables and units. Create and update take the DTO as a JSON string in a form field, beside an
 * images multipart array. They parse it with parseActivityTypeDTOFromJsonString, store the files
 * through the query service, then persist the DTO. Create then adds one function per dynamic
 * method and one Casbin policy row per role and function. Update rewrites the paths of the
 * functions built from the old name, and delete removes those functions and their policy rows.
 * After policy rows change, the Enforcer bean is fetched from the context and reloads its policy.
 * Most list endpoints narrow results for customer users to the activity type names assigned
 * through the crop service, then page the list in memory with PageableUtil.
 */
package vn.prireto.tpf.web.rest;

import com.codahale.metrics.annotation.Timed;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import io.github.jhipster.service.filter.BooleanFilter;
import io.github.jhipster.service.filter.IntegerFilter;
import io.github.jhipster.service.filter.LongFilter;
import io.github.jhipster.web.util.ResponseUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.casbin.jcasbin.main.Enforcer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import vn.prireto.tpf.Constants.Constants;
import vn.prireto.tpf.repository.CasbinRepository;
import vn.prireto.tpf.service.TBActivityExtendTypeQueryService;
import vn.prireto.tpf.service.TBActivityTypeQueryService;
import vn.prireto.tpf.service.TBActivityTypeService;
import vn.prireto.tpf.service.TBCropService;
import vn.prireto.tpf.service.TBCropTypeService;
import vn.prireto.tpf.service.TBFunctionService;
import vn.prireto.tpf.service.TBObjectParameterQueryService;
import vn.prireto.tpf.service.TBRoleService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.CasbinDTO;
import vn.prireto.tpf.service.dto.DisplayActivityTypeDynamicFormDTO;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeCriteria;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDTO;
import vn.prireto.tpf.service.dto.TBActivityExtendTypeDropDownDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeCriteria;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.dto.TBActivityTypeUnitDTO;
import vn.prireto.tpf.service.dto.TBCropTypeDTO;
import vn.prireto.tpf.service.dto.TBFunctionDTO;
import vn.prireto.tpf.service.dto.TBObjectParameterCriteria;
import vn.prireto.tpf.service.dto.TBObjectParameterDTO;
import vn.prireto.tpf.service.dto.TBRoleDTO;
import vn.prireto.tpf.service.dto.UserDTO;
import vn.prireto.tpf.service.mapper.CasbinMapper;
import vn.prireto.tpf.service.util.PageableUtil;
import vn.prireto.tpf.web.rest.errors.BadRequestAlertException;
import vn.prireto.tpf.web.rest.util.HeaderUtil;
import vn.prireto.tpf.web.rest.util.PaginationUtil;

/**
 * REST controller for managing TBActivityType.
 */
@RestController
@RequestMapping("/api")
public class TBActivityTypeResource {

    private final Logger log = LoggerFactory.getLogger(TBActivityTypeResource.class);

    /**
     * Entity key passed to every alert header and BadRequestAlertException this controller builds.
     */
    private static final String ENTITY_NAME = "tBActivityType";

    private final TBActivityTypeService tBActivityTypeService;

    private final TBCropService tbCropService;

    private final TBCropTypeService tbCropTypeService;

    private final UserService userService;

    private final TBActivityTypeQueryService tBActivityTypeQueryService;
    /**
     * Used only to turn the strTBActivityTypeDTO form field into a TBActivityTypeDTO.
     */
    private final ObjectMapper objectMapper;

    private final TBObjectParameterQueryService tbObjectParameterQueryService;
    private final TBActivityExtendTypeQueryService tbActivityExtendTypeQueryService;

    private final TBFunctionService tbFunctionService;
    
    private final TBRoleService tbRoleService;

    /**
     * Holds the Casbin rule rows (ptype, v0 to v5), each linked to a role and a function; create,
     * update and delete all edit these rows directly.
     */
    private final CasbinRepository casbinRepository;
    private final CasbinMapper casbinMapper;

    /**
     * Turns an in-memory list into a Page cut to the requested Pageable; used wherever filtering
     * happens after the repository query.
     */
    private final PageableUtil pageableUtil;

    /**
     * Gives the Enforcer bean, looked up at each call through getBean rather than held in a field.
     */
    @Autowired
    private final ApplicationContext context;

    /**
     * Constructor injection for all collaborators; the ApplicationContext is also passed in here,
     * so the field is set by the constructor.
     */
    public TBActivityTypeResource(TBActivityTypeService tBActivityTypeService, TBCropService tbCropService, TBCropTypeService tbCropTypeService, UserService userService, TBActivityTypeQueryService tBActivityTypeQueryService, ObjectMapper objectMapper, TBObjectParameterQueryService tbObjectParameterQueryService, TBActivityExtendTypeQueryService tbActivityExtendTypeQueryService, TBFunctionService tbFunctionService, TBRoleService tbRoleService, CasbinRepository casbinRepository, CasbinMapper casbinMapper, PageableUtil pageableUtil, ApplicationContext context) {
        this.tBActivityTypeService = tBActivityTypeService;
        this.tbCropService = tbCropService;
        this.tbCropTypeService = tbCropTypeService;
        this.userService = userService;
        this.tBActivityTypeQueryService = tBActivityTypeQueryService;
        this.objectMapper = objectMapper;
        this.tbObjectParameterQueryService = tbObjectParameterQueryService;
        this.tbActivityExtendTypeQueryService = tbActivityExtendTypeQueryService;
        this.tbFunctionService = tbFunctionService;
        this.tbRoleService = tbRoleService;
        this.casbinRepository = casbinRepository;
        this.casbinMapper = casbinMapper;
        this.pageableUtil = pageableUtil;
        this.context = context;
    }

    /**
     * POST  /tb-activity-types : Create a new tBActivityType.
     *
     * @param strTBActivityTypeDTO the tBActivityTypeDTO to create
     * @param images the images
     * @return the ResponseEntity with status 201 (Created) and with body the new tBActivityTypeDTO, or with status 400 (Bad Request) if the tBActivityType has already an ID
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/tb-activity-types")
    @Transactional
    @Timed
    public ResponseEntity<TBActivityTypeDTO> createTBActivityType(@RequestParam(name="strTBActivityTypeDTO") String strTBActivityTypeDTO, @RequestParam("images") MultipartFile[] images) throws URISyntaxException {
        log.debug("REST request to save TBActivityType : {}", strTBActivityTypeDTO);

        // Malformed JSON never reaches the checks below; the parser turns it into a 400 with the
        // key parseError.
        TBActivityTypeDTO tbActivityTypeDTO = parseActivityTypeDTOFromJsonString(strTBActivityTypeDTO);
        // A create must not carry an id, otherwise it would overwrite an existing row on save.
        if (tbActivityTypeDTO.getId() != null) {
            throw new BadRequestAlertException("A new tBActivityType cannot already have an ID", ENTITY_NAME, "idexists");
        }

        // Optional.get throws if no current user resolves, so this endpoint works only for a
        // logged-in user; that user's id also stamps each Casbin row below.
        UserDTO currentUser = userService.getCurrentUserDTO().get();
        tbActivityTypeDTO.setCreatedById(currentUser.getId());
        tbActivityTypeDTO.setCreatedDate(Instant.now());
        // New activity types start deletable; deleteTBActivityType rejects any record whose flag
        // is false, and update copies the stored flag forward.
        tbActivityTypeDTO.setIsCanDelete(Boolean.TRUE);

        // Files are stored before the entity is saved, and the DTO the service returns replaces
        // the local one, so whatever it sets on the DTO is what gets persisted.
        tbActivityTypeDTO = tBActivityTypeQueryService.saveUploadedFiles(tbActivityTypeDTO, images);

        TBActivityTypeDTO result = tBActivityTypeService.save(tbActivityTypeDTO);

        // Functions and policies are made only once the save has produced an id.
        if(result.getId() != null) {
            List<TBFunctionDTO> tbFunctionDTODynamicList = new ArrayList<>();
            for (Constants.METHODS_DYNAMIC method : Constants.METHODS_DYNAMIC.values()) {
                // Create a function for each dynamic method
                TBFunctionDTO tbFunctionDTO = new TBFunctionDTO();
                // The function name is the dynamic method's value followed by the lowercased
                // description, so the description must be non-null here or toLowerCase throws.
                tbFunctionDTO.setName(method.getValue() + result.getDescription().toLowerCase());
                tbFunctionDTO.setTypeRequest("*");
                // The path constant is looked up by the same constant name as the METHODS_DYNAMIC
                // entry, so both enums must declare matching names or valueOf throws
                // IllegalArgumentException. The path is that value plus the type name plus "*";
                // for a value P and name spray it becomes "Pspray*". This is the same format
                // genListPathByNameAndArrayMethods rebuilds for update and delete.
                String path_str = Constants.METHODS_PATH_ACTIVITY_TYPE.valueOf(method.name()).getValue() + result.getName() + "*";
                tbFunctionDTO.setPath(path_str);
                tbFunctionDTO.setMethod(Constants.METHODS_PATH_ACTIVITY_TYPE.valueOf(method.name()).getName());
                tbFunctionDTO.setTbFunctionGroupId(3L);
                // Saving first gives the function the id that each Casbin row stores as
                // tbFunctionId.
                tbFunctionDTO = tbFunctionService.save(tbFunctionDTO);
                tbFunctionDTODynamicList.add(tbFunctionDTO);
            }

            // The list holds one function per METHODS_DYNAMIC constant, so this is true whenever
            // that enum has constants.
            if(tbFunctionDTODynamicList.size() > 0) {

                // Every existing role gets every new function; roles created later are not touched
                // here.
                List<TBRoleDTO> tbRoleDTOSAll = tbRoleService.findAll(Pageable.unpaged()).getContent();
                tbRoleDTOSAll.forEach(role -> {
                    tbFunctionDTODynamicList.forEach(func -> {
                        // Assign function to every role
                        CasbinDTO casbinDTO = new CasbinDTO();
                        // Policy row layout: p, role id as text, function path, function method,
                        // "*" and "true".
                        casbinDTO.setpType("p");
                        casbinDTO.setV0(role.getId().toString());
                        casbinDTO.setV1(func.getPath());
                        casbinDTO.setV2(func.getMethod());
                        casbinDTO.setV3("*");
                        casbinDTO.setV4("true");
                        // v5 is the lowercased method joined to the path with every
                        // non-alphanumeric character removed; method GET with path "/api/Spray*"
                        // gives "getapispray". Update recomputes it with the same formula.
                        String v5 = func.getMethod().toLowerCase() + func.getPath().replaceAll("[^a-zA-Z0-9]", "").toLowerCase();
                        casbinDTO.setV5(v5);
                        casbinDTO.setTbRoleId(role.getId());
                        casbinDTO.setTbFunctionId(func.getId());
                        // Casbin rows store dates as epoch seconds, unlike the Instant used on the
                        // DTOs.
                        casbinDTO.setCreatedDate(Instant.now().getEpochSecond());
                        casbinDTO.setCreatedById(currentUser.getId());
                        casbinRepository.saveAndFlush(casbinMapper.toEntity(casbinDTO));
                        // saveAndFlush writes the row before the reload. The reload runs inside
                        // the inner loop, so loadPolicy is called once for every role and function
                        // pair.
                        final Enforcer enforcer = context.getBean(Enforcer.class);
                        enforcer.loadPolicy();
                    });
                });
            }
        }

        // The Location header and the alert header both use the id assigned by the save.
        return ResponseEntity.created(new URI("/api/tb-activity-types/" + result.getId()))
            .headers(HeaderUtil.createEntityCreationAlert(ENTITY_NAME, result.getId().toString()))
            .body(result);
    }

    /**
     * POST  /update-tb-activity-types : Updates an existing tBActivityType.
     *
     * @param strTBActivityTypeDTO the tBActivityTypeDTO to update
     * @param images the images
     * @return the ResponseEntity with status 200 (OK) and with body the updated tBActivityTypeDTO,
     * or with status 400 (Bad Request) if the tBActivityTypeDTO is not valid
     * @throws URISyntaxException if the Location URI syntax is incorrect
     */
    @PostMapping("/update-tb-activity-types")
    @Transactional
    @Timed
    public ResponseEntity<TBActivityTypeDTO> updateTBActivityType(@RequestParam(name="strTBActivityTypeDTO") String strTBActivityTypeDTO, @RequestParam("images") MultipartFile[] images) throws URISyntaxException {
        // The body is parsed before logging; a parse failure ends the request with a 400 before
        // any lookup.
        TBActivityTypeDTO tbActivityTypeDTO = parseActivityTypeDTOFromJsonString(strTBActivityTypeDTO);
        log.debug("REST request to update TBActivityType : {}", strTBActivityTypeDTO);
        // An update needs an id to locate the stored record and its functions.
        if (tbActivityTypeDTO.getId() == null) {
            throw new BadRequestAlertException("Invalid id", ENTITY_NAME, "idnull");
        }

        // The stored record is read before the save because its old name is needed to find the
        // functions built from it; Optional.get throws when the id has no record.
        TBActivityTypeDTO tbActivityTypeDTOPrevious = tBActivityTypeService.findOne(tbActivityTypeDTO.getId()).get();

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        tbActivityTypeDTO.setModifiedById(currentUser.getId());
        tbActivityTypeDTO.setModifiedDate(Instant.now());
        // isCanDelete and afterHarvest always come from the stored record, so client values for
        // them are ignored.
        tbActivityTypeDTO.setIsCanDelete(tbActivityTypeDTOPrevious.getIsCanDelete());
        tbActivityTypeDTO.setAfterHarvest(tbActivityTypeDTOPrevious.getAfterHarvest());

        if(images != null) {
            String deletedImage = null;
            String urlLogo = tbActivityTypeDTO.getUrlLogo();
            // The file name to delete is the last "/" segment of urlLogo; "a/b/logo.png" gives
            // "logo.png". Without a urlLogo, null is passed as deletedImage.
            if(urlLogo != null && urlLogo != ""){
                String[] arrDeletedImage = urlLogo.split("/");
                deletedImage = arrDeletedImage[arrDeletedImage.length-1];
            }
            // The returned DTO replaces the parsed one, so any file fields it sets are saved
            // below.
            tbActivityTypeDTO = tBActivityTypeQueryService.updateUploadedFiles(tbActivityTypeDTO, images, deletedImage);
        }

        // Function paths below are rebuilt from result, so a renamed type gets paths with its new
        // name.
        TBActivityTypeDTO result = tBActivityTypeService.save(tbActivityTypeDTO);

        // Find path functions by path name
        List<String> listPathFull = genListPathByNameAndArrayMethods(tbActivityTypeDTOPrevious.getName());

        // All functions are loaded unpaged and matched in memory by exact path against the paths
        // built from the previous name.
        List<TBFunctionDTO> tbFunctionDTOOld = tbFunctionService.findAll(Pageable.unpaged()).getContent().stream()
            .filter(func -> listPathFull.contains(func.getPath())).collect(Collectors.toList());

        if(tbFunctionDTOOld.size() > 0) {
            List<Long> listFuncIds = tbFunctionDTOOld.stream().map(TBFunctionDTO::getId).collect(Collectors.toList());
            // All Casbin rows are loaded and mapped, then kept only where they point at one of the
            // matched functions.
            List<CasbinDTO> casbinDTOS = casbinMapper.toDto(casbinRepository.findAll()).stream()
                .filter(casbin -> listFuncIds.contains(casbin.getTbFunctionId())).collect(Collectors.toList());

            tbFunctionDTOOld.forEach(func -> {
                String path_str = "", name_str = "";
                // The function kind is recovered from its path: the first enum constant, in
                // declaration order, whose value occurs in the path wins. If one value contains
                // another, the earlier constant can shadow the later one.
                final List<Constants.METHODS_PATH_ACTIVITY_TYPE> somethingList = new ArrayList<>(EnumSet
                    .allOf(Constants.METHODS_PATH_ACTIVITY_TYPE.class));
                Constants.METHODS_PATH_ACTIVITY_TYPE selectedItem = null;
                for (Constants.METHODS_PATH_ACTIVITY_TYPE item : somethingList) {
                    if (func.getPath().contains(item.getValue())) {
                        selectedItem = item;
                        break;
                    }
                }
                // When no constant matches, the function is saved with an empty name and an empty
                // path.
                if(selectedItem != null) {
                    path_str = selectedItem.getValue() + result.getName() + "*";
                    // The dynamic-method constant is found through the path constant's name, the
                    // same pairing create uses, so the name gets the same
                    // prefix-plus-lowercased-description form.
                    name_str = Constants.METHODS_DYNAMIC.valueOf(selectedItem.toString()).getValue() + result.getDescription().toLowerCase();
                }

                func.setName(name_str);
                func.setPath(path_str);
                tbFunctionService.save(func);

                // Only v1, v5 and the modified fields change; role (v0) and method (v2) are kept.
                casbinDTOS.stream().filter(casbin -> casbin.getTbFunctionId().equals(func.getId()))
                    .forEach(casbin -> {
                        casbin.setV1(func.getPath());
                        String v5 = func.getMethod().toLowerCase() + func.getPath().replaceAll("[^a-zA-Z0-9]", "").toLowerCase();
                        casbin.setV5(v5);
                        casbin.setModifiedDate(Instant.now().getEpochSecond());
                        casbin.setModifiedById(currentUser.getId());
                        casbinRepository.saveAndFlush(casbinMapper.toEntity(casbin));
                        // The policy reloads after each rewritten row, once per Casbin row linked
                        // to a matched function.
                        final Enforcer enforcer = context.getBean(Enforcer.class);
                        enforcer.loadPolicy();
                    });
            });
        }

        // The alert header takes the id from the request DTO, which equals result's id after the
        // save.
        return ResponseEntity.ok()
            .headers(HeaderUtil.createEntityUpdateAlert(ENTITY_NAME, tbActivityTypeDTO.getId().toString()))
            .body(result);
    }

    /**
     * Builds one path per METHODS_PATH_ACTIVITY_TYPE constant in the form value plus name plus
     * "*", matching the paths create gives functions. A null or empty name yields an empty list,
     * so no function matches.
     */
    private List<String> genListPathByNameAndArrayMethods(String name) {
        List<String> result = new ArrayList<>();
        if(name == null || name.isEmpty()) {
            return Lists.newArrayList(); // Return list empty
        }else {
            for (Constants.METHODS_PATH_ACTIVITY_TYPE method : Constants.METHODS_PATH_ACTIVITY_TYPE.values()) {
                String path_full = method.getValue() + name + "*";
                result.add(path_full);
            }
            return result;
        }
    }

    /**
     * Any exception Jackson throws, such as bad syntax or an unknown type, becomes a 400 carrying
     * the exception message and the key parseError.
     */
    private TBActivityTypeDTO parseActivityTypeDTOFromJsonString(String data_request) {
        TBActivityTypeDTO data;
        try {
            data = objectMapper.readValue(data_request, TBActivityTypeDTO.class);
        } catch (Exception e) {
            throw new BadRequestAlertException(e.getMessage(), ENTITY_NAME, "parseError");
        }
        return data;
    }

    /**
     * GET  /tb-activity-types : get all the tBActivityTypes.
     *
     * @param criteria the criterias which the requested entities should match
     * @param pageable the pagination information
     * @return the ResponseEntity with status 200 (OK) and the list of tBActivityTypes in body
     */
    @GetMapping("/tb-activity-types")
    @Timed
    public ResponseEntity<List<TBActivityTypeDTO>> getAllTBActivityTypes(TBActivityTypeCriteria criteria, Pageable pageable) {
        log.debug("REST request to get TBActivityTypes by criteria: {}", criteria);
        // Filtering and paging happen in the query service, and the page metadata goes into the
        // response headers.
        Page<TBActivityTypeDTO> page = tBActivityTypeQueryService.findByCriteria(criteria, pageable);
        HttpHeaders headers = PaginationUtil.generatePaginationHttpHeaders(page, "/api/tb-activity-types");
        return ResponseEntity.ok().headers(headers).body(page.getContent());
    }

    /**
     * GET  /tb-activity-types-dropdown-list : get the tBActivityTypes used in guidelines.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the list of tBActivityTypes in body
     */
    @GetMapping("/tb-activity-types-dropdown-list")
    @Timed
    public ResponseEntity<List<TBActivityTypeDTO>> getAllTBActivityTypesDropdown(TBActivityTypeCriteria criteria) {
        log.debug("REST request to get TBActivityTypes by criteria: {}", criteria);
        // Any isGuidelineUsing value the client sent is replaced, so this list only ever holds
        // types flagged for guideline use.
        BooleanFilter isUsingGuidelineFilter = new BooleanFilter();
        isUsingGuidelineFilter.setEquals(true);
        criteria.setIsGuidelineUsing(isUsingGuidelineFilter);
        // No Pageable is passed, so every matching type is returned in one unpaged list with no
        // headers.
        List<TBActivityTypeDTO> tbActivityTypeDTOs = tBActivityTypeQueryService.findByCriteria(criteria);
        return ResponseEntity.ok().headers((HttpHeaders) null).body(tbActivityTypeDTOs);
    }
    /**
     * GET  /tb-activity-types/count : count all the tBActivityTypes.
     *
     * @param criteria the criterias which the requested entities should match
     * @return the ResponseEntity with status 200 (OK) and the count in body
     */
    @GetMapping("/tb-activity-types/count")
    @Timed
    public ResponseEntity<Long> countTBActivityTypes(TBActivityTypeCriteria criteria) {
        log.debug("REST request to count TBActivityTypes by criteria: {}", criteria);
        // Counts with the same criteria filters as the list endpoint, so it can size the pages of
        // that list.
        return ResponseEntity.ok().body(tBActivityTypeQueryService.countByCriteria(criteria));
    }

    /**
     * GET  /tb-activity-types/:id : get the "id" tBActivityType.
     *
     * @param id the id of the tBActivityTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the tBActivityTypeDTO, or with status 404 (Not Found)
     */
    @GetMapping("/tb-activity-types/{id}")
    @Timed
    public ResponseEntity<TBActivityTypeDTO> getTBActivityType(@PathVariable Long id) {
        log.debug("REST request to get TBActivityType : {}", id);
        // wrapOrNotFound turns an empty Optional into a 404.
        Optional<TBActivityTypeDTO> tBActivityTypeDTO = tBActivityTypeService.findOne(id);
        return ResponseUtil.wrapOrNotFound(tBActivityTypeDTO);
    }

    /**
     * GET  /tb-activity-types-name/:id : get the "id" tBActivityType name.
     *
     * @param id the id of the tBActivityTypeDTO to retrieve
     * @return the ResponseEntity with status 200 (OK) and with body the name, id and description, or with status 404 (Not Found)
     */
    @GetMapping("/tb-activity-types-name/{id}")
    @Timed
    public ResponseEntity<?> getTBActivityTypeNameById(@PathVariable Long id) {
        log.debug("REST request to get TBActivityType : {}", id);
        HashMap<String, String> result = new HashMap<>();
        Optional<TBActivityTypeDTO> tBActivityTypeDTO = tBActivityTypeService.findOne(id);
        // The map is filled only for a found type with a non-empty name; otherwise the empty map
        // is returned with status 404.
        if(tBActivityTypeDTO.isPresent() && !tBActivityTypeDTO.get().getName().isEmpty()) {
            result.put("name", tBActivityTypeDTO.get().getName());
            result.put("id", tBActivityTypeDTO.get().getId().toString());
            result.put("description", tBActivityTypeDTO.get().getDescription());
        }
        return new ResponseEntity<>(result,  result.size() > 0 ? HttpStatus.OK : HttpStatus.NOT_FOUND);
    }

    /**
     * DELETE  /tb-activity-types/:id : delete the "id" tBActivityType.
     *
     * @param id the id of the tBActivityTypeDTO to delete
     * @return the ResponseEntity with status 200 (OK)
     */
    @DeleteMapping("/tb-activity-types/{id}")
    @Transactional
    @Timed
    public ResponseEntity<Void> deleteTBActivityType(@PathVariable Long id) {
        log.debug("REST request to delete TBActivityType : {}", id);
        // Optional.get throws when the id has no record, so a missing id does not reach the
        // deletable check.
        TBActivityTypeDTO tbActivityTypeDTO = tBActivityTypeService.findOne(id).get();

        // Types with the flag false are refused with the code 1052 as message and key;
        // getIsCanDelete is unboxed, so a null flag throws.
        if (!tbActivityTypeDTO.getIsCanDelete()) {
            throw new BadRequestAlertException("1052", ENTITY_NAME, "1052");
        }
        // The entity is deleted first; its name, still held in the loaded DTO, is then used to
        // find the functions generated for it.
        tBActivityTypeService.delete(id);

        // Find path functions by path name
        List<String> listPathFull = genListPathByNameAndArrayMethods(tbActivityTypeDTO.getName());

        // Ids of the functions whose path exactly matches one built from this type's name.
        List<Long> tbFunctionDTOIds = tbFunctionService.findAll(Pageable.unpaged()).getContent().stream()
            .filter(func -> listPathFull.contains(func.getPath())).map(TBFunctionDTO::getId).collect(Collectors.toList());

        // delete assigned casbin
        casbinRepository.findAll(Pageable.unpaged()).forEach(casbin -> {
            // Policy rows go before the functions they reference, so no row is left pointing at a
            // removed function.
            if(tbFunctionDTOIds.contains(casbin.getTbFunction().getId())) {
                casbinRepository.delete(casbin);
            }
        });

        // delete old tbFunctions
        tbFunctionService.findAll(Pageable.unpaged()).forEach(func -> {
            // A second unpaged read of all functions; only those matched above are deleted.
            if(tbFunctionDTOIds.contains(func.getId())) {
                tbFunctionService.delete(func.getId());
            }
        });

        // A single reload after all rows and functions are gone, so the enforcer drops the removed
        // policies.
        final Enforcer enforcer = context.getBean(Enforcer.class);
        enforcer.loadPolicy();

        return ResponseEntity.ok().headers(HeaderUtil.createEntityDeletionAlert(ENTITY_NAME, id.toString())).build();
    }

    /**
     * SEARCH  /_search/tb-activity-types?query=:query : search for the tBActivityType corresponding
     * to the query.
     *
     * @param query the query of the tBActivityType search
     * @param pageable the pagination information
     * @return the result of the search
     */
    @GetMapping("/_search/tb-activity-types")
    @Timed
    public ResponseEntity<List<TBActivityTypeDTO>> searchTBActivityTypes(@RequestParam String query, Pageable pageable) {
        log.debug("REST request to search for a page of TBActivityTypes for query {}", query);
        // Non-customer users get this page as the search service returned it.
        Page<TBActivityTypeDTO> page = tBActivityTypeQueryService.searchTBActivityType(query, pageable);

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        // For a customer user the search is rerun as one page of Integer.MAX_VALUE to get every
        // hit. The hits are filtered to the customer's assigned names and then paged in memory. An
        // empty assigned list here leaves the customer with no results.
        if(currentUser.getCustomerId() != null) {
            List<String> listActivityTypeIsAssignedName = tbCropService.getListActivityTypeNameByByCustomerAndCropType(currentUser.getCustomerId(), null);
            List<TBActivityTypeDTO> tBActivityTypeDTOs = tBActivityTypeQueryService.searchTBActivityType(query, PageRequest.of(0, Integer.MAX_VALUE)).getContent().stream().filter(item -> listActivityTypeIsAssignedName.contains(item.getName())).collect(Collectors.toList());
            page = pageableUtil.changeTBActivityTypeDTOToPageFromList(tBActivityTypeDTOs, pageable);
        }
        // Headers are built from the paged result, whether it came from the search service or from
        // the in-memory paging.
        HttpHeaders headers = PaginationUtil.generateSearchPaginationHttpHeaders(query, page, "/api/_search/tb-activity-types");
        return new ResponseEntity<>(page.getContent(), headers, HttpStatus.OK);
    }

    @GetMapping("/listAllActivityTypeOption")
    @Timed
    public ResponseEntity<List<TBActivityTypeDTO>> getListAllActivityTypeOption(Pageable pageable) {
        // Only top-level types, those with no parentId, are offered; all types are loaded and
        // filtered in memory.
        List<TBActivityTypeDTO> result = tBActivityTypeService.findAll(Pageable.unpaged()).getContent().stream()
            .filter(item -> item.getParentId() == null)
            .collect(Collectors.toList());

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null) {
            List<String> listActivityTypeIsAssignedName = tbCropService.getListActivityTypeNameByByCustomerAndCropType(currentUser.getCustomerId(), null);
            // Unlike search, an empty assigned list leaves the unfiltered list in place.
            if(listActivityTypeIsAssignedName.size() > 0) {
                result = result.stream().filter(item -> listActivityTypeIsAssignedName.contains(item.getName())).collect(Collectors.toList());
            }
        }

        // The incoming Pageable is applied only here, to the already filtered list.
        result = pageableUtil.changeTBActivityTypeDTOToPageFromList(result, pageable).getContent();

        return ResponseEntity.ok().body(result);
    }

    @GetMapping("/listActivityTypeJobInActivityOption/{parentId}")
    @Timed
    public ResponseEntity<List<TBActivityTypeDTO>> getListActivityTypeJobInActivityOption(@PathVariable Long parentId, Pageable pageable) {
        // Child types whose parentId equals the path value; top-level types are excluded by the
        // null check.
        List<TBActivityTypeDTO> result = tBActivityTypeService.findAll(Pageable.unpaged()).getContent().stream()
            .filter(type -> type.getParentId() != null && type.getParentId().equals(parentId))
            .collect(Collectors.toList());

        UserDTO currentUser = userService.getCurrentUserDTO().get();
        if(currentUser.getCustomerId() != null) {
            List<String> listActivityTypeIsAssignedName = tbCropService.getListActivityTypeNameByByCustomerAndCropType(currentUser.getCustomerId(), null);
            // Same customer narrowing as the top-level list: an empty assigned list means no
            // filtering.
            if(listActivityTypeIsAssignedName.size() > 0) {
                result = result.stream().filter(item -> listActivityTypeIsAssignedName.contains(item.getName())).collect(Collectors.toList());
            }
        }

        result = pageableUtil.changeTBActivityTypeDTOToPageFromList(result, pageable).getContent();

        return ResponseEntity.ok().body(result);
    }

    /**
     * Builds the dynamic form for an activity type from two queries: its object parameters, and
     * its extend types whose object type is TYPE_LIST.
     */
    @GetMapping("/display-object-param-dynamic-form/{activityTypeId}")
    @Timed
    public ResponseEntity<DisplayActivityTypeDynamicFormDTO> getDisplayActivityTypeFormDTO(@PathVariable Long activityTypeId) {
        DisplayActivityTypeDynamicFormDTO displayActivityTypeDynamicFormDTO = new DisplayActivityTypeDynamicFormDTO();
        TBObjectParameterCriteria objectParameterCriteria = new TBObjectParameterCriteria();
        LongFilter activityTypeIdFilter = new LongFilter();
        activityTypeIdFilter.setEquals(activityTypeId);
        objectParameterCriteria.setActivityTypeId(activityTypeIdFilter);
        List<TBObjectParameterDTO> objectParameterDTOs = tbObjectParameterQueryService.findByCriteria(objectParameterCriteria);
        displayActivityTypeDynamicFormDTO.setObjectParameterDTOList(objectParameterDTOs);

        TBActivityExtendTypeCriteria activityExtendTypeCriteria = new TBActivityExtendTypeCriteria();
        IntegerFilter objectTypeFilter = new IntegerFilter();
        objectTypeFilter.setEquals(Constants.OBJECT_EXTEND_TYPE.TYPE_LIST.getValue());
        // The same activity type id filter instance serves both criteria objects.
        activityExtendTypeCriteria.setActivityTypeId(activityTypeIdFilter);
        activityExtendTypeCriteria.setObjectType(objectTypeFilter);
        List<TBActivityExtendTypeDTO> tbActivityExtendTypeDTOs = tbActivityExtendTypeQueryService.findByCriteria(activityExtendTypeCriteria);
        displayActivityTypeDynamicFormDTO.setActivityExtendTypeDTOList(tbActivityExtendTypeDTOs);

        return ResponseEntity.ok().body(displayActivityTypeDynamicFormDTO);
    }

    /**
     * Same form as the endpoint above, but both object parameters and extend types are also
     * required to be flagged for guideline use.
     */
    @GetMapping("/display-object-param-dynamic-form-guideline-details/{activityTypeId}")
    @Timed
    public ResponseEntity<DisplayActivityTypeDynamicFormDTO> getDisplayActivityTypeFormGuidelineDetailsDTO(@PathVariable Long activityTypeId) {
        DisplayActivityTypeDynamicFormDTO displayActivityTypeDynamicFormDTO = new DisplayActivityTypeDynamicFormDTO();

        TBObjectParameterCriteria objectParameterCriteria = new TBObjectParameterCriteria();
        BooleanFilter isUsingGuidelineFilter = new BooleanFilter();
        isUsingGuidelineFilter.setEquals(true);
        LongFilter activityTypeIdFilter = new LongFilter();
        activityTypeIdFilter.setEquals(activityTypeId);
        objectParameterCriteria.setIsGuidelineUsing(isUsingGuidelineFilter);
        objectParameterCriteria.setActivityTypeId(activityTypeIdFilter);
        List<TBObjectParameterDTO> objectParameterDTOs = tbObjectParameterQueryService.findByCriteria(objectParameterCriteria);
        displayActivityTypeDynamicFormDTO.setObjectParameterDTOList(objectParameterDTOs);

        TBActivityExtendTypeCriteria activityExtendTypeCriteria = new TBActivityExtendTypeCriteria();
        IntegerFilter objectTypeFilter = new IntegerFilter();
        objectTypeFilter.setEquals(Constants.OBJECT_EXTEND_TYPE.TYPE_LIST.getValue());
        activityExtendTypeCriteria.setActivityTypeId(activityTypeIdFilter);
        activityExtendTypeCriteria.setIsGuidelineUsing(isUsingGuidelineFilter);
        activityExtendTypeCriteria.setObjectType(objectTypeFilter);
        List<TBActivityExtendTypeDTO> tbActivityExtendTypeDTOs = tbActivityExtendTypeQueryService.findByCriteria(activityExtendTypeCriteria);
        displayActivityTypeDynamicFormDTO.setActivityExtendTypeDTOList(tbActivityExtendTypeDTOs);

        return ResponseEntity.ok().body(displayActivityTypeDynamicFormDTO);
    }

    @GetMapping("/get-all-data-from-table-common")
    @Timed
    public ResponseEntity<List<TBActivityExtendTypeDropDownDTO>> getAllDataFromTableCommon(@RequestParam String tableName) {
        // The table name goes to the query service exactly as the client sent it.
        List<TBActivityExtendTypeDropDownDTO> result = tbObjectParameterQueryService.getAllDataFromTableCommon(tableName);
        return ResponseEntity.ok().body(result);
    }

    @GetMapping("/get-data-from-table-common")
    @Timed
    public ResponseEntity<List<TBActivityExtendTypeDropDownDTO>> getDataFromTableCommon(
        @RequestParam String tableName, @RequestParam String condition
    ) {
        // Table name and condition both go to the query service unchanged; how they are applied is
        // up to that service.
        List<TBActivityExtendTypeDropDownDTO> result = tbObjectParameterQueryService.getDataFromTableCommon(tableName, condition);
        return ResponseEntity.ok().body(result);
    }

    @GetMapping("/listActivityTypesCulture/{cropTypeId}")
    @Timed
    public ResponseEntity<List<TBActivityTypeDTO>> getListActivityTypesCulture(@PathVariable Long cropTypeId, Pageable pageable) {
        List<TBActivityTypeDTO> result = new ArrayList<>();
        UserDTO currentUser = userService.getCurrentUserDTO().get();

        // An unknown crop type is refused with the code 1048 before any lookup by name.
        Optional<TBCropTypeDTO> tbCropTypeDTOOptional = tbCropTypeService.findOne(cropTypeId);
        if(!tbCropTypeDTOOptional.isPresent()) {
            throw new BadRequestAlertException("1048", ENTITY_NAME, "1048");
        }

        // Names are looked up for the current user's customer and this crop type; customerId is
        // passed even when it is null.
        List<String> listActivityTypeIsAssignedName = tbCropService.getListActivityTypeNameByByCustomerAndCropType(currentUser.getCustomerId(), cropTypeId);
        if(listActivityTypeIsAssignedName.size() > 0) {
            // All types are loaded only when at least one name is assigned; otherwise the result
            // stays empty.
            result = tBActivityTypeService.findAll(Pageable.unpaged()).getContent();
        }
        // Keeps only types whose name is in the assigned list, then pages the result in memory
        // below.
        result = result.stream()
            .filter(item ->  cropTypeId != null && listActivityTypeIsAssignedName.contains(item.getName()))
            .collect(Collectors.toList());

        result = pageableUtil.changeTBActivityTypeDTOToPageFromList(result, pageable).getContent();

        return ResponseEntity.ok().body(result);
    }


    /**
     * Lists the UNITS enum in declaration order; each entry has the constant name as its key and
     * getValue() as its value.
     */
    @GetMapping("/get-all-units")
    @Timed
    public ResponseEntity<List<TBActivityTypeUnitDTO>> getAllUnits() {
        List<TBActivityTypeUnitDTO> tbActivityTypeUnitDTOs = new ArrayList<>();
        final List<Constants.UNITS> strUnits = Arrays.asList(Constants.UNITS.values());
        for(Constants.UNITS unit : strUnits){
            TBActivityTypeUnitDTO tbActivityTypeUnitDTO = new TBActivityTypeUnitDTO();
            tbActivityTypeUnitDTO.setUnitKey(unit.name());
            tbActivityTypeUnitDTO.setUnitValue(unit.getValue());
            tbActivityTypeUnitDTOs.add(tbActivityTypeUnitDTO);
        }
        return ResponseEntity.ok().body(tbActivityTypeUnitDTOs);
    }
}
