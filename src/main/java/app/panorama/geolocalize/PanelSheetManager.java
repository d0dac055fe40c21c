/*
 * Tracks bottom-sheet panels by PanelId and which one is active, so only one panel is shown at a
 * time. showPanel builds and registers a PanelSheet for a fragment. switchPanel then makes a
 * registered panel visible, collapses and hides the active one, sends each one's controller a
 * visibility event, and records the new active panel.
 */
package app.panorama.geolocalize;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import panorama.events.VisibilityEvent;
import panorama.events.VisibilityListener;

import java.util.HashMap;

public class PanelSheetManager {
    public enum PanelId {
        VISUALIZER, PANORAMA_LIST, PANORAMA_INFO, PANORAMA_MODIFY_STARTING_ORIENTATION,
        PANORAMA_CONNECTION_LIST, CONNECTION_INFO
    }

    public HashMap<PanelId, PanelSheet> panels = new HashMap<>();
    public Pair<PanelId, PanelSheet> activePanel;

    /**
     * A value in dp that PanelSheet converts to pixels for the peek height.
     */
    public static final int PEEK_HEIGHT = 150;
    public static final int EXPANDED_HEIGHT = 200;

    /**
     * Each call builds a new PanelSheet, replacing any earlier panel with the same id. If
     * makeActive is false, the active panel stays as it was.
     */
    public void showPanel(PanelId panelId, Fragment fragment, VisibilityListener controller, boolean makeActive){
        PanelSheet panel = new PanelSheet(fragment, controller);
        this.panels.put(panelId, panel);

        // Collapse panel
        panel.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        if(makeActive){
            // Make new panel active
            this.activePanel = new Pair<>(panelId, panel);
        }
    }

    public void switchPanel(PanelId panelId){
        // Does nothing until some panel has been shown with makeActive true, and does nothing when
        // the requested panel is already active.
        if(this.activePanel == null || this.activePanel.first == panelId){
            return;
        }

        // The id must have been registered through showPanel; otherwise get returns null and the
        // next line throws a NullPointerException.
        PanelSheet newPanel = this.panels.get(panelId);

        // Show new panel
        newPanel.getView().setVisibility(View.VISIBLE);
        newPanel.getController().onVisibilityEvent(new VisibilityEvent(VisibilityEvent.VisibilityState.VISIBLE));

        // Hide old panel
        this.activePanel.second.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.activePanel.second.getView().setVisibility(View.GONE);
        this.activePanel.second.getController().onVisibilityEvent(new VisibilityEvent(VisibilityEvent.VisibilityState.INVISIBLE));

        // Make new panel active
        this.activePanel = new Pair<>(panelId, newPanel);
    }

    public PanelSheet getPanel(PanelId panelId){
        return this.panels.get(panelId);
    }

    public Pair<PanelId, PanelSheet> getActivePanel(){
        return activePanel;
    }
}
