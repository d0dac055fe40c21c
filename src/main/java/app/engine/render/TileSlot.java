package app.engine.render;

import app.render.event.IntPairFilter;
import app.render.uvsphere.IndexedMesh;

import w.g.d_2;

import java.util.List;

/**
 * Filter that looks up the tile at (x, y) through GlUtils.indexFor, which takes y first, and tests
 * its vertex data against query. The last result stays readable through isMatched.
 */
public class TileSlot implements IntPairFilter { public List<IndexedMesh> tiles; public d_2 query; public boolean matched = false; public TileSlot(List<IndexedMesh> tiles, d_2 query) { this.tiles = tiles; this.query = query; }  @Override public boolean accept(int x, int y) { matched = tiles.get(GlUtils.indexFor(y, x)).getVertexData().a(query); return matched; }  public boolean isMatched() { return matched; } }
