package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.device.data.ShootingMode;

/**
 * The shooting mode event listener.
 */
public interface ShootingModeEventListener {

    /**
     * Called when the state of the shooting mode is changed.
     *
     * @param shootingMode The changed shooting mode
     */
    void onShootingModeChanged(final ShootingMode shootingMode);
}
