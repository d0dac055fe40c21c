/*
 * Holds one row of a Room query result: the PanoramasGroup columns flattened in through @Embedded,
 * plus a count.
 */
package app.room.tour;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import app.panorama.model5.PanoramasGroup;

public class GroupSummary {

    @Embedded
    public PanoramasGroup group;

    /**
     * This is not a group table column, so Room fills it only when the query's SELECT names a
     * result column total_panoramas.
     */
    @ColumnInfo(name = "total_panoramas")
    public int totalPanoramas;

    public GroupSummary() {
    }

    public PanoramasGroup getGroup() {
        return group;
    }

    public int getTotalPanoramas() {
        return totalPanoramas;
    }

    public void setGroup(PanoramasGroup group) {
        this.group = group;
    }

    public void setTotalPanoramas(int totalPanoramas) {
        this.totalPanoramas = totalPanoramas;
    }
}
