/*
 * Builds three selectable layer rows in which only the first row's name data is flagged as
 * initially selected. It then checks that the adapter's selector reports that same row object as
 * selected right after construction.
 */
package app.layers.visualizer.adapter;

import static org.junit.Assert.assertSame;

import app.layers.visualizer.item.SelectableLayerItem;
import app.layers.visualizer.model.LayerNameData;
import app.panorama.model5.Layer;
import app.ui.list.item.ItemController;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The layer list's first selection. */
@RunWith(RobolectricTestRunner.class)
public class LayersAdapterTest {
  @Test
  public void rowFlaggedInitiallySelectedStaysSelected() {
    List<ItemController> rows = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      LayerNameData name = new LayerNameData();
      name.setLayer(new Layer());
      // True only when i is 0, so exactly one of the three rows carries the flag.
      name.setInitiallySelected(i == 0);
      rows.add(new SelectableLayerItem(name));
    }
    LayersAdapter adapter = new LayersAdapter(rows);
    assertSame(rows.get(0), adapter.getSelector().getSelected());
  }
}
