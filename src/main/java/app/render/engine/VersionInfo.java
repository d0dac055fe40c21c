package app.render.engine;

/**
 * Version name of the SDK.
 */
public class VersionInfo {

    /**
     * Hard-coded version string; it must be updated by hand.
     */
    public static String getVersion() {
        return "2.3.1";
    }
}
