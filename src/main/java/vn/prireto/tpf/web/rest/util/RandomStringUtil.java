/*
 * Makes random codes, either from a UUID's hex digits or as a run of decimal digits.
 */
package vn.prireto.tpf.web.rest.util;

import java.util.UUID;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Utility class for generating random codes.
 */
public final class RandomStringUtil {

    private static final int DIGIT_CODE_DETAIL_LENGTH = 12;

    private RandomStringUtil() {}

    public static String generateRandomStringFromUUID(int length) {
        // Removing the hyphens leaves 32 hex characters, so length must be from 0 to 32 or
        // substring throws.
        return UUID.randomUUID().toString().replace("-", "").substring(0, length);
    }

    public static String getDigitCodeDetail() {
        // Returns 12 digits as text, with any leading zeros kept.
        return RandomStringUtils.randomNumeric(DIGIT_CODE_DETAIL_LENGTH);
    }
}
