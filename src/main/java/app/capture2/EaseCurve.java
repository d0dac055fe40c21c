/*
 * ease is an alias of easeInOut; neither clamps t, so inputs outside 0..1 overshoot.
 */
package app.capture2;

/**
 * Smooth ease-in/ease-out curve for blend weights: 0 and 1 stay fixed, the slope is flat at both ends.
 */
public class EaseCurve {

    public static float easeInOut(float t) {
        // This is 3t² − 2t³; for example, t = 0.25 gives 0.15625 and t = 0.5 gives 0.5.
        return t * t * (3.0f - 2.0f * t);
    }

    public static float ease(float t) {
        return easeInOut(t);
    }
}
