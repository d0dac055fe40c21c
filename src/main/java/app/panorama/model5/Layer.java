/*
 * Room entity for the layers table, where each row belongs to a tour through layer_tour_id. It
 * implements PanoramaState by exposing its remote and synched flags. Its remote id is stored in
 * the id_custom_tour_level column. The modified and deleted flags are marked @Ignore, so they
 * exist only in memory and are lost when a row is reloaded.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.panorama.state2.PanoramaState;

/**
 * Deleting the parent tour deletes its layers, and the index on layer_tour_id serves those
 * lookups.
 */
@Entity(tableName="layers",
        foreignKeys = {
                @ForeignKey(entity=Tour.class, parentColumns="tour_id", childColumns="layer_tour_id",
                        onDelete=ForeignKey.CASCADE)
        },
		indices = {@Index(name="layer_tour_id_idx", value="layer_tour_id")})
public class Layer implements PanoramaState {
    // A null id lets SQLite assign the key on insert.
    @ColumnInfo(name="layer_id")
    @PrimaryKey(autoGenerate = true)
    public Long id;


    // As a primitive this defaults to 0, and an insert succeeds only if it names an existing
    // tour_id while foreign keys are enforced.
    @ColumnInfo(name = "layer_tour_id")
    public long tourId;
    @ColumnInfo(name = "layer_name")
    public String name;
    @ColumnInfo(name = "layer_description")
    public String description;
    @ColumnInfo(name = "layer_number")
    public int number;

    @ColumnInfo(name = "layer_remote")
    public boolean remote;

    @ColumnInfo(name = "layer_synched")
    public boolean synched;

    @ColumnInfo(name = "id_custom_tour_level")
    public Long customTourLevelId;

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public Long getCustomTourLevelId() {
        return customTourLevelId;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public long getTourId() {
        return tourId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomTourLevelId(Long customTourLevelId) {
        this.customTourLevelId = customTourLevelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTourId(long tourId) {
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
    public boolean isSynched() {
        return synched;
    }

    // The remote id is the same field as customTourLevelId, so setting either one changes both.
    @Override
    public Long getRemoteId() {
        return getCustomTourLevelId();
    }
    @Override
    public void setRemoteId(Long remoteId) {
        setCustomTourLevelId(remoteId);

    }

    // Not a column, so it is never persisted.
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
