/*
 * Negative integer error constants; each value is the negation of the number in its name.
 */
package app.gl.capture;

public class ErrorCodes {
    public static final int ERROR_201 = -201;
    public static final int ERROR_202 = -202;
    public static final int ERROR_203 = -203;

    public static final int ERROR_230 = -230;
    public static final int ERROR_231 = -231;
    public static final int ERROR_232 = -232;
}
