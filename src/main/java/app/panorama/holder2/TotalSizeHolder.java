/*
 * View holder for a panorama info card that caches the total-size text view, found once by id,
 * beside the inherited title.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class TotalSizeHolder extends PanoramaInfoHolder {
    public TextView totalSize;

    public TotalSizeHolder(View view) {
        super(view);
        this.totalSize = view.findViewById(R.id.tv_panorama_info_total_size);
    }

    public TextView getTotalSize() {
        return totalSize;
    }
}
