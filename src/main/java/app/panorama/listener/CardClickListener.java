/*
 * Callback that receives the Panorama whose card was clicked.
 */
package app.panorama.listener;

import app.panorama.model5.Panorama;

public interface CardClickListener {

    void onCardClicked(Panorama panorama);

}
