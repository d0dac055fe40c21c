package f.w.a.stitch;

import w.g.h0;

/**
 * Receives one point from the stitching code.
 */
public interface PointCallback {

    void onPoint(h0 p);
}
