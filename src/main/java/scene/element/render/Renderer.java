/*
 * Base for renderers that create items of type T for an owner of type V and share one shader
 * lifecycle. loadProgram fills program, and init builds a backend and hands it to every item
 * queued in pendingItems before that backend existed.
 */
package scene.element.render;

import app.engine.render.ShaderProgram;
import scene.mesh.Mesh;
import app.render.drawable.RenderObject;
import scene.renderer.gl.MatrixProgram;
import scene.renderer.gl.ProgramProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class Renderer<T, V> {

    public ProgramProvider factory;
    //this list can be used to link previously created object to renderer
    public List<RenderObject> pendingItems;

    public ShaderProgram program;
    public MatrixProgram backend;


    public Renderer(ProgramProvider factory) {
        this.factory = factory;
        pendingItems = new ArrayList<>();
    }

    public MatrixProgram getBackend() {
        return backend;
    }

    public abstract T createItem(long timestamp, V owner);

    public abstract Mesh getMesh();

    public void loadProgram() {
        program = factory.getShader();
    }

    /**
     * Subclasses that override init build the backend from program, so loadProgram must run first
     * for them.
     */
    public void init() {
        backend = factory.getProgram();
        flushPending();
    }

    public void flushPending() {
        int i = 0, size = pendingItems.size();
        while (i < size) {
            RenderObject renderItem = pendingItems.get(i);
            renderItem.setShader(backend);
            i++;
        }
        // Items created after init get the backend directly, so the list is not refilled once it
        // has run.
        pendingItems.clear();
    }

    public abstract void dispose();
}
