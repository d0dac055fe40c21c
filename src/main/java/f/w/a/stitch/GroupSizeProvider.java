/*
 * Reports how many tiles a group holds at a zoom level.
 */
package f.w.a.stitch;

public interface GroupSizeProvider {

    int groupSize(int zoomIndex);
}
