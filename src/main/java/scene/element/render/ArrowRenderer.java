/*
 * Supplies the arrow mesh, texture and shaders, and builds arrow objects. Each arrow needs three
 * resources that arrive at different times: a gaze shape built from the mesh, a texture uploaded
 * through an event-bus image request, and a shader program wrapped in init. createArrow applies
 * whichever are ready and parks the arrow in the matching pending list otherwise. getMesh, the
 * texture load notification and init each drain their own list. The arrow shape only exists after
 * getMesh has been called once.
 */
package scene.element.render;

import android.content.Context;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.state.AppStateHolder;
import app.engine.EngineState;
import app.engine.render.GlUtils;
import app.render.event.ImageRequest;
import app.render.event.LoadStatus;
import app.render.event.LoadStatusListener;
import scene.mesh.Mesh;
import app.gaze.scene.GazeSurface;
import scene.animation.AnimatedTransform;
import scene.renderer.gl.ArrowColorProgram;
import scene.renderer.gl.ProgramProvider;
import scene.arrow.ArrowObject;
import app.gl.texture.TextureHolder;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class ArrowRenderer extends Renderer<ArrowObject, Void> implements LoadStatusListener {

    public TextureHolder texture;
    public File textureFile;

    public Context context;
    public Mesh mesh;
    public GazeSurface transform; //shape of arrow
    public List<ArrowObject> pendingShapes;
    /**
     * Arrows waiting for the texture; pendingShapes holds those waiting for the gaze surface.
     */
    public ArrayList<ArrowObject> pendingArrows;

    public static final String TEXTURE_KEY = "arrow_texture_name";

    public ArrowRenderer(Context context, ProgramProvider factory) {
        super(factory);
        this.context = context;
        pendingArrows = new ArrayList<>();
        pendingShapes = new ArrayList<>();
        loadTexture();
    }

    private void loadTexture() {
        textureFile = ServiceLocator.getCacheService().extractRawResource(context, R.raw.arrow_uvs);
        // The event bus is fetched from the shared app state, and the request names this renderer
        // as listener, so the result comes back through onLoadStatus.
        EventBus bus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        bus.post(new ImageRequest(textureFile.getPath(), TEXTURE_KEY, ImageRequest.TYPE_IMAGE, EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED), this));
    }

    private void applyPendingShapes() {
        int i = 0, size = pendingShapes.size();
        while (i < size) {
            pendingShapes.get(i).onGazeEnter(transform);
            i++;
        }
        pendingShapes.clear();
    }

    private void applyPendingArrows() {
        int i = 0, size = pendingArrows.size();
        while (i < size) {
            ArrowObject arrow = pendingArrows.get(i);
            arrow.setMaterial(texture);
            i++;
        }
        pendingArrows.clear();
    }

    @Override
    public Mesh getMesh() {
        if (mesh == null) {
            mesh = GlUtils.getInstance().loadModel(context, R.raw.final_arrow);
        }
        // The gaze surface is built from the mesh loaded just above, so it must come after the
        // mesh load; queued arrows get their shape right after.
        if (transform == null) {
            transform = new GazeSurface(mesh);
            applyPendingShapes();
        }

        return mesh;
    }

    @Override
    public void loadProgram() {
        // Unlike the base class, the program is built from this renderer's own vertex and fragment
        // shader sources rather than the factory's default shader.
        String vShader = ServiceLocator.getCacheService().readRawResource(context, R.raw.ui_v_shader);
        String fShader = ServiceLocator.getCacheService().readRawResource(context, R.raw.ui_arrow_f_shader);
        program = factory.addShader(vShader, fShader);
    }

    @Override
    public void init() {
        backend = new ArrowColorProgram(program);
        flushPending();
    }

    @Override
    public void onLoadStatus(LoadStatus status) {
        String tag = status.getName();

        switch (tag) {
            case TEXTURE_KEY: {
                // The extracted image file is deleted once the upload is reported.
                ServiceLocator.getCacheService().deleteFile(textureFile);
                texture = status.getResource();
                applyPendingArrows();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The arrow takes its timestamp from the model and keeps the model, which ArrowModel later
     * matches by reference.
     */
    public ArrowObject createArrow(AnimatedTransform model) {
        ArrowObject arrow = new ArrowObject(model.getTimestamp(), model);

        //apply shape, or defer it if not ready yet
        if (transform == null) {
            pendingShapes.add(arrow);
        } else {
            arrow.onGazeEnter(transform);
        }

        //apply texture, or defer it if not ready yet
        if (texture == null) {
            pendingArrows.add(arrow);
        } else {
            arrow.setMaterial(texture);
        }

        //apply program, or defer it if not ready yet
        if (backend == null) {
            pendingItems.add(arrow);
        } else {
            arrow.setShader(backend);
        }
        return arrow;
    }

    @Override
    public void dispose() {
        if (mesh != null) {
            mesh.clearAll();
        }
        if (texture != null) {
            EngineState.getInstance().getRenderer().enqueue(texture);
        }
    }

    @Override
    public ArrowObject createItem(long timestamp, Void owner) {
        return null;
    }
}
