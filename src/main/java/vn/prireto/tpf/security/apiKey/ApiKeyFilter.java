package vn.prireto.tpf.security.apiKey;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StringUtils;
import org.springframework.web.filter.GenericFilterBean;

import vn.prireto.tpf.security.contants.Contants;
import vn.prireto.tpf.web.rest.errors.ForbiddenException;

/**
 * Lets "/api/" requests through only when they carry a valid API key token.
 */
public class ApiKeyFilter extends GenericFilterBean {

    private static final String TPF_API_PREFIX = "/api/";
    private static final String GET_REQUEST_METHOD = "GET";

    private ApiKeyProvider apiKeyProvider;

    public ApiKeyFilter(ApiKeyProvider apiKeyProvider) {
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException, UnsupportedEncodingException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;

        String requestPath = request.getRequestURI();
        String requestMethod = request.getMethod();

        // Check if the requestPath starts with "/api/"
        if(!requestPath.startsWith(TPF_API_PREFIX)) {
            // Requests outside "/api/" skip the key check completely.
            filterChain.doFilter(request, response);
            return;
        }

        try {
            //Check apiKey is allowed
            if (this.hasPermission(request)) {
                // api key is allowed
                filterChain.doFilter(request, response);
                // Returning here keeps the 403 below from being set on a response the chain has
                // already handled.
                return;
            }

            // api key is not allowed
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }
    /**
     * hasPermission check: validates the API key token headers of the request
     * @param request
     * @return true if the token matches the customer's API key
     */
    public boolean hasPermission (HttpServletRequest request) throws NoSuchAlgorithmException, InvalidKeyException {
        // A missing or blank token header denies at once, without calling the provider.
        String apiKeyToken = request.getHeader(Contants.AUTHORIZATION_API_KEY);
        if(StringUtils.hasText(apiKeyToken)) {
            String timestamp = request.getHeader(Contants.TIMESTAMP_API_KEY);
            try {
                // A missing or non-numeric customer id header makes parseLong throw
                // NumberFormatException, which is caught below and counts as a denial.
                Long customer_id =  Long.parseLong(request.getHeader(Contants.CUSID_API_KEY));
                return this.apiKeyProvider.validateToken(customer_id, timestamp, apiKeyToken);
            } catch (NumberFormatException | ForbiddenException e) {
                return false;
            }
        }
        return false;
    }
}
