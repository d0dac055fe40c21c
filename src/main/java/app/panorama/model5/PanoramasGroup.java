/*
 * Room entity for a named, colored group owned by one tour; deleting the tour cascades to its
 * groups. The remote id required by PanoramaState is kept in customPanoGroupId, so setRemoteId and
 * setCustomPanoGroupId write the same column. modified and deleted are marked @Ignore and exist
 * only on the in-memory object.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import app.panorama.state2.PanoramaState;

/**
 * Gruppo di panorami.
 */
@Entity(tableName = "panoramas_groups",
        indices = @Index(value ="panoramas_group_tour_id",name = "panoramas_group_tour_id_idx" ),
        foreignKeys = @ForeignKey(
                entity = Tour.class,
                parentColumns = "tour_id",
                childColumns = "panoramas_group_tour_id",
                onDelete = ForeignKey.CASCADE
        )
)
public class PanoramasGroup implements PanoramaState {
    /**
     * Static constants, never columns. DEFAULT_GROUP_ID is a primitive long, so comparing id ==
     * DEFAULT_GROUP_ID unboxes id and throws NullPointerException when id is null.
     */
    @Ignore
    public static final long DEFAULT_GROUP_ID = 1;
    @Ignore
    public static final String DEFAULT_GROUP_NAME = "FOTO 360";
    @Ignore
    public static final String DEFAULT_GROUP_COLOR = "#478fca";

    @ColumnInfo(name = "panoramas_group_id")
    @PrimaryKey(autoGenerate = true)
    public Long id;
    /**
     * Column id_custom_pano_group also serves as the PanoramaState remote id.
     */
    @ColumnInfo(name = "id_custom_pano_group")
    public Long customPanoGroupId;
    @ColumnInfo(name = "panoramas_group_name")
    public String name;
    /**
     * Stored flag set only by the caller; nothing here ties it to DEFAULT_GROUP_ID or
     * DEFAULT_GROUP_NAME.
     */
    @ColumnInfo(name = "panoramas_group_default_group")
    public boolean defaultGroup;
    @ColumnInfo(name = "panoramas_group_tour_id")
    public Long tourId;
    /**
     * Free text; nothing here checks it against any format.
     */
    @ColumnInfo(name = "panoramas_group_color")
    public String color;
    @ColumnInfo(name = "panoramas_group_synched")
    public boolean synched;
    @ColumnInfo(name = "panoramas_group_remote")
    public boolean remote;

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomPanoGroupId(Long customPanoGroupId) {
        this.customPanoGroupId = customPanoGroupId;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public Long getCustomPanoGroupId() {
        return customPanoGroupId;
    }

    public Long getTourId() {
        return tourId;
    }

    public boolean isDefaultGroup() {
        return defaultGroup;
    }

    @Override
    public boolean isSynched() {
        return synched;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefaultGroup(boolean defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }

    @Override
    public void setSynched(boolean synched) {
        this.synched = synched;
    }

    @Override
    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    @Override
    public boolean isRemote() {
        return remote;
    }
    @Override
    public void setRemoteId(Long remoteId) {
        setCustomPanoGroupId(remoteId);
    }

    @Override
    public Long getRemoteId() {
        return getCustomPanoGroupId();
    }

    /**
     * Not persisted: after a reload from the database, both modified and deleted read false, so
     * they must be acted on before the object is dropped.
     */
    @Ignore
    public boolean modified;

    @Ignore
    public boolean deleted;

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
