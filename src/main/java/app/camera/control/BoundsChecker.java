/*
 * Tests whether one tile's pixel rectangle lies entirely inside another's. Each tile's grid x and
 * y are converted into pixels using the dimensions GlUtils reports for that tile's own quality
 * level.
 */
package app.camera.control;

import app.engine.render.GlUtils;
import f.w.a.stitch.Tile;

public class BoundsChecker {

    public static boolean isWithin(Tile tile, Tile position) {
        int[] childSize = GlUtils.tileDimensionsFor(tile.getQuality());
        int[] parentSize = GlUtils.tileDimensionsFor(position.getQuality());

        // Each side is scaled by its own size. For example, 256x256 child tile (3,1) spans
        // 768..1024 by 256..512, which lies inside 512x512 parent (1,0) spanning 512..1024 by
        // 0..512.
        int childLeft = tile.getX() * childSize[0];
        int childTop = tile.getY() * childSize[1];

        int childRight = childSize[0] + childLeft;
        int childBottom = childSize[1] + childTop;

        int parentLeft = position.getX() * parentSize[0];
        int parentTop = position.getY() * parentSize[1];

        int parentRight = parentSize[0] + parentLeft;
        int parentBottom = parentSize[1] + parentTop;

        // Edges may touch, so a child that shares the parent's border still counts as within.
        return childLeft >= parentLeft && childTop >= parentTop
                && childRight <= parentRight && childBottom <= parentBottom;
    }

}
