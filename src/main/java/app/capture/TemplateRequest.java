/*
 * Holds the settings for a template export: fps, duration in the units TimedAnimation takes, the
 * auto-resize flag, the model class name and an ordered list of frame animations. The model is
 * kept as a class name so the request can be serialized, and createRenderer rebuilds it through
 * reflection. Lombok generates only the annotated accessors, with the m prefix stripped: getFps,
 * setFps, getDuration, setDuration, setNeedAutoResize and getFrameAnimations.
 */
package app.capture;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.panorama.model.BaseModel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import ui.animation.Animation2;

@Accessors(prefix = "m")
public class TemplateRequest extends RenderTask implements Serializable {

    public static final long serialVersionUID = -5716848971747145333L;
    @Getter
    @Setter
    public int mFps;
    @Getter
    @Setter
    public long mDuration;
    @Setter
    public boolean mNeedAutoResize;
    /**
     * Fully qualified name of a BaseModel subclass, which needs a public constructor that takes
     * one String.
     */
    public String mRenderModel;
    @Getter
    public List<Animation2> mFrameAnimations;

    /**
     * Only the class name is stored; the animation list starts empty.
     */
    public TemplateRequest(Class rendColor) {
        mRenderModel = rendColor.getName();
        mFrameAnimations = new ArrayList<>();
    }

    /**
     * The argument goes to the model's String constructor; TemplateExportTask passes the renderer
     * id. Any reflection failure is printed and the method returns null.
     */
    public BaseModel createRenderer(String path) {
        BaseModel model = null;
        try {
            Class renderColor = Class.forName(mRenderModel);
            Constructor constructor = renderColor.getConstructor(new Class[]{String.class});
            model = (BaseModel) constructor.newInstance(path);
            // Applied after construction, so the model gets the request's flag whatever its
            // constructor set.
            model.setNeedAutoResize(mNeedAutoResize);
            return model;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public String toString() {
        return "TemplateRequest{" + super.toString() + "mFps=" + mFps + ", mDuration=" + mDuration
                + ", mNeedAutoResize=" + mNeedAutoResize + ", mRenderModel='" + mRenderModel
                + "', mFrameAnimations=" + mFrameAnimations + "}";
    }

}
