/*
 * Holds one photo cell and gives its image view a placeholder, loaded from the
 * pano_placeholder.jpg asset and scaled with center-crop, shown until a real image loads.
 */
package app.streetview.project.photos;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import com.facebook.drawee.drawable.ScalingUtils;

import java.io.IOException;

public class PhotoViewHolder extends RecyclerView.ViewHolder {
  public ImageLoaderProgressBar photoView;

  public PhotoViewHolder(View itemView) {
    super(itemView);
    this.photoView = itemView.findViewById(R.id.sv_photo);
    // If the asset cannot be opened, the IOException is only printed, and the view keeps its
    // existing hierarchy without this placeholder.
    try {
      this.photoView.getSimpleDraweeView().setHierarchy(
          com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(itemView.getResources())
              .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
              .setPlaceholderImage(Drawable.createFromStream(itemView.getContext().getAssets().open("pano_placeholder.jpg"), null))
              .build());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public ImageLoaderProgressBar getPhotoView() {
    return photoView;
  }
}
