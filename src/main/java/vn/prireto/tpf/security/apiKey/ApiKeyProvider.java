/*
 * Builds and checks per-customer request tokens. It looks up the customer's stored API key through
 * the customer service, joins the key, customer id and timestamp with colons, and signs that
 * string with HMAC-SHA512 keyed by the same API key, giving lowercase hex. Validation recomputes
 * the token and compares bytes. An unknown customer or blank key raises ForbiddenException instead
 * of returning a value.
 */
package vn.prireto.tpf.security.apiKey;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

import vn.prireto.tpf.service.TBCustomerService;
import vn.prireto.tpf.web.rest.errors.ForbiddenException;

@Component
public class ApiKeyProvider {
    private final Logger log = LoggerFactory.getLogger(ApiKeyProvider.class);
    private final TBCustomerService customerService;

    public ApiKeyProvider(TBCustomerService customerService) {
        this.customerService = customerService;
    }

    @PostConstruct
    public void init() {
    }

    public String createToken(Long customerId, String timestamp) throws NoSuchAlgorithmException, InvalidKeyException {
        List<String> keyArr = new ArrayList<>();

        // Each call to getApiKeyByCustomerId runs its own service lookup, up to three here. A null
        // or blank key collapses to "", which the next check rejects.
        String apiKeyByCustomerId = this.getApiKeyByCustomerId(customerId) != null &&
            StringUtils.hasText(this.getApiKeyByCustomerId(customerId))
            ? this.getApiKeyByCustomerId(customerId) : "";

        if (!StringUtils.hasText(apiKeyByCustomerId)) {
            throw new ForbiddenException();
        }

        keyArr.add(apiKeyByCustomerId);
        keyArr.add(customerId.toString());
        keyArr.add(timestamp);

        // For key "k", id 7 and timestamp "123", the signed message is "k:7:123" and the HMAC key
        // is "k".
        return generateHMAC(String.join(":", keyArr), apiKeyByCustomerId != null ? apiKeyByCustomerId : "");
    }

    private String generateHMAC(String passwordToHash, String secret) throws NoSuchAlgorithmException, InvalidKeyException {
        byte [] byteKey = secret.getBytes( StandardCharsets.UTF_8 );
        final String HMAC_SHA512 = "HmacSHA512";
        Mac sha512Hmac = Mac.getInstance(HMAC_SHA512);
        SecretKeySpec keySpec = new SecretKeySpec(byteKey, HMAC_SHA512);
        sha512Hmac.init(keySpec);
        byte[] macData = sha512Hmac.doFinal(passwordToHash.getBytes(StandardCharsets.UTF_8));

        return toHexString(macData);
    }

    /**
     * Each byte becomes two hex digits, and %02x prints a negative byte as its unsigned value (-1
     * gives "ff"). A 64-byte SHA-512 MAC therefore yields 128 characters.
     */
    private static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        return formatter.toString();
    }

    private String getApiKeyByCustomerId(Long customerId){
        // A missing customer throws ForbiddenException here. A present customer with a blank key
        // yields null.
        String apiKey = customerService.findOne(customerId).orElseThrow(ForbiddenException::new).getApiKey();
        if (StringUtils.hasText(apiKey)){
            return apiKey;
        }
        return null;
    }

    public boolean validateToken(Long customerId, String timestamp, String apiKeyToken) throws NoSuchAlgorithmException, InvalidKeyException {
        String token = this.createToken(customerId, timestamp);
        // MessageDigest.isEqual examines the whole arrays rather than stopping at the first
        // differing byte.
        if (MessageDigest.isEqual(token.getBytes(StandardCharsets.UTF_8), apiKeyToken.getBytes(StandardCharsets.UTF_8))) {
            return true;
        }

        return false;
    }
}
