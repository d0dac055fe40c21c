/*
 * Release build constants for the toasty package. Debug is off and no flavor is set, and as
 * compile-time constants they are copied into referencing code.
 */
package toasty.info;

public final class ToastyBuildConfig
{
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "es.dmoral.toasty";
    public static final int VERSION_CODE = 130;
    public static final String VERSION_NAME = "1.3.0";
}
