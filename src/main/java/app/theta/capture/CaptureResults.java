package app.theta.capture;

import f.m.i.w.c_2;

import java.util.List;

public class CaptureResults {
    /**
     * Which fields are filled depends on the reply: a listing fills entries and totalEntries, a
     * single file fills fileUrl or fileUri, and the rest stay null.
     */
    @c_2(value = "sessionId")
    public String sessionId;

    @c_2(value = "entries")
    public List<MediaFile> entries;

    @c_2(value = "totalEntries")
    public Integer totalEntries;

    @c_2(value = "fileUrl")
    public String fileUrl;

    @c_2(value = "fileUri")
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
