/*
 * Mutable description of one media item: its type, title, date, directory and three alternative
 * URLs. Each is set independently through setters with no validation.
 */
package app.camera.settings;

public class MediaInfo {
    public SettingInformation type;
    public String title;
    public String date;
    public String directory;
    /**
     * The three quality URLs have setters but no getters here, so callers read them from the
     * public fields. Any of them stays null if never set.
     */
    public String qualityRecUrl;
    public String qualityHighUrl;
    public String qualityBcHighUrl;

    /**
     * Returns the stored reference as is, which is null until setType runs.
     */
    public final SettingInformation getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDirectory() {
        return this.directory;
    }

    public final void setType(SettingInformation settingInformation) {
        this.type = settingInformation;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDirectory(String directory) {
        this.directory = directory;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setQualityRecUrl(String qualityRecUrl) {
        this.qualityRecUrl = qualityRecUrl;
    }

    public final void setQualityHighUrl(String qualityHighUrl) {
        this.qualityHighUrl = qualityHighUrl;
    }

    public final void setQualityBcHighUrl(String qualityBcHighUrl) {
        this.qualityBcHighUrl = qualityBcHighUrl;
    }
}
