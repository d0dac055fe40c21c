/*
 * Called when a presenter stops, so a handler can remove what it placed on screen.
 */
package app.visualizer.panorama.state;

public interface CloseListener {
  void onClose();
}
