/*
 * Stateless degree arithmetic, shared through one static instance. wrap and normalize do the range
 * folding, and the other angle helpers delegate to them. The two panorama methods take
 * SphericalUtil headings between panorama positions and fold them into range.
 */
package app.panorama;

import com.google.maps.android.SphericalUtil;

import app.panorama.model5.Panorama;

/**
 * Angle arithmetic in degrees for the tour builder: wrapping to a full turn, signed angles, and the
 * heading from one panorama to another relative to the first one's own heading.
 */
public class AngleCalculator {
    private static final AngleCalculator INSTANCE = new AngleCalculator();

    public static AngleCalculator getInstance() {
        return INSTANCE;
    }

    /** Wraps to [0, 360). */
    public float wrap(float angle) {
        // Java's float remainder keeps the dividend's sign, so -30 stays -30 and needs the +360
        // below to become 330, while 725 gives 5.
        float result = angle % 360.0F;
        return result < 0.0F ? result + 360.0F : result;
    }

    /** Wraps to [-180, 180). */
    public float normalize(float angle) {
        float result = wrap(angle);
        // Example: 190 wraps to 190 and becomes -170, and 180 becomes -180, so +180 is never
        // returned.
        return result >= 180.0F ? result - 360.0F : result;
    }

    public double normalizeDouble(double angle) {
        // The argument is narrowed to float before folding, so the double result carries only
        // float precision.
        return normalize((float) angle);
    }

    public float normalizeAngle(float angle) {
        return wrap(angle);
    }

    public float toSignedAngle(float angle) {
        return normalize(angle);
    }

    /** Compass bearing from the first panorama's location to the second's, in [0, 360). */
    public float getBearing(Panorama from, Panorama to) {
        return wrap((float) SphericalUtil.computeHeading(from.getInfo().toLatLng(), to.getInfo().toLatLng()));
    }

    /** Compass heading from the first panorama towards the second, seen from the first one's heading. */
    public double computeHeadingDelta(Panorama from, Panorama to) {
        double heading = SphericalUtil.computeHeading(from.getInfo().toLatLng(), to.getInfo().toLatLng());
        // Example: a bearing of 10 from a panorama whose heading is 90 gives -80, meaning 80
        // degrees counter-clockwise; 30 against 350 gives 40.
        return normalize((float) (heading - from.getHeading()));
    }
}
