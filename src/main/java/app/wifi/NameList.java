/*
 * Holds a list of names that the getter returns as the same list reference.
 */
package app.wifi;

import java.util.List;

public class NameList {
    public List<String> names;
    public List<String> getNames() { return this.names; }

}
