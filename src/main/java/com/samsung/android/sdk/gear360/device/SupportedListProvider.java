/*
 * Caches, per SupportedSetting, the list of values the camera accepts, fetching the whole map with
 * one GET_SUPPORTED_LIST command. prefetchSupportedLists fills the cache without notifying anyone;
 * getSupportedValues answers from the cache when it holds any entry and otherwise fetches first,
 * then answers. A successful fetch replaces the cache contents entirely, while a failed or null
 * reply leaves them as they were. clearCache empties the map so the next lookup fetches again.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;

import app.camera.common.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * This class is to provide the setting value list which can be changed..
 *
 */
public class SupportedListProvider {

    public final String tag = SupportedListProvider.class.getSimpleName();

    public final ConnectionManager connectionManager;
    public final CommandFactory commandFactory;
    /**
     * Synchronized map shared by callers and the command callback; any entry at all is taken to
     * mean the list has been loaded.
     */
    public Map<SupportedSetting, List<String>> supportedLists;

    /**
     * Constructor
     *
     * @param connectionManager  connection manager
     * @param commandFactory commandFactory
     */
    public SupportedListProvider(ConnectionManager connectionManager, CommandFactory commandFactory) {
        this.connectionManager = connectionManager;
        this.commandFactory = commandFactory;
        this.supportedLists = Collections.synchronizedMap(new HashMap<SupportedSetting, List<String>>());
    }

    /* -- Common methods -- */

    /**
     * request supported value list
     */
    public final void prefetchSupportedLists() {
        requestSupportedList(null);
    }

    /**
     * Emptying the map makes the next getSupportedValues call fetch again.
     */
    public final void clearCache() {
        if (!supportedLists.isEmpty()) {
            supportedLists.clear();
        }
    }

    /* -- access method -- */

    public final void getSupportedValues(final ResponseListener<List<String>> listener, final SupportedSetting setting) {
        // Emptiness is the only test, so a cache holding other settings but not this one answers
        // with null rather than fetching.
        if(supportedLists.isEmpty()) {
            requestSupportedList(new ResponseListener<Void>() {
                @Override
                public void onSucceed(Void data) {
                    if (listener != null) {
                        // Reads the map after the fetch stored its entries; a setting the camera
                        // did not list comes back as null.
                        listener.onSucceed(supportedLists.get(setting));
                    }
                }

                @Override
                public void onFailed(ErrorCode errorCode, String errorMessage) {
                    if (listener != null) {
                        listener.onFailed(errorCode, errorMessage);
                    }
                }
            });
        } else if(listener != null) {
            listener.onSucceed(supportedLists.get(setting));
        }

    }

    //Communicate with the camera devices

    private void requestSupportedList(final ResponseListener<Void> listener) {
        // Without a connection manager nothing is sent and the listener gets UNKNOWN at once.
        if (connectionManager != null) {
            connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_SUPPORTED_LIST_PHONE_CAMERA, new CommandListener() {
                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    Logger.debug(tag, "Fail - " + CommandId.GET_SUPPORTED_LIST_PHONE_CAMERA);
                    if (listener != null) {
                        // The integer code from the command layer is mapped to a
                        // ResponseListener.ErrorCode before it is passed on.
                        listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
                    }
                }

                @Override
                public void onDataReceived(Object data) {
                    Map<SupportedSetting, List<String>> cameraData = (Map<SupportedSetting, List<String>>) data;

                    // A null reply is reported as RESPONSE_INVALID and the existing cache is kept.
                    if (cameraData == null) {
                        if (listener != null) {
                            listener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "Setting information is invalid");
                        }
                        return;
                    }

                    Logger.info(tag, "Success - " + CommandId.GET_SUPPORTED_LIST_PHONE_CAMERA);

                    // Clearing before putAll drops settings missing from the new reply, so the
                    // cache mirrors the latest answer.
                    if (!supportedLists.isEmpty()) {
                        supportedLists.clear();
                    }
                    supportedLists.putAll(cameraData);
                    if (listener != null) {
                        // Success carries null because callers read the values from supportedLists
                        // afterwards.
                        listener.onSucceed(null);
                    }
                }
            }));
        } else {
            if (listener != null) {
                listener.onFailed(ResponseListener.ErrorCode.UNKNOWN, "Connection manager is invalid");
            }
        }
    }

}
