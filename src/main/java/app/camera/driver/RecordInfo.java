/*
 * Plain data holder for one recording: name, path, matrix source, encoder config, size, bitrate
 * and frame rate.
 */
package app.camera.driver;

import app.camera.driver.encoder.EncoderConfig;

public class RecordInfo {
    public String name;
    public MatrixSource sourceType;
    public String path;
    public EncoderConfig encoderConfig;

    public int width;
    public int bitrate;
    public int frameRate;
    public int height;
}
