/*
 * Abstract base for the panorama info card holders: it keeps the card's root view and looks up the
 * title text view once, before any subclass constructor does its own lookups.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public abstract class PanoramaInfoHolder {
    public TextView title;

    public View view;

    public PanoramaInfoHolder(View view) {
        this.view = view;
        this.title = view.findViewById(R.id.card_panorama_info_title);
    }

    public TextView getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }
}
