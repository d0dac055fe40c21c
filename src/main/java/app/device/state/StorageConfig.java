/*
 * Holds the external storage section of DeviceState, a save_path string plus an entries list with
 * one StorageInfo per storage item. Both fields are null when their keys are missing.
 */
package app.device.state;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StorageConfig {
    @SerializedName("save_path")
    public String savePath;
    @SerializedName("entries")
    public List<StorageInfo> entries;

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public List<StorageInfo> getEntries() {
        return entries;
    }

    public void setEntries(List<StorageInfo> entries) {
        this.entries = entries;
    }
}
