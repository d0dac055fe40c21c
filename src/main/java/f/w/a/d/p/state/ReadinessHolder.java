/*
 * Immutable wrapper around a Readiness value, used as the argument of
 * StateListener.onReadinessChanged.
 */
package f.w.a.d.p.state;

public class ReadinessHolder {

    public final Readiness readiness;

    public ReadinessHolder(Readiness readiness) {
        this.readiness = readiness;
    }

    public enum Readiness {
        PENDING,
        READY,
        FAILED,
    }

    public Readiness getReadiness() { return readiness; }
}
