/*
 * Drives a camera transition from a ValueAnimator. On each update it interpolates distance and
 * field of view linearly between the start and end values, steps the pose toward endPose, and
 * passes the result to UpdateCallback. At start it pauses the PlayerDelegate if that was playing,
 * records this in controllerStarted, and resumes it on end or cancel. Each lifecycle event is then
 * forwarded to the optional listener. The caller sets the fields and active, then registers this
 * object as both listener and update listener.
 */
package camera.model;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.player.arvideo.PlayerDelegate;

public class CameraAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public Animator.AnimatorListener listener;
    public PlayerDelegate controller;
    /**
     * Set in onAnimationStart only when a playing controller was paused, so end and cancel resume
     * playback only in that case.
     */
    public boolean controllerStarted;

    public double startFov;
    public double endFov;
    public double startDistance;
    public double endDistance;
    public org.rajawali3d.math.Quaternion startPose;
    public org.rajawali3d.math.Quaternion endPose;
    public UpdateCallback callback;
    public boolean active;

    @Override
    public void onAnimationCancel(Animator animator) {
        if(controller != null && controllerStarted) {
            controller.start();
        }
        if (listener != null) {
            listener.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(controller != null && controllerStarted) {
            controller.start();
        }
        if (listener != null) {
            listener.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (listener != null) {
            listener.onAnimationRepeat(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        controllerStarted = false;
        if(controller != null && controller.isPlaying()) {
            controller.pause();
            controllerStarted = true;
        }
        if (listener != null) {
            listener.onAnimationStart(animator);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (active) {
            float factor = (float) animator.getAnimatedValue();
            // A factor of exactly 0 emits no frame. The animated value is cast to float, so the
            // animator must produce Float values.
            if(factor == 0) return;
            double distance = startDistance + (endDistance - startDistance) * factor;
            double fov = startFov + (endFov - startFov) * factor;
            // The pose does not follow factor: each update slerps 10% from the current startPose
            // toward endPose and stores the result back. After two frames about 0.9 × 0.9 = 81% of
            // the original angle remains.
            org.rajawali3d.math.Quaternion pose = new org.rajawali3d.math.Quaternion().slerp(
                    startPose, endPose, 0.1f);
            pose.normalize();
            startPose = pose;
            if (callback != null) {
                callback.onFrame(distance, fov, pose);
            }
        }
    }

    public interface UpdateCallback {
        void onFrame(double distance, double fov, org.rajawali3d.math.Quaternion pose);
    }
}
