/*
 * Holds one Record as the profile; the setter takes an Object and casts it, so a wrong type fails
 * with ClassCastException.
 */
package app.bluetooth;

public class ProfileHolder {
    public Record profile;

    private void setProfile(Object v) {
        this.profile = (Record) v;
    }
}
