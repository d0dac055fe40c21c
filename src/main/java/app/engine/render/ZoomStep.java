/*
 * Maps an angle range, inclusive at both ends, to a level: levelFor returns level inside
 * minAngle..maxAngle and -1 outside, so a shared bound such as 130 matches two steps.
 */
package app.engine.render;

public class ZoomStep {
    public int minAngle, maxAngle;
    public int level;

    public ZoomStep(int minAngle, int maxAngle, int level) {
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        this.level = level;
    }

    public int levelFor(int value) {
        if (value >= minAngle && value <= maxAngle) return level;
        return -1;
    }

    public int getMinAngle() {
        return minAngle;
    }

    public int getMaxAngle() {
        return maxAngle;
    }
}
