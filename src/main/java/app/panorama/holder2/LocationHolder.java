/*
 * View holder for a panorama info card that finds the longitude and latitude text views by id in
 * the constructor, alongside the title the base class finds; the getters return those cached
 * references.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class LocationHolder extends PanoramaInfoHolder {
    public TextView longitude;

    public TextView latitude;

    public LocationHolder(View view) {
        super(view);
        this.longitude = view.findViewById(R.id.tv_panorama_info_longitude);
        this.latitude = view.findViewById(R.id.tv_panorama_info_latitude);
    }

    public TextView getLatitude() {
        return latitude;
    }

    public TextView getLongitude() {
        return longitude;
    }
}
