package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class CopyrightHolder extends PanoramaInfoHolder {
    public TextView copyright;

    public CopyrightHolder(View view) {
        super(view);
        this.copyright = view.findViewById(R.id.tv_panorama_info_copyright);
    }

    public TextView getCopyright() {
        return copyright;
    }
}
