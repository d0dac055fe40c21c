/*
 * Room entity linking two panoramas by an arrow at a given yaw. Each end is held both as a local
 * row id and as a pano id string. Both foreign keys cascade, so deleting either panorama row
 * removes every connection that points at it, and each key column has its own index for that
 * lookup. The PanoramaState methods read and write remote, synched and remoteId directly.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import app.panorama.state2.PanoramaState;

@Entity(tableName = "panorama_arrow_connections",
        indices = {@Index(value = "panorama_arrow_connection_first_panorama_id",name = "panorama_arrow_connection_first_panorama_id_idx"),
                @Index(value = "panorama_arrow_connection_second_panorama_id",name = "panorama_arrow_connection_second_panorama_id_idx")},
        foreignKeys = {
                @ForeignKey(
                        entity = Panorama.class,
                        parentColumns = "panorama_id",
                        childColumns = "panorama_arrow_connection_first_panorama_id",
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(
                        entity = Panorama.class,
                        parentColumns = "panorama_id",
                        childColumns = "panorama_arrow_connection_second_panorama_id",
                        onDelete = ForeignKey.CASCADE)
        })
public class PanoramaArrowConnection implements PanoramaState{
    public static final String LOCK_ENABLED_KEY = "KEY_PANORAMA_ARROW_CONNECTION_LOCK_ENABLED";
    public static final String LOCK_DISABLED_KEY = "KEY_PANORAMA_ARROW_CONNECTION_LOCK_DISABLED";

    @ColumnInfo(name = "panorama_arrow_connection_id")
    @PrimaryKey(autoGenerate = true)
    public Long connectionId;
    // Exposed through PanoramaState as the remote id; null until set.
    @ColumnInfo(name = "panorama_arrow_connections_remote_id")
    public  Long remoteId;
    // Must hold an existing panorama_id or the insert breaks the foreign key; the pano id string
    // stored beside it has no constraint tying it to this id.
    @ColumnInfo(name = "panorama_arrow_connection_first_panorama_id")
    public Long firstPanoramaId;
    @ColumnInfo(name = "panorama_arrow_connection_first_panorama_pano_id")
    public String firstPanoramaPanoId;
    @ColumnInfo(name = "panorama_arrow_connection_second_panorama_id")
    public Long secondPanoramaId;
    @ColumnInfo(name = "panorama_arrow_connection_second_panorama_pano_id")
    public String secondPanoramaPanoId;
    // Stored as a whole number; nothing here bounds or normalizes it, so any value is kept as
    // given.
    @ColumnInfo(name = "panorama_arrow_connection_yaw")
    public int yaw;
    @ColumnInfo(name = "panorama_arrow_connection_remote")
    public boolean remote;
    // Both flags are primitive, so a new connection starts unsynched and not remote until the
    // state setters change them.
    @ColumnInfo(name = "panorama_arrow_connection_synched")
    public boolean synched;
    // Plain stored flag, changed only through setLocked or the public field.
    @ColumnInfo(name = "panorama_arrow_connection_locked")
    public boolean locked;
    
    
    // Room builds rows through this no-argument constructor; all fields start null, zero or false.
    public PanoramaArrowConnection() {
    }

    public void setFirstPanoramaPanoId(String firstPanoramaPanoId) {
        this.firstPanoramaPanoId = firstPanoramaPanoId;
    }

    public void setFirstPanoramaId(Long firstPanoramaId) {
        this.firstPanoramaId = firstPanoramaId;
    }

    public void setId(Long id) {
        this.connectionId = id;
    }

    public Long getFirstPanoramaId() {
        return firstPanoramaId;
    }

    public String getFirstPanoramaPanoId() {
        return firstPanoramaPanoId;
    }

    public Long getId() {
        return connectionId;
    }

    public Long getSecondPanoramaId() {
        return secondPanoramaId;
    }

    public String getSecondPanoramaPanoId() {
        return secondPanoramaPanoId;
    }

    public int getYaw() {
        return yaw;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setYaw(int yaw) {
        this.yaw = yaw;
    }

    public void setSecondPanoramaPanoId(String secondPanoramaPanoId) {
        this.secondPanoramaPanoId = secondPanoramaPanoId;
    }

    @Override
    public boolean isRemote() {
        return remote;
    }

    public void setSecondPanoramaId(Long secondPanoramaId) {
        this.secondPanoramaId = secondPanoramaId;
    }

    @Override
    public void setSynched(boolean synched) {
        this.synched = synched;
    }

    @Override
    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean isSynched() {
        return synched;
    }
    @Override
    public Long getRemoteId() {
        return remoteId;
    }


    @Override
    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

}
