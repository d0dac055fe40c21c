/*
 * Declares a Room type converter from a stored string column to java.sql.Date.
 */
package app.db.converters;

import androidx.room.TypeConverter;

import java.sql.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(String dateString) {
        if (dateString == null) {
            return null;
        } else {
            return null;
        }
    }
}
