/*
 * Room entity for a tour download waiting for one user. It carries a custom tour id, a temporary
 * custom tour id and a street view id, all nullable, plus a source and a date. Unlike the tables
 * that hang off tours, it sets no onDelete action, so Room's default NO_ACTION applies to the user
 * key.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "pending_tour_downloads",
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "user_id",
                childColumns = "pending_tour_downloads_user_id")
        ,
        indices = @Index(
                name = "pending_tour_downloads_user_id_idx",
                value = "pending_tour_downloads_user_id"
        ))
public class PendingTourDownload {
    /**
     * Candidate values for source; nothing here enforces them, and source may also stay null.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    /**
     * Null on insert lets Room generate the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pending_tour_downloads_id")
    public Long id;
    @ColumnInfo(name = "pending_tour_downloads_custom_tour_id")
    public Long customTourId;
    @ColumnInfo(name = "pending_tour_downloads_temp_custom_tour_id")
    public Long tempCustomTourId;
    @ColumnInfo(name = "pending_tour_downloads_street_view_id")
    public Long streetViewId;
    /**
     * Primitive long, so it defaults to 0 and is never null; it must equal an existing user_id for
     * the foreign key.
     */
    @ColumnInfo(name = "pending_tour_downloads_user_id")
    public long userId;
    @ColumnInfo(name = "pending_tour_downloads_source")
    public Integer source;

    /**
     * Primitive long defaulting to 0; no unit or clock is applied here, because the caller
     * supplies the value.
     */
    @ColumnInfo(name = "pending_tour_downloads_date")
    public long date;

    public Long getCustomTourId() {
        return customTourId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setTempCustomTourId(Long tempCustomTourId) {
        this.tempCustomTourId = tempCustomTourId;
    }

    public Long getStreetViewId() {
        return streetViewId;
    }

    public Long getTempCustomTourId() {
        return tempCustomTourId;
    }

    public long getUserId() {
        return userId;
    }

    public void setCustomTourId(Long customTourId) {
        this.customTourId = customTourId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setStreetViewId(Long streetViewId) {
        this.streetViewId = streetViewId;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
