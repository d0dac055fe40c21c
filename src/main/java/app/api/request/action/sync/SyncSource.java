/*
 * Sync sources; each constant's value string is the same text as its constant name.
 */
package app.api.request.action.sync;

public enum SyncSource {

    VIEWMAKE("VIEWMAKE"),
    GOOGLE_STREET_VIEW("GOOGLE_STREET_VIEW");


    public final String value;

    private SyncSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
