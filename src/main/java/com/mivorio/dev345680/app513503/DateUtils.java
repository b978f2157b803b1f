/*
 * Converts dates between feed text, stored text and display text. A feed date is tried against
 * several RSS and Atom patterns and rewritten into the single stored pattern in UTC, so stored
 * dates sort correctly as plain strings. Stored text parses back into a Date, which is then shown
 * relative to the present.
 */
package com.mivorio.dev345680.app513503;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Entry dates are stored as sortable UTC text, "yyyy-MM-dd HH:mm:ss".
 */
public final class DateUtils {
  private static final String STORED_FORMAT = "yyyy-MM-dd HH:mm:ss";
  /** RFC 822 (RSS) and ISO 8601 (Atom) forms, longest first. */
  private static final String[] FEED_FORMATS = {
      "EEE, d MMM yyyy HH:mm:ss z", "EEE, d MMM yyyy HH:mm z", "d MMM yyyy HH:mm:ss z",
      "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd"};

  /**
   * Builds a new formatter on every call because SimpleDateFormat is not thread-safe. Locale.US
   * fixes English day and month names, and UTC is used both to read patterns that carry no zone
   * and to write stored text.
   */
  private static SimpleDateFormat format(String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }

  public static String now() {
    return format(STORED_FORMAT).format(new Date());
  }

  /**
   * A feed's date as stored text; "" when it is in none of the known forms.
   */
  public static String parse(String date) {
    for (String pattern : FEED_FORMATS) {
      try {
        // Patterns are tried in order and the first that parses wins; a ParseException moves on to
        // the next pattern. A null date throws NullPointerException at trim.
        return format(STORED_FORMAT).format(format(pattern).parse(date.trim()));
      } catch (ParseException e) {
      }
    }
    return "";
  }

  /**
   * A stored date, or null when it can't be read.
   */
  public static Date parseDate(String stored) {
    try {
      return format(STORED_FORMAT).parse(stored);
    } catch (ParseException e) {
      return null;
    }
  }

  /**
   * Text relative to now, such as "5 minutes ago" or "Yesterday".
   */
  public static String formatDate(Date date, Date now) {
    // The resolution is MINUTE_IN_MILLIS, so spans are counted in whole minutes at the finest.
    return android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(),
        android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
  }
}
