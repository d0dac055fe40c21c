/*
 * Holds the results part of a camera reply as Gson reads it. Each field is filled only when its
 * key appears in the JSON, so any of them may be null.
 */
package app.theta.capture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaptureResults {
    @SerializedName(value = "sessionId")
    public String sessionId;

    /**
     * Each element is parsed as a MediaFile. When the entries key is absent, the list is null, not
     * empty.
     */
    @SerializedName(value = "entries")
    public List<MediaFile> entries;

    /**
     * This is boxed, so null means the key was missing, which is different from a count of 0.
     */
    @SerializedName(value = "totalEntries")
    public Integer totalEntries;

    /**
     * fileUrl and fileUri are separate keys mapped to separate fields, and a value in one says
     * nothing about the other.
     */
    @SerializedName(value = "fileUrl")
    public String fileUrl;

    @SerializedName(value = "fileUri")
    public String fileUri;

    public CaptureResults() {
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public List<MediaFile> getEntries() {
        return entries;
    }

    public void setEntries(List<MediaFile> entries) {
        this.entries = entries;
    }
}
