/*
 * Holds shared string values used as request key names and an API path prefix.
 */
package vn.prireto.tpf.security.contants;

public class Contants {
    public static String AUTHORIZATION_API_KEY = "token_key";
    public static String OTS_API_PREFIX = "/api/ots/";
    public static String TIMESTAMP_API_KEY = "tmp";
    public static String CUSID_API_KEY = "cus_id";
}
