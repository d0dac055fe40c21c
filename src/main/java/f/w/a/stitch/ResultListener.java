package f.w.a.stitch;

import w.g.h0;

import java.util.List;

/**
 * Receives the results for one index.
 */
public interface ResultListener {

    void onResult(int index, h0 point, List<h0> points, h0 group);
}
