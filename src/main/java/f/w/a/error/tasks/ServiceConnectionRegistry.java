/*
 * Keeps service connections in insertion order, finds one by exact runtime class, and unbinds and
 * forgets all of them at the end of a run.
 */
package f.w.a.error.tasks;

import android.content.Context;

import app.service.ServiceConnectionHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectionRegistry {

    public List<ServiceConnectionHelper> connections;

    public ServiceConnectionRegistry() {
        connections = new ArrayList<>();
    }

    public void addConnection(ServiceConnectionHelper serviceConnection) {
        connections.add(serviceConnection);
    }

    /**
     * The match uses getClass().equals, so a subclass of the requested type does not match. With
     * duplicates the first one added wins, and no match or an empty list gives null.
     */
    public ServiceConnectionHelper findConnection(Class type) {
        ServiceConnectionHelper serviceConnection = null;
        boolean found = false;
        for(int i = 0, connectionsSize = connections.size(); i < connectionsSize && !found; i++) {
            serviceConnection = connections.get(i);
            if(serviceConnection.getClass().equals(type))
                found = true;
        }
        return found ? serviceConnection : null;
    }

    /**
     * Only connections still marked bound are unbound, and their flag is cleared first. The list
     * is then emptied, so findConnection returns null until connections are added again.
     */
    public void unbindAll(Context context) {
        for(int i = 0, connectionsSize = connections.size(); i < connectionsSize; i++) {
            ServiceConnectionHelper connection = connections.get(i);
            if(connection.isBound()) {
                connection.setBound(false);
                context.unbindService(connection);
            }
        }
        connections.clear();
    }

}
