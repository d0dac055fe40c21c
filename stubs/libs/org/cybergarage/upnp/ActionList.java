// Stand-in for CyberLink's org.cybergarage.upnp.ActionList.
package org.cybergarage.upnp;

import java.util.ArrayList;

public class ActionList extends ArrayList<Action> {

    public Action getAction(int index) {
        return get(index);
    }
}
