package com.alsatro.ajmi.Helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Stored and server dates are read and written with English digits, whatever the
 * chosen language; only the shown dates follow the default locale.
 */
public class DateUtils {

    private static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";

    /** Now, as stored in SESSION_DATE. */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /**
     * Whole minutes from one getCurrentDateTime value to another, as text; "0" when either does
     * not parse.
     */
    public static String getDateDiffernce(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH);
        try {
            long millis = format.parse(to).getTime() - format.parse(from).getTime();
            return String.valueOf(millis / 60000);
        } catch (ParseException e) {
            return "0";
        }
    }

    /** Rewrites a date given in inFormat into outFormat, e.g. 03/02/2024 to 03 Feb 2024. */
    public static String formatDateFromDateString(String inFormat, String outFormat, String date) throws ParseException {
        Date parsed = new SimpleDateFormat(inFormat, Locale.ENGLISH).parse(date);
        return new SimpleDateFormat(outFormat, Locale.getDefault()).format(parsed);
    }

    /** Milliseconds since the epoch of a date given in format; 0 when it does not parse. */
    public static Long getTimeStampFromDateTime(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }
}
