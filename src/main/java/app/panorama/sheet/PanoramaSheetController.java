/*
 * Bottom sheet callback and back-press listener that ties a panel sheet to the selection view
 * model and an action bus. Two state feeds store the latest load and edit state, and each update
 * marks the panel busy or clears it from that state alone. Back press and collapsing the sheet set
 * an ABORT status on the view model for each state still pending. Collapsing also switches the
 * activity to the list step and posts either an info action for the selected geolocalized panorama
 * or a panorama-list action.
 */
package app.panorama.sheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;

import app.model.tour.changes.PanoramaRecord;
import panorama.events.ActionCallback;
import panorama.events.BackPressListener;
import panorama.events.PanoramaAction;
import panorama.events.PanoramaInfoAction;
import app.panorama.geolocalize.PanelSheet;
import app.panorama.overlay.OverlayItem;
import app.panorama.state.ItemState;
import app.panorama.viewmodel.MapItemViewModel;
import app.ui.state.DialogResult;
import app.ui.state.EditState;
import app.ui.state.LoadState;
import app.ui.state.OptionState;

public class PanoramaSheetController extends BottomSheetBehavior.BottomSheetCallback implements BackPressListener {

    public PanelSheet sheetPanel;
    public ActionCallback eventBus;
    public MapItemViewModel selectionSource;
    public EditState sheetState;
    public GeolocalizePanoramasActivity activity;
    public LoadState listState;

    public PanoramaSheetController(PanelSheet sheetPanel, MapItemViewModel selectionSource, ActionCallback eventBus, GeolocalizePanoramasActivity activity) {
        this.sheetPanel = sheetPanel;
        this.selectionSource = selectionSource;
        this.eventBus = eventBus;
        this.activity = activity;
        // From construction on, the sheet reports its state changes to this object.
        this.sheetPanel.getBehavior().setBottomSheetCallback(this);
    }

    public void onListStateUpdated(LoadState state) {
        this.listState = state;
        // A null state is still stored, which stops later aborts for that feed, but it leaves the
        // busy marks as they were.
        if (state != null) {
            if (state.getStage().equals(LoadState.LoadStage.NONE)) {
                sheetPanel.clearAllBusy();
            } else {
                sheetPanel.markAllBusy();
            }
        }
    }

    public void onSheetStateUpdated(EditState state) {
        this.sheetState = state;
        if (state != null) {
            if (state.getAction().equals(EditState.EditAction.NONE)) {
                sheetPanel.clearAllBusy();
            } else {
                sheetPanel.markAllBusy();
            }
        }
    }

    @Override
    public void onBackPressed() {
        abortPendingActions();
    }

    /**
     * Each pending feed calls setStatus(ABORT) on its own, so with both an edit action and a load
     * stage pending the view model receives ABORT twice.
     */
    private void abortPendingActions() {
        if (sheetState != null && !sheetState.getAction().equals(EditState.EditAction.NONE)) {
            selectionSource.setStatus(DialogResult.ABORT);
        }
        if (listState != null && !listState.getStage().equals(LoadState.LoadStage.NONE)) {
            selectionSource.setStatus(DialogResult.ABORT);
        }
    }

    @Override
    public void onStateChanged(@NonNull View view, int i) {
        // Only the collapsed state is handled; every other state change, and every slide, is
        // ignored.
        if (i == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.onStepChanged(ItemState.StepType.LIST);
            // Aborts before the selection is read, so pending edits or loads are cancelled
            // whichever action is posted below.
            abortPendingActions();
            // Reading the selection may also highlight the panorama on the map.
            PanoramaRecord panorama = getSelectedPanorama();
            // A null record, or one whose panorama is not geolocalized, falls back to the list
            // action.
            if (panorama != null && panorama.getPanorama().getInfo().isGeolocalized()) {
                eventBus.onPanoramaAction(new PanoramaInfoAction(panorama));
            } else {
                eventBus.onPanoramaAction(new PanoramaAction(PanoramaAction.PanoramaActionType.PANORAMA_LIST));
            }
        }
    }

    @Override
    public void onSlide(@NonNull View view, float slideOffset) {

    }

    private PanoramaRecord getSelectedPanorama() {
        // Returns null when there are no details, no mode, or a mode that is not geolocalized.
        // Otherwise it expects an overlay item to exist for the mode; that item supplies the
        // record and the marker to highlight.
        OptionState optionDetails = selectionSource.getDetails().getValue();
        PanoramaRecord selectedPanorama = null;
        if (optionDetails != null && optionDetails.getMode() != null && optionDetails.getMode().getInfo().isGeolocalized()) {
            OverlayItem overlayItem = activity.getOverlayManager().findItemByData(optionDetails.getMode());
            selectedPanorama = overlayItem.getState().getSegment();
            activity.highlightPanorama(overlayItem.getState().getMarker(), selectedPanorama);
        }
        return selectedPanorama;
    }

}
