/*
 * Reads and writes EXIF GPS and date tags on image files through android ExifInterface.
 * Coordinates are turned into degree, minute and second rationals by toDms. Date strings come from
 * SimpleDateFormat with Locale.ROOT in the default time zone. Each writer opens the file, sets its
 * attributes and then calls saveAttributes, and each method prints and swallows the failures it
 * catches instead of throwing them.
 */
package app.footage;

import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExifGpsWriter {

    /**
     * Only non-empty GPS values are copied, so tags missing from the source keep whatever the
     * destination already has. The GPS date and time stamps are then always set to the current
     * moment rather than copied.
     */
    public static void copyGpsTags(String fromPath, String toPath) {
        try {
            ExifInterface fromNewExif = new ExifInterface(fromPath);
            String strLatitude = fromNewExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String strLatitudeRef = fromNewExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String strLongitude = fromNewExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String strLongitudeRef = fromNewExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String strAltitude = fromNewExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
            String strAltitudeRef = fromNewExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);

            ExifInterface toNewExif = new ExifInterface(toPath);
            if (!TextUtils.isEmpty(strLatitude)) {
                toNewExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, strLatitude);
            }
            if (!TextUtils.isEmpty(strLatitudeRef)) {
                toNewExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, strLatitudeRef);
            }
            if (!TextUtils.isEmpty(strLongitude)) {
                toNewExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, strLongitude);
            }
            if (!TextUtils.isEmpty(strLongitudeRef)) {
                toNewExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, strLongitudeRef);
            }
            if (!TextUtils.isEmpty(strAltitude)) {
                toNewExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, strAltitude);
            }
            if (!TextUtils.isEmpty(strAltitudeRef)) {
                toNewExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, strAltitudeRef);
            }
            toNewExif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, currentDate());
            toNewExif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, currentTime());
            toNewExif.saveAttributes();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Current wall-clock time as HH:mm:ss, the form written to the GPS time stamp.
     */
    public static String currentTime() {
        Date curDate = new Date();//获取当前时间
        String strDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        strDate = formatter.format(curDate);
        return strDate;
    }

    /**
     * GPS tags are written only when the file has no latitude yet, so existing coordinates are
     * kept; the DATETIME tag is written in every case. Each reference tag comes from a sign, and
     * only a strictly positive value gives N, E or altitude ref 0.
     */
    public static void writeGpsAndTime(String fileName, double latitude, double longitude,
                                       double altitude, long dateTime) {
        try {
            ExifInterface newExif = new ExifInterface(fileName);
            String strLatitude = newExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            if (TextUtils.isEmpty(strLatitude)) {
                newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toDms(latitude));
                newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
                newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toDms(longitude));
                newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");
                // Altitude is written as a single rational in meters, with the sign dropped. Example:
                // 12.5 becomes "12500/1000".
                newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE,
                        Math.round(Math.abs(altitude) * 1000) + "/1000");
                newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, altitude > 0 ? "0" : "1");
                newExif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, currentDate());
                newExif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, currentTime());
            }
            newExif.setAttribute(ExifInterface.TAG_DATETIME, formatDateTime(dateTime));
            newExif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void writeDateTime(String fileName, long dateTime) {
        try {
            ExifInterface newExif = new ExifInterface(fileName);
            newExif.setAttribute(ExifInterface.TAG_DATETIME, formatDateTime(dateTime));
            newExif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives one labelled line for each of the nine GPS and date tags, with null for any that are
     * missing; if the file can't be opened the result is an empty string.
     */
    public static String dumpExif(String fileName) {
        StringBuilder info = new StringBuilder();
        try {
            ExifInterface newExif = new ExifInterface(fileName);
            String strLatitude = newExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String strLatitudeRef = newExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String strLongitude = newExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String strLongitudeRef = newExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String strAltitude = newExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
            String strAltitudeRef = newExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);
            String gpsDate = newExif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);
            String gpsTime = newExif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
            String dateTime = newExif.getAttribute(ExifInterface.TAG_DATETIME);
            info.append("strLatitude :" + strLatitude + "  \n");
            info.append("strLatitudeRef :" + strLatitudeRef + "  \n");
            info.append("strLongitude :" + strLongitude + "  \n");
            info.append("strLongitudeRef :" + strLongitudeRef + "  \n");
            info.append("strAltitude :" + strAltitude + "  \n");
            info.append("strAltitudeRef :" + strAltitudeRef + "  \n");
            info.append("strGpsDate :" + gpsDate + "  \n");
            info.append("strGpsTime :" + gpsTime + "  \n");
            info.append("strDateTime :" + dateTime + "  ");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * Formats epoch milliseconds in the EXIF DATETIME layout, with colons in the date part as well
     * as the time.
     */
    public static String formatDateTime(long time) {
        Date date = new Date(time);
        long ts = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ROOT);
        return format.format(date);
    }

    /**
     * Current date with colon separators, the same layout formatDateTime uses for its date part.
     */
    public static String currentDate() {
        Date curDate = new Date();//获取当前时间
        String strDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd", Locale.ROOT);
        strDate = formatter.format(curDate);
        return strDate;
    }

    /**
     * Builds three whole-number rationals, dropping the sign (the callers write it as a ref tag)
     * and truncating the seconds. Example: 31.5 gives 31/1,30/1,0/1, and -122.25 gives
     * 122/1,15/1,0/1 because each negative remainder is made positive.
     */
    public static String toDms(double coord) {
        StringBuilder sb = new StringBuilder();
        sb.append(Math.abs((int) coord)).append("/1,");
        // The fractional part times 60 gives the minutes plus their own fraction; repeating the
        // step gives the seconds.
        coord = coord % 1 * 60;
        sb.append((int) coord < 0 ? (int) coord * -1 : (int) coord).append("/1,");
        coord = coord % 1 * 60;
        sb.append((int) coord < 0 ? (int) coord * -1 : (int) coord).append("/1");
        return sb.toString();
    }
}
