package app.camera.model;

import f.m.i.w.c_2;
import java.util.List;

/**
 * The entries list holds at most the requested window, while totalEntries counts all entries, so
 * it can exceed entries.size().
 */
public class ExportResult {
    @c_2("totalEntries")
    public Long totalEntries;

    /**
     * fileUrl and fileUri map different keys; both may be present or either null.
     */
    @c_2("fileUrl")
    public String fileUrl;

    @c_2("fileUri")
    public String fileUri;

    @c_2("entries")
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
