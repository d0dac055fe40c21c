// Help dialogs of the tour builder, one per section; the help button picks the section.
package app.panorama.geolocalize;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivolin.app.R;

public class TourHelpDialogs {

    /**
     * Each constant carries the string resource id shown as that dialog's body.
     */
    public enum HelpSection {
        GENERIC(R.string.geolocalize_panoramas_snackbar_helper_content),
        PANORAMA_CONNECTIONS(R.string.connect_panoramas_snack_bar_panorama_connection_helper_message);

        public final int content;

        HelpSection(int content) {
            this.content = content;
        }
    }

    /**
     * Used as the builder's context for every dialog this class shows.
     */
    public final Context context;

    public TourHelpDialogs(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh dialog on every call, with the shared help title and one positive button that
     * has no callback attached. Nothing is cached between calls.
     */
    public void showSection(HelpSection section) {
        new MaterialDialog.Builder(context)
                .title(R.string.material_dialog_help)
                .content(section.content)
                .positiveText(R.string.material_dialog_positive_text_1)
                .show();
    }
}
