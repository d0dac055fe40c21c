/*
 * Holds three long values as public fields, each starting at zero.
 */
package app.camera.settings;

public class TimeValues {

    public long firstValue;

    public long secondValue;

    public long thirdValue;
}
