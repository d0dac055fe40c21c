/*
 * Follows an image region across a panorama with a KCF tracker and turns its motion into sensor
 * rotation. On a matching render event, trackFrame renders the scene into an offscreen target
 * reduced by scale and reads the pixels back. It then either starts the tracker on trackRect or
 * updates it. A successful update becomes the rotation between two points picked on the sphere,
 * which is applied to every non-null sensor, and the tracked rect is scaled back up for the
 * listener. setRoi must supply roi and trackRect first; trackFrame and resetTracking both lock on
 * tracker.
 */
package app.control;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;

import com.melsatra.algorithm.KCFTracker;

import app.render.pano.PanoRenderer;
import gl.texture.ContextProvider;
import org.rajawali3d.ATransformable3D;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

import java.util.Stack;

public class TrackImageController extends ControllerBase {
    public Rect roi;
    public Rect trackRect;
    public interface Listener {
        void onTracked(Rect roi);
        void onTrackLost();
    }
    public org.rajawali3d.renderer.RenderTarget renderTarget = null;

    public PanoRenderer controller;
    public Listener listener;
    public org.rajawali3d.scene.Scene renderer;
    public boolean initialized;
    public KCFTracker tracker = new KCFTracker();
    public float scale = 6;
    public boolean rotateWithGyro;
    public int retryLimit = 1;
    /**
     * Retries left after a tracker failure; only setRetryLimit and resetTracking restore it, and a
     * success does not.
     */
    public int retryCount = retryLimit;
    public TrackImageController(PanoRenderer ctrl, Listener li) {
        controller = ctrl;
        listener = li;
        renderer = controller.getEngine();
        flags = FeatureManager.TYPE_RENDER;
    }

    public Vector3 lastCenter;
    private void trackFrame() {
        synchronized (tracker) {
            if (roi == null || trackRect == null) return;
            try {
                // The target is rebuilt whenever the reduced size changes, for example after a new
                // roi or scale, and the tracker is released so that it starts again at the new
                // size.
                if (renderTarget == null || renderTarget.getWidth() != getTrackWidth() || renderTarget.getHeight() != getTrackHeight()) {
                    if (renderTarget != null) {
                        ContextProvider.getInstance(controller.getRenderName()).removeTexture(renderTarget.getTexture());
                        renderTarget.getTexture().shouldRecycle(true);
                        ContextProvider.getInstance(controller.getRenderName()).releaseTexture(renderTarget.getTexture());

                        renderTarget.remove();
                    }
                    releaseTracker();
                    renderTarget = new org.rajawali3d.renderer.RenderTarget("fc_rt_" + System.currentTimeMillis(), getTrackWidth(), getTrackHeight());
                    renderTarget.create();
                }
                // Viewport and projection switch to the reduced size for the offscreen render; the
                // finally block restores the on-screen values even after an error.
                GLES20.glViewport(0, 0, getTrackWidth(), getTrackHeight());
                controller.getCurrentScene().updateProjectionMatrix(getTrackWidth(), getTrackHeight());
                renderer.render(0L, 0.0, renderTarget, null);
                // Binding the offscreen framebuffer makes the pixel read below capture the frame
                // just rendered.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderTarget.getFrameBufferHandle());

                KCFTracker.TrackingRect rect = new KCFTracker.TrackingRect();
                rect.width = getTrackWidth();
                rect.height = getTrackHeight();
                // The frame has the reduced size; for example, a roi of 1200x600 at scale 6 gives
                // 200x100 pixels.
                android.graphics.Bitmap frame = org.rajawali3d.util.ScreenGrab.getPixelsFromBuffer(0, 0, rect.width, rect.height);
                rect.data = new int[rect.width * rect.height];
                frame.getPixels(rect.data, 0, rect.width, 0, 0, rect.width, rect.height);
                frame.recycle();
                if (!initialized) {
                    Rect r = new Rect(trackRect.left, trackRect.top, trackRect.right, trackRect.bottom);
                    // trackRect is in full-size coordinates, so dividing by scale maps it into the
                    // reduced frame; for example, left 600 at scale 6 becomes 100.
                    scaleRect(r, 1f/scale);
                    Log.i("TrackImageController", "init: " + r.toString());
                    tracker.init(rect, r);
                    initialized = true;
                    // lastCenter is picked in the reduced frame, the same space as later tracker
                    // results.
                    lastCenter = pickSpherePoint(r.centerX(), r.centerY());


                } else {
                    Rect track = new Rect();
                    if (tracker.update(rect, track)) {
                        Vector3 vector = pickSpherePoint(track.centerX(), track.centerY());
                        // Rotation taking the previous hit point to the new one. lastCenter then
                        // advances to the new point, so each update is measured from the previous
                        // frame.
                        Quaternion q = Quaternion.createFromRotationBetween(lastCenter, vector);
                        lastCenter = vector;
                        // The rotation between frames is composed onto the first sensor's current
                        // orientation.
                        Quaternion nq = getSensorPose().clone().multiply(q);
                        if (!rotateWithGyro) {
                            //only consider heading and pitch
                            nq.fromEuler(Math.toDegrees(nq.getRotationY()), Math.toDegrees(nq.getRotationX()), 0);
                        }
                        notifySensors(nq);
                        Log.i("TrackImageController", "success:" + retryCount + " result: " + track.toString());

                        // Converts back to full-size coordinates before the rect reaches the
                        // listener.
                        scaleRect(track, scale);

                        if (listener != null) listener.onTracked(track);
                    } else {
                        // A failure renders and tries again while retries remain; with retryLimit
                        // 1, the first failure retries and the next one reports onTrackLost. The
                        // recursive call re-enters the same monitor, which Java allows.
                        if (retryCount-- > 0) {
                            Log.i("TrackImageController", "retry time:" + retryCount);
                            trackFrame();
                        } else {
                            Log.i("TrackImageController", "failed:" + retryCount);
                            if (listener != null) listener.onTrackLost();
                        }

                    }
                }
            }catch (Throwable throwable) {
                // Any error from GL, the render or the tracker is logged and reported as a lost
                // track.
                Log.e("TrackImageController", String.valueOf(throwable.getMessage()));
                if (listener != null) listener.onTrackLost();
            }
            finally {
                // Rebinding framebuffer 0 sends later on-screen drawing back to the default
                // framebuffer instead of the offscreen target.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glViewport(0, 0, controller.getViewportWidth(), controller.getViewportHeight());

                controller.getCurrentScene().updateProjectionMatrix(controller.getViewportWidth(), controller.getViewportHeight());
            }

        }
    }

