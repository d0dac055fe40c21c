package app.map.gesture;

/**
 * Base interface for all listeners that can receive gesture events.
 * 
 */
public interface GestureEvent {

}
