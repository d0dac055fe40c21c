/*
 * Fills and copies filter tags, whose label comes from string resources chosen by filter kind.
 * createTag builds on fillTag and starts the tag disabled. copyTag extends copyTagFields with the
 * enabled flag.
 */
package app.camera.control;

import android.content.res.Resources;

import com.brivolin.app.R;

import app.panorama.model.filter.PanoramaFilter;
import app.panorama.model.filter.ToggleableFilter;
import app.panorama.model.filter.FilterOption;

public class TagLabelUtils {
    /**
     * Mutates and returns the tag passed in. The label is null for any filter the switch does not
     * list.
     */
    public static FilterOption fillTag(PanoramaFilter filter, Resources resources, FilterOption tag)
    {
        tag.setKind(filter);

        String label = getTagLabel(filter, resources);
        tag.setLabel(label);

        return tag;
    }
    /**
     * fillTag accepts a ToggleableFilter, so the kind and label are set before enabled is cleared.
     */
    public static ToggleableFilter createTag(PanoramaFilter filter, Resources resources, ToggleableFilter tag)
    {
        fillTag(filter, resources, tag);
        tag.setEnabled(false);
        return tag;
    }

    public static FilterOption copyTagFields(FilterOption src, FilterOption dest)
    {
        dest.setKind(src.getKind());
        dest.setLabel(src.getLabel());

        return dest;
    }
    public static ToggleableFilter copyTag(ToggleableFilter src, ToggleableFilter dest)
    {
        copyTagFields(src, dest);
        dest.setEnabled(src.isEnabled());

        return dest;
    }

    /**
     * The kind and label of a must be non-null. The enabled state counts, so toggling a tag makes
     * it differ.
     */
    public static boolean isSameTag(ToggleableFilter a, ToggleableFilter b)
    {
        return a.getKind().equals(b.getKind()) &&
               a.getLabel().equals(b.getLabel()) &&
               a.isEnabled() == b.isEnabled();
    }

    public static String getTagLabel(PanoramaFilter filter, Resources resources)
    {
        String label = null;

        // A null filter throws NullPointerException at the switch, and any unlisted constant
        // leaves the label null.
        switch (filter)
        {
            case ALL:
                label = resources.getString(R.string.visualizer_builder_panoramas_list_tag_all);
                break;
            case CONNECTED:
                label = resources.getString(R.string.visualizer_builder_panoramas_list_tag_connected);
                break;
            case NON_CONNECTED:
                label = resources.getString(R.string.visualizer_builder_panoramas_list_tag_not_connected);
                break;
            case GEOLOCALIZED:
                label = resources.getString(R.string.visualizer_builder_panoramas_list_tag_geolocalized);
                break;
            case NON_GEOLOCALIZED:
                label = resources.getString(R.string.visualizer_builder_panoramas_list_tag_non_geolocalized);
                break;
        }

        return label;
    }
}
