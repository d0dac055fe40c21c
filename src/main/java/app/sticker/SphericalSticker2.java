/*
 * Draws a sticker as a spherical cap whose pole lies on +Y of a sphere of the given radius, maps a
 * bitmap onto it around that pole, and lets the user select, drag, pinch-scale and twist it.
 * Texture loads record the bitmap size and half-diagonal, then queue a swap through post. render
 * drains that queue on the GL thread before drawing, so the swap and the texture-coordinate
 * rewrite in onAttach happen there. The first update call builds every buffer; onDetach rewrites
 * vertex data and rebuilds indices only when angleChanged is set. In NORMAL, onTouch waits for a
 * short tap that hits the cap and switches to PRESSED; while PRESSED, onTouch drags the center and
 * isTouching turns two-finger moves into zoom or rotation.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.Stack;

import app.panorama.model.BaseModel;
import app.render.resources.RenderResources;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.cameras.Camera;
import org.rajawali3d.math.vector.Vector3;
import gl.engine.graphics.RenderPass;
import engine.graphics.materials.shaders.UniformShader;
import org.rajawali3d.materials.shaders.VertexShader;
import gl.texture.BitmapTexture;
import gl.texture.ContextProvider;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.textures.ATexture;

public class SphericalSticker2 extends StickerMesh implements Sticker,
		StickerTouchHandler {

	public static final String TAG = SphericalSticker2.class.getSimpleName();

	// 用于自定义扩展的附加数据
	public Object tag;
	public StickerListener listener;

	// 贴图
	public ATexture texture;

	// 用于缓存编号
	public String cacheKey;

	// 圆弧角度范围（角度制）
	public float minAngle = 5.0F, maxAngle = 60.0F;

	// 贴纸在球面上张开的弧度
	public float angle;

	// 绕中心轴的旋转角度（角度制）
	public float rotation;

	// 半径
	public float radius;

	// 按下状态中，按下时贴纸对应的屏幕坐标
	public double[] anchorPoint;

	// 手指按下时的屏幕坐标
	public double[] touchDownPoint;

	// 上一次的两指间距与两指连线斜率
	public double lastPinchDistance, lastPinchAngle;

	// 渲染时要获取的textureCoords数据参数
	public int textureWidth, textureHeight;
	/**
	 * Half the texture's diagonal in pixels, sqrt((w/2)^2 + (h/2)^2); a 200x150 bitmap gives 125.
	 * computeTextureCoords uses it as the pixel distance from the texture center reached at the
	 * cap rim, so the bitmap corners land exactly on the rim.
	 */
	public float halfDiagonal;

	// 圆周方向的区域划分数
	public int segments;

	// 纹理坐标
	public float[] textureCoords;

	// 是否水平镜像
	public boolean mirrored;

	// 当前状态
	public StickerState state = StickerState.NORMAL;

	/**
	 * NORMAL waits for a tap to select; PRESSED makes isTouching claim every event and onTouch
	 * drag the sticker. Only a tap hit, press() and reset() change the state.
	 */
	public static enum StickerState {
		NORMAL, PRESSED
	}

	// 贴纸中心所在的球面点
	public Vector3 center = Vector3.Y.clone();

	// 当前位置矩阵
	public Matrix4 position = new Matrix4();

	// 当前方向矩阵
	public Matrix4 orientation = new Matrix4();

	// 角度改变时，才需更新buffer
	public boolean angleChanged;
	/**
	 * Set on the first buildModel call so the material and shaders are created only once.
	 */
	public boolean shaderInitialized;
	/**
	 * Set by the first update call; later update calls leave the matrices and buffers alone.
	 */
	public boolean dataLoaded;
	/**
	 * Cleared in legacy mode; updateBuffers then skips reallocating textureCoords and passes on
	 * whatever array the field already holds.
	 */
	public boolean needsVertexBuffer = true;

	/**
	 * When set, updateBuffers supplies an opaque white RGBA value for every vertex; otherwise it
	 * passes a null colour array.
	 */
	public boolean hasColors = false;

	/**
	 * 手势操作模式
	 */
	public static enum GestureMode {
		ZOOM, ROTATION
	}

	/**
	 * Null until the first two-finger move decides between zoom and rotation; reset to null on
	 * each second-finger down or up, so each pinch is classified afresh.
	 */
	public GestureMode gestureMode;

	/**
	 * Float value of pi used throughout the ring counts, segment angles and texture azimuths
	 * below.
	 */
	public final float PI = 3.1415927F;

	// 透明度
	public float alpha = 1.0F;

	// 在GL线程中执行的任务队列
	public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

	/**
	 * 创建一个paster，参数可以手动传入，用于恢复之前的状态
	 */
	public SphericalSticker2(String cacheKey, float radius, int segments,
                             int textureWidth, int textureHeight, float halfDiagonal, double angle,
                             float rotation, float alpha, ATexture texture) {
		this.cacheKey = cacheKey;
		this.radius = radius;
		this.segments = segments;
		// 设置贴图
		this.texture = texture;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		this.halfDiagonal = halfDiagonal;
		this.alpha = alpha;
		// The angle argument is in degrees and is stored in radians without the minAngle/maxAngle
		// clamp that setAngle applies; rotation stays in degrees.
		this.angle = (float) Math.toRadians(angle);
		this.rotation = rotation;
		Log.i(TAG, "mSegmentsW:" + this.segments + " mAngle:" + angle
				+ " rotation:" + rotation + " :" + this.hashCode());
		// In legacy mode the mesh uses drawing mode 3, is one-sided, carries a white colour array
		// and skips the texture-coordinate allocation in updateBuffers.
		if (legacyMode) {
			setDrawingMode(3);
			this.needsVertexBuffer = false;
			this.hasColors = true;
			setDoubleSided(false);
			setColor(0xFFFFFF);
		}
	}

	@Override
	public String getName() {
		return cacheKey;
	}

	public static String getLogTag() {
		return TAG;
	}

	/**
	 * 每张贴纸都应该有自己的纹理
	 *
	 * @throws android.content.res.Resources.NotFoundException
	 */
	@Override
	public ATexture loadTexture(Context context, int resId) {
		// Reads the resource's pixel size, derives the half-diagonal, decodes a new texture named
		// by cacheKey plus a timestamp and queues it through replaceTexture. The returned texture
		// is bound to the material only when the next render drains the queue.
		int[] sizes = StickerFactory.getResourceSize(context, resId);
		float sqrtWH = (float) Math.sqrt(sizes[0] / 2.0 * sizes[0] / 2.0 + sizes[1]
				/ 2.0 * sizes[1] / 2.0);
		ATexture texture = new BitmapTexture(cacheKey,
				"sticker_s_" + System.currentTimeMillis(),
				android.graphics.BitmapFactory.decodeResource(
						context.getResources(), resId));
		texture.shouldRecycle(true);
		this.halfDiagonal = sqrtWH;
		this.textureWidth = sizes[0];
		this.textureHeight = sizes[1];
		this.replaceTexture(texture);
		return texture;
	}

	@Override
	public ATexture loadTexture(String filePath) {
		// Same sequence as the resource overload, with the size and the bitmap both read from the
		// file path.
		int sizes[] = StickerFactory.getFileSize(filePath);
		float sqrtWH = (float) Math.sqrt(sizes[0] / 2.0 * sizes[0] / 2.0 + sizes[1]
				/ 2.0 * sizes[1] / 2.0);
		ATexture texture = new BitmapTexture(cacheKey,
				"sticker_s_" + System.currentTimeMillis(),
				BitmapFactory.decodeFile(filePath));
		texture.shouldRecycle(true);
		this.halfDiagonal = sqrtWH;
		this.textureWidth = sizes[0];
		this.textureHeight = sizes[1];
		this.replaceTexture(texture);
		return texture;
	}

	/**
	 * The size comes from the bitmap itself, so no separate size lookup is needed.
	 */
	public ATexture loadTextureFromBitmap(Bitmap bitmap) {
		int[] sizes = {
                bitmap.getWidth(), bitmap.getHeight()
        };
		float sqrtWH = (float) Math.sqrt(sizes[0] / 2.0 * sizes[0] / 2.0 + sizes[1]
				/ 2.0 * sizes[1] / 2.0);
		ATexture texture = new BitmapTexture(cacheKey,
				"sticker_s_" + System.currentTimeMillis(),
				bitmap);
		texture.shouldRecycle(true);
		this.halfDiagonal = sqrtWH;
		this.textureWidth = sizes[0];
		this.textureHeight = sizes[1];
		this.replaceTexture(texture);
		return texture;
	}

	@Override
	public ATexture setTextureSize(ATexture texture, int textureWidth,
			int textureHeight) {
		// Keeps the given texture object and only updates the dimensions used by
		// computeTextureCoords. If it is already the current texture, replaceTexture re-adds it
		// without releasing it and still rewrites the coordinates.
		float sqrtWH = (float) Math.sqrt(textureWidth / 2.0 * textureWidth / 2.0 + textureHeight
				/ 2.0 * textureHeight / 2.0);
		texture.shouldRecycle(true);
		this.halfDiagonal = sqrtWH;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		this.replaceTexture(texture);
		return texture;
	}

	/**
	 * 替换贴图（在GL线程中完成）
	 */
	private void replaceTexture(final ATexture newTexture) {
		// Queued rather than run directly, so material and GPU texture changes happen on the GL
		// thread inside render.
		this.post(new Runnable() {
			@Override
			public void run() {
				// The old texture is captured before the field is reassigned so it can be released
				// after the new one is added. Clearing the list first keeps a single texture on
				// the material; if addTexture throws, the field still names the new texture while
				// the material holds none.
				ATexture oldTexture = texture;
				// 清空前一个纹理
				getMaterial().getTextureList().clear();
				try {
					texture = newTexture;
					getMaterial().addTexture(texture);
				} catch (ATexture.TextureException e) {
					Log.e(getLogTag(), e.getMessage());
				}
				// 释放显存
				if (oldTexture != null && oldTexture != newTexture) {
					ContextProvider.getInstance(cacheKey).removeTexture(oldTexture);
					oldTexture.shouldRecycle(true);
					ContextProvider.getInstance(cacheKey).releaseTexture(oldTexture);
				}
				// 重新写入纹理坐标
				onAttach();
				// Restarts the count sent to the shader as uFrameCounter, which render raises by
				// one per frame up to 10.
				frameCounter = 0;
			}
		});
	}

	// 重新计算并写入纹理坐标缓冲
	@Override
	public void onAttach() {

		// 按弧度估算分多少段
		int segmentsH = Math.max(1, (int) (((this.angle / PI) * this.segments / 2)));

		// 纹理坐标
		this.allocateTextureCoords(segmentsH, (this.segments + 1)
				* (segmentsH + 1) * 2);
		// segmentsH above is the ring count angle/PI * segments/2, at least 1, which makes ring
		// spacing match segment spacing: 48 segments and a 90-degree cap give 12 rings of 7.5
		// degrees, 49*13 vertices and 1274 texture floats. The floats go into a direct,
		// native-order buffer for the GL upload.
		final FloatBuffer textureCoordData = ByteBuffer
				.allocateDirect(this.textureCoords.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		textureCoordData.put(this.textureCoords);
		this.mGeometry.changeBufferData(this.mGeometry.getTexCoordBufferInfo(), textureCoordData, 0,
				true);
	}

	// 重新计算并写入顶点缓冲，角度改变时同时重建索引
	@Override
	public void onDetach() {

		// 按弧度估算分多少段
		int segmentsH = Math.max(1, (int) (((this.angle / PI) * this.segments / 2)));

		// 顶点、法线
		float positions[] = new float[(this.segments + 1) * (segmentsH + 1) * 3];
		float normals[] = new float[(this.segments + 1) * (segmentsH + 1) * 3];

		// 顶点索引
		int indices[] = new int[this.segments * 2 * segmentsH * 3];

		// The ring count follows the angle, so the vertex and index counts can change with it;
		// this is why the index buffer is rebuilt when angleChanged is set.
		this.computeMesh(segmentsH, positions, normals, indices);

		final FloatBuffer byteBufBuffer = ByteBuffer
				.allocateDirect(positions.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		byteBufBuffer.put(positions).position(0);
		// Without an angle change the vertex count is the same, so overwriting the vertex data in
		// place is enough. Otherwise the vertex and index buffers and the mesh arrays are
		// replaced, and the flag is cleared so later calls take the cheap path.
		if (!this.angleChanged) {
			// 角度未变，仅更新顶点数据
			this.mGeometry.changeBufferData(this.mGeometry.getVertexBufferInfo(),
					byteBufBuffer, 0);
		} else {

			// 角度改变，重建顶点与索引
			this.mGeometry.changeBufferData(this.mGeometry.getVertexBufferInfo(),
					byteBufBuffer, 0, true);

			// 顶点
			this.mGeometry.setVertices(positions, true);

			final IntBuffer indicesData = ByteBuffer
					.allocateDirect(indices.length * 4)
					.order(ByteOrder.nativeOrder()).asIntBuffer();
			indicesData.put(indices).position(0);
			this.mGeometry.changeBufferData(this.mGeometry.getIndexBufferInfo(),
					indicesData, 0, true);

			// 顶点索引
			this.mGeometry.setIndices(indices, true);

			// 重置标志
			this.angleChanged = false;
		}
	}

	@Override
	public void update(BaseModel model) {
		// Only the first call copies the model's pre- and post-rotation (cloned, so later changes
		// to the model's matrices do not leak in) and builds every buffer; later calls do nothing.
		if (!this.dataLoaded) {
			this.position = model.getPreRotation().clone();
			this.orientation = model.getPostRotation().clone();
			Log.i("vec", "mAngle:" + this.angle);
			// 顶点缓冲
			this.updateBuffers();
			// 数据加载结束
			this.dataLoaded = true;
		}
	}

	/**
	 * 帧绘
	 */
	@Override
	public void render(Camera target, Matrix4 globalModelMatrix,
                     Matrix4 modelViewMatrix, Matrix4 modelViewProjMatrix, Matrix4 parentMatrix,
                     Material materialProgram) {
		// 执行排队的任务
		this.runPendingTasks();
		// paster动画处理
		if (frameCounter < 10) {
			// Pending tasks have already run above, so a queued texture swap takes effect in this
			// frame. The counter stops at 10.
			this.frameCounter++;
		}
		super.render(target, globalModelMatrix, modelViewMatrix,
				modelViewProjMatrix, parentMatrix, materialProgram);
	}

	@Override
	public void buildModel() {
		// The material is built once. The anonymous shader reads frameCounter, alpha and mirrored
		// each time applyParams runs, so changing those fields needs no rebuild.
		if (!this.shaderInitialized) {
			// 重置动画计数
			this.frameCounter = 0;
			// 初始化参数
			this.shaderInitialized = true;
			VertexShader vertexShader = new VertexShader(
                    RenderResources.ShaderIds.simple_vertex_shader);
			// 可自定义二次扩展的Shader
			UniformShader simpleShader = new UniformShader(
					org.rajawali3d.util.RawShaderLoader.fetch(RenderResources.ShaderIds.simple_logo_shader)) {
				@Override
				public void applyParams() {
					super.applyParams();
					// These uniform names must match the declarations in the raw shader source
					// loaded above.
					setUniform1i("uFrameCounter", SphericalSticker2.this.frameCounter);
					setUniform1f("uAlpha", SphericalSticker2.this.alpha);
					setUniform1i("uHorizontalMirrorImage", SphericalSticker2.this.mirrored ? 1 : 0);
				}
			};
			RenderPass programDefine = new RenderPass(this.cacheKey,
					vertexShader, simpleShader);
			vertexShader.setNeedsBuild(false);
			simpleShader.setNeedsBuild(false);
			programDefine.setColorInfluence(0.0F);
			programDefine.setColor(0);
			try {
				programDefine.addTexture(this.texture);
			} catch (ATexture.TextureException e) {
				Log.e(TAG, e.getMessage());
			}
			this.setMaterial(programDefine);
		}
	}

	// 动画效果支持
	public int frameCounter;

	// 手指按下的时间
	public long touchDownTime;

	private boolean post(Runnable event) {
		// Synchronized on the queue because tasks may be posted from another thread while render
		// drains it.
		synchronized (pendingTasks) {
			return pendingTasks.offer(event);
		}
	}

	private void runPendingTasks() {
		Runnable r;
		while (true) {
			synchronized (pendingTasks) {
				r = pendingTasks.poll();
			}
			if (r == null) {
				break;
			}
			// Each task runs outside the lock, so a task may post another one without blocking.
			// That new task also runs in this drain, because the loop continues until the queue is
			// empty.
			r.run();
		}
	}

	/**
	 * Mutates and returns the given vector. It multiplies the vector by the inverse model matrix
	 * to bring a world point into the sticker's local frame, then normalizes it to unit length;
	 * without a model matrix the vector is returned unchanged.
	 */
	public Vector3 applyTransform(Vector3 vec) {
		Log.i("xym", "cccc:" + this.getModelMatrix());
		if (this.getModelMatrix() == null) {
			return vec;
		}
		Matrix4 tranFrom = this.getModelMatrix().clone().inverse();
		vec.multiply(tranFrom);
		vec.normalize();
		return vec;
	}

	/**
	 * 分配扇形面的纹理坐标空间
	 */
	private void allocateTextureCoords(int segmentsH, int n) {
		this.textureCoords = new float[n];
		this.computeTextureCoords(segmentsH);
	}

	/**
	 * Euclidean distance between pointers 0 and 1; if a pointer index is invalid, the exception is
	 * logged and 0 is returned.
	 */
	private double getFingerDistance(MotionEvent event) {
		double x = 0;
		double y = 0;
		try {
			x = event.getX(0) - event.getX(1);
			y = event.getY(0) - event.getY(1);
		} catch (IllegalArgumentException ex) {
			Log.e(TAG, ex.getMessage());
		}

		return Math.sqrt(x * x + y * y);
	}

	/**
	 * Slope dy/dx of the line through the first two pointers. A vertical pair gives ±Infinity,
	 * which Math.atan maps to ±pi/2, so callers compare slopes only through atan.
	 */
	private float getFingerSlope(MotionEvent event) {
		float x1 = event.getX(0);
		float y1 = event.getY(0);
		float x2 = event.getX(1);
		float y2 = event.getY(1);
		return (y2 - y1) / (x2 - x1);
	}

	/**
	 * touch事件拦截器
	 */
	@Override
	public boolean isTouching(MotionEvent event) {
		// 贴纸是否被选中，已选中直接返回true，后续的2指zooming或rotate操作都直接只有贴纸自行处理
		if (this.state != StickerState.NORMAL) {
			// 判断手势
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// 记录2指初始状态
				lastPinchDistance = this.getFingerDistance(event);
				lastPinchAngle = this.getFingerSlope(event);
				// 未指定动作
				this.gestureMode = null;
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// 结束当前手势
				this.gestureMode = null;
				break;
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount() < 2) {
					break;
				}
				// 动作处理
				if (this.gestureMode == null) {
					// 识别是zoom还是旋转
					double zoom = this.getFingerDistance(event)
							/ lastPinchDistance;
					// Both measures are centred on 1 so they compare as changes. A distance ratio
					// of 220/200 gives 0.1 and a slope-angle change of 0.05 radians gives 0.05, so
					// that move locks ZOOM for the rest of the pinch.
					double rotate = 1 + Math.abs(Math.atan(this
							.getFingerSlope(event))
							- Math.atan(lastPinchAngle));
					if (Math.abs(zoom - 1) > Math.abs(rotate - 1)) {
						// zoom
						this.gestureMode = GestureMode.ZOOM;
						this.handleZoom(event);
					} else {
						// rotate
						this.gestureMode = GestureMode.ROTATION;
						this.handleRotate(event);
					}
				} else {
					if (this.gestureMode == GestureMode.ZOOM) {
						this.handleZoom(event);
					} else {
						this.handleRotate(event);
					}
				}
				break;
			default:
				break;
			}

			// Every action while the sticker is not NORMAL returns true, single-finger ones
			// included; a NORMAL sticker always returns false.
			return true;
		}
		return false;
	}

	@Override
	public int onTouch(MotionEvent event, BaseModel model, int[] viewport) {
		// 最终事件消费
		int processed = 1;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (this.state == StickerState.PRESSED) {
				// invoke listener
				if (this.listener != null) {
					this.listener.onStickerReleased(this);
				}
				// 记录按下时贴纸对应的屏幕坐标
				this.anchorPoint = getScreenPoint(findIntersections(viewport, this.rotation));
				this.touchDownPoint = new double[] { event.getX(),
						event.getY() };
			} else if (this.state == StickerState.NORMAL) {
				// Only the time and position are recorded here; selection is decided on ACTION_UP.
				this.touchDownTime = System.currentTimeMillis();
				this.touchDownPoint = new double[] { event.getX(),
						event.getY() };
				processed = 2;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_MOVE:
			if (this.state != StickerState.PRESSED) {
				// 点击
				if (event.getAction() == MotionEvent.ACTION_UP
						&& (System.currentTimeMillis() - this.touchDownTime) < 300) {
					// A tap is an UP within 300 ms of the down and within 10 pixels of it; only
					// then is the ray picked and hit-tested.
					if (this.distanceFromPoint(event, this.touchDownPoint[0],
							this.touchDownPoint[1]) < 10) {
						// When pickRay returns two vectors, the second is passed as the clicked
						// point. Otherwise hitTest gets null, and any exception it meets counts as
						// a miss.
						Stack<Vector3> pointers = model.pickRay(
								event.getX(), event.getY(), viewport);
						// 点击是否命中贴纸
						if (pointers != null
								&& pointers.size() > 0
								&& this.hitTest(viewport, event.getX(),
										event.getY(),
										pointers.size() == 2 ? pointers.get(1)
												: null)) {
							this.state = StickerState.PRESSED;
							if (this.listener != null) {
								this.listener.onStickerReleased(this);
								this.listener.onStickerSelected(this);
							}
						}
					}
				}
				// 不用太麻烦，直接消费
				processed = 2;
			} else {
				// 以贴纸上的某个点平移，需要两个透视点参考
				if (this.anchorPoint != null) {
					// delta ray
					Stack<Vector3> rays = model.pickRay(this.anchorPoint[0] + (event.getX() - this.touchDownPoint[0]),
							this.anchorPoint[1] + (event.getY() - this.touchDownPoint[1]), viewport);
					// The probe point is the anchor moved by the finger delta. Only a two-vector
					// pick result is used; its second vector is converted into the sticker frame
					// before becoming the new center.
					if (rays != null && rays.size() == 2) {
						// 应用当前的变换
						Vector3 vec = rays.get(1).clone();
						this.applyTransform(vec);
						// The center is replaced only when the finger has left its down position.
						// The model matrix is recalculated and the listener notified on every
						// usable pick.
						if(event.getX() - this.touchDownPoint[0] != 0 || event.getY() - this.touchDownPoint[1] != 0)
						{
							this.setCenter(vec);
						}
						calculateModelMatrix(null);
						// invoke listener
						if (this.listener != null) {
							this.listener.onStickerMoved(this, vec);
						}
					}
				}
			}
			break;
		default:
			break;
		}
		return processed;
	}

	private double distanceFromPoint(MotionEvent event, double px, double py) {
		double x = 0;
		double y = 0;
		try {
			x = event.getX() - px;
			y = event.getY() - py;
		} catch (IllegalArgumentException ex) {
			Log.e(TAG, ex.getMessage());
		}

		return Math.sqrt(x * x + y * y);
	}

	/**
	 * 处理2指缩放(仅针对贴纸自身的变化)
	 */
	private void handleZoom(MotionEvent event) {
		// Scales the current opening angle by the distance ratio since the last move, caps it at
		// 180 and lets updateAngle clamp it to minAngle..maxAngle; 30 degrees with fingers going
		// from 200 to 240 pixels gives 36. Saving the new distance makes each move incremental.
		double newDistance = this.getFingerDistance(event);
		double delta = newDistance / lastPinchDistance;
		double newAngle = this.getAngleDegrees() * delta;
		if (newAngle > 180) {
			newAngle = 180;
		}
		this.updateAngle(newAngle);
		this.lastPinchDistance = newDistance;
	}

	/**
	 * 处理2指旋转(仅针对贴纸自身的变化)
	 */
	private void handleRotate(MotionEvent event) {
		// Adds the change in finger-line angle, in degrees. Deltas above 120 are dropped, as when
		// the line passes vertical and atan jumps from near +90 to near -90, but the slope is
		// still saved so the next move measures from it.
		float slope = this.getFingerSlope(event);
		double delta = Math.toDegrees(Math.atan(slope))
				- Math.toDegrees(Math.atan(this.lastPinchAngle));
		// 忽略过大幅的角度变化
		if (Math.abs(delta) <= 120) {
			this.setRotation((float) (this.getRotation() + delta));
		}
		this.lastPinchAngle = slope;
	}

	/**
	 * 设置最大的扇形角度范围
	 */
	public void setMaxAngle(float maxAngle) {
		this.maxAngle = maxAngle;
	}

	/**
	 * 设置最小的扇形角度范围
	 */
	public void setMinAngle(float minAngle) {
		this.minAngle = minAngle;
	}

	/**
	 * 设置旋转角度（角度制，归一到0~360），并按新角度更新朝向
	 */
	public void setRotation(float rotation) {
		// Java's % keeps the sign, so -30 becomes 330 and 370 becomes 10, while values below -360
		// stay negative (-400 gives -40).
		this.rotation = (rotation + 360.0F) % 360.0F;
		if (this.listener != null) {
			this.listener.onStickerRotated(this, this.rotation);
		}
		// Re-applying the current center rebuilds the orientation, so the new rotation shows.
		this.setCenter(this.center);
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * 设置贴纸中心所在的球面点，并更新贴纸朝向
	 */
	@Override
	public void setCenter(Vector3 vec) {

		// Cloned so the caller's vector is not shared. The orientation combines the rotation
		// between the center and +Y with a spin about the center axis by the azimuth minus the
		// rotation minus a 90-degree offset.
		this.center = vec.clone();
		Log.i("eeeeee", "center:" + vec);

		Quaternion quaRotation = Quaternion.createFromRotationBetween(this.center, Vector3.Y);

		// 旋转的固定偏移角度
		float y = 90f;

		// At either exact pole, the azimuth atan2(0,0) is 0 and the offset is dropped. Elsewhere,
		// for center (1,0,0) and rotation 30, the spin is 0 - 30 - 90 = -120 degrees.
		if(this.center.x == 0 && this.center.z == 0 && Math.abs(this.center.y) == 1){
			y = 0f;
		}

		// 表面旋转
		Quaternion quaRotation1 = new Quaternion();
		quaRotation.multiply(quaRotation1.fromAngleAxis(this.center, -this.rotation - y
				+ this.getCenterDegrees()));
		setOrientation(quaRotation);
	}

	/**
	 * 设置方向
	 */
	@Override
	public void setPostMatrix(Matrix4 param) {
		// The orientation is cloned, while setPreMatrix keeps the caller's matrix itself, so later
		// changes to that matrix show up in position.
		this.orientation = param.clone();
	}

	@Override
	public void setPreMatrix(Matrix4 param) {
		this.position = param;
	}

	@Override
	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setAngle(double angle) {
		Log.i("SphericalSticker", "angle:" + angle);
		// Input is in degrees, clamped to [minAngle, maxAngle] and stored in radians; 70 with the
		// default maximum of 60 stores about 1.047. angleChanged is set in every branch, so
		// onDetach rebuilds indices.
		if (angle >= this.minAngle && angle <= this.maxAngle) {
			this.angle = (float) Math.toRadians(angle);
			this.angleChanged = true;
		} else {
			if (angle < this.minAngle) {
				this.angle = (float) Math.toRadians(this.minAngle);
				this.angleChanged = true;
			} else {
				this.angle = (float) Math.toRadians(this.maxAngle);
				this.angleChanged = true;
			}
		}
	}

	public synchronized void updateAngle(double angle) {
		this.setAngle(angle);
		if (this.listener != null) {
			// The listener receives the clamped angle in degrees, not the requested one.
			this.listener.onStickerScaled(SphericalSticker2.this, Math.toDegrees(this.angle));
		}
		// 标记需要重新写入数据
		setGeometryDirty(true);
		setTextureDirty(true);
	}

	public void setMirrored(boolean mirror) {
		this.mirrored = mirror;
	}

	/**
	 * 角度制
	 */
	public float getRotation() {
		return this.rotation;
	}

	/**
	 * 角度制
	 */
	public double getAngleDegrees() {
		return Math.toDegrees(this.angle);
	}

	public float getCenterDegrees() {
		// Azimuth of the center in the x-z plane, from -180 to 180 degrees; (0,0,1) gives 90.
		return (float) Math.toDegrees(Math.atan2(this.center.z, this.center.x));
	}

	/**
	 * Return The orientation matrix of 3D sticker
	 */
	public Matrix4 getPostMatrix() {
		return this.orientation;
	}

	/**
	 * 顶点缓存数据
	 */
	public void updateBuffers() {

		// 按弧度估算分多少段
		int segmentsH = Math.max(1, (int) (((this.angle / PI) * this.segments / 2)));

		// 顶点、法线
		float positions[] = new float[(this.segments + 1) * (segmentsH + 1) * 3];
		float normals[] = new float[(this.segments + 1) * (segmentsH + 1) * 3];

		// 顶点索引
		int indices[] = new int[this.segments * 2 * segmentsH * 3];

		// Positions and indices are sized as in onDetach. Texture coordinates are uploaded as
		// dynamic because onAttach rewrites them on each texture swap; the rest are uploaded as
		// static.
		this.computeMesh(segmentsH, positions, normals, indices);

		if (this.needsVertexBuffer) {
			// 纹理坐标
			this.allocateTextureCoords(segmentsH, (this.segments + 1)
					* (segmentsH + 1) * 2);
		}
		// 颜色数组
		float colors[] = null;
		if (this.hasColors) {
			colors = new float[(this.segments + 1) * (segmentsH + 1) * 4];
			for (int i = 0; i < colors.length; i += 4) {
				colors[i] = 1f;
				colors[i + 1] = 1f;
				colors[i + 2] = 1f;
				colors[i + 3] = 1f;
			}
		}
		// 写入
		this.setData(positions, GLES20.GL_STATIC_DRAW,
				normals, GLES20.GL_STATIC_DRAW,
				this.textureCoords, GLES20.GL_DYNAMIC_DRAW,
				colors, GLES20.GL_STATIC_DRAW,
				indices, GLES20.GL_STATIC_DRAW,
				true);
	}

	/**
	 * 计算扇形表面的纹理坐标
	 */
	private void computeTextureCoords(int segmentsH) {
		int index = 0;
		for (int circle = 0; circle <= segmentsH; circle++) {
			// ac is the ring's polar angle, and its share of the full angle scales halfDiagonal,
			// so the pole maps to the texture center and the rim to a circle of halfDiagonal
			// pixels. For a 200x150 texture, the rim direction with cos 0.8 and sin 0.6 lands at
			// 200,150, the corner (1,1), while other rim directions fall outside 0..1.
			double ac = (double) circle / segmentsH * this.angle;
			double z = (Math.cos(ac));
			double r = (Math.sin(ac));
			// i runs downward here while computeMesh runs upward, so the k-th pair in a ring is
			// taken at azimuth index segments-k. With the +PI shift, this fixes how the image is
			// turned and flipped on the cap.
			for (int i = this.segments; i >= 0; i--) {
				double as = (double) i / this.segments * PI * 2;
				double x = (r * Math.cos(as));
				double y = (r * Math.sin(as));
				Vector3 vec = new Vector3(x, y, z);
				// 该点在xy平面上的方位角
				double theta = Math.atan2(vec.y, vec.x) + PI;
				// 按比例出最后的值
				double finalDistanceX = ac / this.angle * this.halfDiagonal
						* Math.cos(theta);
				double finalDistanceY = ac / this.angle * this.halfDiagonal
						* Math.sin(theta);
				float finalX = (float) (finalDistanceX + this.textureWidth / 2.0);
				float finalY = (float) (finalDistanceY + this.textureHeight / 2.0);

				this.textureCoords[index++] = finalX / this.textureWidth;
				this.textureCoords[index++] = finalY / this.textureHeight;
			}
		}
	}

	// 计算顶点、法线与顶点索引
	private void computeMesh(int segmentsH, float[] positions,
			float[] normals, int[] indices) {
		// 顶点数据下标
		int vi = 0;
		// 法向缩放系数
		float rr = 1f / this.radius;
		// 顶点索引下标
		int ii = 0;
		// Each ring sits at polar angle angle*circle/segmentsH. Coordinates are stored as (x, z,
		// y), so the pole is at (0, radius, 0) on +Y, and normals are the positions divided by the
		// radius, giving unit length.
		for (int circle = 0; circle <= segmentsH; circle++) {
			float angleConst = this.angle * circle / segmentsH;
			float z = this.radius * (float) Math.cos(angleConst);
			float r = this.radius * (float) Math.sin(angleConst);
			// i runs to segments inclusive, so the seam column repeats column 0's position but
			// gets its own texture coordinates.
			for (int i = 0; i <= this.segments; i++) {
				float as = i * 1.0F / this.segments * PI * 2;
				float x = (float) Math.cos(as) * r;
				float y = (float) Math.sin(as) * r;
				Vector3 vec = new Vector3(x, y, z);

				normals[vi] = (float) vec.x * rr;
				positions[vi++] = (float) (vec.x);
				normals[vi] = (float) vec.z * rr;
				positions[vi++] = (float) (vec.z);
				normals[vi] = (float) vec.y * rr;
				positions[vi++] = (float) (vec.y);
				// Ring 0 is a single point repeated segments+1 times, so ring 1 needs one triangle
				// per segment and later rings need two. With 48 segments and 12 rings, that uses
				// 144 + 11*288 = 3312 of the 3456 allocated indices, and the last 144 stay 0 as
				// degenerate triangles.
				if (i > 0 && circle > 0) {
					int aindex1 = (this.segments + 1) * circle + i;
					int aindex2 = (this.segments + 1) * circle + i - 1;
					int aindex3 = (this.segments + 1) * (circle - 1) + i - 1;
					int aindex4 = (this.segments + 1) * (circle - 1) + i;
					if (circle != 1) {
						indices[ii++] = aindex1;
						indices[ii++] = aindex3;
						indices[ii++] = aindex2;
						indices[ii++] = aindex1;
						indices[ii++] = aindex4;
						indices[ii++] = aindex3;
					} else {
						// 第一圈的内侧点都重合于圆心，只需一个三角形
						indices[ii++] = aindex1;
						indices[ii++] = aindex3;
						indices[ii++] = aindex2;
					}
				}
			}
		}
	}

	@Override
	public boolean hitTest(int[] viewport, float touchX, float touchY,
			Vector3 clickedVec) {
		// 点击的位置距离贴纸中心的距离
		try {
			// getAngleTo's result is compared with the cap's opening angle in degrees times
			// sqrt(2)/2; a 60-degree cap gives a threshold of about 42.4. Any exception during the
			// test counts as a miss.
			double distance = this.getAngleTo(clickedVec);
			// 不超过张角的 sqrt(2)/2 倍即视为命中
			double wh = this.getAngleDegrees() * Math.sqrt(2) / 2;
			if (distance <= wh) {
				return true;
			}
		} catch (Exception ex) {
			return false;
		}
		return false;
	}

	/**
	 * Return The position of 3D sticker
	 */
	public Matrix4 getPreMatrix() {
		return this.position;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	public void setListener(StickerListener listener) {
		this.listener = listener;
	}

	@Override
	public Object getTag() {
		return this.tag;
	}

	@Override
	public ATexture getTexture() {
		return this.texture;
	}

	public float getAlpha() {
		return this.alpha;
	}

	public boolean isMirrored() {
		return this.mirrored;
	}

	public static boolean isPlanarQuad(final Vector3 vec1,
			final Vector3 vec2, final Vector3 vec3, final Vector3 vec4,
			final Vector3 intersection) {

		// Sums the areas of the four triangles joining the point to edges 1-2, 1-3, 2-4 and 3-4
		// (quad order 1-2-4-3) and compares them with the quad split into triangles 1-2-3 and
		// 2-3-4. A point inside makes the sums match, within an absolute tolerance of 1.0.
		double adb = triangleArea(vec1, vec2, intersection) + triangleArea(vec1, vec3, intersection)
				+ triangleArea(vec2, vec4, intersection)
				+ triangleArea(vec3, vec4, intersection);

		double acd = triangleArea(vec1, vec2, vec3)
				+ triangleArea(vec2, vec3, vec4);
		Log.i("uuuu", "dTriangle:" + adb + " dQuadrangle:" + acd);
		return Math.abs(adb - acd) < 1.0;
	}

	public static double triangleArea(Vector3 point1,
			Vector3 point2, Vector3 point3) {
		// Shoelace formula on x and y only, so it measures the triangle projected onto the x-y
		// plane and ignores z.
		return Math.abs((point1.x * point2.y + point2.x * point3.y
				+ point3.x * point1.y - point2.x * point1.y
				- point3.x * point2.y - point1.x * point3.y) / 2.0);
	}

	@Override
	public void reset() {
		// Deselects without notifying the listener; press() selects in the same way.
		this.state = StickerState.NORMAL;
	}

	public void press() {
		this.state = StickerState.PRESSED;
	}

	//=====================================================热点检测========================================================//

	/**
	 * 热点检测
	 * @param viewport
	 * @param rotation
	 */
	@Override
	public synchronized Stack<Vector3> findIntersections(int[] viewport,
			float rotation) {
		// Synchronized on this sticker, like updateAngle, so the two never run at once.
		return super.findIntersections(viewport, rotation);
	}

	/**
	 * Callbacks come from touch handling and setters. Rotation arrives normalized in degrees and
	 * scale as the clamped angle in degrees; onStickerReleased precedes onStickerSelected when a
	 * tap selects the sticker.
	 */
	public interface StickerListener {
		void onStickerSelected(StickerTouchHandler sticker);

		void onStickerRotated(StickerTouchHandler sticker, double rotation);

		void onStickerMoved(StickerTouchHandler sticker, Vector3 center);

		void onStickerReleased(StickerTouchHandler sticker);

		void onStickerScaled(StickerTouchHandler sticker, double angle);
	}
}
