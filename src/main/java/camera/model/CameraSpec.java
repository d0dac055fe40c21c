/*
 * Declares the camera contract that CameraBase implements: per-projection field of view and
 * distance with bounds, a bounded pitch angle, a bounded fixed-angle value, and the mapping from a
 * device rotation to a camera rotation.
 */
package camera.model;

public interface CameraSpec {
    double getMinFov(int projectionType);

    double getMaxFov(int projectionType);

    double getFov(int projectionType);

    void setFov(int projectionType, double Fov);

    double getMinDistance(int projectionType);

    double getMaxDistance(int projectionType);

    double getDistance(int projectionType);

    void setDistance(int projectionType, double Distance);

    double getDegreeX();

    void setDegreeX(double degreeX);

    double getMinDegreeX();

    double getMaxDegreeX();

    double getRangeMin();

    double getRangeMax();

    void setRangeValue(double rangeValue);

    double getRangeValue();

    org.rajawali3d.math.Quaternion computeProjection(org.rajawali3d.math.Quaternion rotation);
}
