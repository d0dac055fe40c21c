/*
 * Time conversions and formatting. The static helpers move between epoch seconds and milliseconds
 * and pass seconds to the core service for display. The instance methods format instants, or
 * reshape strings, using patterns in the default locale.
 */
package app.core;

import android.text.format.DateFormat;

import app.api.ServiceLocator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static String formatTimestamp(long seconds){
        return ServiceLocator.getCoreService().formatTimestamp(secondsToMillis(seconds));
    }

    /**
     * Integer division truncates, so 1999 ms becomes 1 s.
     */
    public static long millisToSeconds(long millis){
        return millis/1000;
    }

    public static long secondsToMillis(long seconds){
        return seconds*1000;
    }

    public String formatDate(long millis) {
        Date date = new Date(millis);
        return (new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(date);
    }

    public String formatTime(long millis) {
        Date date = new Date(millis);
        return (new SimpleDateFormat("HH:mm:ss", Locale.getDefault())).format(date);
    }

    /**
     * Takes the part before "T" and reorders its dash-separated year, month and day, so yyyy-MM-dd
     * becomes dd/MM/yyyy; fewer than three dash parts throws.
     */
    public String reverseDateString(String dateTime) {
        String datePart = dateTime.split("T")[0];
        String year = datePart.split("-")[0];
        String month = datePart.split("-")[1];
        String day = datePart.split("-")[2];
        return day + "/" + month + "/" + year;
    }

    /**
     * The calendar only supplies the current instant; the printed offset comes from the formatter,
     * which uses the default time zone.
     */
    public String formatGmtZone() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date date = calendar.getTime();
        return (new SimpleDateFormat("ZZZZ", Locale.getDefault())).format(date);
    }

    public String formatNowStamp() {
        String pattern = "MMddHHmmyyyy.ss";
        TimeZone timeZone = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(timeZone);
        long millis = calendar.getTimeInMillis();
        return DateFormat.format(pattern, millis).toString();
    }
}
