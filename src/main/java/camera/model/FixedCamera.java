/*
 * Preset with every value pinned by equal bounds. rangeValue 0 makes computeProjection always use
 * a fixed angle, and only pitch can move, within -20 to 20.
 */
package camera.model;

public class FixedCamera extends CameraBase {
    @Override
    public void applyDefaults() {
        normalFov = normalMinFov = normalMaxFov = 100.0;
        vrFov = vrMinFov = vrMaxFov = 65.0f;
        normalDistance = normalMinDistance = normalMaxDistance = 650.0f;
        vrDistance = vrMinDistance = vrMaxDistance = 375.0f;
        rangeValue = rangeMin = rangeMax = 0.0f;
        degreeX = 0.0f;
        minDegreeX = -20.0f;
        maxDegreeX = 20.0f;
    }
}
