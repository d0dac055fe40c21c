// Stand-in for CyberLink's org.cybergarage.upnp.ServiceList.
package org.cybergarage.upnp;

import java.util.ArrayList;

public class ServiceList extends ArrayList<Service> {

    public Service getService(int index) {
        return get(index);
    }
}
