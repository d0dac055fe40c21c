/*
 * Keeps an ordered list of three style-to-renderer entries built at construction (arrow, cardboard
 * pointer, arrow arc) and runs one step over every entry in list order. renderAll disposes each
 * renderer. collectResults loads and initialises each renderer's program and hands back one
 * RenderResult per entry on the caller's thread. renderAsync gathers each entry's mesh on a
 * computation thread. findRenderer looks an entry up by renderer class.
 */
package scene.element.render;

import android.content.Context;

import app.vr.pointer.PointerStyle;
import app.gaze.scene.ScanResult;
import scene.renderer.gl.ShaderProgramSet;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one renderer per pointer style; all renderers share one shader program set.
 */
public class GLSceneRenderer {
    /**
     * List order sets the order of both result lists and decides which entry findRenderer matches
     * first.
     */
    public List<RenderPair> entries;
    /**
     * Field initializers run before the constructor body, so this set is already non-null when it
     * is passed to each renderer.
     */
    public ShaderProgramSet shaderSet = new ShaderProgramSet();

    public GLSceneRenderer(Context context) {
        // The double-brace form creates an anonymous ArrayList subclass whose initializer holds
        // references to context and to this object.
        entries = new ArrayList<RenderPair>() {{
            add(new RenderPair(PointerStyle.ARROW, new ArrowRenderer(context,shaderSet)));
            add(new RenderPair(PointerStyle.CARDBOARD_POINTER,new PointerRenderer(context, shaderSet)));
            add(new RenderPair(PointerStyle.ARROW_ARC,new ArrowArcRenderer(context, shaderSet)));
        }};
    }

    public void renderAll(){
        for(int i = 0, len = entries.size(); i < len; i++) {
            RenderPair pair = entries.get(i);
            // Renderers are disposed in list order; the entries stay in the list afterwards.
            pair.getRenderer().dispose();
        }
    }

    public void collectResults(ResultListener callback){
        List<RenderResult> results = new ArrayList<>(entries.size());
        for(int i = 0, len = entries.size(); i < len; i++) {
            RenderPair pair = entries.get(i);
            pair.getRenderer().loadProgram();
            // The backend is read below only after both loadProgram and init have run for this
            // renderer.
            pair.getRenderer().init();

            RenderResult result = new RenderResult();

            result.setMode(pair.getKey());
            result.setProgram(pair.getRenderer().getBackend());
            results.add(result);
        }
        // The callback gets the whole list once, after every renderer has been initialised; unlike
        // renderAsync, there is no null check here.
        callback.onCollected(results);
    }

    /**
     * Builds one ScanResult per entry from its key and mesh inside the task handed to Completable.g. The
     * callback is skipped when it is null.
     */
    public void renderAsync(ResultListener callback) {
        // The call returns at once; the list is built and onRenderComplete is called on a
        // computation thread, not the caller's.
        Completable.fromAction(() -> {
                    List<ScanResult> results = new ArrayList<>(entries.size());
                    for(int i = 0, len = entries.size(); i < len; i++) {
                        RenderPair pair = entries.get(i);
                        results.add(new ScanResult(pair.getKey(),pair.getRenderer().getMesh()));
                    }
                    if(callback!=null){
                        callback.onRenderComplete(results);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe();
    }




    public <T extends Renderer> T findRenderer(final Class<T> kls){
        RenderPair cur = null;
        boolean found = false;
        // Stops at the first entry whose renderer is an instance of kls or of a subclass of it, so
        // when two renderers match, the earlier one wins.
        for(int i = 0, len = entries.size(); i < len && !found; i++) {
            cur = entries.get(i);
            found = kls.isAssignableFrom(cur.getRenderer().getClass());
        }
        return (T) (found? cur : null).getRenderer();
    }

    public ShaderProgramSet getShaderSet() {
        return shaderSet;
    }
}
