package app.camera.settings;

/**
 * Coefficient holder used by the coefficient table.
 */
public class CoefficientSet {

    /**
     * coefficient
     */
    public float coefficients[];

    public CoefficientSet() {
        // All twelve values start at 0.0f. buildCurve reads only indices 0 to 6.
        coefficients = new float[12];
    }
}
