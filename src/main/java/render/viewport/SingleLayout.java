/*
 * Lays out one region covering the whole surface, rebuilt on every setSize, and otherwise keeps
 * the base viewport, draw and layout mode 0.
 */
package render.viewport;

import java.util.ArrayList;
import java.util.List;

public class SingleLayout extends ViewportLayout {

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        List<Region> regions = new ArrayList<>();
        regions.add(new Region(0, 0, width, height));

        this.regions = regions;
    }

    @Override
    public int getLayoutMode() {
        return super.getLayoutMode();
    }

}
