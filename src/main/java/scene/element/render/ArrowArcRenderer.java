/*
 * Supplies the arc mesh, texture and shader, and builds new arcs. At construction the texture is
 * extracted from a raw resource to a cache file and requested from the engine renderer. Until the
 * upload is reported, new arcs wait in pendingArrows for their material; until init runs, they
 * wait in pendingItems for their shader. Each list is drained once its resource arrives, so an arc
 * can be created at any point in this sequence.
 */
package scene.element.render;

import android.content.Context;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.engine.EngineState;
import app.engine.render.GlUtils;
import app.render.event.ImageRequest;
import app.render.event.LoadStatus;
import app.render.event.LoadStatusListener;
import scene.mesh.Mesh;
import scene.animation.FloatProperty;
import scene.renderer.gl.PointerProgram;
import scene.renderer.gl.ProgramProvider;
import scene.arrow.ArcObject;
import app.gl.texture.TextureHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class ArrowArcRenderer extends Renderer<ArcObject, FloatProperty> implements LoadStatusListener {

    public static final String ARROW_ARC_TEXTURE_KEY = "ARROW_ARC_TEXTURE";

    public Mesh mesh;
    public TextureHolder texture;
    public File textureFile;

    public Context context;
    public List<ArcObject> pendingArrows;

    public ArrowArcRenderer(Context context, ProgramProvider factory) {
        super(factory);
        this.context = context;
        pendingArrows = new ArrayList<>();
        loadTexture();
    }

    private void loadTexture() {
        // The extracted file only needs to live until the upload; onLoadStatus deletes it.
        textureFile = ServiceLocator.getCacheService().extractRawResource(context, R.raw.rosso);
        EngineState.getInstance().getRenderer().requestFile(ARROW_ARC_TEXTURE_KEY, textureFile.getPath(),
                EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED), this);
    }

    private void applyTexture() {
        int i = 0, size = pendingArrows.size();
        while (i < size) {
            ArcObject arrow = pendingArrows.get(i);
            arrow.setMaterial(texture);
            i++;
        }
        // Cleared so that arcs already given the texture are not visited again.
        pendingArrows.clear();
    }

    @Override
    public Mesh getMesh() {
        if (mesh == null) {
            // Loaded on first request and reused afterwards.
            mesh = GlUtils.getInstance().loadModel(context, R.raw.arco);
        }
        return mesh;
    }

    @Override
    public void init() {
        // Arcs created before init are waiting in pendingItems and get their shader here.
        backend = new PointerProgram(program);
        flushPending();
    }

    @Override
    public void onLoadStatus(LoadStatus status) {
        String tag = status.getName();

        switch (tag) {
            // Only the arc texture key is handled; other load notifications are ignored.
            case ARROW_ARC_TEXTURE_KEY: {
                ServiceLocator.getCacheService().deleteFile(textureFile);
                // The texture must be stored before applyTexture, which reads this field for every
                // pending arc.
                texture = status.getResource();
                applyTexture();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public ArcObject createItem(long timestamp, FloatProperty owner) {
        ArcObject arc = new ArcObject(timestamp, owner);
        //apply texture, or defer it if not ready yet
        if (texture == null) {
            pendingArrows.add(arc);
        } else {
            arc.setMaterial(texture);
        }

        //apply program, or defer it if not ready yet
        if (backend == null) {
            pendingItems.add(arc);
        } else {
            arc.setShader(backend);
        }

        return arc;
    }

    @Override
    public void dispose() {
        // The mesh may never have been requested, and the texture may not have arrived yet.
        if (mesh != null) {
            mesh.clearAll();
        }
        if (texture != null) {
            EngineState.getInstance().getRenderer().enqueue(texture);
        }
    }
}
