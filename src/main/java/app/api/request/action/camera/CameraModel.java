/*
 * Supported camera models. Each constant's value string is the same text as its name, so
 * RICOH_THETA_V has the value RICOH_THETA_V.
 */
package app.api.request.action.camera;

public enum CameraModel {

    SAMSUNG_GEAR_360("SAMSUNG_GEAR_360"),
    RICOH_THETA_S("RICOH_THETA_S"),
    RICOH_THETA_V("RICOH_THETA_V"),
    RICOH_THETA_Z1("RICOH_THETA_Z1"),
    INSTA360_ONEX("INSTA360_ONEX"),
    INSTA360_PRO("INSTA360_PRO");


    public final String value;

    private CameraModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
