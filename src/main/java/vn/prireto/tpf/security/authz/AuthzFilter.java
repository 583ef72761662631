package vn.prireto.tpf.security.authz;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.casbin.jcasbin.main.Enforcer;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.util.StringUtils;
import org.springframework.web.filter.GenericFilterBean;

import vn.prireto.tpf.security.apiKey.ApiKeyProvider;
import vn.prireto.tpf.security.contants.Contants;
import vn.prireto.tpf.service.TBPermissionQueryService;
import vn.prireto.tpf.service.UserService;
import vn.prireto.tpf.service.dto.UserDTO;

/**
 * Filter for "/api/" requests: white-listed paths pass directly,
 * OTS paths are checked against the API key headers.
 */

public class AuthzFilter extends GenericFilterBean {

    private static final String tpf_API_PREFIX = "/api/";
    private static final String GET_REQUEST_METHOD = "GET";

    /**
     * These paths pass for any HTTP method. Matching is by prefix, so an entry also covers every
     * path that starts with it. For example, "/api/register" also matches "/api/register-x".
     */
    List<String> whiteList = new ArrayList<>(Arrays.asList(
        "/api/elasticsearch/index",
        "/api/register",
        "/api/activate",
        "/api/authenticate",
        "/api/account/reset-password/init",
        "/api/account/reset-password/finish",
        "/api/update-fcmToken",
        "/api/delete-fcmToken",
        "/api/notifications/update",
        "/api/notifications/update-list",
        "/api/notifications/update-all",
        "/api/notification/exceed-limit",
        "/api/push-notification",
        "/api/tb-addresses",
        "/api/create-common-activity-guideline-details/",
        "/api/update-common-activity-guideline-details/",
        "/api/delete-common-activity-guideline-details/",
        "/api/tb-customers-api-key",
        "/api/notification/update-person-in-charge"
    ));

    /**
     * These paths pass only for GET, and other methods fall through to the later checks. Matching
     * is by prefix here too, so "/api/users" also covers "/api/users/5" and "/api/usersbyid/".
     */
    List<String> whiteListWithGetMethod = new ArrayList<>(Arrays.asList(
        "/api/users", //[GET]
        "/api/tb-functions",//[GET]
        "/api/_search/tb-crops", //[GET]
        "/api/_search/tb-guidelines", //[GET]
        "/api/tb-entities/area", //[GET]
        "/api/tb-entities/net-houses/", //[GET]
        "/api/tb-entities/customer/", //[GET]
        "/api/tb-entities-by-customer-id/", //[GET]
        "/api/tb-customers", //[GET]
        "/api/listDeviceOfUserCustomers", //[GET]
        "/api/listParametersOfStatusCrop", //[GET]
        "/api/getListEnvironmentalParameter", //[GET]
        "/api/getListTBObjectParametersPestsInvestigation", //[GET]
        "/api/water-types", //[GET]
        "/api/tb-supplies/seedling-dropdown-list", //[GET]
        "/api/tb-supplies-by-type/giathe", //[GET]
        "/api/tb-guideline-details", //[GET]
        "/api/list-supplies-types-create", //[GET]
        "/api/historySupplies/", //[GET]
        "/api/list-environment-updates-display/", //[GET]
        "/api/listDeviceForActivity", //[GET]
        "/api/tb-environmental-parameters", //[GET]
        "/api/tb-supplies/seed-units", //[GET]
        "/api/_search/tb-supplies/seed", //[GET]
        "/api/tb-warehouses" , //[GET]
        "/api/tb-warehouses", //[GET]
        "/api/list-supplies-in-warehouses/ALL", //[GET]
        "/api/tb-equipment-types", //[GET]
        "/api/tb-equipment-types-to-customer", //[GET]
        "/api/list-supplies-in-warehouses-by-suppliesId/", // [GET]
        "/api/rules/permissions-by-current-user", // [GET]
        "/api/tb-equipment-of-customers/", // [GET]
        "/api/_search/users", // [GET]
        "/api/listDevicesInEntity", // [GET]
        "/api/tb-supplies-by-type/GIONG", // [GET]
        "/api/_search/tb-harvests", // [GET]
        "/api/usersbyid/", // [GET]
        "/api/account", // [GET]
        "/api/unit/capacity", // [GET]
        "/api/unit/weight", // [GET]
        "/api/unit/capacity", // [GET]
        "/api/unit/all", // [GET]
        "/api/tb-countries", // [GET]
        "/api/tb-cities", // [GET]
        "/api/tb-districts", // [GET]
        "/api/tb-wards", // [GET]
        "/api/tb-addresses", // [GET]
        "/api/notifications-current-user", //[GET]
        "/api/tb-permissions", // [GET]
        "/api/_search/roles", // [GET]
        "/api/menus", // [GET]
        "/api/tb-detail-users", // [GET]
        "/api/tb-detail-users", // [GET]
        "/api/locationDevices", // [GET]
        "/api/tb-equipment-histories", //[GET]
        "/api/tb-customers-current-user", //[GET]
        "/api/tb-customers-dropdown-list", //[GET]
        "/api/tb-roles-dropdown-list", //[GET]
        "/api/tb-roles-by-customer", //[GET]
        "/api/listAllActivityTypeOption", //[GET]
        "/api/listActivityTypeJobInActivityOption", //[GET]
        "/api/tb-control-types/unit", //[GET]
        "/api/tb-control-types-option", //[GET]
        "/api/extend-table-option", //[GET]
        "/api/tb-crop-types", //[GET]
        "/api/tb-entity-types", //[GET]
        "/api/get-all-data-from-table-common", //[GET]
        "/api/get-data-from-table-common", //[GET]
        "/api/get-all-units", //[GET]
        "/api/tb-product-units", //[GET]
        "/api/list-supplies-in-warehouses", //[GET]
        "/api/tb-activity-types-dropdown-list", //[GET]
        "/api/display-object-param-dynamic-form-guideline-details/", //[GET]
        "/api/display-object-param-dynamic-form", //[GET]
        "/api/tb-dashboard-types", //[GET]
        "/api/tb-block-details/options", //[GET]
        "/api/tb-activity-types-name/", //[GET]
        "/api/get-all-common-activity-guideline-details/", //[GET]
        "/api/get-detail-common-activity-guideline-details/", //[GET]
        "/api/tb-entities/all-net-houses", //[GET]
        "/api/tb-crops-dropdown-list", //[GET]
            "/api/tb-codes", //[GET]
            "/api/tb-code-details", //[GET]
            "/api/activity-environment-update/" //[GET]
    ));

