/*
 * View holder for a panorama info card that caches the name text view, found once by id, next to
 * the inherited title.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class NameHolder extends PanoramaInfoHolder {
    public TextView name;

    public NameHolder(View view) {
        super(view);
        this.name = view.findViewById(R.id.tv_panorama_info_name);
    }

    public TextView getName() {
        return name;
    }
}
