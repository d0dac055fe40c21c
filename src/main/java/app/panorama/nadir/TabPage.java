/*
 * A stepper step that also carries a title, which the pager adapter reads for each position.
 */
package app.panorama.nadir;

import com.stepstone.stepper.Step;

public interface TabPage extends Step {

    void setTitle(String title);

    String getTitle();

}
