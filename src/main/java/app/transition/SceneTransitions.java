/*
 * Registry of scenes that share one SceneTransitionListener; playScene looks a scene up by name,
 * points the player at it, picks the set list for the mode and starts from the first set.
 */
package app.transition;

import java.util.ArrayList;
import java.util.List;

public class SceneTransitions {

	public SceneTransitionListener player;

	public List<SceneTransition> scenes;

	public SceneTransitions() {
		this.scenes = new ArrayList<>();
		player = new SceneTransitionListener();
	}

	public void addScene(SceneTransition scene)
	{
		this.scenes.add(scene);
	}

	private SceneTransition findScene(String name)
	{
		int size = scenes.size();
		boolean found = false;

		SceneTransition target = null;

		for(int i = 0; i < size && !found; i++) {
			target = scenes.get(i);

			if(target.getName().equals(name)) {
				found = true;
			}
		}

		if(found) {
			return target;
		}

		return null;
	}

	public void playScene(String name, SceneTransitionListener.Mode playMode)
	{
		// The first scene with that name wins, and an unknown name leaves the player untouched.
		SceneTransition scene = findScene(name);

		if(scene != null) {
			player.setScene(scene);
			player.setMode(playMode);
			player.reset();
		}
	}

}
