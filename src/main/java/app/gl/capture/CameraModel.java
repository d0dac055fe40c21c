/*
 * Camera models, each carrying a fixed integer code read through the code field or getCode.
 */
package app.gl.capture;

public enum CameraModel {
    /**
     * Unknown: 0
     * Air: 1
     * One: 2
     * One2: 3
     */
    Unknown(0), Air(1), One(2), One2(3);

    public final int code;

    CameraModel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