    /**
     * apiKeyListWithGetMethod
     * Paths are matched by prefix, so path variables are cut off the end of the uri. Ex: example/activity/:id  -> example/activity/
     */
    List<String> apiKeyListWithGetMethod = new ArrayList<>(Arrays.asList(
        "/api/ots/tb-crops-by-customer", //[GET]
        "/api/ots/tb-crops-detail/", // [GET]
        "/api/ots/tb-crops/" // [GET]
    ));

    /**
     * While this list is empty, its loop in doFilter never matches.
     */
    List<String> apiKeyListNonGetMethod = new ArrayList<>(Arrays.asList(
    ));

    private final UserService userService;
    private final TBPermissionQueryService tbPermissionQueryService;
    private final Enforcer enforcer;
    private final ApiKeyProvider apiKeyProvider;

    /**
     * Constructor
     *
     * @param userService
     * @param tbPermissionQueryService
     * @param enforcer
     * @param apiKeyProvider
     */
    public AuthzFilter(UserService userService, TBPermissionQueryService tbPermissionQueryService,
                       Enforcer enforcer, ApiKeyProvider apiKeyProvider) {
        this.userService = userService;
        this.tbPermissionQueryService = tbPermissionQueryService;
        this.enforcer = enforcer;
        this.apiKeyProvider = apiKeyProvider;
    }

    /**
     * The checks run in order, and the first match ends this filter. A request that matches
     * nothing still reaches the final doFilter. So the only request this filter rejects is an OTS
     * path whose key check fails.
     */
    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;

        String requestPath = request.getRequestURI();
        String requestMethod = request.getMethod();

        // Check if the requestPath starts with "/api/"
        if(!requestPath.startsWith(tpf_API_PREFIX)) {
            // Paths outside "/api/" skip every list.
            filterChain.doFilter(request, response);
            return;
        }

        // Check if the requestPath is in the whiteList
        for(String path : whiteList) {
            // This is a prefix test, so an entry covers its whole subtree.
            if(requestPath.startsWith(path)) {
                filterChain.doFilter(request, response);
                return;
            }
        }

