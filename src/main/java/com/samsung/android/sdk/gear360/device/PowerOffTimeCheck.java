/*
 * Tracks how long the phone side has been idle so the camera's auto power-off check can be
 * answered with an elapsed time, and lets other features hold that time at zero. The connection
 * manager calls timeUpdateListener on activity, which stamps lastUpdateTime; when the camera sends
 * its power-off check event with reason Auto Power Off, the handler replies with the seconds since
 * that stamp. While any CheckItem is held in checkItems, the reply carries 0 instead. release
 * unregisters both listeners that the constructor registers.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager.TimeUpdateListener;
import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;

import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * This class is to check power off time.
 *
 */
public class PowerOffTimeCheck {

    // item list for blocking power off
    public List<CheckItem> checkItems = Collections.synchronizedList(new ArrayList<CheckItem>());
    /**
     * Wall-clock milliseconds of the last activity stamp, written and read under this object's
     * lock.
     */
    public long lastUpdateTime;
    public ConnectionManager connectionManager;
    public CommandFactory commandFactory;

    public DeviceEventListener eventListener;
    /**
     * The same instance is registered in the constructor and unregistered in release, so it must
     * not be replaced in between.
     */
    public TimeUpdateListener timeUpdateListener = new TimeUpdateListener() {
        @Override
        public void onUpdated() {
            recordTimeUpdate();
        }
    };

    /**
     * Constructor
     *
     * @param connectionManager  connection manager
     * @param commandFactory commandFactory
     */
    public PowerOffTimeCheck(ConnectionManager connectionManager, CommandFactory commandFactory) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;

        // listen power off event
        if (this.connectionManager != null && eventListener == null) {
            eventListener = new DeviceEventListener() {
                @Override
                public int[] getInterestEventIdList() {
                    return new int[]{CommandId.POWER_OFF_TIME_CHECK_UPDATE_CAMERA_PHONE.getValue()};
                }

                @Override
                public void onEventReceived(int id, Object... params) {
                    // Events with any other id, with no parameters, or with another reason are
                    // ignored; the first parameter is cast to String.
                    if (id == CommandId.POWER_OFF_TIME_CHECK_UPDATE_CAMERA_PHONE.getValue()) {
                        if (params != null && params.length > 0) {
                            String reason = (String) params[0];
                            if ("Auto Power Off".equalsIgnoreCase(reason)) {
                                Logger.debug("Auto power off time was reached and the message was received");
                                // The command is created with a null listener, so any answer from
                                // the camera is not handled here.
                                PowerOffTimeCheck.this.connectionManager.send(PowerOffTimeCheck.this.commandFactory.createCommand(CommandId.SET_TOUCH_TIME_INFORMATION_PHONE_CAMERA, null, getElapsedSeconds()));
                                return;
                            }
                        }
                    }
                }
            };

            this.connectionManager.registerEventListener(eventListener);
        }

        this.connectionManager.registerTimeUpdateListener(timeUpdateListener);
    }

    private synchronized int getElapsedSeconds() {
        int elapsedSeconds = 0;

        // if checkItems is empty, power off timer always running
        if (checkItems.isEmpty()) {
            long currentTime = System.currentTimeMillis();
            long lastGestureEvent = lastUpdateTime;

            long diff = currentTime - lastGestureEvent;
            // Integer division truncates: 12,500 ms since the last stamp gives 12 seconds.
            elapsedSeconds = (int) (diff / 1000);

            Logger.debug("Time diff: " + elapsedSeconds);
        }

        return elapsedSeconds;
    }

    /**
     * An item blocks until the same item is passed with blocked false; CopyFileInfoListener, for
     * example, sets FILE_COPY before starting its copy thread.
     */
    public final synchronized void setPowerOffBlocked(CheckItem item, boolean blocked) {
        if (item == null) {
            Logger.verbose("Check item is null");
            return;
        }

        // Adding only when absent and removing only when present keeps each item at most once, so
        // repeated calls with the same value change nothing.
        if (blocked && !checkItems.contains(item)) {
            Logger.debug("Power off was disabled for " + item.name());
            checkItems.add(item);

        } else if (!blocked && checkItems.contains(item)) {
            Logger.debug("Power off was enabled for " + item.name());
            checkItems.remove(item);
        }
    }

    public final synchronized void recordTimeUpdate() {
        Logger.debug("Event occurred. Time was updated");
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Unregister eventListener and timeUpdateListener from connectionManager
     */
    public final void release() {
        if (this.connectionManager != null && eventListener != null) {
            connectionManager.unregisterEventListener(eventListener);
        }
        // Clearing the reference makes a second release skip the event-listener unregistration.
        eventListener = null;
        connectionManager.unregisterTimeUpdateListener(timeUpdateListener);
    }

    public enum CheckItem {
        VIDEO_PLAY, FILE_COPY, IMAGE_PREVIEW
    }

}
