/*
 * Receives device events by numeric id with varying extra arguments.
 */
package com.samsung.android.sdk.gear360.core.connection.event;

public interface DeviceEventListener {

    int[] getInterestEventIdList();

    void onEventReceived(int eventId, Object... extras);
}
