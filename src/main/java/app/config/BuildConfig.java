package app.config;

/**
 * 参数配置
 *
 */
public final class BuildConfig {
    public static final boolean IS_DEBUG = false;
    public static final boolean FLAG_ENABLED = Boolean.parseBoolean("true");

    public static final String APPLICATION_ID = "com.example.minicamera";
    public static final String BUILD_TYPE_DEBUG = "debug";
    public static final String BUILD_TYPE_RELEASE = "release";
    public static final String FLAVOR_NORMAL = "normal";
    public static final int VERSION_CODE = 0;
}
