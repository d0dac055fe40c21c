/*
 * Relays Android touch events, and the touch mode and screen size events it receives from the
 * event bus, to a map of gesture managers keyed by name. The constructor fills the map with three
 * managers and registers on the bus taken from shared app state. release empties the map and
 * unregisters. Listeners are attached by passing them to dispatchEvent with a manager's name, and
 * zoom queries go straight to the scale manager.
 */
package app.map.gesture;

import android.view.MotionEvent;
import android.view.View;

import app.map.gesture.detect.ScaleGestureManager;
import app.map.gesture.detect.TouchEventManager;
import app.render.event.ScreenSize;
import app.render.event.ScreenSizeListener;
import app.render.event.TouchMode;
import app.render.event.TouchModeListener;
import app.state.AppStateHolder;
import app.touch.motion.MotionEventManager;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * Forwards touch, touch mode and screen size events to the registered
 * gesture event managers.
 * 
 */
public class GestureDispatcher implements View.OnTouchListener, TouchModeListener, ScreenSizeListener {

	public HashMap<String, GestureEventListener> managers;
	public ScaleGestureManager scaleManager;
	public org.greenrobot.eventbus.EventBus eventBus;
	public boolean enabled;
	
	public GestureDispatcher(ScaleGestureManager scaleManager) {
		this.scaleManager = scaleManager;
        managers = new HashMap<String, GestureEventListener>();
        managers.put("MOTION_EVENT_MANAGER", new MotionEventManager());
        managers.put(TouchEventManager.NAME, new TouchEventManager());
        managers.put(ScaleGestureManager.MANAGER_NAME, scaleManager);
        // The bus must already be stored in the app state holder, or register is called on null
        // and throws.
        eventBus = (org.greenrobot.eventbus.EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        eventBus.register(this);
        enabled = true;
    }

	/**
	 * The name must be a key put in the constructor; an unknown name, or any name after release,
	 * makes get return null and the call throw.
	 */
	public void dispatchEvent(String name, GestureEvent event){
        managers.get(name).handleEvent(event);
	}
	
	public ScaleGestureManager getScaleManager(){
		return scaleManager;
	}
	
	public boolean isZoomChanged(){
		return scaleManager.isZoomChanged();
	}
	
	@Subscribe
	@Override
	public void onScreenSizeChanged(ScreenSize size) {
		for(GestureEventListener listener : managers.values()){
			if(listener instanceof ScreenSizeListener){
				((ScreenSizeListener) listener).onScreenSizeChanged(size);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		for(GestureEventListener manager : managers.values()){
			// Disabling the dispatcher silences only managers whose isEnabled returns false.
			if(enabled || manager.isEnabled()){
				manager.onTouch(v, event);
			}
		}
		// Always consumes the event, whatever the managers return.
		return true;
	}

	@Subscribe
	@Override
	public void onTouchModeChanged(TouchMode mode) {
		for(GestureEventListener manager : managers.values()){
			manager.onTouchModeChanged(mode);
		}
	}
	
	public void release(){
		managers.clear();
		eventBus.unregister(this);
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
