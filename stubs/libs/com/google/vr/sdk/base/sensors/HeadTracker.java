// Stand-in for the Google VR SDK's HeadTracker (SDK not served): the head view from the device's rotation-vector sensor, identity until a reading arrives.
package com.google.vr.sdk.base.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

public class HeadTracker implements SensorEventListener {
    private final SensorManager sensorManager;
    private final float[] headView = new float[16];
    private boolean tracking;

    public HeadTracker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Matrix.setIdentityM(headView, 0);
    }

    public void startTracking() {
        if (tracking || sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            // Reads only the platform rotation-vector sensor, with no prediction, where the SDK's
            // tracker fuses gyroscope and accelerometer readings itself.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        tracking = true;
    }

    public void stopTracking() {
        if (!tracking) return;
        if (sensorManager != null) sensorManager.unregisterListener(this);
        tracking = false;
    }

    public void getLastHeadView(float[] out, int offset) {
        synchronized (headView) {
            System.arraycopy(headView, 0, out, offset, 16);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (headView) {
            SensorManager.getRotationMatrixFromVector(headView, event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