        // Check if the requestMethod is GET and the requestPath is in the whiteListWithGetMethod
        if(requestMethod.equals(GET_REQUEST_METHOD)) {
            // The method comparison is exact and case-sensitive, so only "GET" uses this list.
            for(String path : whiteListWithGetMethod) {
                if(requestPath.startsWith(path)) {
                    filterChain.doFilter(request, response);
                    return;
                }
            }
        }

        // Only paths under Contants.OTS_API_PREFIX that matched no white list are key-checked.
        if(requestPath.startsWith(Contants.OTS_API_PREFIX)) {
            try {
                //Check apiKey is allowed
                if (this.apiKeyHasPermission(request)) {
                    // Check if the requestPath is in the apiKeyListWithGetMethod
                    for(String path : apiKeyListWithGetMethod) {
                        // The request method is not checked here, so this list admits any method.
                        if(requestPath.startsWith(path)) {
                            // api key is allowed
                            filterChain.doFilter(request, response);
                            return;
                        }
                    }
                    // Check if the requestPath is in the apiKeyListNonGetMethod
                    for (String path : apiKeyListNonGetMethod) {
                        if(requestPath.startsWith(path)) {
                            // api key is allowed
                            filterChain.doFilter(request, response);
                            return;
                        }
                    }
                } else {
                    // api key is not allowed
                    response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                    // A failed key check answers 403 and stops the chain.
                    return;
                }
            } catch (NoSuchAlgorithmException | InvalidKeyException e) {
                e.printStackTrace();
            }
        }

        // Reached by any "/api/" path that matches no list, and by OTS paths with a valid key that
        // are outside both key lists.
        filterChain.doFilter(servletRequest, servletResponse);

    }

    /**
     * getUserByLogin
     * @return Optional<UserDTO>
     */
    private Optional<UserDTO> getUserByLogin(){
        // The result is empty when the context holds no Authentication, or when no user has that
        // login.
        Optional<UserDTO> userDTO = null;

        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null) {
            return Optional.empty();
        }
        // The principal must be a UserDetails, otherwise the cast throws ClassCastException.
        UserDetails userDetails = (UserDetails) authentication.getPrincipal();
        userDTO = userService.getUserWithAuthoritiesByLogin(userDetails.getUsername()).map(UserDTO::new);

        return userDTO;
    }

    /**
     * hasPermission check: asks the enforcer whether the current user's role may access the path
     * @param requestPath
     * @return the enforcer's decision
     */
    private boolean hasPermission (String requestPath, String requestMethod, String requestType){

        // Get Role of current user
        Optional<UserDTO> optionalUserDTO = this.getUserByLogin();
        // With no user, the role id is Long.MIN_VALUE, which reaches the enforcer as
        // "-9223372036854775808".
        Long roleId = optionalUserDTO.isPresent() ? optionalUserDTO.get().getRoleId() : Long.MIN_VALUE;
        this.logger.info("Role: " + roleId);
        this.logger.info("Request Path: " + requestPath);
        this.logger.info("Request Method: " + requestMethod);
        this.logger.info("Request Type: " + requestType);

        // The enforcer receives role id, path, method, type and "true" in that order, so the
        // Casbin model's request definition must take five values in the same order.
        boolean result = this.enforcer.enforce(roleId.toString(), requestPath, requestMethod, requestType, "true");

        this.logger.info("Test is Permission Role of current user: " + result);
        return result;
    }

    /**
     * apiKeyHasPermission check: validates the API key token headers of the request
     * @param request
     * @return true if the token matches the customer's API key
     */
    private boolean apiKeyHasPermission (HttpServletRequest request) throws NoSuchAlgorithmException, InvalidKeyException {
        // Unlike ApiKeyFilter.hasPermission, this method catches nothing. A bad customer id header
        // throws NumberFormatException, and the provider's ForbiddenException also propagates out
        // of doFilter.
        String apiKeyToken = request.getHeader(Contants.AUTHORIZATION_API_KEY);
        // A missing or blank token header returns false, and the caller then answers 403.
        if(StringUtils.hasText(apiKeyToken)) {
            String timestamp = request.getHeader(Contants.TIMESTAMP_API_KEY);
            Long customer_id =  Long.parseLong(request.getHeader(Contants.CUSID_API_KEY));
            return this.apiKeyProvider.validateToken(customer_id, timestamp, apiKeyToken);
        }
        return false;
    }
}
