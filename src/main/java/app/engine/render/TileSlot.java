package app.engine.render;

import app.render.event.IntPairFilter;
import app.render.uvsphere.IndexedMesh;

import geometry.culling.Bounds;

import java.util.List;

/**
 * Filter that looks up the tile at (x, y) through GlUtils.tileIndex, with y first, and tests
 * its vertex data against query. The last result stays readable through isMatched.
 */
public class TileSlot implements IntPairFilter { public List<IndexedMesh> tiles; public Bounds query; public boolean matched = false; public TileSlot(List<IndexedMesh> tiles, Bounds query) { this.tiles = tiles; this.query = query; }  @Override public boolean accept(int x, int y) { matched = tiles.get(GlUtils.tileIndex(y, x)).getVertexData().intersects(query); return matched; }  public boolean isMatched() { return matched; } }
