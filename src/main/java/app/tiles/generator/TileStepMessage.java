/*
 * Holds one step of tile generation: initialising resources, generating tiles or freeing them.
 */
package app.tiles.generator;

public class TileStepMessage {
  public enum Step {
    INIT_RESOURCES,
    GENERATE_TILES,
    FREE_RESOURCES
  }

  public Step step;

  public TileStepMessage(Step step) {
    this.step = step;
  }
}
