/*
 * Spherical layout of a source, with each constant carrying a label string; fromName maps a label
 * back to its constant.
 */
package app.media.source;

public enum SphericalType {
    NORMAL(""), SPHERICAL_MONO("mono"), SPHERICAL_TOP_BOTTOM("top-bottom"), SPHERICAL_LEFT_RIGHT("left-right");
    public String label;

    SphericalType(String label) {
        this.label = label;
    }

    /**
     * Matches labels exactly and with case; null, "" or any other text, such as "Mono", gives
     * NORMAL.
     */
    public static SphericalType fromName(String name) {
        if (name == null) {
            return NORMAL;
        }
        if (name.equals(SPHERICAL_MONO.getName())) {
            return SPHERICAL_MONO;
        } else if (name.equals(SPHERICAL_TOP_BOTTOM.getName())) {
            return SPHERICAL_TOP_BOTTOM;
        } else if (name.equals(SPHERICAL_LEFT_RIGHT.getName())) {
            return SPHERICAL_LEFT_RIGHT;
        } else {
            return NORMAL;
        }
    }

    public String getName() {
        return label;
    }
}
