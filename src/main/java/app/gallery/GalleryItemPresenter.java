/*
 * Drives one gallery card for one GalleryFile. The adapter sets the view holder first, then calls
 * loadThumbnail, bindClickListeners and updateSelection, all of which use that holder.
 * loadThumbnail prefetches the thumbnail into Fresco's disk cache and calls onThumbnailReady when
 * the request succeeds or fails, or at once if the thumbnail was already fetched. onThumbnailReady
 * binds the image only while the holder still shows this presenter's position. Selection state
 * lives on the GalleryFile, and the overlay's visibility is kept in step with it.
 */
package app.gallery;

import app.camera.common.CameraHosts;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProImageVisualizerActivity;

import app.settings.callback.GalleryDataListener;
import app.settings.callback.ThumbnailListener;

import com.facebook.imagepipeline.listener.BaseRequestListener;

public class GalleryItemPresenter implements ThumbnailListener {

    public GalleryViewHolder viewHolder;
    public GalleryFile file;
    /**
     * The item's position when the presenter was made; it is compared with the holder's adapter
     * position to detect a recycled holder.
     */
    public int position;
    public Context context;
    /**
     * Notified when a long press in list mode starts a selection.
     */
    public GalleryDataListener listener;

    public GalleryItemPresenter(GalleryFile file, int position, Context context, GalleryDataListener listener) {
        this.file = file;
        this.position = position;
        this.context = context;
        this.listener = listener;
    }

    public GalleryViewHolder getViewHolder() {
        return viewHolder;
    }

    public GalleryFile getFile() {
        return file;
    }

    public void setViewHolder(GalleryViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setFile(GalleryFile file) {
        this.file = file;
    }

    public void updateSelection() {
        // Writes the same flag back and sets the overlay from it, so a recycled holder shows this
        // file's selection rather than the previous file's.
        if (file.isSelected()) {
            file.setSelected(true);
            viewHolder.getSelectedOverlay()
                    .setVisibility(View.VISIBLE);
        }
        else {
            file.setSelected(false);
            viewHolder.getSelectedOverlay()
                    .setVisibility(View.GONE);
        }
    }

    public void loadThumbnail() {
        // A thumbnail that is already loaded skips the network and goes straight to binding.
        if (!file.isThumbnailLoaded()) {
            // The full URL is the camera host base from CameraHosts, then path, then
            // "/thumbnail.jpg".
            String httpRequest = CameraHosts.insta360ProFilesUrl() + file.getThumbnailUrl();
            Uri uriImage = Uri.parse(httpRequest);

            final com.facebook.imagepipeline.request.ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uriImage).setRequestListener(new BaseRequestListener() {
                @Override
                public void onRequestSuccess(com.facebook.imagepipeline.request.ImageRequest imageInfo, String id, boolean onFinishDraw) {
                    super.onRequestSuccess(imageInfo, id, onFinishDraw);
                    // Only success marks the file as loaded; after a failure the flag stays false,
                    // so the next bind fetches again.
                    file.setThumbnailLoaded(true);
                    onThumbnailReady();
                }

                @Override
                public void onRequestFailure(com.facebook.imagepipeline.request.ImageRequest imageInfo, String id, Throwable throwable, boolean onFailure) {
                    super.onRequestFailure(imageInfo, id, throwable, onFailure);
                    // A failure still calls onThumbnailReady, which then reaches the not-loaded
                    // branch of bindThumbnail.
                    onThumbnailReady();
                }
            }).build();
            // The prefetch only fills the disk cache; the view loads the image later in
            // bindThumbnail from the same URL. This presenter is passed as the caller context.
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, this);
        }
        else {
            onThumbnailReady();
        }
    }

    public void bindThumbnail() {
        // Binding by URL works here because a loaded file's image is already in the disk cache.
        if (file.isThumbnailLoaded()) {
            String httpRequest = CameraHosts.insta360ProFilesUrl() + file.getThumbnailUrl();
            Uri uriImage = Uri.parse(httpRequest);
            viewHolder.getThumbnailView()
                    .setImageUri(uriImage);
        }
        else {
            // When the thumbnail is not loaded, the view gets onSubmitted instead of a URL.
            viewHolder.getThumbnailView()
                    .onSubmitted();
        }
    }

    public void bindClickListeners() {
        // Set onClick listener (if list mode)
        if (this.viewHolder.getViewMode() == Insta360ProGalleryActivity.ViewMode.VIEW_LIST) {
            this.viewHolder.getCardView()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The viewer receives the full panorama URL under the extra key
                            // "fileUrl".
                            Intent project = new Intent(viewHolder.itemView.getContext(), Insta360ProImageVisualizerActivity.class);
                            project.putExtra("fileUrl", CameraHosts.insta360ProFilesUrl() + file.getPanoUrl());
                            viewHolder.itemView.getContext().startActivity(project);
                        }
                    });

            this.viewHolder.getCardView()
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // The listener is called before the file is marked, so it sees the
                            // state from before this press.
                            listener.onDataChanged();

                            file.setSelected(true);
                            viewHolder.getSelectedOverlay()
                                    .setVisibility(View.VISIBLE);

                            // Returning true consumes the long press, so no click is delivered
                            // after it.
                            return true;
                        }
                    });
        }
        // Selection mode: click and long click toggle the selection
        else {
            this.viewHolder.getCardView()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unselect
                            if (file.isSelected()) {
                                file.setSelected(false);
                                viewHolder.getSelectedOverlay()
                                        .setVisibility(View.GONE);
                            }
                            // Select
                            else {
                                file.setSelected(true);
                                viewHolder.getSelectedOverlay()
                                        .setVisibility(View.VISIBLE);
                            }
                        }
                    });

            this.viewHolder.getCardView()
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // Unselect
                            if (file.isSelected()) {
                                file.setSelected(false);
                                viewHolder.getSelectedOverlay()
                                        .setVisibility(View.GONE);
                            }
                            // Select
                            else {
                                file.setSelected(true);
                                viewHolder.getSelectedOverlay()
                                        .setVisibility(View.VISIBLE);
                            }

                            // Consumes the long press so the click handler does not toggle the
                            // selection a second time.
                            return true;
                        }
                    });
        }
    }

    @Override
    public void onThumbnailReady() {
        // Example: a holder is recycled from position 3 to position 8. A late reply for item 3
        // then finds adapter position 8 and does nothing, so the card keeps its own image.
        // viewHolder is set before loadThumbnail runs, so it is not null here.
        if (viewHolder.getAdapterPosition() == this.position) {
            // subscribeOn the main thread scheduler runs bindThumbnail on the Android main thread,
            // whatever thread the request listener reported from.
            io.reactivex.Completable.fromAction(this::bindThumbnail)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }
}
