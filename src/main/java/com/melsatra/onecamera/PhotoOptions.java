package com.melsatra.onecamera;

/**
 * Photography options of one lens direction, filled and read by the native driver.
 */
public class PhotoOptions {
}
