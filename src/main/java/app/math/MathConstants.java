package app.math;

import app.Since;

public final class MathConstants extends MathSuper {

    /**
     * Same double values as Math.E and Math.PI; as compile-time constants, callers inline them.
     */
    public static final double naturalBase = 2.718281828459045d;
    public static final double circlePi = 3.141592653589793d;

    // Holds the annotations of naturalBase
    @Since(version = "1.2")
    public static void naturalBaseAnnotations() {
    }

    // Holds the annotations of circlePi
    @Since(version = "1.2")
    public static void circlePiAnnotations() {
    }
}
