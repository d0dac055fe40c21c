package app.touch.motion.gesture;

/**
 * A touched point with the time it was touched.
 */
public class TimedTouchPoint {

    public final float screenX;

    public final float screenY;

    /**
     * Milliseconds since the gesture started, not wall-clock time.
     */
    public final long time;

    public final float pitch;

    public final float yaw;

    /**
     * The argument order is pitch before yaw; FlingVelocityTracker passes the vectorToAngles
     * components in that order.
     */
    public TimedTouchPoint(float screenX, float screenY, float pitch, float yaw, long time) {
        this.screenX = screenX;
        this.screenY = screenY;
        this.pitch = pitch;
        this.yaw = yaw;
        this.time = time;
    }

    /**
     * @return the viewing direction pitch
     */
    public float getPitch() {
        return pitch;
    }

    /**
     * @return the screenX
     */
    public float getScreenX() {
        return screenX;
    }

    /**
     * @return the screenY
     */
    public float getScreenY() {
        return screenY;
    }

    /**
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * @return the viewing direction yaw
     */
    public float getYaw() {
        return yaw;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PointWithTime{")
                .append("screenX=").append(screenX)
                .append(", screenY=").append(screenY).append(", pitch=")
                .append(pitch).append(", yaw=").append(yaw).append(", time=")
                .append(time).append("}");
        return builder.toString();
    }

}
