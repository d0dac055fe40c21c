/*
 * Runs one geolocation-editing session for a selected panorama record. startGeolocalization zeroes
 * the bottom sheet's peek height and publishes an editable item with this object as its click
 * listener. It also logs a start event, shows an indefinite helper snackbar and marks every panel
 * busy. Confirm and abort clicks then arrive in onClick. Confirm sets the panorama's geolocalized
 * flag and sends a GeolocationEndedEvent whose callback persists the panorama. Abort, and a
 * successful save, both end in collapseAndReset, which restores the sheet and panel and clears
 * active and busy. The sheet, bus, logger and panel setters must run before a session starts,
 * since those fields are used without null checks.
 */
package f.w.a.d.c.a.geolocalization;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.brivolin.app.R;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.SuccessCallback;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.geolocalize.PanelSheet;
import app.panorama.geolocalize.PanelSheetManager;
import app.panorama.model5.Panorama;
import panorama.events.EditableItem;
import panorama.events.GeolocationEndedEvent;
import panorama.events.GeolocationEvent;
import panorama.events.GeolocationEventListener;
import panorama.events.ItemCallback;
import panorama.events.ItemState;

public class GeolocalizationController implements View.OnClickListener {

    public RepositoryBundle geolocalizer;

    public PanoramaRecord selectedPanorama;

    public View anchorView;
    public Context context;

    public BottomSheetBehavior bottomSheet;
    public PanelSheet panoramaController;

    /**
     * True from startGeolocalization until collapseAndReset. It turns a second start into a no-op
     * and makes collapseAndReset do nothing outside a session.
     */
    public boolean active;
    /**
     * Guards onClick against re-entry. Confirm sets it and leaves it set until collapseAndReset
     * runs after a successful localize, or until a failed localize clears it so the user can
     * confirm again or abort.
     */
    public boolean busy;

    /**
     * helperSnackbar is rebuilt on every start, while completedSnackbar is built once and reused
     * on later successes.
     */
    public Snackbar helperSnackbar, completedSnackbar;

    public ItemCallback eventBus;
    public GeolocationEventListener eventLogger;

    /**
     * Only the anchor view, context and repository bundle are set here; the other collaborators
     * come through the setters.
     */
    public GeolocalizationController(View anchorView, Context context, RepositoryBundle geolocalizer) {
        this.anchorView = anchorView;
        this.context = context;
        this.geolocalizer = geolocalizer;
        this.busy = false;
    }

    private void showCompletedSnackbar() {
        if (completedSnackbar == null) {
            // The snackbar attaches to the anchor's parent, so the anchor must already sit inside
            // a parent View.
            completedSnackbar = Snackbar.make((View) anchorView.getParent(), R.string.geolocalize_panoramas_snackbar_completed_content, Snackbar.LENGTH_SHORT);
            completedSnackbar.setAction(R.string.geolocalize_panoramas_snackbar_completed_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    completedSnackbar.dismiss();
                }
            });
        }
        completedSnackbar.show();
    }

    private void collapseAndReset() {
        if(active) {
            // Converts PanelSheetManager.PEEK_HEIGHT from dip to pixels for the current density,
            // so a value of 64 at density 2.0 would give 128 pixels.
            bottomSheet.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PanelSheetManager.PEEK_HEIGHT, context.getResources().getDisplayMetrics()));
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            panoramaController.setSheetHidden(false);

            // Puts the event bus back to its default item state, replacing the editable item
            // published at start.
            eventBus.onItemAction(new ItemState(ItemState.ItemStateType.DEFAULT));
            panoramaController.clearAllBusy();
            dismissHelperSnackbar();

            active = false;
            busy = false;
        }
    }

    /**
     * Sets the flag only on the in-memory panorama of the selected record; nothing is stored until
     * localizePanorama saves it.
     */
    private void enableGeolocalization() {
        selectedPanorama.getPanorama().getInfo().setGeolocalized(true);
    }

    @Override
    public void onClick(View view) {
        if(!busy) {
            switch (view.getId()) {
                case R.id.ib_operation_abort:
                    // Abort finishes synchronously, so busy only covers the call itself;
                    // collapseAndReset clears it as well.
                    busy = true;
                    abortGeolocalization();
                    busy = false;
                    break;
                case R.id.ib_operation_confirm:
                    // Unlike abort, busy stays set past this case and is cleared only by
                    // collapseAndReset or by the error callback.
                    busy = true;
                    if (selectedPanorama != null) {
                        enableGeolocalization();
                        // The save is deferred until whoever handles this event calls back with
                        // the panorama to persist.
                        eventLogger.onGeolocationEvent(new GeolocationEndedEvent(selectedPanorama, new SuccessCallback<Panorama>() {
                            @Override
                            public void onSuccess(Panorama item) {
                                localizePanorama(item);
                            }
                        }));
                    }
                    break;
            }
        }
    }

    private void dismissHelperSnackbar() {
        helperSnackbar.dismiss();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Ignored while a session is active. Collapsing with a zero peek height keeps the sheet out of
     * view during the session.
     */
    public void startGeolocalization(PanoramaRecord panorama) {
        if(!active) {
            selectedPanorama = panorama;
            bottomSheet.setPeekHeight(0);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            eventBus.onItemAction(new EditableItem(context.getResources().getString(R.string.tour_builder_mode_geolocalization), this, this));
            eventLogger.onGeolocationEvent(new GeolocationEvent(GeolocationEvent.GeolocationEventType.GEOLOCALIZATION_STARTED, panorama));

            showHelperSnackbar(R.string.geolocalize_panoramas_snackbar_helper_content);
            panoramaController.markAllBusy();
            active = true;
        }
    }

    private void showHelperSnackbar(int text) {
        // An indefinite duration keeps the hint on screen until collapseAndReset dismisses it.
        helperSnackbar = Snackbar.make((View) anchorView.getParent(), text, Snackbar.LENGTH_INDEFINITE);
        helperSnackbar.show();
    }

    private void localizePanorama(Panorama selectedPanorama) {
        // Success shows the completed snackbar first and then resets the whole session.
        geolocalizer.getRepository().persistItem(selectedPanorama, new ResultCallback<Panorama>() {
            @Override
            public void onSuccess(Panorama item) {
                showCompletedSnackbar();
                collapseAndReset();
            }

            // On error no reset happens; busy is cleared so the session can be confirmed again or aborted.
            @Override
            public void onError(ErrorCode error) {
                busy = false;
            }
        });
    }

    /**
     * Public so it can be called from outside onClick. The abort event is logged even with no
     * active session, while the reset runs only during one.
     */
    public void abortGeolocalization() {
        eventLogger.onGeolocationEvent(new GeolocationEvent(GeolocationEvent.GeolocationEventType.GEOLOCALIZATION_ABORTED, selectedPanorama));
        collapseAndReset();
    }

    public void setBottomSheet(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    public void setEventBus(ItemCallback eventBus) {
        this.eventBus = eventBus;
    }

    public void setEventLogger(GeolocationEventListener eventLogger) {
        this.eventLogger = eventLogger;
    }

    public void setPanoramaController(PanelSheet panoramaController) {
        this.panoramaController = panoramaController;
    }
}
