/*
 * A panorama player view locked to sensor portrait that draws through a split layout and starts
 * from one fixed render configuration. createGestureController keeps the superclass controller but
 * gives it a listener that acts only on single taps, passing each one to the TapListener set
 * through setPlayerPlayerViewListener. That same controller supplies the transform that
 * getGestureMatrix returns.
 */
package insta360.melsatra.com.sdk.support.hdr;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;

import app.control.ThumbnailFactory;
import render.viewport.SplitLayout;
import render.viewport.ViewportLayout;
import camera.model.CameraSpec;
import app.stitch.core.PlayerController;
import app.camera.logo.PanoramaPlayerView;
import engine.core.math.Transform;

public class PlayerPlayerView extends PanoramaPlayerView {

    public PlayerPlayerView(Context context) {
        super(context);
    }

    public PlayerPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PlayerPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getSupportScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    @Override
    public ViewportLayout createRenderDelegate(String renderMode) {
        // renderMode is ignored, so every render mode gets a SplitLayout built with true.
        return new SplitLayout(true);
    }

    /**
     * Returns null until a gesture controller exists, so callers must check the result.
     */
    public Transform getGestureMatrix() {
        if (gestureController != null) {
            return gestureController.getTransform();
        }
        return null;
    }

    @Override
    public CameraSpec getRenderInitEffectStrategy() {
        // Every getter ignores its index, so each index gets the same values.
        return new PlayerController.DefaultRenderConfig() {
            @Override
            public double getFov(int index) {
                return 790;
            }

            @Override
            public double getDistance(int index) {
                return 790;
            }

            @Override
            public double getMinFov(int index) {
                // Min and max both return 68.62f widened to double, so they give the same value
                // and the range between them has no width.
                return 68.62f;
            }

            @Override
            public double getMaxFov(int index) {
                return 68.62f;
            }
        };
    }

    @Override
    public ThumbnailFactory createGestureController() {
        ThumbnailFactory gestureController = super.createGestureController();
        // Of the listener callbacks, only onSingleTapUp does any work; the others return false or
        // have empty bodies.
        gestureController.setGestureListener(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Without a registered listener the tap is dropped, but true is still returned.
                if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        return gestureController;
    }

    public interface TapListener {
        void onTap();
    }

    /**
     * Public and set by setPlayerPlayerViewListener; while it is null, taps reach no one.
     */
    public TapListener tapListener;
    public void setPlayerPlayerViewListener(TapListener listener) {
        tapListener = listener;
    }

}
