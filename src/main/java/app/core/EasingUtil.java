/*
 * Exponential ease-out, computed as start + change·(1 − 2^(−10·time/duration)); it gives start at
 * time 0 and about 99.9% of change at duration.
 */
package app.core;

public class EasingUtil {
    public EasingUtil() {
    }

    public static double easeOutExpo(float time, float start, float change, float duration) {
        double progress = -Math.pow(2.0D, (-10.0F * time) / duration) + 1.0D;
        return (double)change * progress + (double)start;
    }
}
