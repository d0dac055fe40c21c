/*
 * Kinds of sync; each value string equals its constant name, so IMPORT maps to IMPORT.
 */
package app.api.request.action.sync;

public enum SyncType {

    UPLOAD("UPLOAD"),
    DOWNLOAD("DOWNLOAD"),
    IMPORT("IMPORT");


    public final String value;

    private SyncType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
