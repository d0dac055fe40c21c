/*
 * Samples the angular position of the finger during a drag and, when it lifts, estimates a turning
 * speed from the newest samples. If the speed is high enough, it posts a TailMovementAnimator on
 * the event bus so the view keeps turning. start drops old samples and removes a previous
 * animator. move stores each point with its pitch, yaw and milliseconds since start, and end
 * averages slopes, caps them and compares them to a zoom-based threshold. While paused, move
 * stores nothing and end skips the estimate but still clears the samples.
 */
package app.touch.motion.gesture;

import app.map.gesture.GestureDispatcher;
import app.panorama.scene.camera.Camera2;
import app.render.event.AnimationEvent;
import app.render.event.LoopModeEvent;
import app.render.event.ScreenSize;
import app.render.event.ScreenSizeListener;
import app.state.AppStateHolder;
import app.task.queue.Job;
import app.touch.motion.TouchGestureListener;
import app.touch.motion.animation.TailMovementAnimator;
import app.touch.motion.animation.TailMovementAnimator.Direction;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Tracks velocity on touch events so that some 'tail' velocity and rotation
 * can be applied once the touch event ends.
 *
 */
public class FlingVelocityTracker implements TouchGestureListener, ScreenSizeListener {
    public ArrayList<TimedTouchPoint> samples;
    /**
     * At most this many of the newest samples feed the estimate, giving up to nine slopes.
     */
    public static final int SAMPLE_COUNT = 10;
    /** The speed scaling, using the scale manager */
    public static final float SENSITIVITY = 10;
    /** Maximum value to attempt to use for calculating 'fling' velocity */
    public static final float MAX_PITCH_SPEED = 125;
    public static final float MAX_YAW_SPEED = 30;

    /**
     * Multiplies the speed passed to the animator as its deltaX.
     */
    public static final float PITCH_BOOST = 1.3f;

    /** settings info */
    public GestureDispatcher settings;
    public float screenWidth;
    public float screenHeight;
    public long startTime;
    public boolean tracking;
    public boolean paused;
    public Camera2 camera;
    public EventBus eventBus;
    public Job animator;



    public FlingVelocityTracker(GestureDispatcher settings) {
        this.settings = settings;
        this.screenWidth = (int) AppStateHolder.getInstance().get(AppStateHolder.STATE_SCREEN_WIDTH);
        this.screenHeight = (int) AppStateHolder.getInstance().get(AppStateHolder.STATE_SCREEN_HEIGHT);
        this.paused = false;
        this.samples = new ArrayList<TimedTouchPoint>();
        this.camera = (Camera2) AppStateHolder.getInstance().get(AppStateHolder.STATE_CAMERA);
        this.eventBus = (EventBus)AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
    }

    @Override
    public void start(float[] position) {
        if (this.samples.size() > 0) {
            this.samples.clear();
        }
        // The last animator stays referenced, so a new touch posts its removal and resumes the
        // loop it paused.
        if(animator != null) {
            this.eventBus.post(new AnimationEvent(AnimationEvent.TYPE_REMOVE, animator));
            this.eventBus.post(new LoopModeEvent(LoopModeEvent.LoopMode.PLAY_LOOP_MODE, LoopModeEvent.LoopTarget.ANIMATION));
        }
        this.startTime = System.currentTimeMillis();
        this.tracking = true;
    }

    @Override
    public void move(float[] position) {
        if (this.tracking && !paused) {
            long currentTime = System.currentTimeMillis() - startTime;
            // Maps with the screen size and the camera's view-projection at the time of each call.
            float[] currentScreen = Camera2.screenToWorld(position, this.screenWidth, this.screenHeight, this.camera.getViewProjection());
            float currentPosition[] = Camera2.vectorToAngles(currentScreen);
            this.samples.add(new TimedTouchPoint(position[0],position[1],currentPosition[0],currentPosition[1], currentTime));
        }
    }

    @Override
    public void onScreenSizeChanged(ScreenSize size) {
        this.screenWidth = size.getWidth();
        this.screenHeight = size.getHeight();
    }

    private float slope(float v1, float v0, float time) {
        return (v1 - v0) / time;
    }

