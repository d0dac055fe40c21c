/*
 * Lists three camera models, each carrying a string equal to its own constant name, and maps such
 * a string back to its constant.
 */
package app.theta.capture;

public enum RicohThetaType {

    RICOH_THETA_S("RICOH_THETA_S"),

    RICOH_THETA_V("RICOH_THETA_V"),

    RICOH_THETA_Z1("RICOH_THETA_Z1");

    public final String value;

    RicohThetaType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Throws a RuntimeException when no type has the given value.
     */
    public static RicohThetaType fromValue(String sn) {
        // sn is compared with each constant's value in turn, with equals called on the constant
        // side, so a null sn matches nothing and reaches the exception instead of a
        // NullPointerException. For example, "RICOH_THETA_V" returns RICOH_THETA_V, but
        // "ricoh_theta_v" throws, because the comparison is case-sensitive.
        RicohThetaType type = null;
        if (RICOH_THETA_S.getValue().equals(sn)) {
            type = RICOH_THETA_S;
        } else if (RICOH_THETA_V.getValue().equals(sn)) {
            type = RICOH_THETA_V;
        } else if (RICOH_THETA_Z1.getValue().equals(sn)) {
            type = RICOH_THETA_Z1;
        }
        if (type == null) {
            throw new RuntimeException("RicohThetaType not found for value: " + sn);
        }
        return type;
    }

}
