/*
 * Supplies the pointer quad and its textures, and builds cardboard pointers. At construction it
 * requests one still texture and four animation frames cut from a 2 by 2 atlas, all through the
 * event bus with this renderer as listener. Each pointer gets the still texture, the full frame
 * array and the shader as each becomes ready. Until then it sits in readyPointers, pendingPointers
 * or pendingItems respectively. Frames are applied only once all four have arrived, and dispose
 * releases the loaded textures with one GL call.
 */
package scene.element.render;

import android.content.Context;
import android.opengl.GLES20;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.state.AppStateHolder;
import app.render.event.ImageRequest;
import app.render.event.LoadStatus;
import app.render.event.LoadStatusListener;
import app.render.event.SizedImageRequest;
import scene.mesh.Mesh;
import app.gaze.scene.CardboardPointer;
import scene.renderer.gl.ProgramProvider;
import app.render.uvsphere.TexturedQuad;
import app.gl.texture.TextureHolder;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

public class PointerRenderer extends Renderer<CardboardPointer, Void> implements LoadStatusListener {

    public static final String POINTER_TEXTURE_KEY = "pointer_texture";

    public static final String[] ANIM_NAMES = {"pointer_texture_anim_name_1",
            "pointer_texture_anim_name_2", "pointer_texture_anim_name_3", "pointer_texture_anim_name_4"};

    public static final int ANIM_COUNT = ANIM_NAMES.length;
    public static final int TILE_SIZE = 256;

    /**
     * readyPointers holds pointers created before the still texture arrived; pendingPointers holds
     * those created before all animation frames arrived.
     */
    public ArrayList<CardboardPointer> readyPointers, pendingPointers;
    public File textureFile, animFile;

    public TextureHolder texture; /** general texture */
    public TextureHolder[] animTextures; /** sequence of textures for animation */
    public Context context;
    public Mesh mesh;
    /**
     * Counts frame uploads; the frames are applied when it reaches ANIM_COUNT.
     */
    public int loadedCount;
    public boolean animationsReady;
    public static final int GRID_SIZE = 2;

    public PointerRenderer(Context context, ProgramProvider factory) {
        super(factory);
        this.context = context;
        readyPointers = new ArrayList<>();
        pendingPointers = new ArrayList<>();
        loadedCount = 0;
        animationsReady = false;
        loadTextures();
    }

    private void buildMesh() {
        TexturedQuad quad = new TexturedQuad(-1.0f, -1.0f, 0.0f, 2.0f, 2.0f, null);
        short[] indices = quad.getIndices();
        int i = 0, size = indices.length;
        mesh = new Mesh();
        // The mesh stores one vertex per entry of the index array, looked up from the quad's face
        // entries, so shared corners are repeated.
        while (i < size) {
            mesh.addVertex(quad.getFaces()[indices[i]]);
            i++;
        }
    }

    private void loadTextures() {
        textureFile = ServiceLocator.getCacheService().extractRawResource(context, R.raw.cross4);
        EventBus bus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        bus.post(new ImageRequest(textureFile.getPath(), POINTER_TEXTURE_KEY, ImageRequest.TYPE_IMAGE, EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED), this));

        animFile = ServiceLocator.getCacheService().extractRawResource(context, R.raw.cross_animation4);
        animTextures = new TextureHolder[ANIM_NAMES.length];
        // With four names and GRID_SIZE 2, this gives 2 rows and 2 columns.
        int rows = ANIM_NAMES.length / GRID_SIZE;
        int cols = ANIM_NAMES.length / GRID_SIZE;
        //crop atlas
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {

                // Row-major index; for example, row 1, col 0 picks the third name and crops the
                // tile at x 0, y 256.
                String currentAnim = ANIM_NAMES[row * rows + col];

                int originX = col * TILE_SIZE;
                int originY = row * TILE_SIZE;
                SizedImageRequest request = new SizedImageRequest(animFile.getPath(), currentAnim, SizedImageRequest.TYPE_SIZED_IMAGE,
                        EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED), this,
                        originX, originY, TILE_SIZE, TILE_SIZE, true);

                // Each tile goes out as its own request and gets its own load notification.
                bus.post(request);
            }
        }
    }

    private void flushAnimatedPointers() {
        int i = 0, size = pendingPointers.size();
        while (i < size) {
            // Every waiting pointer receives the same frame array instance.
            pendingPointers.get(i).setFrames(animTextures);
            i++;
        }
    }

    private void flushReadyPointers() {
        int i = 0, size = readyPointers.size();
        while (i < size) {
            readyPointers.get(i).setTarget(texture);
            i++;
        }
    }

    @Override
    public Mesh getMesh() {
        if (mesh == null) {
            buildMesh();
        }
        return mesh;
    }


    @Override
    public void onLoadStatus(LoadStatus status) {
        String tag = status.getName();

        // The still texture is stored before the pointers waiting for it receive it.
        if (tag.equals(POINTER_TEXTURE_KEY)) {
            texture = status.getResource();
            flushReadyPointers();
        } else if (Arrays.asList(ANIM_NAMES).contains(tag)) {
            // the frame index is the trailing digit of the key
            int frameId = Character.getNumericValue(tag.charAt(tag.length() - 1)) - 1;
            // For example, a key ending in 3 fills slot 2, so each frame lands in its own slot
            // whatever order the frames arrive in.
            animTextures[frameId] = status.getResource();
            loadedCount++;
            // Frames are handed out only as a complete array, once every name has been counted.
            if (loadedCount == ANIM_COUNT) {
                animationsReady = true;
                flushAnimatedPointers();
            }
        }
    }

    public CardboardPointer createPointer(long timestamp) {
        CardboardPointer item = new CardboardPointer(timestamp);
        // When the texture is already loaded, the target is set here; otherwise the pointer waits
        // for it.
        if (texture == null) {
            readyPointers.add(item);
        } else {
            item.setTarget(texture);
        }
        if (!animationsReady) {
            pendingPointers.add(item);
        } else {
            item.setFrames(animTextures);
        }
        if (backend == null) {
            pendingItems.add(item);
        } else {
            item.setShader(backend);
        }
        return item;
    }

    @Override
    public void dispose() {
        // One slot per frame plus one for the still texture; slots for textures that never loaded
        // stay 0, which glDeleteTextures ignores.
        int[] ids = new int[animTextures.length + 1];

        for (int i = 0, size = animTextures.length; i < size; i++) {
            if (animTextures[i] != null) {
                ids[i] = animTextures[i].getTextureId();
            }
        }

        if (texture != null) {
            // the general texture takes the slot after the animation frames
            ids[animTextures.length] = texture.getTextureId();
        }
        GLES20.glDeleteTextures(ids.length, ids, 0);
    }

    @Override
    public CardboardPointer createItem(long timestamp, Void owner) {
        return null;
    }
}
