/*
 * Gson model for an export's output, held in TaskResponse.results: a Long entry total, two
 * separate strings under "fileUrl" and "fileUri", and a list of FileEntry objects.
 */
package app.camera.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ExportResult {
    /**
     * No code here ties this count to entries.size(); both are taken from the JSON as sent.
     */
    @SerializedName("totalEntries")
    public Long totalEntries;

    @SerializedName("fileUrl")
    public String fileUrl;

    @SerializedName("fileUri")
    public String fileUri;

    /**
     * Null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("entries")
    public List<FileEntry> entries;

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Long getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(Long totalEntries) {
        this.totalEntries = totalEntries;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public List<FileEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<FileEntry> entries) {
        this.entries = entries;
    }

}
