package app.wifi;

/**
 * Timelapse options handed back by the native driver.
 */
public class SessionHandle {
}
