/*
 * Looks up id 1, then id 2, gives the state for id 2 a panorama with id 2, and checks that a
 * second getItem(2L) returns that same ToolbarState object.
 */
package app.panorama.presenter;

import static org.junit.Assert.assertSame;

import app.panorama.model5.Panorama;
import app.ui.state.ToolbarState;
import org.junit.Test;

/** One reusable toolbar state per panorama id. */
public class ItemCacheTest {

  @Test
  public void findsAStateAfterAnUncachedLookup() {
    ItemCache cache = new ItemCache();
    cache.getItem(1L);
    ToolbarState state = cache.getItem(2L);
    Panorama panorama = new Panorama();
    panorama.setId(2L);
    state.setMode(panorama);

    assertSame(state, cache.getItem(2L));
  }
}
