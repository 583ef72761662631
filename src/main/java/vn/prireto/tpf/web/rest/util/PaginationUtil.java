package vn.prireto.tpf.web.rest.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.springframework.data.domain.Page;
import org.springframework.http.HttpHeaders;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Utility class for handling pagination.
 *
 * <p>
 * Pagination uses the same principles as the <a href="https://developer.github.com/v3/#pagination">GitHub API</a>,
 * and follow <a href="http://tools.ietf.org/html/rfc5988">RFC 5988 (Link header)</a>.
 */
public final class PaginationUtil {

    private PaginationUtil() {}

    public static <T> HttpHeaders generatePaginationHttpHeaders(Page<T> page, String baseUrl) {
        return generateHeaders(page, baseUrl, "");
    }

    public static <T> HttpHeaders generateSearchPaginationHttpHeaders(String query, Page<T> page, String baseUrl) {
        try {
            // Encodes the query so that spaces or an ampersand in it cannot split the parameter.
            // The checked exception cannot arise for UTF-8, which every Java platform must
            // support, and is rethrown unchecked.
            return generateHeaders(page, baseUrl, "&query=" + URLEncoder.encode(query, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Page numbers are zero-based. The suffix is appended after each URI, so search links end in
     * &query=.
     */
    private static <T> HttpHeaders generateHeaders(Page<T> page, String baseUrl, String suffix) {
        HttpHeaders headers = new HttpHeaders();
        headers.add("X-Total-Count", Long.toString(page.getTotalElements()));
        String link = "";
        // For example, page 0 of 3 with size 20 gives next page=1, no prev, last page=2 and first
        // page=0.
        if ((page.getNumber() + 1) < page.getTotalPages()) {
            link = "<" + generateUri(baseUrl, page.getNumber() + 1, page.getSize()) + suffix + ">; rel=\"next\",";
        }
        if (page.getNumber() > 0) {
            link += "<" + generateUri(baseUrl, page.getNumber() - 1, page.getSize()) + suffix + ">; rel=\"prev\",";
        }
        // With no results getTotalPages is 0, so the last link falls back to page 0 rather than
        // -1.
        int lastPage = page.getTotalPages() > 0 ? page.getTotalPages() - 1 : 0;
        link += "<" + generateUri(baseUrl, lastPage, page.getSize()) + suffix + ">; rel=\"last\",";
        // The first link has no trailing comma, which closes the comma-separated Link value.
        link += "<" + generateUri(baseUrl, 0, page.getSize()) + suffix + ">; rel=\"first\"";
        headers.add(HttpHeaders.LINK, link);
        return headers;
    }

    private static String generateUri(String baseUrl, int page, int size) {
        return UriComponentsBuilder.fromUriString(baseUrl).queryParam("page", page).queryParam("size", size).toUriString();
    }
}
