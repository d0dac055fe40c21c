/*
 * View holder for a panorama info card that caches the width and height text views, found by id in
 * the constructor after the base class finds the title.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class SizeHolder extends PanoramaInfoHolder {
    public TextView width;

    public TextView height;

    public SizeHolder(View view) {
        super(view);
        this.width = view.findViewById(R.id.tv_panorama_info_width);
        this.height = view.findViewById(R.id.tv_panorama_info_height);
    }

    public TextView getHeight() {
        return height;
    }

    public TextView getWidth() {
        return width;
    }
}
