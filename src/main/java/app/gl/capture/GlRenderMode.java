/*
 * Two render modes; ImageCapture2 draws its captures with GL2_2D.
 */
package app.gl.capture;

public enum GlRenderMode {
    GL2_OES, GL2_2D
}
