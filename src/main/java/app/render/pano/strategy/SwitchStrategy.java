package app.render.pano.strategy;

/**
 * How the renderer moves from one source to the next.
 */
public interface SwitchStrategy {
}
