/*
 * Builds the alert headers a client reads after a change: a message key and one parameter, under
 * header names that carry the application name.
 */
package vn.prireto.tpf.web.rest.util;

import org.springframework.http.HttpHeaders;

/**
 * Utility class for HTTP headers creation.
 */
public final class HeaderUtil {

    private static final String APPLICATION_NAME = "tpfApp";

    private HeaderUtil() {}

    public static HttpHeaders createAlert(String message, String param) {
        HttpHeaders headers = new HttpHeaders();
        // With APPLICATION_NAME "tpfApp" the header names become X-tpfApp-alert and
        // X-tpfApp-params.
        headers.add("X-" + APPLICATION_NAME + "-alert", message);
        headers.add("X-" + APPLICATION_NAME + "-params", param);
        return headers;
    }

    public static HttpHeaders createEntityCreationAlert(String entityName, String param) {
        // For entity "tBWard" the key is "tpfApp.tBWard.created". The update and deletion methods
        // differ only in the last word.
        return createAlert(APPLICATION_NAME + "." + entityName + ".created", param);
    }

    public static HttpHeaders createEntityUpdateAlert(String entityName, String param) {
        return createAlert(APPLICATION_NAME + "." + entityName + ".updated", param);
    }

    public static HttpHeaders createEntityDeletionAlert(String entityName, String param) {
        return createAlert(APPLICATION_NAME + "." + entityName + ".deleted", param);
    }
}
