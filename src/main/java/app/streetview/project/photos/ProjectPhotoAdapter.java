/*
 * RecyclerView adapter for a project's uploaded photos. It keeps its own list, copied from the one
 * given, and binds each position by handing an image URI to the holder's view. Photos with no
 * thumbnail URL show the bundled pano_placeholder.jpg asset instead.
 */
package app.streetview.project.photos;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.PhotoUpload;

import com.brivolin.app.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectPhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
  public List<PhotoUpload> photos;

  /**
   * Copies the elements into a new list, so later changes to the caller's list do not reach the
   * adapter.
   */
  public ProjectPhotoAdapter(List<PhotoUpload> photos) {
    this.photos = new ArrayList<>();
    this.photos.addAll(photos);
  }

  @NonNull
  @Override
  public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.sv_photos_list_item, parent, false);
    return new PhotoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
    PhotoUpload photo = photos.get(position);
    if (photo.getThumbnailUrl() == null) {
      Uri uri = new Uri.Builder()
          .scheme("asset")
          .appendPath("pano_placeholder.jpg")
          .build();
      holder.getPhotoView().setImageUri(uri);
    } else {
      holder.getPhotoView().setImageUri(Uri.parse(photos.get(position).getThumbnailUrl()));
    }
  }

  @Override
  public int getItemCount() {
    return photos.size();
  }

  /**
   * Appends to the end. Neither this method nor clear calls a notify method, so the caller must
   * notify the adapter before the RecyclerView shows the change.
   */
  public void addPhotos(List<PhotoUpload> photos) {
    this.photos.addAll(photos);
  }

  public void clear() {
    this.photos.clear();
  }
}
