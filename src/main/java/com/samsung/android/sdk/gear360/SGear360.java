/*
 * Creates the discovery and connection managers from an Android Context and hands them out.
 * initialize must run first: until it succeeds both getters return null. release afterwards stops
 * discovery. The version values are constants, also printed in the startup log.
 */
package com.samsung.android.sdk.gear360;

import android.content.Context;
import android.os.Build;

import com.samsung.android.sdk.gear360.device.ConnectionManager;
import com.samsung.android.sdk.gear360.device.Discovery;

import f.t.a.a.logging.DebugLog;

import app.camera.common.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class SGear360
{
    public ConnectionManager mConnectionManager;
    public Discovery mDiscovery;

    public final ConnectionManager getConnectionManager()
    {
        return this.mConnectionManager;
    }

    public final Discovery getDiscovery()
    {
        return this.mDiscovery;
    }

    public final void initialize(Context context)
            throws SGear360Exception
    {
        // A null context fails before anything is logged or created.
        if (context == null) {
            throw new SGear360Exception(SGear360Exception.ErrorCode.CONTEXT_INVALID);
        }

        // Extra debug logging is switched on only for builds whose type is "eng".
        if (Build.TYPE.equals("eng")) {
            DebugLog.enableDebug(true);
        }
        Logger.log("****************************************");
        Logger.log("* Gear 360 SDK Version Name: " + getVersionName());
        Logger.log("* Gear 360 SDK Version Code: " + getVersionCode());
        Logger.log("* Gear 360 SDK Build Type  : release");
        Logger.log("****************************************");
        try
        {
            // Both objects are built through their Context constructors by reflection, and
            // setAccessible allows calling those constructors even when they are not public.
            // Discovery is created first, so if the second step fails mDiscovery stays set.
            Constructor discoveryConstructor = Discovery.class.getDeclaredConstructor(new Class[] { Context.class });
            discoveryConstructor.setAccessible(true);
            this.mDiscovery = ((Discovery)discoveryConstructor.newInstance(new Object[] { context }));

            Constructor connectionManagerConstructor = ConnectionManager.class.getDeclaredConstructor(new Class[] { Context.class });
            connectionManagerConstructor.setAccessible(true);
            this.mConnectionManager = ((ConnectionManager)connectionManagerConstructor.newInstance(new Object[] { context }));
        }
        catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e)
        {
            throw new SGear360Exception(SGear360Exception.ErrorCode.INTERNAL_ERROR);
        }
    }

    public final void release()
    {
        Logger.log("Gear 360 SDK is released");

        // Because of the null check, calling release before initialize only logs.
        if (this.mDiscovery != null)
            this.mDiscovery.stopDiscovery();
    }

    public final int getVersionCode()
    {
        return 112;
    }

    public final String getVersionName()
    {
        return "0.1.12";
    }
}
