package app.engine.render;

import scene.mesh.Vector3;
import scene.mesh.Vertex;
import geometry.culling.Bounds;

import java.util.List;

/**
 * Axis-aligned box holding the extremes of a chosen set of vertices.
 */
public class BoundingBox {
    public float minX, maxX, minY, maxY, minZ, maxZ;

    public BoundingBox() {}

    /**
     * Costruisce il bounding box a partire da una lista di indici negli array
     * di vertici. Solo i vertici indicati dalla lista vengono considerati.
     *
     * @param vertexIndices    indici degli indici.
     * @param vertices vertici.
     */
    public void computeFrom(List<Integer> vertexIndices, List<Vertex> vertices) {
        int count = vertexIndices.size();
        minX = maxX = vertices.get(vertexIndices.get(0)).getPosition().getX();
        minY = maxY = vertices.get(vertexIndices.get(0)).getPosition().getY();
        minZ = maxZ = vertices.get(vertexIndices.get(0)).getPosition().getZ();
        // Index 0 is visited again here; it cannot change the result because it seeded the
        // extremes.
        for (int i = 0; i < count; ++i) {
            Vector3 v = vertices.get(vertexIndices.get(i)).getPosition();
            if (v.getX() < minX) minX = v.getX();
            if (v.getX() > maxX) maxX = v.getX();
            if (v.getY() < minY) minY = v.getY();
            if (v.getY() > maxY) maxY = v.getY();
            if (v.getZ() < minZ) minZ = v.getZ();
            if (v.getZ() > maxZ) maxZ = v.getZ();
        }
    }

    /**
     * Verifica se c'è intersezione tra una risorsa Bounds e il bounding box
     * di questa classe.
     *
     * @param bounds risorsa con la quale verificare l'intersezione.
     * @return true se c'è intersezione, false altrimenti.
     */
    public boolean intersects(Bounds bounds) {
        return bounds.intersectsBox(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
