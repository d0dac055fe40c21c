/*
 * Mutable holder pairing an array of Panorama items with an array of Pair2 image pairs; the
 * constructor and setters store the given array references without copying them.
 */
package app.core;

import app.panorama.model5.Panorama;

public class ItemGroup {
    public Panorama[] items;
    public Pair2[] pairs;

    public ItemGroup(Panorama[] items,Pair2[] pairs){
        this.items = items;
        this.pairs = pairs;
    }

    public void setItems(Panorama[] items) {
        this.items = items;
    }

    public Panorama[] getItems() {
        return items;
    }

    public Pair2[] getPairs(){
        return pairs;
    }

    public void setPairs(Pair2[] pairs){
        this.pairs = pairs;
    }
}
