/*
 * Wraps the panos JSON array as a list of numeric panorama ids, which is null when the key is
 * absent.
 */
package app.panorama2;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PanoList{

    @SerializedName("panos")
    public List<Long> panos;

    public List<Long> getPanos() {
        return panos;
    }

    public void setPanos(List<Long> panos) {
        this.panos = panos;
    }
}
