/*
 * Groups a list of vertex indices with an optional texture and a BoundingBox. The box is computed
 * from those indices against a vertex list passed in by the caller. Indices are appended one at a
 * time, then either copied into a Mesh or used to fill the box. The box reflects only the indices
 * present when fillVertexData runs.
 */
package app.render.uvsphere;

import app.engine.render.BoundingBox;
import scene.mesh.Mesh;
import scene.mesh.Vertex;
import app.render.batch2.Texturable;
import app.gl.texture.TextureHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexedMesh implements Texturable {
    public List<Integer> indices;
    public BoundingBox vertexData;
    public TextureHolder texture;

    public IndexedMesh() {
        this.vertexData = new BoundingBox();
        this.indices = new ArrayList<>();
    }

    public void addIndex(int index) {
        this.indices.add(index);
    }

    public BoundingBox getVertexData() {
        return vertexData;
    }

    public List<Integer> getIndices() {
        return indices;
    }

    public void addIndicesTo(Mesh mesh) {
        mesh.getIndices().addAll(this.indices);
    }

    public void fillVertexData(List<Vertex> vertices) {
        vertexData.computeFrom(this.indices, vertices);
    }

    @Override
    public int getTextureId() {
        // A missing texture yields -1 instead of an exception, so an untextured mesh can still
        // report an id.
        if(texture == null) {
            return -1;
        }
        return texture.getTextureId();
    }
}
