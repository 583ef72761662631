package vn.prireto.tpf.service.util;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Utility class for generating random Strings.
 */
public final class RandomUtil {

    private RandomUtil() {}

    public static String generateCode(int length) {
        return RandomStringUtils.randomAlphanumeric(length);
    }
}
