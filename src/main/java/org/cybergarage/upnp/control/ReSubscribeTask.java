/*
 * Timer task that logs, then asks its stored ControlPoint to renew its subscriber services each
 * time it fires. The control point can be replaced through setControlPoint between runs.
 */
package org.cybergarage.upnp.control;

import java.util.TimerTask;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.util.Debug;

public class ReSubscribeTask extends TimerTask {
    public ControlPoint mControlPoint = null;

    public ReSubscribeTask(ControlPoint controlPoint) {
        setControlPoint(controlPoint);
    }

    @Override
    public void run() {
        Debug.message("Resubscribe mControlPoint: " + mControlPoint);
        // With a null control point, a run only writes the log line.
        if (mControlPoint != null) {
            mControlPoint.renewSubscriberService();
        }
    }

    public void setControlPoint(ControlPoint controlPoint) {
        Debug.message("Resubscribe setting control point.");
        mControlPoint = controlPoint;
    }
}
