package app.device.model;

import f.m.i.w.c_2;

/**
 * Adds saveOrigin to the media fields; null when the key is absent.
 */
public class OriginOptions extends MediaInfo {

    @c_2("saveOrigin")
    public Boolean saveOrigin;

    public void setSaveOrigin(Boolean saveOrigin) {
        this.saveOrigin = saveOrigin;
    }

    public Boolean getSaveOrigin() {
        return saveOrigin;
    }

}
