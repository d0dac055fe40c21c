/*
 * View holder for a panorama info card that caches the status text view, found once by id, beside
 * the inherited title.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class StatusHolder extends PanoramaInfoHolder {
    public TextView status;

    public StatusHolder(View view) {
        super(view);
        this.status = view.findViewById(R.id.tv_panorama_info_status);
    }

    public TextView getStatus() {
        return status;
    }
}
