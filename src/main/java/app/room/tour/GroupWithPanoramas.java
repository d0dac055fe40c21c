/*
 * Pairs a PanoramasGroup row with its panoramas, which Room loads with a second query after it has
 * read the group.
 */
package app.room.tour;

import androidx.room.Embedded;
import androidx.room.Relation;

import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;

import java.util.List;

public class GroupWithPanoramas {

    @Embedded
    public PanoramasGroup group;

    /**
     * Room matches the group's panoramas_group_id against each panorama's panorama_group_id
     * column. A group with no matching panoramas gets an empty list.
     */
    @Relation(parentColumn = "panoramas_group_id",entityColumn = "panorama_group_id")
    public List<Panorama> panoramas;

    public GroupWithPanoramas() {
    }

    public PanoramasGroup getGroup() {
        return group;
    }

    public List<Panorama> getPanoramas() {
        return panoramas;
    }

    public void setGroup(PanoramasGroup group) {
        this.group = group;
    }

    public void setPanoramas(List<Panorama> panoramas) {
        this.panoramas = panoramas;
    }
}
