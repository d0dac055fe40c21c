/*
 * Chains ConstraintSets into a sequence: each set is applied under a delayed transition, and the
 * end of that transition applies the next. Call setScene first, then setMode, then reset.
 */
package app.transition;

import android.transition.Transition;
import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;

public class SceneTransitionListener implements Transition.TransitionListener{

	public ArrayList<ConstraintSet> sets;
	public SceneTransition scene;

	public int index;

	public enum Mode {
		PLAY,
		RESET
	}

	private void applyNext() {
		// Stops once index reaches the list size; e.g. with three sets, reset applies set 0, the
		// next two transition ends apply sets 1 and 2, and the third end does nothing.
		if(sets.size() > index) {
			TransitionManager.beginDelayedTransition(scene.getLayout(), scene.getTransition());
			sets.get(index++).applyTo(scene.getLayout());
		}
	}

	public void setScene(SceneTransition scene)
	{
		// Unhooking from the previous scene's transition keeps its end events from advancing this
		// player.
		if(this.scene != null)
			this.scene.getTransition().removeListener(this);

		this.scene = scene;
		scene.getTransition().addListener(this);
	}

	@Override
	public void onTransitionStart(Transition transition) {

	}

	@Override
	public void onTransitionEnd(Transition transition) {
		applyNext();
	}

	public void setMode(Mode mode)
	{
		switch (mode) {
			case PLAY:
				this.sets = scene.getStartSets();
				break;
			case RESET:
				this.sets = scene.getEndSets();
				break;
		}
	}

	public void reset()
	{
		this.index = 0;
		applyNext();
	}

	@Override
	public void onTransitionCancel(Transition transition) {

	}

	@Override
	public void onTransitionPause(Transition transition) {

	}

	@Override
	public void onTransitionResume(Transition transition) {

	}
}
