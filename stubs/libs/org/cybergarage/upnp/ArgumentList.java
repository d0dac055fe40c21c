// Stand-in for CyberLink's org.cybergarage.upnp.ArgumentList.
package org.cybergarage.upnp;

import java.util.ArrayList;

public class ArgumentList extends ArrayList<Argument> {

    public Argument getArgument(int index) {
        return get(index);
    }

    public Argument getArgument(String name) {
        for (Argument a : this) {
            if (a.getName().equals(name)) {
                return a;
            }
        }
        return null;
    }
}
