/*
 * Collects the parameters of one camera command as a single Gson object, with CaptureOptions
 * nested under options and an optional list of file URLs. A caller sets only the fields that a
 * given command needs. Under Gson's default settings, every field left null is dropped from the
 * written JSON, so the message carries only those fields.
 */
package app.theta.capture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaptureParameters {

    @SerializedName(value = "sessionId")
    public String sessionId;

    /**
     * entryCount and startPosition are Integer rather than int, so an unset value is null instead
     * of 0 and can be left out of the JSON. Their int setters autobox the argument.
     */
    @SerializedName(value = "entryCount")
    public Integer entryCount;

    @SerializedName(value = "startPosition")
    public Integer startPosition;

    /**
     * maxThumbSize is boxed for the same reason, so it is omitted until setMaxThumbSize is called.
     */
    @SerializedName(value = "maxThumbSize")
    public Integer maxThumbSize;

    @SerializedName(value = "fileType")
    public String fileType;

    /**
     * The setter stores the caller's CaptureOptions object itself, so any later change to that
     * object shows up here and in what gets written.
     */
    @SerializedName(value = "options")
    public CaptureOptions options;

    @SerializedName(value = "fileUrls")
    public List<String> fileUrls;

    public CaptureParameters() {
    }

    public void setOptions(CaptureOptions options) {
        this.options = options;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public Integer getMaxThumbSize() {
        return maxThumbSize;
    }

    public CaptureOptions getOptions() {
        return options;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getStartPosition() {
        return startPosition;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    public List<String> getFileUrls() {
        return fileUrls;
    }

    public Integer getEntryCount() {
        return entryCount;
    }

    public void setMaxThumbSize(int maxThumbSize) {
        this.maxThumbSize = maxThumbSize;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    /**
     * The given list is stored, not copied, so later additions or removals by the caller change
     * what this object holds.
     */
    public void setFileUrls(List<String> fileUrls) {
        this.fileUrls = fileUrls;
    }
}
