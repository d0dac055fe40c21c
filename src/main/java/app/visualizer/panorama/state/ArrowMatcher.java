/*
 * Tells whether a timestamp equals that of the handler's current arrow, and answers false when no
 * arrow is attached.
 */
package app.visualizer.panorama.state;

public class ArrowMatcher {
  public ArrowHandler handler;

  public boolean matches(long timestamp) {
    boolean notNull = handler.getArrow() != null;
    return notNull && handler.getArrow().getTimestamp().equals(timestamp);
  }

  public void setHandler(ArrowHandler handler) {
    this.handler = handler;
  }
}
