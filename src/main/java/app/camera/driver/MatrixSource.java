package app.camera.driver;

/**
 * Identifies where a recording's matrix data comes from.
 */
public enum MatrixSource {
    Camera,
    Origin,
    ReEncoded
}
