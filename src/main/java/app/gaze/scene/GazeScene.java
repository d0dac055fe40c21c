/*
 * Wires the gaze interface together. A layer registry feeds scene objects to both the gaze input
 * and the selector, and the class creates the model factory and the cardboard pointer and
 * subscribes to render-mode and touch-mode events. GazeInput reports viewport changes back here.
 * Once setViewport has stored a size, each change passes the camera to the frame listeners, the
 * pointer transform and the matrix listeners. In stereo mode it also re-runs selection at the
 * screen centre, so head movement drives gaze. initGl loads UI shaders and starts an asynchronous
 * render whose results go to the input.
 */
package app.gaze.scene;

import android.content.Context;

import app.api.ServiceLocator;
import app.state.AppStateHolder;
import app.engine.EngineState;
import app.panorama.scene.camera.Camera2;
import app.render.event.MatrixListener;
import app.render.event.RenderMode;
import app.render.event.RenderModeListener;
import app.render.event.RequestQueue;
import app.render.event.TouchMode;
import app.render.event.TouchModeListener;
import app.render.event.ViewportListener;
import scene.element.LayerRegistry;
import scene.animation.AnimatedTransform;
import scene.element.model.ArcModel;
import scene.element.model.ArrowModel;
import scene.element.model.ModelHolder;
import scene.element.model.PointerModel;
import scene.element.render.GLSceneRenderer;
import app.render.drawable.RenderObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.brivolin.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Gaze scene management controller.
 * Gaze interface where objects selectable by gaze position.
 *
 */
public class GazeScene implements RequestQueue, ViewportListener, TouchModeListener, RenderModeListener {

	public static final int DEFAULT_DISTANCE = 100;

	public ModelHolder factory;

	public GLSceneRenderer renderer;

	public LayerRegistry registry;

	public GazeInput input;

	public GazeSelector selector;

	/**
	 * These matrix listeners receive a copy of the view-projection on each viewport change; the
	 * constructor adds the input and the selector.
	 */
	public ArrayList<MatrixListener> drawables;

	public ArrayList<RenderObject> sceneNodes;

	/**
	 * Filled from the factory's arrow models; each one gets pitch, yaw and eye position on every
	 * viewport change.
	 */
	public List<app.panorama.scene.camera.MatrixListener> frameListeners;

	public Camera2 camera;

	public CardboardPointer pointer;

	public EventBus eventBus;

	public Context context;

	/**
	 * Set only by setViewport. Until then onViewportChanged only stores the camera, because
	 * selection needs the view size.
	 */
	public boolean ready;

	public boolean touching;

	public boolean cardboardMode;

	public int viewWidth;

	public int viewHeight;

	public GazeScene(Context context) {
		this.context = context;
		drawables = new ArrayList<>();
		frameListeners = new ArrayList<>();
		input = new GazeInput(context, this);
		selector = new GazeSelector();

		registry = new LayerRegistry();
		registry.addListener(input);
		registry.addListener(selector);

		drawables.add(input);
		drawables.add(selector);

		renderer = new GLSceneRenderer(context);
		factory = new ModelHolder(registry, renderer);

		factory.forEachArrowModel(frameListeners::add);

		eventBus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
		// The registration made here is undone in onDestroy.
		eventBus.register(this);

		ready = false;
		touching = false;
		cardboardMode = false;

		camera = new Camera2(DEFAULT_DISTANCE);

		// The pointer starts hidden and becomes visible only when a stereo render mode event
		// arrives.
		pointer = factory.getModel(PointerModel.class).createPointer(CardboardPointer.POINTER_ID);
		pointer.setVisible(false);

		selector.setPointer(pointer);

		EngineState.getInstance().getViewport().setMarkerLayer(factory.getModel(ArrowModel.class));
		EngineState.getInstance().getDisplayInfo().setListener(factory.getModel(ArcModel.class));

	}

	private void notifyFrameListeners(Camera2 camera) {
		int s = frameListeners.size();
		for (int i = 0; i < s; i++) {
			frameListeners.get(i).onRotate(camera.getPitch(), camera.getYaw());
			frameListeners.get(i).onMatrixChanged(Camera2.getEyePosition(camera.getViewProjection()));
		}
	}

	private void updateDrawables() {
		int size = drawables.size();
		float[] matrix = new float[16];
		// One fresh copy is made per viewport change and shared by all listeners for that change.
		System.arraycopy(camera.getViewProjection(), 0, matrix, 0, 16);
		for (int i = 0; i < size; i++) {
			drawables.get(i).onMatrix(matrix);
		}
	}

	@Override
	public void onViewportChanged(Camera2 camera) {
		this.camera = camera;
		if (ready) {
			notifyFrameListeners(camera);
			pointer.updateTransform(camera.getPitch(), camera.getYaw());
			updateDrawables();
			if(cardboardMode){
				// Casts the ray through the view centre, for example (960, 540) in a 1920x1080
				// view; true lets the dwell animation advance.
				selector.updateSelection(viewWidth / 2f, viewHeight / 2f, true);
			}
		}
	}

	public GazeInput getInput() {
		return input;
	}

	public GazeSelector getSelector() {
		return selector;
	}

	@Override
	public void add(AnimatedTransform rotation, GazeCallback callback) {
	}

	@Override
	public void addAll(List<AnimatedTransform> list, GazeCallback callback) {
	}

	@Override
	public void clear() {
	}

	public void initGl() {
		input.clear();

		renderer.getShaderSet().init(
				ServiceLocator.getCacheService().readRawResource(context, R.raw.ui_v_shader),
				ServiceLocator.getCacheService().readRawResource(context, R.raw.ui_f_shader));

		// Registers the input as the result collector before starting the asynchronous render that
		// reports to it.
		renderer.collectResults(input);
		renderer.renderAsync(input);
	}

	public void onPause() {
		input.processUpdate();
	}


	@Override
	@Subscribe
	public void onRenderModeChanged(RenderMode r) {
		switch (r.getMode()) {
			case RenderMode.MODE_MONO:
				cardboardMode = false;
				pointer.setVisible(false);
				break;
			case RenderMode.MODE_STEREO:
				cardboardMode = true;
				pointer.setVisible(true);
				break;
		}
	}

	@Override
	@Subscribe
	public void onTouchModeChanged(TouchMode t) {
		switch (t.getMode()) {
			case TouchMode.MODE_ENABLED:
				touching = false;
				break;
			case TouchMode.MODE_DISABLED:
				touching = true;
				break;
		}
	}

	public void onDestroy() {
		eventBus.unregister(this);
		// input.start clears the batch and releases its buffer before the renderer's final
		// renderAll.
		input.start();
		renderer.renderAll();

		ServiceLocator.getCacheService().deletePath(ServiceLocator.getCacheService().getRawCacheDir(context));
	}

	public void setViewport(int width, int height) {
		viewWidth = width;
		viewHeight = height;
		selector.setViewport(width, height);
		// Float division keeps the fraction: a 1080x1920 portrait view gives 0.5625 rather than 0.
		camera.setAspect((float) width / height);
		ready = true;
	}

}
