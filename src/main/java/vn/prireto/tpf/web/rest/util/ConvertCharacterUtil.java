package vn.prireto.tpf.web.rest.util;

import java.text.Normalizer;

/**
 * Utility class for converting Vietnamese text.
 */
public final class ConvertCharacterUtil {

    private ConvertCharacterUtil() {}

    /**
     * Replaces the Vietnamese letters of the text by plain ASCII ones, e.g. "Đồng ý" -> "Dong y".
     */
    public static String removeAccent(String text) {
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return normalized.replace('đ', 'd').replace('Đ', 'D');
    }

    /**
     * Converts a menu name to the constant format of the menu enums, e.g. "Quản lý kho" -> "QUAN_LY_KHO".
     */
    public static String returnMenuNameContantFormat(String name) {
        return removeAccent(name).trim().toUpperCase().replaceAll("[^A-Z0-9]+", "_");
    }
}
