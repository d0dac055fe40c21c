/*
 * Looks up the image-loader view and the height text view once from the inflated row, and keeps
 * the row's context for resource lookups. The layout must contain iv_nadir_icon and tv_height, or
 * these fields are null.
 */
package app.panorama.pages.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

public class PageViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public ImageLoaderProgressBar progressBar;
    public TextView heightText;

    public PageViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        progressBar = itemView.findViewById(R.id.iv_nadir_icon);
        heightText = itemView.findViewById(R.id.tv_height);
    }

    /**
     * The setters replace the cached references without changing the layout, so later draws go to
     * the replacement views.
     */
    public void setProgressBar(ImageLoaderProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public TextView getHeightText() {
        return heightText;
    }

    public ImageLoaderProgressBar getProgressBar() {
        return progressBar;
    }

    public void setHeightText(TextView heightText) {
        this.heightText = heightText;
    }

    public Context getContext() {
        return context;
    }
}
