/*
 * Callback contract for tile uploads; each implementation decides what to do with the texture
 * region it receives.
 */
package app.map.tiles;

import app.gl.texture.UrlTexture;

/**
 * Receives the tiles a TileLoader uploads: each tile's texture region goes to its place in the
 * grid, markDirty asks for a redraw, and dispose runs once every tile is in.
 */
public interface RenderSurface {

    void dispatchEvent(UrlTexture texture, int x, int y, int width, int height, int index);

    void markDirty();

    void dispose();
}
