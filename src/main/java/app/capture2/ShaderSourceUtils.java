/*
 * Rewrites the shader text by plain string replacement, so every sampler2D, including those in
 * comments or longer names, becomes samplerExternalOES.
 */
package app.capture2;

/**
 * Turns a fragment shader that samples a 2D texture into the same shader sampling an external OES
 * texture (camera or video frames).
 */
public class ShaderSourceUtils {
    public static final String OES_EXTENSION = "#extension GL_OES_EGL_image_external : require\n";

    public static String toExternalOesShader(String shader) {
        String body = shader.replace("sampler2D", "samplerExternalOES");
        // The extension line has to follow a #version line, if there is one, and precede the rest.
        if (body.startsWith("#version")) {
            // lineEnd includes the newline, so "#version 100\nX" becomes "#version 100\n" followed
            // by the extension and then "X". If the #version line has no newline, indexOf gives
            // −1, lineEnd is 0 and the extension goes first.
            int lineEnd = body.indexOf('\n') + 1;
            return body.substring(0, lineEnd) + OES_EXTENSION + body.substring(lineEnd);
        }
        return OES_EXTENSION + body;
    }
}
