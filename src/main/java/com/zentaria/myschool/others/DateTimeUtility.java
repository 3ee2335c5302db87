/*
 * Converts server date strings into Date objects and formats Dates as display text. Dates in the
 * wrapped-millisecond form go through parseMySchoolApiDate, which pulls the number out with a
 * regular expression. Each formatter has a String overload that does that parse and a Date
 * overload that does the formatting. A failed parse gives null and then an empty string rather
 * than an exception. A separate parser handles year-month-day strings.
 */
package com.zentaria.myschool.others;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeUtility {
    private static final String ASSIGNMENT_DATE_FORMAT = "dd/MM/yyyy";
    private static final String MESSAGE_DATE_FORMAT = "MMM d, yyyy";
    private static final String MESSAGE_DETAIL_DATE_FORMAT = "MMMM d, yyyy";
    private static final String YMD_DATE_FORMAT = "yyyy-MM-dd";

    private static final String ERROR_UNABLE_TO_PARSE_DATE = "Unable to parse date '%s', returning \"\"";
    private static final String ERROR_UNABLE_TO_PARSE_NULL_DATE = "Unable to parse date null, returning \"\"";

    /**
     * Matches the whole string only, such as /Date(1500000000000-0500)/; group 1 is the
     * millisecond count before the hyphen, and text without the hyphen part does not match.
     */
    private static String datePatternString = "/Date\\(([0-9]{1,})-([0-9]{1,})\\)/";
    private static Pattern datePattern = Pattern.compile(datePatternString);

    private DateTimeUtility() {
    }

    static String getTimestampFromString(String text) {
        Matcher m = datePattern.matcher(text);
        String timeString = null;
        if (m.matches()) {
            timeString = m.group(1);
        }
        return timeString;
    }

    public static Date parseMySchoolApiDate(String mySchoolJsonDate) {
        String timeStamp = getTimestampFromString(mySchoolJsonDate);
        Date parsedDate;
        if (timeStamp != null) {
            try {
                // A digit run too long for a long throws NumberFormatException, which is caught,
                // so the method returns null.
                parsedDate = new Date(Long.parseLong(timeStamp));
                return parsedDate;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses a date string in YYYY-MM-DD format into a Date
     *
     * @param jsonDate A date String in YYYY-MM-DD format
     * @return The corresponding Date
     */
    public static Date parseDateYearMonthDay(final String jsonDate) {
        if (jsonDate == null) {
            return null;
        }

        // A new SimpleDateFormat per call keeps this non-thread-safe formatter from being shared,
        // and Locale.ENGLISH fixes the parse rules whatever the device locale.
        final DateFormat sdf = new SimpleDateFormat(YMD_DATE_FORMAT, Locale.ENGLISH);

        try {
            // DateFormat.parse need not consume the whole string, so any text after the day, such
            // as a time part, is ignored.
            return sdf.parse(jsonDate);
        } catch (final ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats a date string containing the MySchoolApi JSON date format to a dd/MM/yyyy format
     */
    public static String formatAssignmentDate(final String JSONDate) {
        return formatAssignmentDate(parseMySchoolApiDate(JSONDate));
    }

    /**
     * Output is a two-digit day, two-digit month and four-digit year in the default time zone; a
     * null date gives an empty string.
     */
    public static String formatAssignmentDate(final Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat(ASSIGNMENT_DATE_FORMAT,
                Locale.ENGLISH);
        if (date != null) {
            return sdf.format(date);
        } else {
            return "";
        }

    }

    public static String formatMessageDate(final String jsonDate) {
        return formatMessageDate(parseMySchoolApiDate(jsonDate));
    }

    public static String formatMessageDate(final Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat(MESSAGE_DATE_FORMAT, Locale.ENGLISH);

        if (date != null) {
            return sdf.format(date);
        } else {
            return "";
        }
    }

    public static String formatMessageDetailsDate(final String jsonDate) {
        return formatMessageDetailsDate(parseMySchoolApiDate(jsonDate));
    }

    public static String formatMessageDetailsDate(final Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat(
                MESSAGE_DETAIL_DATE_FORMAT, Locale.ENGLISH);

        if (date != null) {
            return sdf.format(date);
        } else {
            return "";
        }
    }

}
