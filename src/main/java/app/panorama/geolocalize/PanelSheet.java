/*
 * Wraps one fragment's view as a bottom sheet. It attaches the BottomSheetBehavior, sets the peek
 * height and starts collapsed. It also holds a set of status flags, which this class only stores
 * and never derives from the behavior; callers set them through the setters. isBusy combines the
 * five motion-related flags, and markAllBusy and clearAllBusy set or clear those same five
 * together. PanelSheetManager creates one PanelSheet per panel it shows.
 */
package app.panorama.geolocalize;

import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import panorama.events.VisibilityListener;

public class PanelSheet {
    public VisibilityListener controller;
    public Fragment fragment;
    public boolean flinging;
    public boolean sheetExpanded;
    public boolean touchStarted;
    public boolean settling;
    public boolean animating;
    public boolean sheetHidden;
    public boolean sheetDraggable;
    public boolean sheetFixed;
    public boolean scrolling;
    public boolean swipeLocked;
    public View view;
    public BottomSheetBehavior behavior;

    /**
     * Must be called after the fragment's view exists; otherwise getView returns null and the
     * behavior lookup below fails.
     */
    public PanelSheet(Fragment fragment, VisibilityListener controller){
        this.fragment = fragment;
        this.view = fragment.getView();
        this.controller = controller;

        // from throws IllegalArgumentException unless the view's layout params are
        // CoordinatorLayout params carrying a BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(view);
        // Set peek height to desired value
        int dp = PanelSheetManager.PEEK_HEIGHT;
        // Converts PEEK_HEIGHT from dp to pixels using the screen density. For example, at density
        // 2.0, 150 dp becomes 300 px; the int cast drops any fraction.
        behavior.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getContext().getResources().getDisplayMetrics()));
        // Set initial state desired
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Set scroll states
        this.sheetExpanded = false;
        // Every flag starts false, so isBusy is false until a caller marks a motion flag.
        this.sheetHidden = false;
        this.swipeLocked = false;
        this.sheetDraggable = false;
        this.sheetFixed = false;
        touchStarted = false;
        scrolling = false;
        flinging = false;
        settling = false;
        animating = false;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public View getView(){
        return view;
    }

    public boolean isFlinging() {
        return flinging;
    }

    public boolean isSettling() {
        return settling;
    }

    public boolean isTouchStarted() {
        return touchStarted;
    }

    public boolean isSheetExpanded() {
        return sheetExpanded;
    }

    public boolean isSheetHidden() {
        return sheetHidden;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public boolean isSheetDraggable() {
        return sheetDraggable;
    }

    public boolean isSwipeLocked() {
        return swipeLocked;
    }

    public boolean isSheetFixed() {
        return sheetFixed;
    }

    /**
     * True if any of touchStarted, scrolling, flinging, settling or animating is set. The
     * expanded, hidden, draggable, fixed and swipe-locked flags do not count.
     */
    public boolean isBusy() {
        return touchStarted || scrolling || flinging || settling || animating;
    }

    /**
     * Sets exactly the five flags that isBusy reads, so isBusy is true afterwards until they are
     * cleared.
     */
    public void markAllBusy(){
        touchStarted = true;
        scrolling = true;
        flinging = true;
        settling = true;
        animating = true;
    }

    /**
     * Clears only those five flags; the sheet's position and lock flags are kept.
     */
    public void clearAllBusy(){
        touchStarted = false;
        scrolling = false;
        flinging = false;
        settling = false;
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }

    public void setFlinging(boolean flinging) {
        this.flinging = flinging;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void setSettling(boolean settling) {
        this.settling = settling;
    }

    public void setSheetExpanded(boolean sheetExpanded) {
        this.sheetExpanded = sheetExpanded;
    }

    public void setSheetFixed(boolean sheetFixed) {
        this.sheetFixed = sheetFixed;
    }

    public void setSheetHidden(boolean sheetHidden) {
        this.sheetHidden = sheetHidden;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Replaces the behavior without touching the view. The stored behavior and view can then
     * belong to different views.
     */
    public void setBehavior(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Changing the fragment does not update view or behavior, which still come from the fragment
     * given to the constructor.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public VisibilityListener getController() {
        return controller;
    }

    public void setController(VisibilityListener controller) {
        this.controller = controller;
    }

    public void setSheetDraggable(boolean sheetDraggable) {
        this.sheetDraggable = sheetDraggable;
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    public void setTouchStarted(boolean touchStarted) {
        this.touchStarted = touchStarted;
    }

    /**
     * The behavior is not looked up again for the new view, so getBehavior still returns the old
     * one.
     */
    public void setView(View view) {
        this.view = view;
    }
}
