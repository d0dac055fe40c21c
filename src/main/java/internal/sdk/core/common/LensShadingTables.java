/*
 * Holds five correction polynomials of seven float coefficients each: three primary, one secondary
 * and one tertiary. All start at zero and are filled in place, because the arrays are final but
 * their contents are not.
 */
package internal.sdk.core.common;

/**
 * Lens shading correction of the Gear 360 lenses: three primary, one secondary and one tertiary
 * polynomial, seven coefficients each.
 */
public class LensShadingTables {

    public static final int COEFFICIENT_COUNT = 7;

    /** One correction polynomial. */
    public static class Table {
        public final float[] coefficients = new float[COEFFICIENT_COUNT];
    }

    public final Table[] primary = {new Table(), new Table(), new Table()};
    public final Table[] secondary = {new Table()};
    public final Table[] tertiary = {new Table()};
}
