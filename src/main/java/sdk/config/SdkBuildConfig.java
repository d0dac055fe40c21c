/*
 * Build constants for a release, non-debug build with no flavor; Java inlines these compile-time
 * values into code that reads them.
 */
package sdk.config;

public final class SdkBuildConfig
{
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "insta360.melsatra.com.sdk";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.1.1";
}
