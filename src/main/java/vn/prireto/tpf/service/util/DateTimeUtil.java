/*
 * Static date helpers. One turns a yyyy-MM-dd string into a weekday abbreviation followed by
 * dd/MM/yyyy. One formats an Instant in the system default zone. One parses a string to an
 * Instant, either as ISO-8601 text or with a pattern the caller supplies.
 */
package vn.prireto.tpf.service.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DateTimeUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) reads index 0 and Saturday (7)
     * reads index 6; the array must stay Sunday-first.
     */
    private static final String[] DAY_OF_WEEKS = { "CN", "T2", "T3", "T4", "T5", "T6", "T7" };

    private DateTimeUtil() {}

    public static String convertVietnameseDateFromDateString(String dateInput) {
        String pattern = "dd/MM/yyyy";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        List<String> listFullFormatDate = new ArrayList<String>();

        try {
            Date thisDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateInput);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(thisDate);
            Integer dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            new SimpleDateFormat(pattern);
            String fullDateStr = simpleDateFormat.format(thisDate);

            listFullFormatDate.add(DAY_OF_WEEKS[dayOfWeek].toString());
            listFullFormatDate.add(fullDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // On a parse failure the stack trace is printed and the list stays empty, so the caller
        // gets an empty string instead of an exception. On success the weekday and the date are
        // joined by a single space.
        return listFullFormatDate.size() > 0 ? String.join(" ", listFullFormatDate) : "";
    }

    public static String convertInstantToDateStringByPattern(Instant dateInput, String pattern) {
        // An empty pattern falls back to yyyy-MM-dd HH:mm:ss. A null Instant returns null instead
        // of throwing.
        pattern = !pattern.isEmpty() ? pattern : "yyyy-MM-dd HH:mm:ss";
        
        // the system default timezone
        ZoneId zoneId = ZoneId.systemDefault();

        if (dateInput != null) {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(pattern).withZone(zoneId);

            return dateTimeFormatter.format(dateInput);
        }

        return null;
    }

    public static Instant convertDateFromDateString(String dateInput, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            // With no pattern, the input must be ISO-8601 instant text with a zone designator, or
            // Instant.parse throws.
            return Instant.parse(dateInput);
        }

        Instant result;
        try {
            // SimpleDateFormat reads the text in the JVM default zone. Its checked ParseException
            // is rethrown as an unchecked DateTimeParseException that keeps the error offset.
            result = new SimpleDateFormat(pattern).parse(dateInput).toInstant();
        } catch (ParseException e) {
            throw new DateTimeParseException(e.getMessage(), dateInput, e.getErrorOffset(), e);
        }

        return result;
    }
}
