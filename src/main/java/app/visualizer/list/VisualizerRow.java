/*
 * AnimatedTransform that also stores a rotation value, which the list code sets together with
 * speed.
 */
package app.visualizer.list;

import scene.animation.AnimatedTransform;

public class VisualizerRow extends AnimatedTransform {

  public float rotation;

  public void setRotation(float rotation) {
    this.rotation = rotation;
  }

  public float getRotation() {
    return rotation;
  }
}
