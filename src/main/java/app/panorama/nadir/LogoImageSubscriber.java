package app.panorama.nadir;

import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.StepEditLogo;

import f.k.o0.l.a_2;
import f.k.q0.c_2;
import f.k.q0.d_2;
import f.k.w0.m.b_2;

/**
 * Puts the loaded image reference into the logo step's image view.
 */
public class LogoImageSubscriber extends c_2<a_2<b_2>> {

    public final StepEditLogo step;

    public LogoImageSubscriber(StepEditLogo step) {
        this.step = step;
    }

    @Override
    public void f(d_2<a_2<b_2>> dataSource) {
        step.ivEditPano.setCloseableImageCloseableReference(dataSource.a());
    }

    @Override
    public void e(d_2<a_2<b_2>> dataSource) {

    }
}
