/*
 * Shows the two panoramas joined by a selected map connection and lets the user remove that
 * connection. The host supplies a RangeListener, the bottom sheet behavior and an ActionCallback
 * through the setters. onResult then receives a connection event, turns its polyline blue and
 * binds both panoramas' images and descriptions. The edit button opens an options sheet whose
 * remove option opens a confirmation dialog. Confirming asks the repository to remove the link; on
 * success it notifies the listener, collapses the sheet and requests the panorama list action.
 */
package com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.Polyline;
import panorama.events.ActionCallback;
import panorama.events.PanoramaAction;
import panorama.events.PanoramaEventPayload;
import panorama.events.ResultListener;
import panorama.events.VisibilityEvent;
import panorama.events.VisibilityListener;
import app.panorama.event.RangeListener;
import app.panorama.event.RangeRemoveEvent;
import app.ui.template.dialog.ListDialogFragment;
import option.binding.OptionPresenter;
import option.listener.OptionClickListener;
import option.model.OptionItem;
import app.ui.list.item.ItemController;
import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.local.PanoramaDependencies;
import app.card.CardImageLoader;
import app.callback.ErrorCode;
import app.callback.ResultCallback;

import java.util.ArrayList;

public class ConnectionInfoView extends Fragment implements View.OnClickListener,
        ResultListener, VisibilityListener {

    /**
     * Tag of the options sheet in the fragment manager, used both to show it and to test whether
     * it is already showing.
     */
    public static final String OPTIONS_TAG = "connection_options";

    @javax.inject.Inject
    public CardImageLoader imageLoader;
    public ImageLoaderProgressBar imageViewFirst, imageViewSecond;
    public TextView titleFirst, titleSecond;

    // Options sheet and remove-connection dialog
    public ListDialogFragment bottomSheetFragment;
    public MaterialDialog removeDialog;

    public Button editButton;

    @javax.inject.Inject
    public PanoramaDependencies removeConnectionUseCase;

    /**
     * The connection currently shown in blue. It is turned red again when another event replaces
     * it.
     */
    public Polyline polyline;
    /**
     * Ends of the current connection. They are set in bindPanoramas and read when the link is
     * removed.
     */
    public Panorama firstPanorama;
    public Panorama secondPanorama;

    /**
     * Removal success calls sheetBehavior and callback directly, so both must be set before a
     * removal completes. listener is checked and may stay null.
     */
    public RangeListener listener;
    public BottomSheetBehavior sheetBehavior;
    public ActionCallback callback;

    @Override
    public void onAttach(Activity activity) {
        // The version checks in the two overloads are complementary, so exactly one of them
        // injects on any platform level. Injection runs before super, so the injected fields are
        // filled before the rest of attach proceeds.
        if (Build.VERSION.SDK_INT < 23) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }

        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            dagger.android.support.AndroidSupportInjection.inject(this);
        }

        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_connection_info_view, container, false);
        imageViewFirst = view.findViewById(R.id.iv_connection_info_first_panorama_image);
        titleFirst = view.findViewById(R.id.tv_connection_info_first_panorama_title);
        imageViewSecond = view.findViewById(R.id.iv_connection_info_second_panorama_image);
        titleSecond = view.findViewById(R.id.tv_connection_info_second_panorama_title);

        editButton = view.findViewById(R.id.btn_connection_info_edit);
        // The edit button is the only view given this class as click listener, and onClick
        // dispatches on its id.
        editButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the image loader together with the view hierarchy its loads wrote into.
        imageLoader.release();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_connection_info_edit) {
            showOptionsSheet();
        }
    }

    @Override
    public void onResult(PanoramaEventPayload event) {
        // Only a blue previous polyline is reset to red, so a line recolored elsewhere keeps its
        // color. Example: selecting connection A, then connection B, leaves A red and B blue.
        if (polyline != null && polyline.getColor() == Color.BLUE) {
            polyline.setColor(Color.RED);
        }

        // Set current polyline's color
        polyline = event.getStart();
        polyline.setColor(Color.BLUE);

        // Bind connected panoramas
        bindPanoramas(event.getMarker(), event.getEnd());
    }

    @Override
    public void onVisibilityEvent(VisibilityEvent visibilityEvent) {
        switch (visibilityEvent.getState()) {
            case INVISIBLE:
                // When the panel becomes invisible, the highlighted connection goes back to red.
                // Other states change nothing. polyline must already have been set by onResult
                // when this state arrives.
                polyline.setColor(Color.RED);
                break;
        }
    }

    private void showOptionsSheet() {
        // The sheet is built once, on the first tap, and reused afterwards. Its list holds a text
        // title and one remove option, whose resource id is the one matched in onOptionClick.
        if (bottomSheetFragment == null) {
            bottomSheetFragment = ListDialogFragment.newInstance(
                    new ArrayList<ItemController>() {{
                        // Title
                        add(ListDialogFragment.createTextItem(getString(R.string.connection_info_bottom_sheet_fragment_edit_title)));

                        // Options
                        add(new OptionPresenter(new OptionItem(1, getString(R.string.connection_info_bottom_sheet_fragment_remove_option), R.drawable.ic_delete_black_24dp, R.id.connection_info_bottom_sheet_fragment_remove_option_id)));
                    }},
                    new OptionClickListener() {
                        @Override
                        public void onOptionClick(int id, ItemController itemController) {
                            if (id == R.id.connection_info_bottom_sheet_fragment_remove_option_id) {
                                openRemoveDialog();
                            }
                        }
                    }
            );
        }

        // Skips showing when a fragment with this tag is already present, so quick repeated taps
        // do not stack copies of the sheet.
        if (getFragmentManager().findFragmentByTag(OPTIONS_TAG) == null) {
            bottomSheetFragment.show(getFragmentManager(), OPTIONS_TAG);
        }
    }

    private void openRemoveDialog() {
        // The dialog is built once and reused. Because it is non-cancelable and does not
        // auto-dismiss, it closes only through the abort handler or after a successful removal; on
        // error it stays open.
        if (removeDialog == null) {
            removeDialog = new MaterialDialog.Builder(getContext())

                    .title(R.string.material_dialog_warning_title)
                    .content(R.string.connection_info_dialog_remove_connection_content)
                    .cancelable(false)
                    .autoDismiss(false)

                    .positiveText(R.string.connection_info_dialog_remove_connection_remove)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The link removed is between the panoramas held in the fields at
                            // confirmation time, that is the ends of the connection bound most
                            // recently.
                            removeConnectionUseCase.getRepository().removeLink(firstPanorama, secondPanorama, new ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean data) {
                                    // The listener gets both end ids so the host can drop the
                                    // connection. Then the dialog closes, the sheet collapses and
                                    // the view switches to the panorama list.
                                    if (listener != null) {
                                        listener.onItemAction(new RangeRemoveEvent(
                                                firstPanorama.getId(),
                                                secondPanorama.getId()));
                                    }
                                    removeDialog.dismiss();
                                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                    callback.onPanoramaAction(new PanoramaAction(PanoramaAction.PanoramaActionType.PANORAMA_LIST));
                                }

                                @Override
                                public void onError(ErrorCode errorCode) {

                                }
                            });


                        }
                    })

                    .negativeText(R.string.material_dialog_abort)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            removeDialog.dismiss();
                        }
                    })

                    .build();
        }

        removeDialog.show();
    }

    private void bindPanoramas(PanoramaRecord marker, PanoramaRecord end) {
        // Both ends are stored before binding, so a later removal acts on this connection.
        firstPanorama = marker.getPanorama();
        secondPanorama = end.getPanorama();

        bindPanorama(firstPanorama, imageViewFirst, titleFirst);
        bindPanorama(secondPanorama, imageViewSecond, titleSecond);
    }

    private void bindPanorama(Panorama panorama, ImageLoaderProgressBar imageView,
                              TextView textView) {
        // The loader hands the image to the view through setImageUri, and the title text is the
        // panorama's description.
        imageLoader.load(panorama, imageView::setImageUri);
        textView.setText(panorama.getDescription());
    }

    /**
     * Host wiring. The field notes above say which of these values a removal needs.
     */
    public void setListener(RangeListener listener) {
        this.listener = listener;
    }

    public void setSheetBehavior(BottomSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

}
