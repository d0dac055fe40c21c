package app.render.uvsphere;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.Matrix;
import android.util.Log;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.camera.control.ItemFactory;
import app.engine.EngineState;
import app.engine.render.ShaderProgram;
import app.gl.texture.PlaceholderTexture;
import app.gl.texture.TextureHolder;
import app.panorama.scene.camera.Camera2;
import app.render.event.ImageRequest;
import app.render.event.ItemsListener;
import app.render.event.LoadListener;
import app.render.event.StateHolder;
import app.state.AppStateHolder;
import app.tile.source.TileSource;
import org.greenrobot.eventbus.EventBus;
import geometry.culling.Bounds;
import engine.core.math.Transform;
import scene.mesh.Mesh;
import scene.mesh.Vector2;
import scene.mesh.Vector3;
import scene.mesh.Vertex;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Draws the panorama on a UV sphere. The sphere is split into a grid of quads,
 * each with its own index range, and every quad is drawn with its own draw call.
 * The mesh is built on a separate thread and uploaded to the GPU on the next draw.
 */
public class UvSphereRenderer {

	public static final float PITCH_LIMIT = 90.0f;
	public static final String TRANSPARENT_TEXTURE_KEY = "UV_SPHERE_TRANSPARENT_TEXTURE";
	public float rotationAngle = PITCH_LIMIT;
	public float baseAngle = 0.0f;
	/** Indicates that the mesh is ready, and so the draw loop can upload to GPU */
	public boolean meshBuilt = false;
	/** Indicates that OpenGL buffers are now created */
	public boolean buffersUploaded = false;

	private static final int LON_SEGS = 64;
	private static final int LAT_SEGS = 64;
	
	/** One index mesh per texture quad */
	public ArrayList<IndexedMesh> quads;
	public Mesh seamMesh;
	public Mesh sphereMesh;
	public int vertexBufferId;
	public int indexBufferId;

	public int columns;
	public int rows;
	public int segments;
	/** Number of quads, one draw call each */
	public int stripCount;
	/** Number of indices per quad */
	public int indexCount;
	public Transform modelView;
	public ItemsListener meshListener;
	public ShaderProgram shaderProgram;

	public TextureHolder placeholderTexture;

	public EventBus textureCache;
	public final String threadName = "UV_SPHERE_CREATOR";

	/** Holds the last model draw state */
	public Bounds drawState;
	/** The view-projection matrix multiplied by the rotation */
	public float[] modelMatrix = new float[16];
	/** Rotation of the sphere around the Y axis */
	public float[]rotation = new float[16];

	/** Creates the sphere-mesh */
	public UvSphereRenderer(Context mContext, int columns_, int rows_, int segments, ItemsListener meshListener) {
		columns = columns_;
		rows = rows_;
		this.segments = segments;
		stripCount = 0;
		indexCount = 0;
		this.meshListener = meshListener;
		modelView = new Transform();
		// initialize shader manager
		shaderProgram = new ShaderProgram(
				ServiceLocator.getCacheService().readRawResource(mContext, R.raw.uv_sphere_v_shader),
				ServiceLocator.getCacheService().readRawResource(mContext, R.raw.uv_sphere_f_shader));
		shaderProgram.compile();
		// Bind the attribute locations, then link the program.
		shaderProgram.bindAttribute("position");
		shaderProgram.bindAttribute("vertexUV");
		shaderProgram.bindAttribute("extraVertexUV");
		shaderProgram.link();
		textureCache = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
		// Start building the mesh in another thread
		startBuildThread();
		drawState = new Bounds();
		uploadTransparentTexture();
	}