    private float secondsBetween(TimedTouchPoint p1, TimedTouchPoint p0) {
        long timeDelta = p1.getTime() - p0.getTime();
        // Two samples with the same timestamp give zero here; end() skips such pairs so the slope
        // never becomes infinite or NaN.
        return timeDelta / 1000f;
    }

    @Override
    public void end() {
        if (!paused) {
            this.tracking = false;
            TimedTouchPoint p1, p0;
            int length = this.samples.size();
            // A single sample, or none, gives no slope, so no fling follows.
            if (length > 1) {
                int count = Math.min(SAMPLE_COUNT, length);
                int endIndex = length - 1;
                // Example: 25 samples give count 10, endIndex 24 and startIndex 15, so the pairs
                // (24,23) down to (16,15) give nine slopes; 3 samples give two.
                int startIndex = length - count;
                float rollingTotalX = 0f;
                float rollingTotalY = 0f;
                TimedTouchPoint centralPoint = null;
                for (int i = endIndex; i > startIndex; --i) {
                    p1 = this.samples.get(i);
                    p0 = this.samples.get(i - 1);
                    float time = secondsBetween(p1, p0);
                    if (time == 0f) {
                        continue;
                    }
                    float slopeX = slope(p1.getYaw(), p0.getYaw(), time);
                    float slopeY = slope(p1.getPitch(), p0.getPitch(), time);
                    rollingTotalX += slopeX;
                    rollingTotalY += slopeY;
                }

                // Averages the yaw slopes over count - 1 pairs, skipped pairs included, and caps
                // the size at MAX_PITCH_SPEED; a sum of -450 over nine pairs gives 50.
                float correctedYSpeed = Math.min(MAX_PITCH_SPEED, Math.abs(rollingTotalX
                        / (count - 1)));
                // The pitch slopes are averaged, then square-rooted before the cap, so an average
                // of 100 becomes 10.
                float correctedXSpeed = Math
                        .min(MAX_YAW_SPEED, (float) Math
                                .sqrt(Math.abs(rollingTotalY / (count - 1))));

                // The threshold grows with zoom: zoom 140 gives 10 and zoom 70 gives 5. Either
                // speed above it starts a fling.
                float mimMaxSpeed = (settings.getScaleManager().getZoom() / 140f)
                        * SENSITIVITY;
                if (correctedYSpeed > mimMaxSpeed || correctedXSpeed > mimMaxSpeed) {
                    // The direction is taken from the second-oldest sample used (the oldest when only
                    // two exist) to the newest one, on screen coordinates.
                    centralPoint = this.samples.get(Math.min(startIndex + 1, endIndex - 1));
                    final Direction[] directions = directionsBetween(centralPoint,
                            this.samples.get(endIndex));
                    // The boosted yaw-based speed becomes the animator's deltaX, which it applies
                    // to yaw; the pitch-based speed becomes deltaY for pitch.
                    animator = new TailMovementAnimator(correctedYSpeed * PITCH_BOOST,
                                    correctedXSpeed, directions);
                    // Kept in animator so the next start can remove it.
                    this.eventBus.post(new AnimationEvent(AnimationEvent.TYPE_REPLACE, animator));
                }

            }

        }
        // Runs in every case, paused or not, so the next drag starts empty.
        samples.clear();
    }

    private Direction[] directionsBetween(TimedTouchPoint p0, TimedTouchPoint p1) {
        Direction[] directions = new Direction[2];
        // A finger moving up the screen, with Y falling, gives BOTTOM, which raises pitch in the
        // animator; moving left gives RIGHT, which lowers yaw. Equal coordinates give TOP and
        // LEFT.
        if (p0.getScreenY() > p1.getScreenY()){
            directions[0] = Direction.DIRECTION_BOTTOM;
        } else {
            directions[0] = Direction.DIRECTION_TOP;
        }

        if (p0.getScreenX() > p1.getScreenX()){
            directions[1] = Direction.DIRECTION_RIGHT;
        } else {
            directions[1] = Direction.DIRECTION_LEFT;
        }
        return directions;
    }

    /**
     * Pauses or resumes the fling tracker
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

}
