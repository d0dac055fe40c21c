/*
 * Bridges an asynchronous Fresco image load to the logo editing step: when the data source yields
 * a result, the image reference goes to that step's ivEditPano view.
 */
package app.panorama.nadir;

import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.StepEditLogo;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

public class LogoImageSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

    public final StepEditLogo step;

    public LogoImageSubscriber(StepEditLogo step) {
        this.step = step;
    }

    @Override
    public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Runs for each new result; the reference from getResult is passed on as is, and this
        // subscriber keeps none of its own.
        step.ivEditPano.setCloseableImageCloseableReference(dataSource.getResult());
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
