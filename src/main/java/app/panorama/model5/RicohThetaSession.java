package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Stores a camera session id and its timeout. The unit of the timeout is set by the callers.
 */
@Entity(tableName = "ricoh_theta")
public class RicohThetaSession {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ricoh_theta_id")
    public Long id;
    @ColumnInfo(name = "ricoh_theta_session_id")
    public String sessionId;
    @ColumnInfo(name = "ricoh_theta_timeout")
    public int timeout;

    public Long getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
