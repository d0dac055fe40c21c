// Stand-in for a view state of the Insta360 play-state library (not served): field of view,
// distance and yaw/pitch/roll in radians.
package com.melsatra.insta360.playstate;

public class StatePoint {
    public double fov;
    public double distance;
    public double yaw;
    public double pitch;
    public double roll;

    public StatePoint(double fov, double distance, double yaw, double pitch, double roll) {
        this.fov = fov;
        this.distance = distance;
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }

    public double getFov() {
        return fov;
    }

    public double getDistance() {
        return distance;
    }

    public double getYaw() {
        return yaw;
    }

    public double getPitch() {
        return pitch;
    }

    public double getRoll() {
        return roll;
    }
}
