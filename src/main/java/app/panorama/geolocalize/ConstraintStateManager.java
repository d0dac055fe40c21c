/*
 * Keeps one base ConstraintSet for a ConstraintLayout and a map of named state sets, each copied
 * from that base when stored.
 */
package app.panorama.geolocalize;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;

public class ConstraintStateManager {
    public ConstraintSet baseConstraints;
    public ConstraintLayout layout;
    public HashMap<ConstraintStateKey, ConstraintSet> stateSets = new HashMap<>();

    public enum ConstraintStateKey {
        EDIT, CONNECT_CONTROLS
    }

    public ConstraintStateManager(ConstraintSet baseConstraints, ConstraintLayout layout){
        this.layout = layout;
        this.baseConstraints = baseConstraints;
    }

    public void putState(ConstraintStateKey stateKey, ConstraintSet set){
        // clone copies the base into the given set, so any constraints the caller set beforehand
        // are lost; edit the set after putState, not before.
        set.clone(baseConstraints);
        this.stateSets.put(stateKey, set);
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    public ConstraintSet getState(ConstraintStateKey stateKey){
        return this.stateSets.get(stateKey);
    }

    public void setBaseConstraints(ConstraintSet set){
        // Every stored state is overwritten from the new base, so changes made to a state after
        // putState are discarded here.
        for(ConstraintSet constraintSet : this.stateSets.values()){
            constraintSet.clone(set);
        }
        this.baseConstraints = set;
    }

    public ConstraintSet getBaseConstraints(){
        return this.baseConstraints;
    }
}
