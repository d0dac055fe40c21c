package app.camera.settings;

/**
 * Holds one media entry's type, title, date and directory. Every field stays null until its setter
 * runs, and the setters do no checking.
 */
public class MediaInfo {
    public SettingInformation type;
    public String title;
    public String date;
    public String directory;
    public String qualityRecUrl;
    public String qualityHighUrl;
    public String qualityBcHighUrl;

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

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setDirectory(String str) {
        this.directory = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setQualityRecUrl(String str) {
        this.qualityRecUrl = str;
    }

    public final void setQualityHighUrl(String str) {
        this.qualityHighUrl = str;
    }

    public final void setQualityBcHighUrl(String str) {
        this.qualityBcHighUrl = str;
    }
}
