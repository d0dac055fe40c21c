/*
 * View holder for a panorama info card that looks up a date and a time text view once, in the
 * constructor, after the base class has found the title.
 */
package app.panorama.holder2;

import android.view.View;
import android.widget.TextView;

import com.brivolin.app.R;

public class DateTimeHolder extends PanoramaInfoHolder {
    public TextView date;

    public TextView time;

    public DateTimeHolder(View view) {
        super(view);
        this.date = view.findViewById(R.id.tv_panorama_info_date);
        this.time = view.findViewById(R.id.tv_panorama_info_time);
    }

    public TextView getDate() {
        return date;
    }

    public TextView getTime() {
        return time;
    }
}
