/*
 * Job that turns the shared camera's yaw at a constant rate while no touch is held and both the
 * controller and animation loop modes are playing. Touch callbacks and loop-mode events from the
 * event bus set the gating flags, and execute advances yaw by speed times the milliseconds since
 * its last run.
 */
package app.panorama.scene.camera.animation;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerView;

import app.panorama.scene.camera.Camera2;
import app.render.event.LoopModeEvent;
import app.render.event.LoopModeListener;
import app.map.gesture.detect.TouchListener;
import app.state.AppStateHolder;
import app.task.queue.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RotationAnimator extends Job implements TouchListener, LoopModeListener {
public static final String ANIMATOR_TAG = "INFINITE_ROTATION_ANIMATOR"; 
public static final float FRAME_TIME = 1.0F / 60.0F; 
public Camera2 camera; 
public float speed; 
public boolean active = true; 
public boolean controllerLoop = PanoramaVisualizerView.defaultLoopPlaying; 
public boolean animationLoop = true; 
public boolean pendingResume = true; 
public long lastFrameTime; 
public EventBus controller; 

public RotationAnimator(float speed) { 
key = ANIMATOR_TAG; 
camera = (Camera2) AppStateHolder.getInstance().get(AppStateHolder.STATE_CAMERA); 
// The input is scaled by 360/1000, so with dt in milliseconds an input of 0.5 moves yaw 0.18 per
// millisecond, or 180 per second.
this.speed = (speed * 360.0f / 1000.0f); 
controller = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS); 
// The registration lasts until release is called.
controller.register(this); }


private void resetFrameTime() { lastFrameTime = System.currentTimeMillis(); } 

@Override
public void finish() { super.finish();  lastFrameTime = System.currentTimeMillis(); } 

@Override
public void onTouchDown(float x, float y) { active = false; } 

@Override
public void onTouchUp() { active = true;  resetFrameTime();
} 

/**
 * Any blocked pass sets pendingResume, so the next running pass restarts the clock and the paused
 * time is not applied as one jump.
 */
@Override
public void execute() { if(active && controllerLoop && animationLoop) { if (pendingResume) { resetFrameTime(); 
pendingResume = false; } 
long current = System.currentTimeMillis(); 
long dt = current - lastFrameTime; 
camera.rotate(camera.getPitch(), camera.getYaw() - speed * dt); 
lastFrameTime = current; } else { pendingResume = true; } } 

public void release() { controller.unregister(this); } 

/**
 * Any mode other than PLAY_LOOP_MODE switches the targeted loop off.
 */
@Override
@Subscribe
public void onLoopModeChanged(LoopModeEvent event) { boolean loop = false; switch (event.getMode()) { case PLAY_LOOP_MODE: loop = true; break; } switch (event.getTarget()) { case CONTROLLER: controllerLoop = loop;  break; case ANIMATION: animationLoop = loop; break; } }
}
