/*
 * Callback that receives a ControlMode value through visit.
 */
package app.visualizer.list;

import app.ui.state.ControlMode;

public interface VisualizerItemVisitor {
  void visit(ControlMode state);
}
