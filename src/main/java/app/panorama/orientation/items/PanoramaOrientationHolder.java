/*
 * Bundles one orientation item with a main view and an array of sub views. At construction it
 * labels every view with the item's index, tags each with the panorama id and measures it.
 * Measuring with unspecified specs gives each view its natural size before any layout pass, so
 * measured width and height are available to whoever places it.
 */
package app.panorama.orientation.items;

import android.view.View;

public class PanoramaOrientationHolder {

    public PanoramaOrientationItem item;
    public PanoramaOrientationItemView mainItemView;
    public PanoramaOrientationItemView[] subItemViews;

    public PanoramaOrientationHolder(
            PanoramaOrientationItem item,
            PanoramaOrientationItemView mainItemView,
            PanoramaOrientationItemView[] subItemViews) {
        this.item = item;
        this.mainItemView = mainItemView;
        this.subItemViews = subItemViews;
        this.mainItemView.getTvVisualId().setText(String.valueOf(item.getIndex()));
        // subItemViews must be non-null here, because bindPanoramaIds and measureViews index it
        // without the null check that bindVisualIds has.
        this.bindPanoramaIds();
        this.bindVisualIds();
        this.measureViews();
    }

    private void measureViews() {
        mainItemView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        for (int i = 0, len = subItemViews.length; i < len; i++) {
            subItemViews[i].measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    private void bindPanoramaIds() {
        mainItemView.setPanoramaId(item.getPanorama().getId());
        for (int i = 0, len = subItemViews.length; i < len; i++) {
            subItemViews[i].setPanoramaId(item.getPanorama().getId());
        }
    }

    private void bindVisualIds() {
        if (subItemViews != null) {
            for (int i = 0, len = subItemViews.length; i < len; i++) {
                subItemViews[i].getTvVisualId().setText(String.valueOf(item.getIndex()));
            }
        }
    }

    public PanoramaOrientationItem getItem() {
        return item;
    }

    public PanoramaOrientationItemView getMainItemView() {
        return mainItemView;
    }

    public PanoramaOrientationItemView[] getSubItemViews() {
        return subItemViews;
    }
}
