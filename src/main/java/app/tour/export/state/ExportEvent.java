/*
 * Carries one of three export lifecycle types to a StateListener.
 */
package app.tour.export.state;

public class ExportEvent {
  public enum EventType {
    STARTED, FINISH, CRASH
  }

  public final EventType type;

  public ExportEvent(EventType type) {
    this.type = type;
  }

  public EventType getType() {
    return type;
  }
}
