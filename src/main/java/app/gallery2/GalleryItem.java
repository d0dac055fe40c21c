/*
 * Ties one GalleryFile to its card on screen and to the download path. The adapter gives it a view
 * holder and position, then calls its bind methods. For downloading, loadDetail asks the device's
 * FileManager for file details; FileDetailListener and FileDetailRunnable store them and call
 * startDownload, which builds a Panorama from the details and saves it through the
 * ItemController's repository before reporting to the caller's callback.
 */
package app.gallery2;

import app.camera.common.CameraHosts;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.samsung.android.sdk.gear360.device.FileManager;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360ViewSelectedImageActivity;

import app.api.ServiceLocator;
import app.camera.control.SessionMapper;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

public class GalleryItem {

    public int position;

    public GalleryViewHolder viewHolder;

    public GalleryFile file;

    public Context context;

    public SelectionListener selectionListener;


    public ItemController fileRepository;

    public RepositoryBundle cameraRepository;

    public GroupBundle imageDownloader;


    public GalleryItem(GalleryFile file, Context context, SelectionListener selectionListener, ItemController fileRepository, RepositoryBundle cameraRepository, GroupBundle imageDownloader) {
        this.file = file;
        this.context = context;
        this.selectionListener = selectionListener;
        this.fileRepository = fileRepository;
        this.cameraRepository = cameraRepository;
        this.imageDownloader = imageDownloader;
    }

    /**
     * The URI uses the same base and file id that ThumbnailLoader used as its cache key, so the
     * image view can find the stored thumbnail.
     */
    public void bindThumbnail() {

        if (file.getThumbnailBytes() != null) {
            final Uri uri = Uri.parse(CameraHosts.gear360Url() + file.getInformation().getId());
            viewHolder.getThumbnail().setImageUri(uri);
        }

    }

    public void bindTitle() {
        String title = file.getInformation().getTitle();
        viewHolder.setTitle(title);
    }


    /**
     * In VIEW_LIST a tap opens the selected-image activity for this file and a long press notifies
     * the selection listener, then marks the file selected; in CHECK_LIST both tap and long press
     * flip the selection. Nothing is installed when there is no holder.
     */
    public void bindClickListeners() {
        if (viewHolder != null) {
            switch(viewHolder.getListener()) {
                case VIEW_LIST:
                    viewHolder.getCard().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, SamsungGear360ViewSelectedImageActivity.class);
                            i.putExtra("sId", file.getInformation().getId());

                            context.startActivity(i);
                        }
                    });
                    viewHolder.getCard().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            selectionListener.onSelectionChanged();
                            file.setSelected(true);
                            viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
                            // Returning true consumes the long press so no ordinary click follows
                            // it.
                            return true;
                        }
                    });
                    break;
                case CHECK_LIST:
                    viewHolder.getCard().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (file.isSelected()) {
                                file.setSelected(false);
                                viewHolder.getSelectedOverlay().setVisibility(View.GONE);
                            } else {
                                file.setSelected(true);
                                viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    viewHolder.getCard().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (file.isSelected()) {
                                file.setSelected(false);
                                viewHolder.getSelectedOverlay().setVisibility(View.GONE);
                            } else {
                                file.setSelected(true);
                                viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
                            }
                            return true;
                        }
                    });
                    break;
            }
        }
    }

    public int getPosition() {
        return position;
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

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * This keeps the file's current selection and makes the overlay match it, which the adapter
     * needs because holders are reused across files.
     */
    public void toggleSelection() {
        if (file.isSelected()) {
            file.setSelected(true);
            viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
        } else {
            file.setSelected(false);
            viewHolder.getSelectedOverlay().setVisibility(View.GONE);
        }
    }

    /**
     * The callback later receives either the save result or ERROR_UNDEFINED, from
     * FileDetailListener or from the repository save.
     */
    public void loadDetail(ResultCallback callback) {
        FileManager fileManager =  ServiceLocator.getAccountService().getDevice().getFileManager();
        fileManager.getFileDetailInformation(new FileDetailListener(this, callback), file.getInformation().getId());
    }

    /**
     * Requires detail information to be set; size and both resolution parts are parsed as
     * integers, so non-numeric text throws NumberFormatException.
     */
    private void downloadFile(ResultCallback callback) {
        Panorama panorama = new Panorama();
        panorama.setSynched(false);
        panorama.setRemote(false);
        panorama.setDescription(file.getDetailInformation().getTitle());
        panorama.setDownloadLink(file.getDetailInformation().getId());
        PanoramaLocation info = new PanoramaLocation();
        // The size is multiplied by 1024 * 1024 in int arithmetic and passed to setRotation; a
        // size of 5 gives 5242880, and sizes of 2048 or more exceed int range and wrap.
        info.setRotation(Integer.parseInt(file.getDetailInformation().getSize()) * (1024 * 1024));
        String res = file.getDetailInformation().getResolution();
        // A resolution such as 7776x3888 splits into 7776, passed to setHeading, and 3888, passed
        // to setTilt; text without an x yields one part, so reading the second throws.
        String[] resolution = res.split("x");
        info.setHeading((Integer.parseInt(resolution[0])));
        info.setTilt((Integer.parseInt(resolution[1])));
        // With empty latitude text hasHeading is false and no coordinates are parsed; otherwise
        // both longitude and latitude must parse as doubles.
        if (file.getDetailInformation().getLatitude().equals("")) {
            info.setHasHeading(false);
        } else {
            info.setHasHeading(true);
            info.setLongitude(Double.parseDouble(file.getDetailInformation().getLongitude()));
            info.setLatitude(Double.parseDouble(file.getDetailInformation().getLatitude()));
        }
        panorama.setInfo(info);


        enqueueDownload(panorama, callback);
    }

    /**
     * Saves the record built by SessionMapper.buildRecord with this file's id; any success reports
     * a fixed string instead of the saved id, and any failure becomes ERROR_UNDEFINED.
     */
    private void enqueueDownload(Panorama panorama, ResultCallback callback) {
        ItemController controller = fileRepository;

        controller.getRepository().saveItem(SessionMapper.buildRecord(panorama, 1, file.getId()), new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long object) {
                callback.onSuccess(":D");
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(ErrorCode.ERROR_UNDEFINED);
            }
        });
    }

    public static Context contextOf(GalleryItem item) {
        return item.context;
    }

    public static GalleryFile fileOf(GalleryItem item) {
        return item.file;
    }

    public static GalleryViewHolder viewHolderOf(GalleryItem item) {
        return item.viewHolder;
    }

    public static SelectionListener selectionListenerOf(GalleryItem item) {
        return item.selectionListener;
    }

    /**
     * Exposes the private downloadFile to FileDetailRunnable; the other static accessors simply
     * return fields.
     */
    public static void startDownload(GalleryItem item, ResultCallback callback) {
        item.downloadFile(callback);
    }

}