    /**
     * deinit runs only after a completed init; clearing initialized makes the next trackFrame call
     * init again.
     */
    private void releaseTracker() {
        if (initialized) tracker.deinit();
        initialized = false;
    }

    /**
     * Both rects are in full-size coordinates: roi sets the size of the offscreen frame and
     * tracking is the area to follow. A running tracker starts over only if the reduced size
     * changes.
     */
    public void setRoi(Rect roi, Rect tracking) {
        this.roi = roi;
        trackRect = tracking;
    }

    public void setRetryLimit(int limit) {
        retryLimit = limit;
        retryCount = retryLimit;
    }

    public Quaternion getSensorPose() {
        return getChild(0) != null ? getChild(0).getOrientation() : null;
    }

    public int getTrackHeight() {
        // Rounds to the nearest integer: a roi height of 605 at scale 6 gives (int)(100.83 + 0.5)
        // = 101. roi must be non-null.
        return (int) (roi.height()/scale + 0.5f);
    }

    public int getTrackWidth() {
        return (int) (roi.width()/scale + 0.5f);
    }

    /**
     * Holds the tracker lock so a reset cannot run in the middle of trackFrame; the next frame
     * does nothing until setRoi is called again.
     */
    public void resetTracking() {
        synchronized (tracker) {
            roi = null;
            trackRect = null;
            retryCount = retryLimit;
            releaseTracker();

        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void setScale(float s) {
        scale = s;
    }

    public void setRotateWithGyro(boolean rotate) {
        rotateWithGyro = rotate;
    }

    @Override
    public void onEvent(int event, Object... args) {
        // The constructor sets flags to TYPE_RENDER, so only events sharing that bit trigger
        // tracking.
        if (enabled && getChildren() != null && hasFlag(event)) {
            trackFrame();
        }
    }

    private Vector3 pickSpherePoint(int x, int y) {
        // Casts a ray through the pixel using the reduced-size viewport; only the second of
        // exactly two hits is used, normalized to unit length, and any other hit count gives null.
        Stack<Vector3> hits = controller.getScene().pickRay(x, y, new int[]{0, 0, getTrackWidth(), getTrackHeight()});

        if (hits != null && hits.size() == 2) {
            Vector3 vector = hits.get(1).clone();
            vector.normalize();
            return vector;
        } else {
           return null;
        }
    }

    public Vector3 normalizeOnSphere(Vector3 sphere) {
        // Transforms the argument in place by the inverse model matrix of the child named sphere,
        // which puts it into that object's local space, then normalizes it and returns the same
        // instance.
        controller.getScene().findChild("sphere").getModelMatrix().clone().inverse().projectVector(sphere);
        sphere.normalize();
        return sphere;
    }

    private void notifySensors(Quaternion orientation) {
        ATransformable3D[] sensors = getChildren();
        if (sensors == null) return;
        for (ATransformable3D sensor : sensors) {
            if (sensor == null) continue;
            sensor.setOrientation(orientation);
        }
    }

    public void scaleRect(Rect rect, float scale1) {
        // The check uses the field scale, not scale1, so nothing changes when the field is 1.
        // Otherwise each edge is rounded after scaling; for example, left 100 with scale1 6
        // becomes 600.
        if (scale != 1) {
            rect.left = (int) (rect.left * scale1 + 0.5f);
            rect.top = (int) (rect.top * scale1 + 0.5f);
            rect.right = (int) (rect.right * scale1+ 0.5f);
            rect.bottom = (int) (rect.bottom * scale1 + 0.5f);
        }
    }
    @Override
    public void release() {
        // Hands the target's texture back to the context provider and then removes the target, the
        // same sequence trackFrame uses when the size changes.
        if (renderTarget != null) {
            ContextProvider.getInstance(controller.getRenderName()).removeTexture(renderTarget.getTexture());
            renderTarget.getTexture().shouldRecycle(true);
            ContextProvider.getInstance(controller.getRenderName()).releaseTexture(renderTarget.getTexture());

            renderTarget.remove();
            renderTarget = null;
        }
        releaseTracker();
        controller = null;
        listener = null;
        super.release();
    }
}
