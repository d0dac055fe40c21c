/*
 * Room entity queueing one panorama by name and path for a tour, with its location embedded and an
 * integer source. The tour key cascades, so deleting a tour drops its queued rows.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "pending_downloads",
        indices = @Index(value = "pending_download_tour_id", name = "pending_download_tour_id_idx"),
        foreignKeys = {@ForeignKey(
                entity = Tour.class,
                parentColumns = "tour_id",
                childColumns = "pending_download_tour_id",
                onDelete = ForeignKey.CASCADE
        )
        })
public class PendingDownload {
    // Four named source values for the source field; nothing here restricts source to them.
    public static final int SOURCE_TYPE_0 = 0;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int SOURCE_TYPE_3 = 3;
    public static final int SOURCE_TYPE_1 = 1;
    // Null on insert lets Room generate the id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pending_download_id")
    public Long id;
    @ColumnInfo(name = "pending_download_panorama_name")
    public String panoramaName;
    @ColumnInfo(name = "pending_download_panorama_path")
    public String panoramaPath;
    // Must name an existing tour_id for the foreign key; the index lets the cascade on tour
    // deletion find rows without a full scan.
    @ColumnInfo(name = "pending_download_tour_id")
    public Long tourId;
    // Embedded with the prefix pending_download_, so its columns are named
    // pending_download_latitude, pending_download_latitude_ref and so on; the nested ColumnInfo
    // names are kept after the prefix.
    @Embedded(prefix = "pending_download_")
    public PanoramaLocation location;
    @ColumnInfo(name = "pending_download_source")
    public int source;

    public Long getId() {
        return id;
    }

    public PanoramaLocation getLocation() {
        return location;
    }

    public String getPanoramaName() {
        return panoramaName;
    }

    public String getPanoramaPath() {
        return panoramaPath;
    }

    public int getSource() {
        return source;
    }

    public Long getTourId() {
        return tourId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPanoramaPath(String panoramaPath) {
        this.panoramaPath = panoramaPath;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }

    public void setPanoramaName(String panoramaName) {
        this.panoramaName = panoramaName;
    }

    public void setLocation(PanoramaLocation location) {
        this.location = location;
    }
}