	/** Uploads a 1x1 transparent texture, used for quads that have no texture yet */
	private void uploadTransparentTexture () {
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.TRANSPARENT);
		EnumSet<ImageRequest.NotifyFlag> flags = EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED);
		// The placeholder is assigned in the listener, so it stays null until the upload
		// completes.
		EngineState.getInstance().getRenderer().addTexture(TRANSPARENT_TEXTURE_KEY,
			ItemFactory.createImageItem(TRANSPARENT_TEXTURE_KEY, bitmap), flags,
			(LoadListener) status -> placeholderTexture = status.getResource());
	}

	/** Builds the mesh */
	private void buildMesh () {
		createQuads();
		sphereMesh = new Mesh();
		seamMesh = new Mesh();
		// the number of sphere segments covered by one grid-quad.
		int columnHits = LON_SEGS / columns;
		int rowHits = LAT_SEGS / rows;
		// the increment over the [0..1] range for each grid-quad.
		float columnScale = 1f / columns;
		float rowScale = 1f / rows;
		// Build the main sphere mesh
		try {
			for (int y = 0; y <= LAT_SEGS; ++y) {
				final float av = y / (float) LAT_SEGS;
				final float phi = (float) Math.PI * y / LAT_SEGS;// latitude
				float sp = (float) Math.sin(phi);
				float cp = (float) Math.cos(phi);
				// loop for longitude
				for (int x = 0; x <= LON_SEGS; ++x) {
					final float au = x / (float) LON_SEGS;
					final float theta = 2f * (float) Math.PI * x / LON_SEGS;// longitude
					float st = (float) Math.sin(theta);
					float ct = (float) Math.cos(theta);
					float px = ct * sp * 1.0f;
					float py = cp * 1.0f;
					float pz = st * sp * 1.0f;
					float u =  1f - au;
					float v =  1f - av;
					// The seam mesh holds the UVs over the whole sphere
					seamMesh.addVertex(new Vertex(new Vector2(u, v)));
					// For the segmented mesh, each sub-texture covers its own 0..1 range
					u = (u % columnScale) *  columns;
					v = (v % rowScale) *  rows;
					sphereMesh.addVertex(new Vertex(new Vector3(px, py, pz), new Vector2(u, v)));
				}
			}
			// Next step, find the subtexture-seams and split the vertices there.
			// positions notated in vertex indices.
			ArrayList<Vertex> spherePositions = sphereMesh.getVertices();
			for (int y = 0; y < LAT_SEGS; y++) {
				// the first quad of this row of quads
				int destinationIndex = y / rowHits * columns;
				for (int x = 0; x < LON_SEGS; x++) {
					// Get the indices
					int tl = y * (LON_SEGS + 1) + x;
					int bl = (y + 1) * (LON_SEGS + 1) + x;
					int tr = y * (LON_SEGS + 1) + x + 1;
					int br = (y + 1) * (LON_SEGS + 1) + x + 1;

					boolean isRowSeam = y % rowHits == 0;
					// First, do the 'row-split'
					if (isRowSeam) {
						// copy the top vertices with v set to 1
						Vector3 vx = spherePositions.get(tl).getPosition().copy();
						Vector2 uv = new Vector2(spherePositions.get(tl).getUv().getU(), 1f);
						Vertex newTV = new Vertex(vx, uv);
						// create a copy for the mesh holding seams
						Vertex newSeamVertex = seamMesh.getVertices().get(tl);
						seamMesh.addVertex(newSeamVertex);
						tl = spherePositions.size();
						// create a copy for the complete mesh
						spherePositions.add(newTV);

						vx = spherePositions.get(tr).getPosition().copy();
						uv = new Vector2(spherePositions.get(tr).getUv().getU(), 1f);
						newTV = new Vertex(vx, uv);
						newSeamVertex = seamMesh.getVertices().get(tr);
						seamMesh.addVertex(newSeamVertex);
						tr = spherePositions.size();
						spherePositions.add(newTV);
					}

					// Then, do the 'column-split'
					if (x % columnHits == 0) {
						if (isRowSeam) {
							Vertex originalTL  = spherePositions.get(tl);
							originalTL.getUv().setU(1);
						} else {
							Vector3 vx = spherePositions.get(tl).getPosition().copy();
							Vector2 uv = new Vector2(1f, spherePositions.get(tl).getUv().getV());
							Vertex newTV = new Vertex(vx, uv);
							Vertex newSeamVertex = seamMesh.getVertices().get(tl);
							seamMesh.addVertex(newSeamVertex);
							tl = spherePositions.size();
							// create a copy for the complete mesh
							spherePositions.add(newTV);
						}
						Vector3 vx = spherePositions.get(bl).getPosition().copy();
						Vector2 uv = new Vector2(1f, spherePositions.get(bl).getUv().getV());
						Vertex newTV = new Vertex(vx, uv);
						Vertex newSeamVertex = seamMesh.getVertices().get(bl);
						seamMesh.addVertex(newSeamVertex);
						bl = spherePositions.size();
						spherePositions.add(newTV);
					}

					// After checking for seams and splitting the required vertices, build the faces
					// indices -- triangle 1:
					quads.get(destinationIndex).addIndex(tr);
					quads.get(destinationIndex).addIndex(bl);
					quads.get(destinationIndex).addIndex(tl);
					// indices -- triangle 2:
					quads.get(destinationIndex).addIndex(tr);
					quads.get(destinationIndex).addIndex(br);
					quads.get(destinationIndex).addIndex(bl);
					// move on to the next quad once its columns are done
					boolean endOfQuad = (x + 1) % columnHits == 0;
					if (endOfQuad) {
						destinationIndex += 1;
					}
				}
			}
			// Each quad's indices are appended to sphereMesh in list order. This is the order the
			// draw loop relies on for its per-quad offsets.
			for (int i = 0, j = quads.size(); i < j; i++) {
				quads.get(i).fillVertexData(sphereMesh.getVertices());
				quads.get(i).addIndicesTo(sphereMesh);
			}

			// The first quad's index count is used for every quad, so each quad is assumed to hold
			// the same number of indices.
			indexCount = quads.get(0).getIndices().size();
			stripCount = quads.size();
			sphereMesh.clearAll();
			sphereMesh.buildPositions();
			sphereMesh.buildUvs();
			seamMesh.buildUvs();

		} catch (Exception e) {
			Log.e("UV_SPHERE", e.getMessage() );
		}
	}

	/** Creates the quads */
	private void createQuads () {
		// Create the correct amount of quads
		quads = new ArrayList<>();
		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < columns; ++column) {
				IndexedMesh q = new IndexedMesh();
				quads.add(q);
			}
		}
		// The listener receives the quads while they are still empty, before any indices are
		// added, and this call runs on the builder thread.
		meshListener.onItemsLoaded(quads);
	}

	/** Start the mesh creator thread */
	private void startBuildThread () {
		Thread thread = new Thread(new Runnable() {
			@Override public void run() {
				buildMesh();
				// The flag is only set after buildMesh returns. It is also set if buildMesh caught
				// an exception, in which case the buffers may be incomplete.
				meshBuilt = true;
				if (textureCache != null) {
					// Notify that the mesh is built
					textureCache.post(new StateHolder(StateHolder.STATE_MESH_BUILT));
				}
			}
		});
		thread.setName(threadName);
		thread.start();
	}

	/** Uploads to vertex buffer if not there */
	private void uploadBuffers () {
		// -- Vertex buffer
		// Positions, sphere UVs and seam UVs in one buffer
		int size = sphereMesh.getPositionBufferSize() + sphereMesh.getUvBufferSize() + seamMesh.getUvBufferSize();
		int[] buffer = new int[1];
		glGenBuffers(1, buffer, 0);
		glBindBuffer(GL_ARRAY_BUFFER, buffer[0]);
		// Storage for all three arrays is allocated first and then filled with glBufferSubData.
		// The attribute pointers in draw use the same offsets: positions, then sphere UVs, then
		// seam UVs.
		glBufferData(GL_ARRAY_BUFFER, size, null, GL_STATIC_DRAW);
		// Positions first...
		glBufferSubData(GL_ARRAY_BUFFER, 0, sphereMesh.getPositionBufferSize(), sphereMesh.getPositions());
		// After positions...
		glBufferSubData(GL_ARRAY_BUFFER, sphereMesh.getPositionBufferSize(), sphereMesh.getUvBufferSize(), sphereMesh.getUvs());
		// After textures....
		glBufferSubData(GL_ARRAY_BUFFER, sphereMesh.getPositionBufferSize() + sphereMesh.getUvBufferSize(), seamMesh.getUvBufferSize(), seamMesh.getUvs());
		glBindBuffer(GL_ARRAY_BUFFER, 0);
		vertexBufferId = buffer[0];
		// -- Index buffer
		int[] indices = new int[1];
		glGenBuffers(1, indices, 0);
		glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, indices[0]);
		glBufferData(GL_ELEMENT_ARRAY_BUFFER, sphereMesh.getShortIndicesSize(), sphereMesh.getShortIndices(), GL_STATIC_DRAW);
		glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
		indexBufferId = indices[0];
		// Release the mesh buffers of the sphere mesh
		sphereMesh.clearAll();
	}

	public Bounds getDrawState(){
		return drawState;
	}

	/**
	 * Draws the sphere. Until the buffers are uploaded, this uploads the built mesh instead.
	 * @param camera2 the camera providing the view-projection matrix
	 * @param textureHolder the texture bound to the thumbnail sampler
	 * @param neighbourHolder the texture bound to the blur sampler
	 * @param neighbourSources the sources of the panorama and nadir textures per quad
	 */
	public void draw(Camera2 camera2, TextureHolder textureHolder, TextureHolder neighbourHolder, List<TileSource> neighbourSources) {
		Matrix.setIdentityM(rotation, 0);
		Matrix.rotateM(rotation, 0, rotationAngle, 0f, 1.0f, 0.0f);

		Matrix.multiplyMM(modelMatrix, 0, camera2.getViewProjection(), 0, rotation, 0);
		modelView.set(modelMatrix);
		// update the drawstate
		drawState.update(modelView);

		if (buffersUploaded) {
			// This code only runs if buffers are uploaded.
			shaderProgram.enable();
			int projectPosition = shaderProgram.getUniformLocation("uMVPmatrix");
			int modelPosition = shaderProgram.getUniformLocation("mvMatrix");
			// Next two lines belong together, and provide placement of textures over the panorama
			int divisionPosition = shaderProgram.getUniformLocation("divisions");
			int divNadir = shaderProgram.getUniformLocation("divisionsNadir");
			int[] divisionUniform = new int[]{ divisionPosition, divNadir};
			int quadId = shaderProgram.getUniformLocation("quadIndex");
			// The divisions follow the zoom level. For example, at zoom level 3 there are 2^(5-3)
			// = 4 divisions along each axis.
			float divisions = (float)Math.pow(2, (5-EngineState.zoomLevel));
			glUniform2f(divisionPosition, divisions , divisions);
			glUniformMatrix4fv(projectPosition, 1, false, camera2.getViewProjection(), 0);
			// Bind the VBO you want to use:
			glBindBuffer(GL_ARRAY_BUFFER, vertexBufferId);
			glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, indexBufferId);
			// Positions, sphere UVs and seam UVs, at their offsets in the vertex buffer
			glVertexAttribPointer(0, 3, GL_FLOAT, false, 12, 0);
			glVertexAttribPointer(1, 2, GL_FLOAT, false, 8, sphereMesh.getPositionBufferSize());
			glVertexAttribPointer(2, 2, GL_FLOAT, false, 8, sphereMesh.getPositionBufferSize() + sphereMesh.getUvBufferSize());
			glUniformMatrix4fv(modelPosition, 1, false, rotation, 0);
			// Texture0 is the thumbnail
			int uThumbnail = shaderProgram.getUniformLocation("thumbnail");
			glUniform1i(uThumbnail, 0);
			// Texture1 is the blur
			int uBlur = shaderProgram.getUniformLocation("blur");
			glUniform1i(uBlur, 1);
			// Texture2 is the panorama sub-texture
			int uPanorama = shaderProgram.getUniformLocation("panorama");
			glUniform1i(uPanorama, 2);
			// Texture3 is the nadir
			int uNadir = shaderProgram.getUniformLocation("nadir");
			glUniform1i(uNadir, 3);
			glActiveTexture(GL_TEXTURE0);
			bindTexture(textureHolder);
			glActiveTexture(GL_TEXTURE0 + 1);
			bindTexture(neighbourHolder);
			int totalLevels = neighbourSources.size();
			// Each quad owns a contiguous run of indexCount indices in the element buffer, placed
			// in quad order, so quad number strip starts indexCount * strip indices in.
			for (int strip = 0; strip < stripCount; strip++) {
				glUniform1f(quadId, strip);
				for (int slot = 0; slot < 2; slot++) {
					// Set to the active Texture and Bind the texture we want to use
					glActiveTexture(GL_TEXTURE0 + (slot + 2));
					boolean doSample = true;
					// Slots beyond the sources provided, and quads whose cache has no entry, fall
					// back to the transparent placeholder. If the placeholder is not uploaded yet,
					// texture 0 is bound instead.
					if(slot<totalLevels) {
						TileSource source = neighbourSources.get(slot);
						PlaceholderTexture panoramaTexture = source.getTileMap().get(strip);
						if (panoramaTexture != null) {
							doSample = false;
							// For example, a resource id of 2 gives 2^(4-2) = 4. This sets the
							// divisions uniform for the slot being sampled.
							double probableDivision = Math.pow(2f, 4 - panoramaTexture.getResourceId());
							int divId = divisionUniform[slot];
							glUniform2f(divId, (float) probableDivision, (float) probableDivision);
							glBindTexture(GL_TEXTURE_2D, panoramaTexture.getTextureId());
						}
					}
					// Bind the placeholder, if no data was bound
					if(doSample){
						if(placeholderTexture!=null){
							glBindTexture(GL_TEXTURE_2D, placeholderTexture.getTextureId());
						} else {
							glBindTexture(GL_TEXTURE_2D, 0);
						}

					}
				}
				// The byte offset is indexCount * strip * 2 because each index is read as
				// GL_UNSIGNED_SHORT, which is two bytes. For example, with an indexCount of 384,
				// strip 3 starts at byte 2304.
				glDrawElements(GL_TRIANGLES, indexCount, GL_UNSIGNED_SHORT, indexCount * strip * 2);
			}
			glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
			glBindBuffer(GL_ARRAY_BUFFER, 0);
			// Reset
			shaderProgram.disable();
		} else if (meshBuilt) {
			// The mesh is done but not uploaded yet: upload it to the buffers.
			uploadBuffers();
			buffersUploaded = true;
		}
	}

	/** Binds the given texture, or the placeholder if there is none */
	private void bindTexture(TextureHolder texture) {
		if (texture != null) {
			glBindTexture(GL_TEXTURE_2D, texture.getTextureId());
		} else {
			if (placeholderTexture != null) {
				glBindTexture(GL_TEXTURE_2D, placeholderTexture.getTextureId());
			} else {
				glBindTexture(GL_TEXTURE_2D, 0);
			}
		}
	}

	/** Releases the mesh buffers, the GL buffers and the shader program */
	public synchronized void release() {
		sphereMesh.clearAll();
		seamMesh.clearAll();
		// Both ids are deleted even if they were never generated. Ids of zero are ignored by
		// glDeleteBuffers.
		glDeleteBuffers(2, new int[]{vertexBufferId, indexBufferId}, 0);
		shaderProgram.delete();
	}

	public float setBaseAngle(float angle) {
		baseAngle = angle;
		// For example, a base angle of 30 gives -(90 - 30) = -60 degrees around the Y axis.
		rotationAngle = PITCH_LIMIT -baseAngle;
		rotationAngle = - rotationAngle;
		return rotationAngle;
	}
}
