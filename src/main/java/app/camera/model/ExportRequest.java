/*
 * Gson model for an export request: a list of file URLs, a maxThumbSize value, a start position
 * and entry count, a file type, and nested CaptureOptions. TaskResponse embeds it under
 * "parameters".
 */
package app.camera.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ExportRequest {
    @SerializedName("fileUrls")
    public List<String> fileUrls;

    @SerializedName("maxThumbSize")
    public Integer maxThumbSize;

    /**
     * Serialized as a nested JSON object under "options" and null when that key is absent.
     */
    @SerializedName("options")
    public CaptureOptions options;

    /**
     * startPosition and entryCount are boxed, so an omitted key reads back as null rather than 0;
     * check for null before unboxing.
     */
    @SerializedName("startPosition")
    public Integer startPosition;

    @SerializedName("entryCount")
    public Integer entryCount;

    @SerializedName("fileType")
    public String fileType;

    public void setOptions(CaptureOptions options) {
        this.options = options;
    }

    public String getFileType() {
        return fileType;
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }

    public Integer getMaxThumbSize() {
        return maxThumbSize;
    }

    public CaptureOptions getOptions() {
        return options;
    }

    public Integer getStartPosition() {
        return startPosition;
    }

    public void setFileUrls(List<String> fileUrls) {
        this.fileUrls = fileUrls;
    }

    public void setMaxThumbSize(Integer maxThumbSize) {
        this.maxThumbSize = maxThumbSize;
    }

    public void setStartPosition(Integer startPosition) {
        this.startPosition = startPosition;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Integer getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(Integer entryCount) {
        this.entryCount = entryCount;
    }
}
