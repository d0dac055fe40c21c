/*
 * Pairs two panorama ids under the firstPano and secondPano keys with a locked flag, as mapped by
 * Gson.
 */
package app.panorama.link;

import com.google.gson.annotations.SerializedName;

public class PanoPair {
    /**
     * The ids are boxed Long, so an absent key leaves null rather than 0, and unboxing one without
     * a null check throws NullPointerException.
     */
    @SerializedName("firstPano")
    public Long firstPano;

    @SerializedName("secondPano")
    public Long secondPano;

    @SerializedName("locked")
    public boolean locked;

    public Long getFirstPano() {
        return firstPano;
    }

    public Long getSecondPano() {
        return secondPano;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setFirstPano(Long firstPano) {
        this.firstPano = firstPano;
    }

    public void setSecondPano(Long secondPano) {
        this.secondPano = secondPano;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
