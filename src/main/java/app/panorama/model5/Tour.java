/*
 * Room entity for a tour owned by one user, with sync flags, a panorama count, links, an optional
 * street view id and an embedded location. The constructor fills in the creation time and
 * defaults. The location-based getters and setPlaceId handle a missing location by returning null
 * or doing nothing. Panorama groups and pending downloads cascade from its id.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * No onDelete is set, so Room's default NO_ACTION applies to the user key, unlike the cascading
 * keys that point at this table.
 */
@Entity(tableName = "tours",
        indices = @Index(value = "tour_user_id", name = "tour_user_id_idx"),
        foreignKeys = @ForeignKey(
                entity = User.class,
                parentColumns = "user_id",
                childColumns = "tour_user_id"
        ))
public class Tour {
    /**
     * transient keeps the id out of Java serialization and, by default, out of Gson output.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "tour_id")
    public transient Long id;
    @ColumnInfo(name = "tour_id_custom_tour")
    public Long customTourId;
    @ColumnInfo(name = "tour_user_id")
    public Long userId;
    @ColumnInfo(name = "tour_name")
    public String name;
    @ColumnInfo(name = "tour_synched")
    public boolean synched;
    @ColumnInfo(name = "tour_remote")
    public boolean remote;
    @ColumnInfo(name = "tour_creation_date")
    public long creationDate;
    /**
     * Starts at 0 from the constructor; only setAvailablePanoramas changes it here.
     */
    @ColumnInfo(name = "tour_available_panoramas")
    public long availablePanoramas;
    @ColumnInfo(name = "tour_is_hd")
    public boolean hd;
    @ColumnInfo(name = "tour_thumbnail_url")
    public String thumbnailUrl;
    @ColumnInfo(name = "tour_viewmake_url")
    public String viewmakeUrl;
    @ColumnInfo(name = "street_view_id")
    public Long streetViewId;
    @ColumnInfo(name = "temp_id_custom_tour_for_sw")
    public Long tempIdCustomTourForSw;
    /**
     * Embedded with the prefix tour_, giving the columns tour_place_id, tour_latitude and
     * tour_longitude.
     */
    @Embedded(prefix = "tour_")
    public TourLocation location;

    /**
     * Runs for every new object, including those Room builds before filling stored fields, so a
     * loaded row keeps its saved creationDate while a fresh one gets the current time in
     * milliseconds since the epoch.
     */
    public Tour() {
        this.hd = false;
        this.availablePanoramas = 0;
        this.creationDate = new Date().getTime();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomTourId(Long customTourId) {
        this.customTourId = customTourId;
    }

    public Long getId() {
        return id;
    }

    public Long getCustomTourId() {
        return customTourId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Boxed so it can return null when no location is set; unboxing that result into a double
     * would throw, and getLongitude behaves the same way.
     */
    public Double getLatitude() {
        return location == null ? null : location.getLatitude();
    }

    public String getName() {
        return name;
    }

    public String getPlaceId() {
        return location == null ? null : location.getPlaceId();
    }

    public Long getStreetViewId() {
        return streetViewId;
    }

    public Long getTempIdCustomTourForSw() {
        return tempIdCustomTourForSw;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public TourLocation getLocation() {
        return location;
    }

    public String getViewmakeUrl() {
        return viewmakeUrl;
    }

    public boolean isHd() {
        return hd;
    }

    public boolean isRemote() {
        return remote;
    }

    /**
     * True exactly when streetViewId is non-null; a value of 0 still counts.
     */
    public boolean hasStreetView() {
        return this.streetViewId != null;
    }

    public boolean isSynched() {
        return synched;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public void setSynched(boolean synched) {
        this.synched = synched;
    }

    public void setViewmakeUrl(String viewmakeUrl) {
        this.viewmakeUrl = viewmakeUrl;
    }

    public Double getLongitude() {
        return location == null ? null : location.getLongitude();
    }

    public void setLocation(TourLocation location) {
        this.location = location;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTempIdCustomTourForSw(Long tempIdCustomTourForSw) {
        this.tempIdCustomTourForSw = tempIdCustomTourForSw;
    }

    public long getAvailablePanoramas() {
        return availablePanoramas;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setStreetViewId(Long streetViewId) {
        this.streetViewId = streetViewId;
    }

    public void setAvailablePanoramas(long availablePanoramas) {
        this.availablePanoramas = availablePanoramas;
    }

    /**
     * Does nothing when location is null, so setLocation must be called first or the place id is
     * lost.
     */
    public void setPlaceId(String placeId) {
        if (this.location != null) {
            this.location.setPlaceId(placeId);
        }
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }
}
