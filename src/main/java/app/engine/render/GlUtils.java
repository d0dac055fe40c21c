/*
 * Groups the engine's OpenGL ES helpers. Static methods turn a zoom level into a power-of-two
 * factor and divide EngineState's world size or its maximum texture size into grids, cells and
 * 512-pixel tiles. They also map view angles onto tiles and pixels, and forEachTileIn walks the
 * tiles of one grid cell. The shared INSTANCE compiles and links shaders, checks the GL error
 * queue, does small float-array vector math, and builds Mesh objects for a sphere, a JSON model or
 * an OBJ raw resource. The grid methods read EngineState's statics, so EngineState.loadSettings
 * must run before them.
 */
package app.engine.render;

import static android.opengl.GLES20.*;

import android.content.Context;
import android.opengl.GLU;
import android.opengl.Matrix;

import app.engine.EngineState;
import app.render.event.IntPairFilter;
import scene.mesh.Mesh;
import scene.mesh.Vector2;
import scene.mesh.Vector3;
import scene.mesh.Vertex;
import app.camera.common.Logger;
import de.javagl.obj.FloatTuple;
import de.javagl.obj.Obj;
import de.javagl.obj.ObjFace;
import de.javagl.obj.ObjReader;
import de.javagl.obj.ObjUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class GlUtils {
    public static final GlUtils INSTANCE = new GlUtils();

    public static GlUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Number of cells from gridDimensions; with an 8192 by 4096 world, level 2 gives 4 * 2 = 8.
     */
    public static int countGridTiles(int zoomLevel) {
        int[] size = gridDimensions(zoomLevel);
        return size[0] * size[1];
    }

    /**
     * Same product over maxGridDimensions, so it depends only on the level: level 3 gives 8 * 4 =
     * 32.
     */
    public static int countMaxGridTiles(int zoomLevel) {
        int[] size = maxGridDimensions(zoomLevel);
        return size[0] * size[1];
    }

    /**
     * Cells are square, worldWidth / zf on each side, with the height clamped to worldHeight. For
     * an 8192 by 4096 world, level 0 gives tw 8192 and th clamped to 4096, so {1, 1}; level 1
     * gives 4096 and 4096, so {2, 1}; level 2 gives {4, 2}. Once zf exceeds worldWidth, tw is 0
     * and the division throws ArithmeticException.
     */
    public static int[] gridDimensions(int zoomLevel) {
        int zf = zoomFactor(zoomLevel);
        int tw = EngineState.worldWidth / zf;
        int th = EngineState.worldWidth / zf;
        th = th > EngineState.worldHeight ? EngineState.worldHeight : th;
        return new int[]{
                EngineState.worldWidth / tw,
                EngineState.worldHeight / th,
        };
    }

    /**
     * Same square-cell split over the fixed 8192 by 4096 maximum texture: level 0 gives tw 8192
     * and th 4096, so {1, 1}; level 3 gives 1024 and 1024, so {8, 4}.
     */
    public static int[] maxGridDimensions(int zoomLevel) {
        int zf = zoomFactor(zoomLevel);
        int tw = EngineState.maxTextureWidth / zf;
        int th = tw > EngineState.maxTextureHeight ? EngineState.maxTextureHeight : tw;
        return new int[]{
                EngineState.maxTextureWidth / tw,
                EngineState.maxTextureHeight / th,
        };
    }

    /**
     * Unlike gridDimensions, the height is not clamped, so the second value can be fractional: an
     * 8192 by 4096 world gives {1.0, 0.5} at level 0 and {2.0, 1.0} at level 1. The first value is
     * an integer division that is widened to float afterwards.
     */
    public static float[] gridCellSize(int zoomLevel) {
        int zf = zoomFactor(zoomLevel);
        int tw = EngineState.worldWidth / zf;
        int th = EngineState.worldWidth / zf;
        return new float[]{
                EngineState.worldWidth / tw,
                (float) EngineState.worldHeight / th,
        };
    }

    /**
     * Returns 2 to the power level, so levels 0, 1, 2 and 3 map to 1, 2, 4 and 8.
     */
    public static int zoomFactor(int level) {
        return (int) Math.pow(2, level);
    }

    /**
     * On a failed compile status this throws with the driver's info log; on success, checkGlError
     * still throws if any GL error is queued.
     */
    public int compileShader(String source, int type) {
        int shaderId = glCreateShader(type);
        glShaderSource(shaderId, source);
        glCompileShader(shaderId);

        int[] results = new int[1];
        glGetShaderiv(shaderId, GL_COMPILE_STATUS, results, 0);
        if (results[0] != 1) {
            throw new RuntimeException(
                    "Impossibile compilare lo shader: \n" +
                            glGetShaderInfoLog(shaderId)
            );
        }
        checkGlError();
        return shaderId;
    }

    /**
     * Throws rather than logging, unlike checkGlErrors; reading every queued flag leaves the queue
     * empty for later checks. It must run on the thread that holds the GL context.
     */
    public void checkGlError() {
        int glError;
        if ((glError = glGetError()) != GL_NO_ERROR) {
            // drain the queue, reporting the last error found
            int nextError;
            while ((nextError = glGetError()) != GL_NO_ERROR) glError = nextError;
            throw new RuntimeException("glError " + GLU.gluErrorString(glError));
        }
    }

    /**
     * Logs every queued GL error through Logger without throwing and leaves the queue empty;
     * IntervalTimer calls it periodically.
     */
    public void checkGlErrors() {
        int glError;
        while ((glError = glGetError()) != GL_NO_ERROR) {
            Logger.getInstance().logException(
                    new RuntimeException("GLERROR " + GLU.gluErrorString(glError)));
        }
    }

    /**
     * Subtracts element by element over vector1's length, so vector2 must be at least as long.
     */
    public float[] subtractVectors(float[] vector1, float[] vector2) {
        float[] v = new float[vector1.length];
        for (int i = 0; i < v.length; ++i) v[i] = vector1[i] - vector2[i];
        return v;
    }

    /**
     * Euclidean distance over at most the first three components, so a 4-component homogeneous
     * vector is treated as a point; vector2 needs at least that many components.
     */
    public float distance(float[] vector1, float[] vector2) {
        // parameter may be too big
        float d = 0;
        final int lim = Math.min(vector1.length, 3);
        for (int i = 0; i < lim; ++i)
            d += (vector1[i] - vector2[i]) * (vector1[i] - vector2[i]);
        d = (float) Math.sqrt(d);
        return d;
    }

    /**
     * Uses only the first three components of each array.
     */
    public float dotProduct(float[] vector1, float[] vector2) {
        return vector1[0] * vector2[0] +
                vector1[1] * vector2[1] +
                vector1[2] * vector2[2];
    }

    /**
     * Unlike dotProduct and normalize, this sums over every component of the array.
     */
    public float vectorLength(float[] vector) {
        float l = 0;
        for (int i = 0, max = vector.length; i < max; ++i) l += vector[i] * vector[i];
        l = (float) Math.sqrt(l);
        return l;
    }

    /**
     * A zero vector divides 0 by 0 and leaves NaN in all three components; components past the
     * third are left unchanged.
     */
    public void normalizeInPlace(float[] v) {
        float l = (float) Math.sqrt(
                v[0] * v[0] +
                        v[1] * v[1] +
                        v[2] * v[2]
        );
        v[0] /= l;
        v[1] /= l;
        v[2] /= l;
    }

    /**
     * Returns a new 3-element array even for longer input and leaves v untouched.
     */
    public float[] normalize(float[] v) {
        float l = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        return new float[]{
                v[0] / l, v[1] / l, v[2] / l
        };
    }

    /**
     * The result is in radians, between 0 and pi; for example, {1, 0, 0} and {0, 1, 0} give pi /
     * 2.
     */
    public float angleBetween(float[] vector1, float[] vector2) {
        vector1 = normalize(vector1);
        vector2 = normalize(vector2);
        // dot product of normalized vectors is the cos of the angle between them
        return (float) Math.acos(dotProduct(vector1, vector2));
    }

    /**
     * Writes v1 × v2 into result, which must be a separate array: result[0] is written before
     * v1[0] and v2[0] are read for result[1].
     */
    public void crossProduct(float[] v1, float[] v2, float[] result) {
        result[0] = v1[1] * v2[2] - v2[1] * v1[2];
        result[1] = v1[2] * v2[0] - v2[2] * v1[0];
        result[2] = v1[0] * v2[1] - v2[0] * v1[1];
    }

    /**
     * Maps a pitch and a yaw (shifted by an offset) to a column and a row of
     * the 2048-pixel tiles covering the world texture.
     */
    public static int[] angleToTile(float pitch, float yaw, float yawOffset) {
        // With an 8192 by 4096 world there are 4 columns and 2 rows. Yaw 100 with offset 10 gives
        // angle 90, and 90 * 4 / 360 = 1, so x = 4 - 1 - 1 = 2; pitch 0 gives y = 90 * 2 / 180 =
        // 1.
        int columns = EngineState.worldWidth / 2048;
        int rows = EngineState.worldHeight / 2048;
        float columnsPerDegree = columns / 360.0F;
        float rowsPerDegree = rows / 180.0F;
        float angle = yaw - yawOffset;
        // Only one wrap is applied, so angle lands in 0..360 only when yaw - yawOffset lies
        // between -360 and 720.
        if (angle < 0.0F) {
            angle += 360.0F;
        } else if (angle >= 360.0F) {
            angle -= 360.0F;
        }
        int x = columns - (int) (angle * columnsPerDegree) - 1;
        // Pitch runs from -90 to 90; pitch 90 yields y equal to rows, one past the last row.
        int y = (int) ((pitch + 90.0F) * rowsPerDegree);
        return new int[]{x, y};
    }

    /**
     * Builds (rings + 1) * (sectors + 1) vertices, with r sweeping the polar angle from 0 to pi
     * along y and s sweeping the azimuth around it; the first and last vertex of each ring
     * coincide, giving each quad its own seam vertex.
     */
    public Mesh createSphere(float radius, int rings, int sectors) {
        final Mesh sphere = new Mesh();
        for (int r = 0; r <= rings; r++) {
            final double r2 = r * Math.PI / rings;
            final double sinr2 = Math.sin(r2);
            final double cosr2 = Math.cos(r2);
            for (int s = 0; s <= sectors; s++) {
                final double s2 = s * 2 * Math.PI / sectors;
                final double sins2 = Math.sin(s2);
                final double coss2 = Math.cos(s2);
                final float x = (float) (coss2 * sinr2 * radius);
                final float y = (float) (cosr2 * radius);
                final float z = (float) (sins2 * sinr2 * radius);
                sphere.addVertex(new Vertex(new Vector3(x, y, z)));
            }
        }
        // Each ring-sector quad becomes two triangles, six indices in all; indices are stored as
        // short, so index values above 32767 wrap to negative.
        for (int r = 0; r < rings; r++) {
            for (int s = 0; s < sectors; s++) {
                final short curRow = (short) (r * (sectors + 1));
                final short nextRow = (short) ((r + 1) * (sectors + 1));
                sphere.addIndex((short) (curRow + s));
                sphere.addIndex((short) (nextRow + s));
                sphere.addIndex((short) (curRow + s + 1));
                sphere.addIndex((short) (nextRow + s));
                sphere.addIndex((short) (nextRow + s + 1));
                sphere.addIndex((short) (curRow + s + 1));
            }
        }
        return sphere;
    }

    /**
     * Reads an object with faces, vertices and uvs arrays; every face corner becomes its own
     * Vertex, with no index buffer, and positions are rotated 90 degrees about the negative x
     * axis. Face types 8 and 40 are read, and any other type throws inside the try; every
     * exception is printed and the mesh built so far is returned, so a failed parse yields a
     * partial or empty mesh rather than null.
     */
    public Mesh parseModelJson(String jsonModel) {
        Mesh mesh = null;
        try {
            mesh = new Mesh();
            final JSONObject jsonObject = new JSONObject(jsonModel);
            final JSONArray facesJson = jsonObject.getJSONArray("faces");
            final JSONArray vertices = jsonObject.getJSONArray("vertices");
            final JSONArray uvs = jsonObject.getJSONArray("uvs");
            float[] rotation = new float[16];
            Matrix.setIdentityM(rotation, 0);
            Matrix.rotateM(rotation, 0, 90f, -1, 0, 0);
            int uvsLength = uvs.length();
            int uvIndex = 0;
            // i is advanced inside the body as each face's entries are consumed, not by the loop
            // header.
            for (int i = 0, max_i = facesJson.length(); i < max_i; ) {
                final int faceType = facesJson.getInt(i++);
                if (faceType == 40 || faceType == 8) {
                    float[] vertexJson = {0, 0, 0, 1};
                    float[] vertexJsonTransformed = new float[4];
                    // Each of the three vertex indices selects three consecutive doubles in
                    // vertices; w is reset to 1 before the rotation.
                    for (int j = 0; j < 3; ++j, ++i) {
                        vertexJson[0] = (float) vertices.getDouble(
                                 facesJson.getInt(i) * 3);
                        vertexJson[1] = (float) vertices.getDouble(
                                 facesJson.getInt(i) * 3 + 1);
                        vertexJson[2] = (float) vertices.getDouble(
                                 facesJson.getInt(i) * 3 + 2);
                        vertexJson[3] = 1;
                        Matrix.multiplyMV(
                                vertexJsonTransformed, 0,
                                rotation, 0,
                                vertexJson, 0);
                        mesh.addVertex(new Vertex(new Vector3(
                                vertexJsonTransformed[0],
                                vertexJsonTransformed[1],
                                vertexJsonTransformed[2])));
                    }
                    // For each uv layer, three more face entries index pairs in that layer's
                    // array, and v is flipped to 1 - v. With a single layer, uvIndex advances in
                    // step with the vertices added, so each uv lands on the vertex made for the
                    // same corner.
                    for (int m = 0; m < uvsLength; ++m) {
                        for (int j = 0; j < 3; ++j, ++i, ++uvIndex) {
                            int vi = facesJson.getInt(i);
                            Vertex vertex = mesh.getVertices().get(uvIndex);
                            vertex.setUv(new Vector2(
                                    (float) uvs.getJSONArray(m).getDouble(vi * 2),
                                    (float) (1 - uvs.getJSONArray(m).getDouble(vi * 2 + 1))
                            ));
                        }
                    }
                    if (faceType == 40) {
                        // skip the three indices that follow the uv indices
                        ++i;
                        ++i;
                        ++i;
                    }
                } else {
                    throw new RuntimeException("Not implemented");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mesh;
    }

    /**
     * Reads an OBJ raw resource with javagl's ObjReader and converts it with
     * ObjUtils.convertToRenderable; it returns null only when reading throws IOException. As in
     * parseModelJson, every face corner becomes its own Vertex.
     */
    public Mesh loadModel(Context ctx, int id) {
        InputStream inputStream;
        Obj model = null;
        try {
            inputStream = ctx.getResources()
                    .openRawResource(id);
            model = ObjReader.read(inputStream);
            model = ObjUtils.convertToRenderable(model);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (model == null) return null;
        Mesh mesh = new Mesh();
        for (int i = 0, max_i = model.getNumFaces(); i < max_i; ++i) {
            ObjFace face = model.getFace(i);
            for (int j = 0, max_j = face.getNumVertices(); j < max_j; ++j) {
                mesh.addVertex(parseMeshFace(model, face, j));
            }
        }
        return mesh;
    }

    /**
     * Takes the i-th corner's position and texture coordinate through their separate indices into
     * model.
     */
    private Vertex parseMeshFace(Obj model, ObjFace face, int i) {
        final FloatTuple p = model.getVertex(face.getVertexIndex(i));
        final FloatTuple u = model.getTexCoord(face.getTexCoordIndex(i));
        final Vertex vertex = new Vertex(
                new Vector3(p.getX(), p.getY(), p.getZ()),
                new Vector2(u.getX(), u.getY())
        );
        return vertex;
    }

    /**
     * Attaches both shaders to an already created program id and links it; a failed link status
     * throws with the program info log, and otherwise the passed id is returned unchanged.
     */
    public int linkProgram(int vertexShader, int fragmentShader, int programId) {
        glAttachShader(programId, vertexShader);
        glAttachShader(programId, fragmentShader);
        glLinkProgram(programId);

        int[] results = new int[1];
        glGetProgramiv(programId, GL_LINK_STATUS, results, 0);
        if (results[0] != 1) {
            throw new RuntimeException(
                    "Impossibile linkare lo shader: \n" +
                            glGetProgramInfoLog(programId)
            );
        }
        checkGlError();
        return programId;
    }

    /**
     * Square side of 8192 / 2^level; for example, level 2 gives {2048, 2048}.
     */
    public static int[] tileDimensionsFor(int zoomLevel) {
        int d = 8192 / zoomFactor(zoomLevel);
        return new int[]{d, d};
    }

    /**
     * Both entries derive from worldWidth, like the square cells of gridDimensions, but without
     * the clamp to worldHeight.
     */
    public static int[] gridSizeFor(int level) {
        int zf = zoomFactor(level);
        return new int[]{
                EngineState.worldWidth / zf,
                EngineState.worldWidth / zf,
        };
    }

    /**
     * Equal to countMaxGridTiles for the same level.
     */
    public static int countMaxTextureTiles(int zoomLevel) {
        int[] s = maxGridDimensions(zoomLevel);
        return s[0] * s[1];
    }

    /**
     * Number of 512-pixel tiles in one maxGridDimensions cell: level 0 gives 16 * 8 = 128, and
     * level 3 gives 2 * 2 = 4.
     */
    public static int countTilesPerCell(int zoomLevel) {
        int[] size = maxGridDimensions(zoomLevel);
        size[0] = EngineState.maxTextureWidth / size[0] / EngineState.tileWidth;
        size[1] = EngineState.maxTextureHeight / size[1] / EngineState.tileHeight;
        return size[0] * size[1];
    }

    /**
     * Row-major index with rows of 16 tiles, the number of 512-pixel tiles across maxTextureWidth;
     * x must stay below 16 for indices to be unique.
     */
    public static int tileIndex(int x, int y) {
        return x + y * 16;
    }

    /**
     * Splits the given texture size the way gridDimensions splits the world: 8192 by 4096 at level
     * 1 gives tw 4096 and th 4096, so {2, 1}.
     */
    public static int[] computeTileGrid(int zoomLevel,
                                         int textureWidth, int textureHeight) {
        int zf = zoomFactor(zoomLevel);
        int tw = textureWidth / zf;
        // Level 0 makes th twice the texture height before it is clamped.
        int th = textureHeight * 2 / zf;
        th = th > textureHeight ? textureHeight : th;
        return new int[]{
                textureWidth / tw,
                textureHeight / th,
        };
    }

    /**
     * Maps a pitch and a yaw to the pixel of the world texture scaled by ratio, counting columns
     * from the right edge as angleToTile does.
     */
    public static int[] latLonToPixel(float pitch, float yaw, float ratio) {
        // % keeps the sign of yaw, so a negative remainder is shifted into 0..360. With an 8192 by
        // 4096 world and ratio 0.5, yaw 90 gives x = 0.75 * 8192 * 0.5 = 3072 and pitch 0 gives y
        // = 1024; yaw 0 gives x = worldWidth * ratio, one past the last column.
        float angle = yaw % 360.0F;
        if (angle < 0.0F) angle += 360.0F;
        int x = (int) ((1.0F - angle / 360.0F) * EngineState.worldWidth * ratio);
        int y = (int) ((pitch + 90.0F) / 180.0F * EngineState.worldHeight * ratio);
        return new int[]{x, y};
    }

    /**
     * Produces keys such as 3_1_name, which parseTileKey reads back.
     */
    public static String formatTileKey(String key, int x, int y) {
        return x + "_" + y + "_" + key;
    }

    /**
     * Parses only the first two underscore-separated parts, so the trailing key may itself contain
     * underscores; a key with fewer than two parts throws.
     */
    public static int[] parseTileKey(String key) {
        String[] split = key.split("_");
        return new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])};
    }

    /**
     * String.split drops trailing empty parts, so a/b/ yields b, and input without a slash is
     * returned whole.
     */
    public static String lastPathSegment(String key) {
        String[] split = key.split("/");
        return split[split.length - 1];
    }

    /**
     * Each division truncates, so partial cells are not counted: a 10 by 5 grid with 4 by 4 cells
     * gives 2 * 1 = 2.
     */
    public static int countCells(int gridWidth, int gridHeight,
                                 int cellWidth, int cellHeight) {
        return (gridWidth / cellWidth) * (gridHeight / cellHeight);
    }

    public static void forEachTile(int zoomLevel, int Lx, int Ly, IntPairFilter func) {
        forEachTileIn(zoomLevel, Lx, Ly, func, false);
    }

    /**
     * Visits the tiles covered by grid cell (Lx, Ly) on a 16 by 8 tile layout, passing the row and
     * then the column to func, and stops at the first true result. With full set at level 1,
     * maxGridDimensions gives {2, 1}, so each cell spans 8 by 8 tiles and Lx 1 covers columns 8 to
     * 15 and rows 0 to 7. A grid with more than 16 columns or 8 rows makes the span 0 and visits
     * nothing.
     */
    public static void forEachTileIn(int zoomLevel, int Lx, int Ly,
                                      IntPairFilter func, boolean full) {
        // managed by zoom level
        int[] grid = full
                ? maxGridDimensions(zoomLevel)
                : gridDimensions(zoomLevel);
        // Becomes true when func returns true, which ends both loops.
        boolean keepGoing = false;
        int xValues = grid[0];
        int yValues = grid[1];
        // each grid cell covers this amount of tiles
        int xAmount = 16 / xValues;
        int yAmount = 8 / yValues;
        // where to start looking into
        int yOrigin = Ly * yAmount;
        final int endingY = yOrigin + yAmount;
        int xOrigin = Lx * xAmount;
        final int endingX = xOrigin + xAmount;
        // foreach texture from the origin to the ending, until the filter returns true
        for (int y = yOrigin; y < endingY && !keepGoing; ++y) {
            for (int x = xOrigin; x < endingX && !keepGoing; ++x) {
                keepGoing = func.accept(y, x);
            }
        }
    }

    /**
     * Gives the same result as lastPathSegment.
     */
    public static String baseName(String input) {
        String[] s = input.split("/");
        return s[s.length - 1];
    }

    /**
     * Joins two elements of a path with '/' in between them.
     */
    public static String joinPath(String rem, String ret) {
        return rem + "/" + ret;
    }

    /**
     * Three-part variant that puts '/' between each pair of elements.
     */
    public static String joinPath(String rem, String hash, String ret) {
        return rem + "/" + hash + "/" + ret;
    }
}
