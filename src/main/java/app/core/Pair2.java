/*
 * Mutable holder for two PanoramaImage references, exposed both as public fields and through
 * getters and setters; either may be null, since nothing here checks them.
 */
package app.core;

import app.panorama.model5.PanoramaImage;

public class Pair2 {
    public PanoramaImage first;
    public PanoramaImage second;

    public Pair2(PanoramaImage first,PanoramaImage second){
        this.first = first;
        this.second = second;
    }

    public PanoramaImage getFirst() {
        return first;
    }

    public PanoramaImage getSecond() {
        return second;
    }

    public void setFirst(PanoramaImage first) {
        this.first = first;
    }

    public void setSecond(PanoramaImage second) {
        this.second = second;
    }
}
