/*
 * Builds the pointer, arrow and arc models over one shared registry, each taking its renderer from
 * the GLSceneRenderer. Callers can then look models up by type or reach them through the
 * MatrixListener interface.
 */
package scene.element.model;

import app.panorama.scene.camera.MatrixListener;
import scene.element.ItemRegistry;
import scene.element.render.ArrowArcRenderer;
import scene.element.render.ArrowRenderer;
import scene.element.render.GLSceneRenderer;
import scene.element.render.PointerRenderer;
import app.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class ModelHolder {

    public List<ModelBase> models;
    public ItemRegistry registry;
    public GLSceneRenderer renderers;

    public ModelHolder(ItemRegistry registry, GLSceneRenderer renderers) {
        this.registry = registry;
        this.renderers = renderers;
        initModels();
    }

    private void initModels() {
        // The list order matters for getModel, which returns the first assignable model.
        models = new ArrayList<ModelBase>() {{
            add(new PointerModel(registry, renderers.findRenderer(PointerRenderer.class)));
            add(new ArrowModel(registry, renderers.findRenderer(ArrowRenderer.class)));
            add(new ArcModel(registry, renderers.findRenderer(ArrowArcRenderer.class)));
        }};
    }

    public void forEachArrowModel(SuccessCallback<MatrixListener> callback) {
        int i = 0, size = models.size();
        while (i < size) {
            ModelBase model = models.get(i);
            // Of the three models built here, only ArrowModel implements MatrixListener, so only
            // it reaches the callback unless other models are added to the list.
            if (model instanceof MatrixListener) {
                callback.onSuccess((MatrixListener) model);
            }
            i++;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends ModelBase> T getModel(Class<T> clazz) {
        int i = 0, size = models.size();
        boolean found = false;
        ModelBase result = null;

        while (i < size && !found) {
            result = models.get(i);
            // Matches the requested class or any subclass; for example, asking for ModelBase
            // returns the PointerModel, because it comes first.
            if (clazz.isAssignableFrom(result.getClass())) {
                found = true;
            }
            i++;
        }
        return found ? (T) result : null;
    }
}
