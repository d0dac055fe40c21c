/*
 * Carries the outcome of an export as a numeric code, a name and a detail text, and is the type
 * that ExportListener.onError receives.
 */
package app.export;

import app.media.project.export.ExportResult;

public class ExportInfo {
    public int code;
    public String name;
    public String detail;

    public ExportInfo(int code, String name, String detail) {
        this.code = code;
        this.name = name;
        this.detail = detail;
    }
    /**
     * Copies an ExportResult: its path becomes the name and its message becomes the detail, so
     * getName returns a file path for instances built this way.
     */
    public ExportInfo(ExportResult res) {
        this.code = res.getCode();
        this.name = res.getPath();
        this.detail  = res.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }
}
