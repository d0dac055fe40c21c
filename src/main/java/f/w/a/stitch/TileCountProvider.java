/*
 * Reports how many tiles a layer holds.
 */
package f.w.a.stitch;

public interface TileCountProvider {

    int tileCount(int layerIndex);
}
