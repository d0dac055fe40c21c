/*
 * Named bundle of a ConstraintLayout, the Transition that animates it, and two ordered lists of
 * ConstraintSets. SceneTransitionListener plays the start sets in PLAY mode and the end sets in
 * RESET mode, one set per transition. setTransition must be called before the scene is played,
 * since the player registers itself on that transition.
 */
package app.transition;

import android.transition.Transition;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;

public class SceneTransition {

	public final String name;
	public ConstraintLayout layout;
	public Transition transition;
	public ArrayList<ConstraintSet> startSets;
	public ArrayList<ConstraintSet> endSets;

	public SceneTransition(String name, ConstraintLayout layout) {
		this.name = name;
		this.layout = layout;
		this.startSets = new ArrayList<>();
		this.endSets = new ArrayList<>();
	}

	public void addEndSet(ConstraintSet set)
	{
		endSets.add(set);
	}

	public void addStartSet(ConstraintSet set)
	{
		startSets.add(set);
	}

	public ArrayList<ConstraintSet> getStartSets() {
		return startSets;
	}

	public ConstraintLayout getLayout() {
		return layout;
	}

	public Transition getTransition() {
		return transition;
	}

	public ArrayList<ConstraintSet> getEndSets() {
		return endSets;
	}

	public String getName()
	{
		return name;
	}

	public void setTransition(Transition transition) {
		this.transition = transition;
	}
}
