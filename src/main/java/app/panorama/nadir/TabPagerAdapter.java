package app.panorama.nadir;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.panorama.logo.di.ContextModule;
import app.panorama.logo.di.DaggerLogoComponent;

import com.brivolin.app.R;

import f.v.a.d_2;
import f.v.a.f.a_2;

import java.util.Map;

/**
 * Tab pages come from an injected map keyed by position, so every position up to getCount must be
 * a key.
 */
public class TabPagerAdapter extends a_2 {

    @n.b.a_2
    public Map<Integer, TabPage> pages;

    public TabPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);

        // Injects pages in the constructor, so the map is set before the first adapter call.
        DaggerLogoComponent.builder()
                .contextModule(new ContextModule(context))
                .build()
                .inject(this);
    }

    @Override
    @NonNull
    public f.v.a.h.a_2 a(int position) {
        f.v.a.h.a_2.b_2 builder = new f.v.a.h.a_2.b_2(b)
                .d(pages.get(position).getTitle());
        switch (position) {
            case 0:
                builder.a(R.string.back_button_content_description).c(R.string.next_tip);
                break;
            case 1:
                builder.a(R.string.back_button_content_description).c(R.string.next_tip);
                break;
            case 2:
                // Only the third page uses the final label; other positions get no labels.
                builder.a(R.string.back_button_content_description).c(R.string.end_welcome_page);
                break;

        }
        return builder.a();
    }

    @Override
    public d_2 c(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
