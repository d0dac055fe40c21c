/*
 * Rajawali material with a name and a yRotated flag for output passes. The flag is only stored
 * here, for other code to read.
 */
package gl.engine.graphics;

import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.shaders.FragmentShader;
import org.rajawali3d.materials.shaders.VertexShader;

/**
 * A named material; as a pass it also carries the output flips the export path sets.
 */
public class RenderPass extends Material {
    public String name;
    public boolean yRotated;

    /**
     * Leaves name null, because only the three-argument constructor sets it.
     */
    public RenderPass() {
        super();
    }

    public RenderPass(String name, VertexShader vertexShader, FragmentShader fragmentShader) {
        super(vertexShader, fragmentShader);
        this.name = name;
    }

    public void setYRotated(boolean yRotated) {
        this.yRotated = yRotated;
    }
}
